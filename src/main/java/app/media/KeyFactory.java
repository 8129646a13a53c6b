/*
 * Builds a KeyPrimitive from an AesCmacKey proto's raw key bytes and tag size.
 */
package app.media;

import com.google.crypto.tink.proto.AesCmacKey;

import java.security.GeneralSecurityException;

public final class KeyFactory extends PrimitiveFactory {
    public KeyFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createKey(Object obj) throws GeneralSecurityException {
        // Any other key type throws ClassCastException.
        AesCmacKey key = (AesCmacKey) obj;
        return new KeyPrimitive(key.getKeyValue().toByteArray(), key.getParams().getTagSize());
    }
}

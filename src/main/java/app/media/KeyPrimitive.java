package app.media;

import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/**
 * A Mac that computes and verifies AES-CMAC tags of tagSize bytes with the given AES key.
 */
public final class KeyPrimitive extends PrfMac {
    public KeyPrimitive(byte[] key, int tagSize) throws GeneralSecurityException {
        super(new PrfAesCmac(key), tagSize);
    }
}

/*
 * Builds an AES-CMAC key proto, turns it into a Tink Mac through KeyFactory, and checks a known
 * tag. It also checks that verification succeeds, that a changed message is rejected and that a
 * key of the wrong length is rejected.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.subtle.Hex;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class KeyFactoryTest {
    /**
     * The key has version 0 and the given tag size, and its bytes are decoded from hex.
     */
    private static Mac mac(String keyHex, int tagSize) throws GeneralSecurityException {
        AesCmacKey key = AesCmacKey.newBuilder().setVersion(0).setKeyValue(ByteString.copyFrom(Hex.decode(keyHex)))
                .setParams(AesCmacParams.newBuilder().setTagSize(tagSize)).build();
        return (Mac) new KeyFactory(AesCmacKey.class).createKey(key);
    }

    @Test
    public void tagsMatchRfc4493AndVerify() throws Exception {
        // RFC 4493, example 2
        Mac mac = mac("2b7e151628aed2a6abf7158809cf4f3c", 12);
        byte[] message = Hex.decode("6bc1bee22e409f96e93d7e117393172a");
        byte[] tag = mac.computeMac(message);
        // A tag size of 12 keeps the first 12 of the full 16 tag bytes, which is why the expected
        // tag is cut with copyOf.
        assertArrayEquals(Arrays.copyOf(Hex.decode("070a16b46b4d4144f79bdd9dd04a287c"), 12), tag);
        mac.verifyMac(tag, message);
        // Flipping the lowest bit of the first byte must make verification fail.
        message[0] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(tag, message));
        // 30 hex digits give a 15-byte key, which is not an AES key length, so building the Mac
        // must throw.
        assertThrows(GeneralSecurityException.class, () -> mac("2b7e151628aed2a6abf7158809cf4f", 16));
    }
}

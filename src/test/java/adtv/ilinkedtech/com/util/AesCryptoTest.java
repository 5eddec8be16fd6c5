/*
 * Checks AesCrypto's string round trip: ciphertext comes out as upper-case hex, depends on the
 * exact key, decrypts from either hex case, and matches for keys that normalise to the same 32
 * characters.
 */
package adtv.ilinkedtech.com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AesCryptoTest {

    @Test
    public void roundTripKeyPaddingAndWrongKey() {
        String secret = AesCrypto.encryptString("ishop-supplier", "a123456 登入");
        // Each group of 32 hex digits is 16 bytes, so the match requires a whole number of AES
        // blocks.
        assertTrue(secret, secret.matches("([0-9A-F]{32})+"));
        // Only the last letter's case differs, so the key is used case-sensitively.
        assertNotEquals(secret, AesCrypto.encryptString("ishop-supplieR", "a123456 登入"));
        assertEquals("a123456 登入", AesCrypto.decryptString("ishop-supplier", secret));
        assertEquals("a123456 登入", AesCrypto.decryptString("ishop-supplier", secret.toLowerCase()));

        // short keys are padded with "0" to 32 characters, longer ones cut at 32, null is empty
        String key32 = "ishop-supplier000000000000000000";
        // Equal output from two separate encryptions shows that encryption is deterministic for a
        // given key and text.
        assertEquals(secret, AesCrypto.encryptString(key32, "a123456 登入"));
        assertEquals("a123456 登入", AesCrypto.decryptString(key32 + "tail", secret));
        assertEquals(AesCrypto.encryptString(null, "x"), AesCrypto.encryptString("00000000000000000000000000000000", "x"));

        // a wrong key fails the padding check and gives null
        assertNull(AesCrypto.decryptString("other-key", secret));
    }
}

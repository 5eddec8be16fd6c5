/*
 * Turns a URL into a fixed-length hex name, so the same URL always maps to the same cache file.
 */
package adtv.ilinkedtech.com.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlHasher {

    /**
     * Lower-case hex MD5 of the url's UTF-8 bytes, 32 characters, usable as a file name.
     */
    public static String hash(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking gives a value from 0 to 255, so each byte prints as exactly two digits;
                // for example, byte -1 gives ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

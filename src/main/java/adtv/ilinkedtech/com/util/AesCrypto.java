/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, turning text into uppercase hex
 * and back. A key of any length is first fitted to exactly 32 characters. The byte-level methods
 * return null on any failure, and the string methods pass that null on.
 */
package adtv.ilinkedtech.com.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密<br>
 * 金鑰不足 32 字元時補 "0", 超過則截斷, 密文以十六進位字串表示
 */
public class AesCrypto {

    private static SecretKeySpec buildKey(final String key) {
        String newKey = (null == key) ? "" : key;
        StringBuffer sKey = new StringBuffer(32);
        sKey.append(newKey);

        // Example: the key abc gets 29 zeros appended to reach 32 characters, and a 40-character
        // key is cut back to its first 32 below.
        while (sKey.length() < 32) {
            sKey.append("0");
        }

        if (sKey.length() > 32) {
            sKey.setLength(32);
        }

        byte[] keyArray = null;
        try {
            // When every character is ASCII, this gives 32 bytes, an AES-256 key.
            keyArray = sKey.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new SecretKeySpec(keyArray, "AES");
    }

    public static byte[] encrypt(byte[] sSrc, final String key) {
        byte[] encrypted = null;

        try {
            SecretKeySpec skeySpec = buildKey(key);
            System.out.println(skeySpec);

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            encrypted = cipher.doFinal(sSrc);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    public static String encryptString(final String key, final String data) {
        byte[] bytes = null;
        try {
            bytes = data.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plaintext is encoded as UTF-8 here, which matches the UTF-8 decoding in
        // decryptString.
        return bytesToHex(encrypt(bytes, key));

    }

    public static byte[] decrypt(byte[] sSrc, final String key) {
        byte[] decrypted = null;

        try {
            SecretKeySpec skeySpec = buildKey(key);

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            decrypted = cipher.doFinal(sSrc);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    public static String decryptString(final String key, final String data) {
        byte[] bytes = null;
        String result = null;
        try {
            // A pair of characters that is not hex makes parseInt throw; the exception is caught
            // here and bytes stays null.
            bytes = hexToBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] resByte = decrypt(bytes, key);
        // A null from decrypt, as with a wrong key or bad padding, gives a null result instead of
        // an exception.
        if (null != resByte) {
            try {
                result = new String(resByte, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer(bytes.length * 2);
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff reads the byte as 0 to 255. For example, byte -1 becomes 255,
            // which gives hex ff and output FF, and byte 10 gives a, which is padded to 0A.
            digital = bytes[i] & 0xff;

            String val = Integer.toHexString(digital);

            if (val.length() == 1) {
                hex.append("0");
            }
            hex.append(val);
        }
        return hex.toString().toUpperCase();
    }

    private static byte[] hexToBytes(String hexString) {
        if (null == hexString || hexString.length() < 2) {
            return new byte[0];
        }

        hexString = hexString.toLowerCase();
        // Input of odd length drops its last character, so 0A1 gives a length of 1 and the single
        // byte 10.
        final int arrayLength = hexString.length() / 2;
        final byte[] byteArray = new byte[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            final int ii = i * 2;
            final String item = hexString.substring(ii, ii + 2);
            final int itemInt = Integer.parseInt(item, 16);
            byteArray[i] = (byte) (itemInt & 0Xff);
        }
        return byteArray;
    }

}

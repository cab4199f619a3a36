/*
 * Key and IV both come from UTF-8 text, so the key must encode to 16, 24 or 32 bytes and the IV to
 * exactly 16.
 */
package com.cylara.aarogyakendra.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncoder {

    /**
     * AES/CBC encrypts the text with the given key and IV text and returns it Base64 encoded,
     * or null when it cannot encrypt (e.g. a key or IV that is not 16 bytes); callers then retry.
     */
    public static String encryptAndEncode(String key, String iv, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            // NO_WRAP yields one line; for example, a 20-byte plaintext pads to 32 bytes, giving
            // 44 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}

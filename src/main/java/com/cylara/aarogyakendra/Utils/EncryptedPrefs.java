/*
 * Stores strings in the private preferences file secure_prefs and passes each one through a single
 * crypt routine on save and on load. The AES key is rebuilt on every call from the package name
 * and the device's ANDROID_ID. A value therefore decrypts correctly only where both match what was
 * used when it was saved. Any failure becomes null, so callers cannot tell an absent key from an
 * unreadable value.
 */
package com.cylara.aarogyakendra.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared preferences whose values are stored AES-encrypted with a key bound to the app and device.
 */
public class EncryptedPrefs {
    private static final String PREFS_NAME = "secure_prefs";

    public EncryptedPrefs() {
    }

    public void saveSecureValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Null removes the entry, so a later load returns null, as for a key never saved.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, crypt(context, value, true));
        }
        editor.apply();
    }

    /** Returns null for a key never saved. */
    public String loadSecureValue(Context context, String key) {
        String stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        return stored == null ? null : crypt(context, stored, false);
    }

    private static String crypt(Context context, String text, boolean encrypt) {
        try {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((context.getPackageName() + deviceId).getBytes("UTF-8"));
            // SHA-256 gives 32 bytes, and the first 16 form an AES-128 key.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (encrypt) {
                byte[] iv = new byte[16];
                // Each save gets a new random IV, so the same value stored twice gives different
                // text.
                new SecureRandom().nextBytes(iv);
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
                // The stored bytes are the 16 IV bytes followed by the ciphertext. For example, a
                // 5-byte value pads to one 16-byte block, so the result is 32 bytes in all, or 44
                // Base64 characters.
                byte[] out = Arrays.copyOf(iv, 16 + body.length);
                System.arraycopy(body, 0, out, 16, body.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            }
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            // Text that decodes to fewer than 16 bytes throws here, and the catch turns that into
            // null.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Wraps EncryptedPrefs for the single key "fcmtoken"; saving a null token removes the stored token
 * rather than storing null.
 */
package com.cylara.aarogyakendra.Utils;

import android.content.Context;

/**
 * Keeps the push token where LoginActivity and PanelActivity read it: EncryptedPrefs "fcmtoken".
 */
public class FcmTokenPrefs {
    private final Context context;

    public FcmTokenPrefs(Context context) {
        this.context = context;
    }

    public void saveToken(String token) {
        new EncryptedPrefs().saveSecureValue(context, "fcmtoken", token);
    }
}

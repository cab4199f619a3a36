/*
 * Unlike Firebase, initializeApp reads no options and never returns null; it only keeps the
 * application context.
 */
package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (the push service's client is not served): it only keeps
 * the context it was started with.
 */
public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}

/*
 * Keeps the running Application in a static field for code that has no Context, and writes screen
 * and event tracking only to the Android log.
 */
package com.cylara.aarogyakendra;

import android.app.Application;
import android.util.Log;

/**
 * The application: keeps its instance for the screens and logs the screens viewed and the
 * events they report.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void trackScreenView(String screenName) {
        Log.i("Screen", screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.i("Event", category + " / " + action + " / " + label);
    }
}

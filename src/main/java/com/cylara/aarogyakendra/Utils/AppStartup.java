/*
 * Installs an empty StrictMode VM policy, which drops every VM check; init must run before any
 * file URI is sent out.
 */
package com.cylara.aarogyakendra.Utils;

import android.os.StrictMode;

public class AppStartup {

    /**
     * Lets the camera and crop intents receive the file:// URIs the profile screen hands them
     * (Uri.fromFile), which the default VM policy rejects from API 24 on.
     */
    public static void init() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}

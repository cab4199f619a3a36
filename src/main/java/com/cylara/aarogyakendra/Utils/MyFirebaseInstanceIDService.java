/*
 * Whenever Firebase refreshes the device's messaging token, fetches the new token and stores it
 * through FcmTokenPrefs for the rest of the app.
 */
package com.cylara.aarogyakendra.Utils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private FcmTokenPrefs tokenPrefs;

    @Override
    public void onTokenRefresh() {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        saveToken(fcmToken);
    }

    /**
     * A fresh FcmTokenPrefs is built for each save, with this service as its Context.
     */
    private void saveToken(String refreshedToken) {
        tokenPrefs = new FcmTokenPrefs(this);
        tokenPrefs.saveToken(refreshedToken);
    }
}

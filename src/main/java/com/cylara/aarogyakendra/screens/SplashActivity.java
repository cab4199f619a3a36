/*
 * Shows the splash layout for two seconds, then calls ReferenceCodeGenerator.generateCode, opens
 * LoginActivity, and finishes itself so back from login does not return here.
 */
package com.cylara.aarogyakendra.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.Utils.ReferenceCodeGenerator;

public class SplashActivity extends AppCompatActivity {

    EncryptedPrefs prefs;
    String statusMessage = "";
    String apiKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs=new EncryptedPrefs();
        try {
            // The delayed Runnable runs on the main thread; generateCode's return value, if any,
            // is not kept here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReferenceCodeGenerator.generateCode();
                    Intent login=new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(login);
                    finish();
                }
            }, 2000);
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the screen-view event is reported.
        FirebaseApp.initializeApp(this);
        MyApplication.getInstance().trackScreenView("Splash Activity");
    }

    @Override
    public void onBackPressed() {
        // finish is called before the default back handling, which also finishes the activity.
        finish();
        super.onBackPressed();
    }

}

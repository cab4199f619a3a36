/*
 * Shows an about screen with the installed version name, and copies the device's Android ID to the
 * clipboard when the version text is tapped. Both the back image and a first back press open a
 * confirmation dialog. Confirming opens PanelActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * this screen. The backPressedOnce flag is shared between onBackPressed and a delayed Handler
 * task, so a second back press within two seconds skips the dialog and runs the default back
 * action.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;

public class AboutUs extends AppCompatActivity {

    TextView versionText;
    ImageView backButton;
    /**
     * Read once in onCreate from Settings.Secure.ANDROID_ID; the click listener copies the value
     * read then.
     */
    String deviceId;
    /**
     * True only during the 2000 ms window after a first back press; the posted Runnable sets it
     * back to false.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        versionText = (TextView) findViewById(R.id.versionTV);
        backButton = (ImageView) findViewById(R.id.backButton);
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // If the package lookup fails, the text keeps whatever the layout gave it, and the click
        // listener below is still attached.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            int versionCode = info.versionCode;
            versionText.setText("Version : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "Deviceid" is only the clip's label; pasting yields the raw ID string.
                ClipData clip = ClipData.newPlainText("Deviceid", deviceId);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(AboutUs.this, "Device Id Copied Successfully.", Toast.LENGTH_LONG).show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Second press inside the window bypasses the dialog, and the default handling finishes
        // the activity.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        showExitDialog();
        // Clears the flag after 2000 ms, so a second press at 1.5 s exits directly, while one at 3
        // s shows the dialog again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name every time the activity comes back to the foreground, not only
        // when it is created.
        MyApplication.getInstance().trackScreenView("About Us");
    }

    /**
     * Builds a new Dialog on every call; "No" only dismisses it, and "Yes" leaves for
     * PanelActivity.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.customeback);
        TextView textView = (TextView) dialog.findViewById(R.id.txtmessage);
        textView.setText("Are you sure, You want to leave?");
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        final Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUs.this, PanelActivity.class);
                // CLEAR_TOP clears activities above an existing PanelActivity in the task, this
                // one included, so leaving does not stack another copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

}

/*
 * Shows a patient encounter session page in a WebView. The patientID and encounterID intent extras
 * are appended to a fixed server URL. Cookies are cleared before the load, every followed link
 * stays inside the same WebView, and a progress bar and wait card stay visible from each page
 * start until that page finishes. The back arrow and the back key both open a confirmation dialog
 * whose Yes button finishes the activity, and a second back press within two seconds exits
 * directly.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylara.aarogyakendra.MyApplication;
import com.cylara.aarogyakendra.R;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class WebEncounterSessionActivity extends AppCompatActivity {


    private ProgressBar progressBar;
    private WebView webView;
    private EncryptedPrefs credentials;
    private String sessionUrl= "";
    private String patientId,encounterId;
    private ImageView backButton;
    private CardView waitView;
    private String keyString, algorithm;
    /**
     * Static, so the cipher and key built by one instance are shared by every later instance of
     * this class.
     */
    private static Cipher cipher;
    byte[] keyBytes;
    private KeySpec keySpec;
    private SecretKeyFactory keyFactory;
    static SecretKey secretKey;
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_encounter_session);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            patientId = b.getString("patientID");
            encounterId = b.getString("encounterID");
        }
        // Builds a DESede key and cipher from a fixed string. Any exception in these steps is
        // swallowed, leaving the fields from the failing step onward null.
        try {
            keyString = "PLACEHOLDER_DESEDE_KEY24";
            algorithm = "DESede";
            keyBytes = keyString.getBytes("UTF8");
            keySpec = new DESedeKeySpec(keyBytes);
            keyFactory = SecretKeyFactory.getInstance(algorithm);
            cipher = Cipher.getInstance(algorithm);
            secretKey = keyFactory.generateSecret(keySpec);
        } catch (Exception e) {
        }
        waitView = (CardView) findViewById(R.id.tv_wait);
        backButton = (ImageView) findViewById(R.id.backImg);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.web_medi);
        credentials = new EncryptedPrefs();
        String username = credentials.loadSecureValue(WebEncounterSessionActivity.this,"USERNAME");
        String passwd = credentials.loadSecureValue(WebEncounterSessionActivity.this,"PASSWORD");

        // Missing extras leave both ids null, and string concatenation then writes them as the
        // text "null" in the query.
        sessionUrl="https://hwc-server.example:8443/HWCMIS/patientSession.jsp?patientID="+patientId+"&encounterID="+encounterId;
        // createInstance must run before CookieManager is used on older API levels.
        // removeAllCookie then makes each session load start without cookies left by earlier
        // pages.
        CookieSyncManager.createInstance(WebEncounterSessionActivity.this);
        CookieManager.getInstance().removeAllCookie();

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.getCacheMode();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Installing a WebViewClient keeps navigation inside this WebView instead of handing links
        // to an external browser.
        webView.setWebViewClient(new EncounterWebViewClient());
        webView.loadUrl(sessionUrl);
    }
    /**
     * Builds a new dialog on each call. No only dismisses it, and Yes finishes this activity,
     * returning to whatever screen launched it.
     */
    public void showExitDialog()
    {
        final Dialog customAlert = new Dialog(WebEncounterSessionActivity.this);
        customAlert.setContentView(R.layout.customeback);
        TextView txtmessage = (TextView) customAlert.findViewById(R.id.txtmessage);
        txtmessage.setText("Are you sure, You want to leave");
        final Button noButton = (Button)customAlert.findViewById(R.id.btn_no);
        final Button yesButton = (Button)customAlert.findViewById(R.id.btn_yes);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlert.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customAlert.show();
    }

    /**
     * The first back press that reaches the activity shows the dialog and sets the flag. Another
     * press within 2000 ms performs the normal back action. After that window the flag resets and
     * the cycle starts again.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        showExitDialog();

        // The Handler is bound to the calling thread's looper, the main thread here, so the reset
        // runs on the UI thread.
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
        MyApplication.getInstance().trackScreenView("Encounter Session Activity ");
    }

    private class EncounterWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link itself and returns true, so redirects and clicks all stay in this
            // WebView.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including redirects, so the indicators hide after each
            // load.
            progressBar.setVisibility(View.GONE);
            waitView.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows both indicators again for each new page or redirect.
            progressBar.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}

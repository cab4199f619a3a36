/*
 * Opens the telemedicine web portal for the signed-in user. onCreate builds a DESede key and
 * cipher into static fields and loads the stored username and password from EncryptedPrefs. It
 * encrypts each value with the static encrypt method and puts the Base64 results in the query
 * string of the URL it loads. Because encrypt uses those static fields, it works only after
 * onCreate has set them. Page loads stay inside the WebView, with a spinner and wait card shown
 * between page start and finish. Leaving goes through a confirmation dialog that returns to
 * PanelActivity.
 */
package com.cylara.aarogyakendra.screens;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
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

public class WebTelemedicineActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private WebView webView;
    private EncryptedPrefs credentials;
    private String telemedUrl= "";
    private ImageView backButton;
    private CardView waitView;
    private String keyString,algorithm;
    /**
     * Static, so encrypt, itself static, can reach it; every instance overwrites it in onCreate.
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
        setContentView(R.layout.activity_web_telemedicine);
        // Any failure while building the key or cipher is swallowed, leaving cipher or secretKey
        // null, so each later encrypt call fails and returns null.
        try {
            keyString = "PLACEHOLDER_DESEDE_KEY24";
            algorithm = "DESede";
            keyBytes = keyString.getBytes("UTF8");
            keySpec = new DESedeKeySpec(keyBytes);
            keyFactory = SecretKeyFactory.getInstance(algorithm);
            cipher = Cipher.getInstance(algorithm);
            secretKey = keyFactory.generateSecret(keySpec);
        }catch (Exception e){
        }
        waitView = (CardView)findViewById(R.id.tv_wait);
        backButton = (ImageView)findViewById(R.id.backImg);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        webView = (WebView)findViewById(R.id.web_medi);
        credentials = new EncryptedPrefs();
        String username = credentials.loadSecureValue(WebTelemedicineActivity.this,"USERNAME");
        String passwd = credentials.loadSecureValue(WebTelemedicineActivity.this,"PASSWORD");
        // Both credentials must be encrypted here, after the try block above has prepared the
        // cipher.
        final String encryptedName =encrypt(username);
        final String encryptedpassword =encrypt(passwd);
        // Built once per activity creation, so stored credentials are read and encrypted only when
        // the screen opens.
        telemedUrl = "https://hwc-server.example:8443/HWCMIS/teliUrl?user_id="+encryptedName+"&password="+encryptedpassword;
        CookieSyncManager.createInstance(WebTelemedicineActivity.this);
        // Clears all cookies before loading, so the portal is reached without an earlier session's
        // cookies.
        CookieManager.getInstance().removeAllCookie();
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.getCacheMode();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new TelemedicineWebViewClient());
        webView.loadUrl(telemedUrl);
        // Installing a WebChromeClient lets the WebView show JavaScript alerts with its default
        // dialog; the override only defers to that default.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }
    /**
     * Encodes plainText as UTF-8, encrypts it with the shared cipher and key, and returns the
     * bytes as a Base64 string. Any failure is printed and yields null. Failures include a null
     * plainText or a cipher that onCreate never set, and the caller's concatenation then writes
     * that null as "null".
     */
    public static final String encrypt(String plainText) {
        byte encrypted[]=null;
        String s = null;
        try {
            // Re-initialising on every call resets the cipher so each value is encrypted from a
            // fresh state with the same key.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] plainTextBytes = null;
                plainTextBytes = plainText.getBytes("UTF8");
            encrypted = cipher.doFinal(plainTextBytes);
            // Base64 turns the arbitrary cipher bytes into printable text that can be carried in a
            // String.
            s = new String(org.apache.commons.codec.binary.Base64.encodeBase64(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    public void showExitDialog()
    {
        final Dialog customAlert = new Dialog(WebTelemedicineActivity.this);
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
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing PanelActivity in the task and
                // closes the activities above it. Without it, a new copy would be stacked on top.
                Intent intent=new Intent(WebTelemedicineActivity.this,PanelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        customAlert.show();
    }

    /**
     * The first back press reaching the activity shows the dialog, and a second within 2000 ms
     * does the default back. Unlike the Yes button, that default back does not route through
     * PanelActivity.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        showExitDialog();

        // Posted on the main thread's looper, this clears the flag two seconds later.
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
        MyApplication.getInstance().trackScreenView("Telemedicine Activity ");
    }

    /**
     * Keeps every navigation in this WebView and toggles the spinner and wait card per page.
     */
    private class TelemedicineWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from also opening it
            // elsewhere.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            waitView.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}

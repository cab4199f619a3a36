/*
 * Hosts a web page in a WebView that may use the camera and microphone, and ends the session on
 * the server when the close button is pressed. The encounter id arrives as the "eid" extra and is
 * kept in a field for endSession. onStart asks the OS for camera and microphone permission, while
 * the WebChromeClient decides which capture resources the page itself gets, granting them only
 * when the request's host matches the loaded page's host. The hardware back key only shows a
 * toast, and the close button reports status 2 for the encounter, then finishes once the server
 * replies with JSON carrying a status.
 */
package com.cylara.aarogyakendra.screens;

import android.Manifest;
import android.net.Uri;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sdsmdg.tastytoast.TastyToast;
import com.cylara.aarogyakendra.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandCenterActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private CardView waitCard;
    private ImageView backImage;
    private String url="";
    private String eid;
    private Button closeButton;
    private ProgressDialog progressDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permissions exist only from API 23; below that, the manifest grant is all there
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            int hasAudioPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<>();
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.CAMERA);
            if (hasAudioPermission != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.RECORD_AUDIO);

            // Only missing permissions are requested, so no system dialog appears when both are
            // already granted; 111 is the request code passed along.
            if (!permissions.isEmpty())
                requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
        }
    }


    private boolean sessionActive=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_center);

        // Built once here and reused by endSession; touching outside does not close it while the
        // end request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);


        waitCard = (CardView) findViewById(R.id.tv_wait);
        backImage = (ImageView) findViewById(R.id.backImg);

        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endSession(eid);
            }
        });


        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.web_medi);
        // Without extras, eid stays null, and endSession then sends the text "null" as the
        // encounter id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eid = bundle.getString("eid");
        }

        // Settings are applied before the first load, so the page starts with JavaScript and DOM
        // storage enabled.
        configureWebView(webView);
        webView.loadUrl(url);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Collects only the requested resources that pass the checks below; everything
                // else in the request is left out of the grant.
                final List<String> allowed = new ArrayList<>();
                String pageUrl = webView.getUrl();
                // Compares hosts only, case-insensitively, ignoring scheme and port. If the page
                // URL or the request origin is null, sameOrigin is false and the whole request is
                // denied. A request for video and audio from a host that differs from the page's
                // only in letter case gets both; the same request from any other host gets deny().
                String pageHost = pageUrl != null ? Uri.parse(pageUrl).getHost() : null;
                boolean sameOrigin = pageHost != null && request.getOrigin() != null
                        && pageHost.equalsIgnoreCase(request.getOrigin().getHost());
                for (String permission : request.getResources()) {
                    if (sameOrigin && (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(permission)
                            || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(permission))) {
                        allowed.add(permission);
                    }
                }
                // grant and deny are always called on the UI thread.
                CommandCenterActivity.this.runOnUiThread(new Runnable() {
                    @TargetApi(21)
                    @Override
                    public void run() {
                        if (allowed.isEmpty()) {
                            request.deny();
                        } else {
                            request.grant(allowed.toArray(new String[allowed.size()]));
                        }
                    }
                });
                // The spinner and wait card are hidden on the first permission request, whether it
                // was granted or denied; no other shown code hides them.
                progressBar.setVisibility(View.GONE);
                waitCard.setVisibility(View.GONE);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
            }
        });

    }

    /**
     * Each call builds a new RequestQueue and sends one GET with the encoded eid and status=2.
     */
    private void endSession(final String eid) {

        progressDialog.show();

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        String url = "http://nhm-bcpm.in/cmnd/appsdata/insert_record.php?eid="+encodeQueryValue(eid)+"&status=2";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();
                        // Both status branches finish the activity and show the same success
                        // toast, so any JSON reply with a status string closes the screen. A reply
                        // that is not JSON, or has no status, leaves the screen open with the
                        // dialog dismissed.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if(status.equals("1")){
                                finish();
                                TastyToast.makeText(CommandCenterActivity.this, "Session Terminated Successfully", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else {
                                finish();
                                TastyToast.makeText(CommandCenterActivity.this, "Session Terminated Successfully", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                });


        requestQueue.add(stringRequest);

    }

    /**
     * String.valueOf turns null into "null" before encoding, and spaces and reserved characters
     * are escaped: "12 34&x" becomes "12+34%26x". UTF-8 is a charset every Java platform must
     * support, so the IllegalStateException is not expected to be thrown.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Wide viewport with overview mode fits the page width to the screen. Pinch zoom stays
     * available, while the on-screen zoom buttons are hidden above Honeycomb.
     */
    private void configureWebView(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = getApplicationInfo().flags;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every key returns false without calling super.onKeyDown, so the default back-key tracking is
     * never started; a back key shows a toast instead.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(getApplicationContext(), "Not allowed within consultancy process.", Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }
}

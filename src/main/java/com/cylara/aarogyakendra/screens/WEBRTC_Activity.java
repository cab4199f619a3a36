/*
 * Hosts a WebRTC page in a WebView and brokers camera and microphone access for it. onStart asks
 * Android for the CAMERA and RECORD_AUDIO runtime permissions on API 23 and above. onCreate
 * configures and loads the WebView, then installs a WebChromeClient that answers the page's media
 * requests. A page request is granted only for video and audio capture, and only when the
 * requesting origin's scheme, host and port match the URL this activity loaded; every other
 * request is denied.
 */
package com.cylara.aarogyakendra.screens;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cylara.aarogyakendra.R;

import java.util.ArrayList;
import java.util.List;

public class WEBRTC_Activity extends AppCompatActivity {

    private static final String TAG = "WEBRTC_Activity";
    private WebView webView;
    private String encounterId = "";
    private String url = "";

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permissions exist only from API 23; on older versions the manifest grant is all
        // that applies. A WebView grant gives the page device access only if the app itself holds
        // these permissions.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            int hasRecordAudioPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            List<String> permissions = new ArrayList<String>();
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!permissions.isEmpty()) {
                // Requests only what is still missing, so a user who already granted both sees no
                // prompt; 111 is the request code returned with the result.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webrtc_);
        Bundle b = getIntent().getExtras();
        if(b != null)
            encounterId = b.getString("eid");
        webView = (WebView) findViewById(R.id.webview);
        configureWebView(webView);
        webView.loadUrl(url);
        //listen to webrtc client
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Keeps only video and audio capture from what the page asked for; any other
                // resource is left out and therefore never granted.
                String requestedResources[] = request.getResources();
                final List<String> allowed = new ArrayList<String>();
                for (String r : requestedResources) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(r)
                            || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(r)) {
                        allowed.add(r);
                    }
                }
                final Uri origin = request.getOrigin();
                // The loaded URL is parsed here and compared against the page origin below.
                final Uri expected = Uri.parse(url);
                // Camera and microphone are granted on the UI thread only to the page this screen loads.
                WEBRTC_Activity.this.runOnUiThread(new Runnable() {
                    @TargetApi(21)
                    @Override
                    public void run() {
                        if (!allowed.isEmpty() && origin != null
                                && expected.getScheme() != null && expected.getHost() != null
                                && expected.getScheme().equalsIgnoreCase(origin.getScheme())
                                && expected.getHost().equalsIgnoreCase(origin.getHost())
                                && expected.getPort() == origin.getPort()) {
                            request.grant(allowed.toArray(new String[allowed.size()]));
                        } else {
                            request.deny();
                        }
                    }
                });
            }

            // Nothing is stored per request, so a cancelled request needs no cleanup.
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
            }
        });
    }

    /**
     * Enables JavaScript and DOM storage for the page. Wide viewport together with overview mode
     * makes the page load zoomed out to fit the screen width. Built-in zoom allows pinch gestures.
     */
    private void configureWebView(final WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        // Hides the on-screen zoom buttons while leaving pinch zoom active.
        if (Build.VERSION.SDK_INT > 11) {
            settings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            int flags = getApplicationInfo().flags;
        }
    }
}

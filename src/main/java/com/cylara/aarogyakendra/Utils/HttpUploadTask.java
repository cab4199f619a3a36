/*
 * Sends one POST request on a background thread and hands the response body to a ResponseListener
 * along with a tag the caller chose. The caller builds the task, which shows a blocking progress
 * dialog at once if showProgress is set, then runs it with a Bundle of parameters. doInBackground
 * converts the arguments to Bundle[] and calls sendRequest, whose String result goes through
 * onPostExecute to deliverResult on the main thread. With an empty filePath the Bundle becomes a
 * name-value form sent by HttpHelper.postForm; otherwise a multipart body carrying the file is
 * sent by HttpHelper.executePost.
 */
package com.cylara.aarogyakendra.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class HttpUploadTask extends AsyncTask {
    boolean showProgress;
    String url = null;
    ProgressDialog progressDialog;
    Context context;
    ResponseListener listener;
    int status = 1;
    String quote = "\nPatience is bitter,but its fruit is sweet.";
    /**
     * Fields for image upload task
     */
    String filePath = "";
    String fileKey;
    /**
     * Given back unchanged to the listener, so one listener can tell its requests apart.
     */
    String tag;

    @Override
    protected Object doInBackground(Object[] params) {
        // The arguments must all be Bundle objects, because Arrays.copyOf into a Bundle[] throws
        // ArrayStoreException otherwise. Only the first Bundle is read.
        return sendRequest(Arrays.copyOf(params, params.length, Bundle[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((String) o);
    }

    /**
     * The dialog is shown here at construction, so it appears before execute is called.
     */
    public HttpUploadTask(boolean showProgress, ResponseListener listener,
                          Context context, String url, String tag) {
        this.listener = listener;
        this.showProgress = showProgress;
        // Created even when showProgress is false, so progressDialog is never null after
        // construction.
        progressDialog = new ProgressDialog(context);
        this.context = context;
        this.url = url;
        status = 1;
        fileKey = "";
        filePath = "";
        quote = this.quote;
        this.tag = tag;
        if (showProgress == true) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait! ...");
            progressDialog.show();
        }
    }

    protected String sendRequest(Bundle... params) {

        // The file path picks the request form: empty means a plain name-value form, anything else
        // a multipart upload.
        if (filePath.equalsIgnoreCase("")) {

            try {
                // Spaces in the URL become %20, and other characters are left as they are.
                url = url.replace(" ", "%20");
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();


                try {
                    Bundle bundle = params[0];
                    if (bundle != null) {
                        Iterator<String> iterator = bundle.keySet().iterator();


                        while (iterator.hasNext()) {
                            String key = iterator.next();

                            Object value = bundle.get(key);
                            System.out.println("NameValuePair has key== " + key + "->" + value);
                            // Only Integer, Long and String values are sent, each as text, and
                            // values of other types are skipped without notice. A null bundle
                            // sends an empty form.
                            if (value instanceof Integer) {

                                nameValuePairs.add(new BasicNameValuePair(key, String.valueOf(value)));
                            } else if (value instanceof Long) {
                                nameValuePairs.add(new BasicNameValuePair(key, String.valueOf(value)));
                            } else if (value instanceof String) {
                                nameValuePairs.add(new BasicNameValuePair(key, (String) value));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("Param", nameValuePairs.toString());
                return HttpHelper.postForm(context,url, nameValuePairs);
            } catch (Exception e) {
                e.printStackTrace();
                if (this.showProgress) {
                    progressDialog.dismiss();
                }
                // A failure while posting the form closes the dialog here and returns null, which
                // deliverResult passes on as an empty string.
                return null;
            }
        } else {
            url = url.replace(" ", "%20");
            HttpPost httppost = new HttpPost(url);
            try {
                MultipartEntity entity = new MultipartEntity(
                        HttpMultipartMode.BROWSER_COMPATIBLE);


                Bundle bundle = params[0];
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = bundle.get(key);
                    System.out.println("with key val=== " + key + "  " + value);
                    // Integer and String values become UTF-8 text/plain parts, and values of any
                    // other type, Long included, are skipped.
                    if (value instanceof Integer) {
                        entity.addPart(key, new StringBody(String.valueOf(value), "text/plain", Charset.forName("UTF-8")));
                    } else if (value instanceof String) {
                        entity.addPart(key, new StringBody((String) value, "text/plain", Charset.forName("UTF-8")));
                    }
                }
                // The file part is named by fileKey and labelled image/jpeg.
                entity.addPart(fileKey, new FileBody(new File(filePath), "image/jpeg"));
                httppost.setEntity(entity);
                return HttpHelper.executePost(httppost);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure in the multipart branch returns an empty string instead of null, so
            // deliverResult treats it like a response with an empty body.
            return "";
        }
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);

        // A non-null result closes the dialog, which is never null here, and reaches the listener
        // unchanged. A null result reaches it as an empty string, so the listener is never handed
        // null.
        if (result != null) {
            try {
                Log.e("Server Responce", url);
                if (this.showProgress || progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (listener != null) {
                    listener.onResponse(result, tag);
                }
            } catch (Exception e) {
                e.printStackTrace();

                if (this.showProgress) {
                    progressDialog.dismiss();
                }
            }
        } else {
            try {
                if (listener != null) {
                    listener.onResponse("", tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (showProgress)
            progressDialog.dismiss();
    }

    /**
     * Interface to deliver the server response.
     */
    public interface ResponseListener {
        void onResponse(String result, String tag);
    }
}

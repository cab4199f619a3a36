/*
 * Both public entry points turn their input into a byte body and a content type, then hand them to
 * one private post. That method sends a POST over HttpURLConnection and reads the whole reply as
 * UTF-8 text. executePost only borrows the entity and URI from an Apache HttpPost and never runs
 * it through an Apache client. Replies with status 400 or above come back as text just like
 * successful ones, so callers must read the body to tell them apart.
 */
package com.cylara.aarogyakendra.Utils;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Sends the posts of HttpUploadTask and returns the body of the reply.
 */
public class HttpHelper {

    /**
     * Posts the values as an x-www-form-urlencoded form.
     */
    public static String postForm(Context context, String url, ArrayList<NameValuePair> params) throws IOException {
        // Pairs are percent-encoded and joined with &; for example, a=1 and b="x y" give
        // "a=1&b=x+y".
        byte[] body = URLEncodedUtils.format(params, "UTF-8").getBytes("UTF-8");
        return post(url, "application/x-www-form-urlencoded", body);
    }

    /**
     * Sends a prepared post, such as a multipart upload.
     */
    public static String executePost(HttpPost httpPost) throws IOException {
        HttpEntity entity = httpPost.getEntity();
        // The whole entity is written into memory first, so a multipart upload is held as one byte
        // array. The entity's own Content-Type carries the multipart boundary.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        entity.writeTo(body);
        Header type = entity.getContentType();
        // Headers set on httpPost are not sent; only the entity's content type is.
        return post(httpPost.getURI().toString(), type == null ? null : type.getValue(), body.toByteArray());
    }

    private static String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 30 s to connect and 60 s between reads; a timeout throws IOException to the
            // caller.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // The error stream may be null, in which case the loop ends at once and an empty
            // string is returned.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            return reply.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}

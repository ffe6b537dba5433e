/*
 * Sends one form-encoded POST and reads the whole reply as UTF-8 text, whether the status is a
 * success or an error.
 */
package com.lansavio.ocr.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Form POST to a Baidu OCR REST URL with the access token in the query; answers the body text.
 */
public class HttpUtil {

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        // The token is appended as is, so requestUrl must carry no query of its own.
        HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl + "?access_token=" + accessToken).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setDoOutput(true);
        try (OutputStream os = connection.getOutputStream()) {
            os.write(params.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // A status of 400 or more is read from the error stream, so the caller gets the service's
        // error body instead of an IOException. getErrorStream may answer null, which leaves the
        // body empty.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
            }
        } finally {
            // This runs even when reading throws, and the exception still reaches the caller.
            connection.disconnect();
        }
        // An empty reply, including a null stream, answers an empty string.
        return out.toString("UTF-8");
    }
}

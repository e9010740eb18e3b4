/*
 * Runs one HTTP GET per call on a new thread and delivers the body to a Handler as a Message whose
 * what is msgTag. Only a 200 response produces a message; any other status or an exception is
 * logged, and the handler receives nothing.
 */
package com.telbelia.lib_login.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信开放接口请求 【子线程 GET，结果以 "result" 放入 Message 交给 handler】
 */
public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    public static void sendWxAPI(final Handler handler, final String url, final int msgTag) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Both timeouts are 10 seconds; a stalled connection then throws and is logged
                // below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "sendWxAPI code=" + connection.getResponseCode());
                    return;
                }
                StringBuilder result = new StringBuilder();
                // The body is decoded as UTF-8 and lines are joined with no separator, so line
                // breaks are dropped.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                }
                Message msg = Message.obtain();
                msg.what = msgTag;
                Bundle data = new Bundle();
                data.putString("result", result.toString());
                msg.setData(data);
                // sendMessage passes the result to the handler's thread, so the caller handles it
                // there rather than on this worker.
                handler.sendMessage(msg);
            } catch (Exception e) {
                Log.e(TAG, "sendWxAPI " + e);
            } finally {
                // connection is still null if building the URL or opening the connection failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}

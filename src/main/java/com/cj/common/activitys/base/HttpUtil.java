/*
 * Blocking HTTP helpers built on Apache HttpClient and HttpURLConnection. Each HttpClient-based
 * method builds a fresh DefaultHttpClient, sends one request, then aborts it and shuts the
 * connection manager down in finally, so no client is shared between calls. executeHttpClient
 * posts JSON and reports failure as the sentinel strings below; postRequest posts a form and
 * returns null on failure; getBitmapFormUrl decodes an image; get returns a raw stream. All of
 * them block, so Android callers must run them off the main thread.
 */
package com.cj.common.activitys.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.language.LanguageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
    /**
     * Returned in place of a body, so callers tell failure from success by comparing the result
     * with these constants.
     */
    public final static String RESPONSECODE_NOT_OK = "responsecode no 200"; // 代表 responsecode得到不是200
    public final static String RESPONSE_NULL = "response is null"; // 代表 response返回为null
    public final static String CONNECT_FAIL = "connection is failed"; // 代表 connection 连接失败
    public static final String RESPONSECODE_500 = "responsecode 500";


    /**
     * Posts upload as a UTF-8 JSON body and returns the response text on status 200; for example,
     * a 404 gives RESPONSECODE_NOT_OK and a timeout gives CONNECT_FAIL.
     */
    public static String executeHttpClient(String content_http_post, String upload) throws Exception {
        String valueResult = null;

        LogUtils.showCoutomMessage("upload", "上传参数=" + upload, "i");
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost postMethod = new HttpPost(content_http_post);

        StringEntity entity = new StringEntity(upload, HTTP.UTF_8);
        entity.setContentType("application/json");
        // The accessToken and Accept-Language headers are added together and only when a non-empty
        // token is stored, so an anonymous request carries neither.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
            postMethod.setHeader("accessToken", UserInfoManage.getInstance().getUserClient().getAccessToken());
            postMethod.setHeader("Accept-Language", LanguageUtil.getLanguage());
        }
        // 不在日志中输出token的明文
        LogUtils.showCoutomMessage("token", "head--token=" + (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken()) ? "" : "***"), "i");
        // Connect and read timeouts are both 50000 ms, so a stalled request ends after about 50
        // seconds in the CONNECT_FAIL branch.
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
        postMethod.setEntity(entity);
        try {
            HttpResponse httpResponse = httpClient.execute(postMethod);
            Log.d("lzf", "httpResponse：" + httpResponse);
            if (null != httpResponse) {
                Log.d("lzf", "httpResponse.getStatusLine().getStatusCode()：" + httpResponse.getStatusLine().getStatusCode());
                LogUtils.showCoutomMessage("bug", "httpResponse.getStatusLine().getStatusCode()：" + httpResponse.getStatusLine().getStatusCode());
                LogUtils.showCoutomMessage("bug", "url" + content_http_post);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    valueResult = EntityUtils.toString(httpResponse.getEntity());

                    LogUtils.netInfo(content_http_post, valueResult);
                } else {
                    valueResult = RESPONSECODE_NOT_OK;

                    // The log line appends the status code to CONNECT_FAIL, while the returned
                    // value stays RESPONSECODE_NOT_OK.
                    LogUtils.netInfo(content_http_post, CONNECT_FAIL + httpResponse.getStatusLine().getStatusCode());

                }

            } else {
                valueResult = RESPONSE_NULL;

                LogUtils.netInfo(content_http_post, RESPONSE_NULL);

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Every exception, timeouts included, is swallowed here and turned into CONNECT_FAIL.
            valueResult = CONNECT_FAIL;
        } finally {

            // 最后利用httpclient释放Connection
            postMethod.abort();
            // Runs on every path after the body has been read into a String, so the socket is
            // released before the method returns.
            httpClient.getConnectionManager().shutdown();

        }

        return valueResult;


    }

    /**
     * Sends rawParams as a UTF-8 form POST and returns the body only for status 200. Any other
     * status, or any exception, yields null; a null map fails inside the try and also yields null.
     */
    public static String postRequest(String url, Map<String, String> rawParams) {
        //创建HttpClient对象
        String valueResult = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        try {
            //设置参数
            List<NameValuePair> params = new ArrayList<>();
            for (String key : rawParams.keySet()) {
                params.add(new BasicNameValuePair(key, rawParams.get(key)));
            }
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            //发送Post,并返回一个HttpResponse对象
            HttpResponse httpResponse = httpClient.execute(post);
            Log.v("setting", " // " + httpResponse.getStatusLine().getStatusCode());
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                valueResult = EntityUtils.toString(httpResponse.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            post.abort();
            httpClient.getConnectionManager().shutdown();
        }
        return valueResult;
    }

    /**
     * Fetches url with a GET and decodes it into a Bitmap; returns null on a non-200 status, on an
     * IO or protocol error, or when the stream cannot be decoded.
     */
    public static Bitmap getBitmapFormUrl(String url) {
        Bitmap bitmap = null;
        HttpClient client = new DefaultHttpClient();
        HttpParams httpParameters = new BasicHttpParams();
        // Set the timeout in milliseconds until a connection is established.
        int timeoutConnection = 6000;
        // Only the 6000 ms connect timeout is set on the client's own params; reads keep the
        // library default.
        HttpConnectionParams.setConnectionTimeout(client.getParams(),
                timeoutConnection);
        HttpGet get = new HttpGet(url);
        try {
            HttpResponse response = client.execute(get);
            LogUtils.netInfo(url, "statuscode"
                    + response.getStatusLine().getStatusCode());
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                // Decoding must finish here, before finally aborts the request and closes the
                // stream.
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (ClientProtocolException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            get.abort();
            client.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    /**
     * Returns the response stream of a plain GET; the caller owns the stream and must close it.
     * Error statuses surface as an IOException from getInputStream.
     */
    public static InputStream get(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        return conn.getInputStream();
    }

    /**
     * Looks up the i18n detail for text and falls back to text itself when the lookup gives null
     * or empty.
     */
    public static String converText(String text) {
        String detail = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(text, MyApplication.i18n);
        if (TextUtils.isEmpty(detail)) {
            return text;
        } else {
            return detail;
        }
    }
}

/*
 * Opens one shared WebSocket connection with a 40-second ping and sends a login frame built from
 * the current access token, locale, app version and time zone. getInstance hands out a single
 * lazily created instance, so the stored socket, client and listener are shared by every caller.
 * Both login variants route incoming events to the shared WebSocketDataListener with its type set
 * to "login". sendMessage works only after a login call has stored a socket; it switches the
 * listener type to "functions" and either sends the text or, for the literal "close", shuts the
 * socket and the service down.
 */
package com.telbelia.sdb.service.websocket;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.timezone.TimeZoneUtil;
import com.telbelia.sdb.service.WebSocketDataListener;
import com.telbelia.sdb.service.WebSocketService;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketLogin {
    private WebSocket webSocket;
    private OkHttpClient client;
    private final String TAG = "webSocket";
    private WebSocketDataListener webSocketDataListener;

    /**
     * The holder class is initialised by the JVM on the first call here, which creates the
     * instance once and lazily without explicit locking.
     */
    public static WebSocketLogin getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final WebSocketLogin INSTANCE = new WebSocketLogin();
    }

    private WebSocketLogin() {
    }

    public void login(WebSocketLoginCallback loginCallback) {
        // Every call builds a fresh client and overwrites the stored webSocket reference, so
        // sendMessage always targets the most recent connection.
        client = new OkHttpClient.Builder().pingInterval(40, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url("wss://api.example/ws").build();//创建Request 对象。
        String loginJson = getLoginJson();
        webSocketDataListener = WebSocketDataListener.getInstance();
        // The callback is stored on the shared listener, so whichever login call ran last decides
        // who is told of success or failure.
        webSocketDataListener.setLoginCallback(loginCallback);
        webSocketDataListener.setType("login");
        // OkHttp queues frames sent before the handshake finishes, so the login JSON can be sent
        // straight after newWebSocket; send returns false only when the frame cannot be enqueued.
        webSocket = client.newWebSocket(request, webSocketDataListener);//创建WebSocket
        if (!TextUtils.isEmpty(loginJson)) {
            LogUtils.iTag(TAG, "单独的登录类：webSocket登录上传");
            LogUtils.iTag(TAG, "单独的登录类：send方法成功了吗？=" + webSocket.send(loginJson));
        }
    }

    /**
     * Same as the callback variant, but sets no login callback on the listener.
     */
    public void login() {
        client = new OkHttpClient.Builder().pingInterval(40, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url("wss://api.example/ws").build();//创建Request 对象。
        String loginJson = getLoginJson();
        webSocketDataListener = WebSocketDataListener.getInstance();
        webSocketDataListener.setType("login");
        webSocket = client.newWebSocket(request, webSocketDataListener);//创建WebSocket
        if (!TextUtils.isEmpty(loginJson)) {
            LogUtils.iTag(TAG, "单独的登录类：webSocket登录上传");
            LogUtils.iTag(TAG, "单独的登录类：send方法成功了吗？=" + webSocket.send(loginJson));
        }
    }

    /**
     * Returns null when there is no access token, which makes login open the socket without
     * sending a frame; otherwise it yields {"code":"10001","param":{language, version, timeZone,
     * agent, accessToken}}, with language such as "en-US".
     */
    private String getLoginJson() {
        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
            return null;
        }
        JSONObject loginJson = new JSONObject();
        try {
            String end = "";
            // The "/Android" suffix is added only when the system agent string is non-empty and
            // lacks "Android"; when the property is null, end stays empty.
            if (!TextUtils.isEmpty(System.getProperty("http.agent")) && !System.getProperty("http.agent").contains("Android")) {
                end = "/Android";
            }
            loginJson.put("code", "10001");
            JSONObject param = new JSONObject();
            Locale locale = MyApplication.getContext().getResources().getConfiguration().locale;
            param.put("language", locale.getLanguage() + "-" + locale.getCountry());
            param.put("version", AppUtils.getAppVersionName());
            param.put("timeZone", TimeZoneUtil.getLocalTimeZone());
            param.put("agent", "FITMIND/" + AppUtils.getAppVersionName() + "/" + System.getProperty("http.agent") + end);
            param.put("accessToken", UserInfoManage.getInstance().getUserClient().getAccessToken());
            loginJson.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginJson.toString();
    }

    public boolean sendMessage(String msg) {
        if (webSocket == null) return false;
        if (webSocketDataListener != null) {
            webSocketDataListener.setType("functions");
        }
        LogUtils.iTag(TAG, "netty发送数据=" + msg);
        if (StringUtils.equals("close", msg)) {
            // Code 1000 is the normal-closure status; the string "close" is never sent as a
            // message.
            webSocket.close(1000, null);
            WebSocketService.getInstance().destroyService();
            LogUtils.iTag(TAG, "关闭webSocketService");
            return true;
        }
        return webSocket.send(msg);
    }
}

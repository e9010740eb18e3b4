/*
 * Every text frame is first logged and added to the app view model's netty info, before any
 * parsing. Frames that are not JSON stop there. Other frames are matched by their "code" against
 * the named codes, then passed to WebSocketOperFactory. State is shared with the login code and
 * WebSocketService: the login code sets type and loginCallback before it sends. isConnected, which
 * WebSocketService's check reads, is set by the login-success and connection-closed codes and
 * cleared by onClosed and onFailure. answerLogin delivers at most one answer per login that was
 * marked "login".
 */
package com.telbelia.sdb.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.http.UrlUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TimeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.service.factory.IWebSocketOper;
import com.telbelia.sdb.service.factory.WebSocketOperFactory;
import com.telbelia.sdb.service.websocket.WebSocketLoginCallback;

import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The one listener of the app's socket. It answers the pending login, keeps the connected state,
 * and hands each server message on by its code: to the LiveEventBus keys its screens observe, or
 * to the IWebSocketOper that WebSocketOperFactory picks for it.
 */
public class WebSocketDataListener extends WebSocketListener {
    private static final String TAG = "webSocket";
    /**
     * Server time, the answer to OBTAIN_WEB_NEW_TIME.
     */
    private static final int WEB_TIME_RESULT = 20025;

    /**
     * Volatile because it is written from OkHttp's listener thread and read by WebSocketService's
     * check on the main looper.
     */
    private volatile boolean isConnected;
    /**
     * Held only until answerLogin takes it. Each login that wants an answer must set it again.
     */
    private WebSocketLoginCallback loginCallback;
    /**
     * "login" while a login waits for its answer, "functions" once other messages are sent.
     */
    private String type;

    /**
     * Holder idiom: the instance is built on the first call, and the JVM's class initialisation
     * makes that thread-safe.
     */
    public static WebSocketDataListener getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final WebSocketDataListener INSTANCE = new WebSocketDataListener();
    }

    private WebSocketDataListener() {
    }

    public boolean getIsConnected() {
        return isConnected;
    }

    public void setLoginCallback(WebSocketLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        LogUtils.iTag(TAG, "webSocket已打开");
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        LogUtils.iTag(TAG, "netty收到数据=" + text);
        // Each frame is recorded with the time it arrived, including frames that fail to parse
        // below.
        BleTestBean bean = new BleTestBean();
        bean.setTime(System.currentTimeMillis());
        bean.setInfo(text);
        bean.setType(BleTestBean.BleTextType.DATA);
        MyApplication.getInstance().getApplicationScopeViewModel().addNettyInfo(bean);
        JSONObject json;
        // Non-JSON text ends handling after it has been recorded.
        try {
            json = new JSONObject(text);
        } catch (Exception e) {
            return;
        }
        // A missing code gives 0. No named code here is 0, and the factory has no entry for 0, so
        // such a frame is dropped.
        int code = json.optInt("code");
        String result = json.optString("result");
        if (code == Integer.parseInt(UrlUtils.BALANCE_RESULT_LOGIN_SUCCESS)) {
            isConnected = true;
            answerLogin(true);
        } else if (code == Integer.parseInt(UrlUtils.CONNECTIONCLOSEDRESULT)) {
            isConnected = false;
        } else if (code == Integer.parseInt(UrlUtils.UNREADMESSAGESRESULT)) {
            // "result" may be a count or a boolean. optInt gives 0 for true and optBoolean gives
            // false for a number, so 3 posts true, true posts true, and 0 posts false.
            LiveEventBus.get("unReadMessage", Boolean.class).post(json.optInt("result") > 0 || json.optBoolean("result"));
        } else if (code == Integer.parseInt(UrlUtils.TOKENINVALIDRESULT)) {
            LiveEventBus.get("re_login", String.class).post("re_login");
        } else if (code == Integer.parseInt(UrlUtils.TOKENEXPIREDRESULT)) {
            LiveEventBus.get("re_refreshToken", String.class).post("re_refreshToken");
        } else if (code == Integer.parseInt(UrlUtils.UNLOCK_STRENGTH_CHALLENGE_LEVEL_RESULT)) {
            LiveEventBus.get("unLockStrengthChallengeLevelResult", String.class).post(result);
        } else if (code == WEB_TIME_RESULT) {
            // A missing or non-positive time leaves SERVICE_WEB_TIME unchanged and posts nothing
            // on "revice20025".
            long time = json.optLong("result");
            if (time > 0) {
                TimeUtil.SERVICE_WEB_TIME = time;
                LiveEventBus.get("revice" + WEB_TIME_RESULT, Long.class).post(time);
            }
        } else {
            // Codes that none of the branches above match go to the factory; a null operation
            // means the frame is ignored.
            IWebSocketOper oper = WebSocketOperFactory.getOper(code);
            if (oper != null) {
                oper.operDeal(code, text, webSocket);
            }
        }
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        LogUtils.iTag(TAG, "webSocket已关闭,code=" + code);
        // A close while a login is waiting reports that login as failed.
        isConnected = false;
        answerLogin(false);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        LogUtils.iTag(TAG, "webSocket连接失败=" + t.getMessage());
        isConnected = false;
        answerLogin(false);
        // The service's connection check logs in again while there is a token.
        WebSocketService.getInstance().restartHandler();
    }

    /**
     * Answers the waiting login once; later logins made by the connection check have no callback.
     */
    private void answerLogin(boolean success) {
        // Only a login marked "login" gets an answer. Clearing type first means a later close or
        // failure after a success does not call loginFail.
        if (!TextUtils.equals("login", type)) return;
        type = null;
        // The callback is copied and the field cleared before it is called, so the same callback
        // cannot be called twice.
        WebSocketLoginCallback callback = loginCallback;
        loginCallback = null;
        if (callback == null) return;
        if (success) {
            callback.loginSuccess();
        } else {
            callback.loginFail();
        }
    }
}

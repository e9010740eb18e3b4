package com.telbelia.sdb.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.telbelia.sdb.service.websocket.WebSocketLogin;

/**
 * Sends the app's messages over the socket that WebSocketLogin opened, and while it runs logs in
 * again whenever the socket is down. Started as a service it sends the "message" extra.
 */
public class WebSocketService extends Service {
    private static final String TAG = "webSocket";
    /**
     * Time between two checks of the connection.
     */
    private static final long RETRY_DELAY = 10 * 1000L;
    private static WebSocketService instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (!WebSocketDataListener.getInstance().getIsConnected()
                    && !TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
                LogUtils.iTag(TAG, "webSocket未连接，重新登录");
                WebSocketLogin.getInstance().login();
            }
            handler.postDelayed(this, RETRY_DELAY);
        }
    };

    public static synchronized WebSocketService getInstance() {
        if (instance == null) {
            instance = new WebSocketService();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (WebSocketService.class) {
            instance = this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = intent == null ? null : intent.getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            sendMessage(message);
        }
        return START_NOT_STICKY;
    }

    public boolean sendMessage(String message) {
        return WebSocketLogin.getInstance().sendMessage(message);
    }

    /**
     * Starts the connection check again from now.
     */
    public void restartHandler() {
        handler.removeCallbacks(retryRunnable);
        handler.postDelayed(retryRunnable, RETRY_DELAY);
    }

    /**
     * Stops the connection check, and the service when the system runs it.
     */
    public void destroyService() {
        handler.removeCallbacks(retryRunnable);
        if (getBaseContext() != null) {
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Wraps the QQ SDK's Tencent object in a process-wide singleton for login and user-info lookups.
 * init must run first, because login and getQQToken use mTencent directly. login gives the
 * caller's callback to one shared QQUiListener and starts the SDK login. The hosting activity must
 * pass onActivityResult on to setOnActivityResult so the SDK can deliver the result to that same
 * listener. getQQToken loads a stored openId and token into the SDK and fetches the user's profile
 * as JSON.
 */
package com.example.coutom.lib_share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginManager {

    private Tencent mTencent;
    private static QQLoginManager sInstance;
    /**
     * One listener is reused for every login, so each login call replaces the callback set by the
     * previous one.
     */
    private QQUiListener qqUiListener = new QQUiListener();
    private QQUserInfoLoginCallback qqUserInfoLoginCallback;

    public void setQqUserInfoLoginCallback(QQUserInfoLoginCallback qqUserInfoLoginCallback) {
        this.qqUserInfoLoginCallback = qqUserInfoLoginCallback;
    }

    private QQLoginManager() {
    }

    public static QQLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (QQLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new QQLoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化qq
     *
     * @param appId
     * @param context
     */
    public void init(String appId, Context context) {
        // The application context is used so the singleton does not hold on to an Activity.
        mTencent = Tencent.createInstance(appId, context.getApplicationContext(), "com.telbelia.sdb.provider");
    }

    public Tencent getTencent() {
        return mTencent;
    }

    /**
     * 登录
     *
     * @param activity
     * @param callback
     */
    public void login(Activity activity, QQLoginCallback callback) {
        qqUiListener.setCallback(callback);
        // Requests the "all" scope, and the result arrives later through setOnActivityResult.
        mTencent.login(activity, "all", qqUiListener);
    }

    /**
     * 登录或者分享会调用此方法(回调)
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录与分享的请求码
        if (requestCode == 11101
                || requestCode == 10102
                || requestCode == 10103
                || requestCode == 10104) {
            // Results with other request codes are ignored here.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqUiListener);
        }
    }

    /**
     * 获取qq个人信息
     *
     * @param openId
     * @param accessToken
     * @param expiresIn
     */
    public void getQQToken(String openId, String accessToken, String expiresIn,QQUserInfoLoginCallback qqUserInfoLoginCallback) {
        mTencent.setOpenId(openId);
        mTencent.setAccessToken(accessToken, expiresIn);
        UserInfo info = new UserInfo(MyApplication.getContext(), mTencent.getQQToken());
        // Only a completed request reaches a callback, and it is this method's own argument, not
        // the one stored by setQqUserInfoLoginCallback; errors, cancellations and warnings are
        // dropped.
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject response = (JSONObject) o;
                LogUtils.showCoutomMessage("qq","qq个人信息="+response);
                qqUserInfoLoginCallback.loginSuccess(response.toString());
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }


}

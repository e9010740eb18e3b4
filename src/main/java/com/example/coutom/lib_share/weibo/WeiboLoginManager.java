/*
 * Wraps one process-wide Weibo SDK IWBAPI instance, so that sign-in and the share helpers reach
 * the same registered API. init creates and registers the API and must run before login, which
 * uses it without a null check; the share helpers read it through getWBAPI. login maps the SDK's
 * three authorize outcomes onto the two WeiboLoginCallback methods and shows a toast on failure or
 * cancel. Activity results and share-result intents are forwarded to the SDK through
 * setAuthorizeCallback and setDoResultIntent, and both do nothing before init.
 */
package com.example.coutom.lib_share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WeiboLoginManager {
    private static final String TAG = "WeiboLogin";

    /**
     * Created on first use by getInstance and never replaced afterwards.
     */
    private static WeiboLoginManager sInstance;

    /**
     * Null until init runs; each init call replaces it with a newly created and registered API.
     */
    private IWBAPI mWBAPI;

    private WeiboLoginManager() {
    }

    public static WeiboLoginManager getInstance() {
        // The null check runs once without the lock and again inside it, so only the caller that
        // still finds it null inside the lock constructs the instance.
        if (sInstance == null) {
            synchronized (WeiboLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new WeiboLoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置微博Api
     */
    public void init(Context context,String appId,String redirectUrl,String scope) {
        // Builds the auth settings from the arguments and registers them; the outcome is only
        // logged, so a caller that needs to know it should use the overload that takes an
        // SdkListener.
        AuthInfo authInfo = new AuthInfo(context, appId,redirectUrl,scope);
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                LogUtils.dTag(TAG, "onInitSuccess: ");
            }

            @Override
            public void onInitFailure(Exception e) {
                LogUtils.dTag(TAG, "onInitFailure: " + e.getMessage());
            }
        });
    }
    /**
     * Same registration as above, but success or failure goes to the caller's listener instead of
     * the log.
     */
    public void init(Context context,String appId,String redirectUrl,String scope,SdkListener onInitSuccess) {
        AuthInfo authInfo = new AuthInfo(context, appId,redirectUrl,scope);
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, authInfo, onInitSuccess);
    }
    public IWBAPI getWBAPI() {
        return mWBAPI;
    }

    /**
     * 微博登录
     */
    public void login(final Activity context, final WeiboLoginCallback callback) {
        // Throws NullPointerException if init has not run, because mWBAPI is dereferenced
        // directly.
        mWBAPI.authorize(context, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // With no callback the outcome is dropped, including the failure toast in the else
                // branch.
                if (callback != null) {
                    // A token can arrive without a valid session; that case is reported with the
                    // same failure message as onError.
                    if (oauth2AccessToken.isSessionValid()) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","微博登录返回uid="+oauth2AccessToken.getUid());
                        callback.loginSuccess(oauth2AccessToken.getAccessToken(), oauth2AccessToken.getUid());
                    } else {
                        ToastUitls.showShortToast(context, MyApplication.converText("微博授权失败"));
                        callback.loginFail("微博授权失败");
                    }
                }
            }

            @Override
            public void onError(UiError error) {
                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","微博登录返回token失败="+error.errorMessage);
                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","微博登录返回token失败="+error.errorDetail);
                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","微博登录返回token失败="+error.errorCode);
                // Unlike onComplete, the toast here and in onCancel is shown even when callback is
                // null.
                ToastUitls.showShortToast(context, MyApplication.converText("微博授权失败"));
                if (callback != null) {
                    callback.loginFail("微博授权失败");
                }
            }

            @Override
            public void onCancel() {
                ToastUitls.showShortToast(context, MyApplication.converText("微博授权取消"));
                if (callback != null) {
                    // Cancellation also goes through loginFail; only the message text tells it
                    // apart from a failure.
                    callback.loginFail("微博授权取消");
                }
            }
        });
    }

    /**
     * 授权后的回调
     */
    public void setAuthorizeCallback(Activity activity, int requestCode, int resultCode, Intent data){
        // Before init the activity result is not forwarded to the SDK.
        if (mWBAPI != null) {
            mWBAPI.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Hands a share-result intent to the SDK, which reports through the given WbShareCallback;
     * does nothing before init.
     */
    public void setDoResultIntent(Intent intent, WbShareCallback callback){
        if (mWBAPI != null) {
            mWBAPI.doResultIntent(intent, callback);
        }
    }

}

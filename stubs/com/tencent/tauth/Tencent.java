// Stand-in for the QQ open SDK's entry class (com.tencent.tauth, not served). QQ cannot be reached
// here: it reports itself as not installed, and login and share calls end in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    static final String UNAVAILABLE = "QQ is not available";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(UNAVAILABLE));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(UNAVAILABLE));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(UNAVAILABLE));
    }

    public void setOpenId(String openId) {
        qqToken.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}

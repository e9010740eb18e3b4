/*
 * Passes QQ SDK results to a QQLoginCallback when one has been set, as QQLoginManager does for
 * login. Without a callback, as with the listeners QQShareUtil creates, a completion goes to the
 * shareSuccess event bus channel. Errors and cancellations are then only logged. All three
 * outcomes are logged under the qq tag.
 */
package com.example.coutom.lib_share.qq;

import com.cj.base.log.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

public class QQUiListener extends DefaultUiListener {

    private QQLoginCallback qqLoginCallback;
    public void setCallback(QQLoginCallback callback) {
        qqLoginCallback = callback;
    }

    @Override
    public void onComplete(Object o) {
        LogUtils.showCoutomMessage("shareDeal", "shareDeal...onComplete");
        LogUtils.showCoutomMessage("qq", "onComplete=" + o.toString());
        // Posted only for share listeners, which have no callback.
        if (qqLoginCallback!=null)
            qqLoginCallback.loginSuccess(o.toString());
        else
            LiveEventBus.get("shareSuccess", String.class).post("shareSuccess");
    }

    @Override
    public void onError(UiError uiError) {
        LogUtils.showCoutomMessage("qq", "onError=" + uiError.errorMessage);
        if (qqLoginCallback!=null)
            qqLoginCallback.loginError();
    }

    @Override
    public void onCancel() {
        LogUtils.showCoutomMessage("qq", "onCancel");
        if (qqLoginCallback!=null)
            qqLoginCallback.loginCancel();
    }
}

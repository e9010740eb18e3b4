/*
 * Drives the account-security screen. It either sends a WeChat authorization request or, when
 * WeChat is not installed, opens the WeChat site in a browser. It copies the stored user client
 * into the view model and posts an unbind request off the main thread. Results reach the screen
 * only through the UiChangeCallBackListener passed to setUiChangeCallBackListener, so that
 * listener must be set before obtainUserInfo runs. The unbind chain is tied to the view's
 * lifecycle, which requires getView() to be a LifecycleOwner.
 */
package com.telbelia.sdb.mvvm.presenters;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BasePersenter;
import com.cj.common.activitys.base.HttpUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel;
import com.telbelia.sdb.wxapi.WXEntryActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AccountSecurityPersenter extends BasePersenter {
    /**
     * Receives the page-refresh and message callbacks. unBandWechat checks it for null, but
     * settingPage calls it directly.
     */
    private UiChangeCallBackListener uiChangeCallBackListener;

    @Override
    protected void createFiled() {

    }

    public void bandWechat() {
        // This is static state shared on MyApplication, so the last screen to set it before a
        // request wins.
        MyApplication.whichActivity = "AccountSecurityActivity";
        // When the check fails, no request is sent and a browser is opened instead.
        if (WXEntryActivity.isWeixinAvilible(getView())) {
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // Goes through the app-wide API object on MyApplication; the outcome arrives
            // asynchronously and is not returned here.
            MyApplication.iwxapi.sendReq(req);
        } else {
            Uri uri = Uri.parse("https://weixin.qq.com/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getView().startActivity(intent);
        }
    }

    public void obtainUserInfo(AccountSecurityViewMedel medel) {
        // Copies the current user client from the UserInfoManage singleton into the view model's
        // holder, then asks the listener to refresh the page.
        medel.getUserClient().setValue(UserInfoManage.getInstance().getUserClient());
        settingPage(medel, UserInfoManage.getInstance().getUserClient());
    }

    public void settingPage(AccountSecurityViewMedel medel, UserClient userClient) {
        // Only notifies the listener; neither argument is read.
        uiChangeCallBackListener.sourceChangePage();
    }

    public void bandRequest(String httpsUrl) {

    }

    public void unBandWechat(final String token) {
        // The HTTP call runs in subscribe on an IO thread, emits the response string once, then
        // completes.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                JSONObject bean = new JSONObject();
                // The request body is a JSON object with a single token field.
                bean.put("token", token);
                String result = HttpUtil.executeHttpClient("https://api.example/user/unbind.do", bean.toString());
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtils.showCoutomMessage("isBand", "手机号解绑=" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        boolean result = jsonObject.getBoolean("result");
                        // When result is false, nothing on the listener is called.
                        if (result && uiChangeCallBackListener != null) {
                            uiChangeCallBackListener.showSuccessMessage("解绑成功");
                        }
                    }
                }).as(AutoDispose.<String>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.showCoutomMessage("isBand", "手机号解绑=" + throwable);
                    }
                });
    }

    /**
     * Callbacks the screen implements; this class calls sourceChangePage and showSuccessMessage.
     */
    public interface UiChangeCallBackListener {
        void sourceChangePage();

        void showSuccessMessage(String msg);

        void showErrorMessage(String msg);
    }

    public void setUiChangeCallBackListener(UiChangeCallBackListener uiChangeCallBackListener) {
        this.uiChangeCallBackListener = uiChangeCallBackListener;
    }
}

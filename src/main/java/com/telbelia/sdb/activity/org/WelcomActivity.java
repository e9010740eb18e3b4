/*
 * Runs the launch screen. On the first start it shows a privacy consent dialog that cannot be
 * dismissed; otherwise, or after consent, it tries to resume the saved session. A stored access
 * token plus network access triggers an auto-login request, whose outcome arrives in
 * MyAutoLoginListener. Without a token or network the screen waits 1000 ms and opens login. A
 * successful auto-login stores the returned user, may push the device time zone to the server, and
 * opens the main screen, first asking the app component to connect its socket if it is not
 * connected. uploadFile separately zips a file and posts it as a multipart part.
 */
package com.telbelia.sdb.activity.org;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.utils.timezone.TimeZoneUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.UserInfoModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.network.NetStatus;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.user.WebViewActivity;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.service.WebSocketDataListener;
import com.telbelia.sdb.umengpush.UmengHelper;
import com.telbelia.sdb.useR.regist_login.PostAutoLoginModle;
import com.telbelia.sdb.utils.CompressDirUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomActivity extends BaseActivity {
    private NetStatus netStatus;
    /**
     * Created in checkStatus with a MyAutoLoginListener, so its results decide where the user goes
     * next.
     */
    private PostAutoLoginModle autoLoginModle;
    /**
     * Created on the first successful auto-login that needs it and reused afterwards.
     */
    private UserInfoModel userInfoModel;
    /**
     * Built in every onCreate by initPrivacyDialog, whether or not it ends up shown.
     */
    private CustomDialog mPrivacyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the status and navigation bars; together with the
        // transparent bar colours below, the welcome layout fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setDimAmount(0.5f);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_welcom);
        // A missing key reads as true, so a fresh install shows the dialog; only the agree button
        // writes false.
        boolean isFirstStart = SPUtils.getInstance().getBoolean("is_first_start", true);
        // Built before the branch so mPrivacyDialog is non-null when shown.
        initPrivacyDialog();
        if (isFirstStart) {
            mPrivacyDialog.show();
        } else {
            checkStatus();
        }
    }

    private void initPrivacyDialog() {
        // The dialog text is assembled from five pieces: this intro, the agreement link, the
        // connector, the privacy link and the closing text; only the two bracketed pieces carry
        // click spans.
        SpannableString spannable_write = new SpannableString("为了更好地给您提供服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息。您可通过阅读");
        SpannableString spannable_privacy = new SpannableString("《隐私政策》");
        spannable_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomActivity.this, WebViewActivity.class);
                // WebViewActivity receives the page address and screen title through the url and
                // title extras.
                intent.putExtra("url", "https://oss.app-host.example/privacyPolicy.html");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }

            // Keeps the default link styling from super, but replaces its colour with tv_privacy
            // and drops the underline.
            public void updateDrawState(TextPaint ds) {
                //用于更改span文字的显示外观，这里只修改颜色，和下划线
                super.updateDrawState(ds);
                ds.setColor(ColorUtils.getColor(R.color.tv_privacy));
                ds.setUnderlineText(false);//false:不要下划线；true:要下划线
            }
        }, 0, spannable_privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_he = new SpannableString("和");
        SpannableString spannable_agreement = new SpannableString("《用户协议》");
        spannable_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://oss.app-host.example/userAgreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                //用于更改span文字的显示外观，这里只修改颜色，和下划线
                super.updateDrawState(ds);
                ds.setColor(ColorUtils.getColor(R.color.tv_privacy));
                ds.setUnderlineText(false);//false:不要下划线；true:要下划线
            }
        }, 0, spannable_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannable_write2 = new SpannableString("了解我们收集、使用、存储和共享个人信息的情况，以及对您个人隐私的保护措施。FitMind APP深知个人信息对您的重要性，我们将以最高标准遵守法律法规要求，尽全力保护您的个人信息安全。\n如您同意，请点击“同意”并开始接受我们的服务。");
        // The callback fills the views once the dialog content is inflated. setCancelable(false)
        // stops back-press and outside taps from closing it, so the user must pick one of the two
        // buttons.
        mPrivacyDialog = CustomDialog.build(this, R.layout.dialog_privacy_policy, (dialog, contentView) -> {
            TextView cancle = contentView.findViewById(R.id.cancle);
            TextView sure = contentView.findViewById(R.id.sure);
            TextView reason = contentView.findViewById(R.id.reason);
            cancle.setText("不同意");
            sure.setText("同意并继续");
            reason.append(spannable_write);
            reason.append(spannable_agreement);
            reason.append(spannable_he);
            reason.append(spannable_privacy);
            reason.append(spannable_write2);
            // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are not
            // dispatched to onClick.
            reason.setMovementMethod(LinkMovementMethod.getInstance());
            cancle.setOnClickListener(v -> {
                // Declining closes the welcome screen without saving anything, so the dialog
                // appears again on the next launch.
                finish();
            });
            sure.setOnClickListener(v -> {
                dialog.doDismiss();
                // Consent is persisted before checkStatus so later launches skip the dialog; on
                // this path the push helper is initialised only after the user agrees.
                SPUtils.getInstance().put("is_first_start", false);
                UmengHelper.init(getApplicationContext());
                checkStatus();
            });
        }).setCancelable(false);
    }

    /**
     * 判断是否是平板
     *
     * @param context 上下文
     * @return 是否是平板<br></br> 平板返回true, 手机返回false
     */
    public boolean isPad(Context context) {
        // Masks the size bits of screenLayout and compares them; SIZE_LARGE (3) and SIZE_XLARGE
        // (4) give true, SMALL (1) and NORMAL (2) give false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void checkStatus() {
        //判断网络状态，如果有网络再进行下一步操作，无网络延迟1秒进入登录
        String userName = UserInfoManage.getInstance().getUserClient().getAccessToken();
        // Only the presence of a token is logged, never its value: "***" when set, empty
        // otherwise.
        String maskedToken = TextUtils.isEmpty(userName) ? "" : "***";
        LogUtils.showCoutomMessage("LogInterceptor", "自动登录token=" + maskedToken);
        com.blankj.utilcode.util.LogUtils.iTag("用户操作", "自动登录token=" + maskedToken);
        // Both helpers are recreated on every call and must exist before newLoginLogic uses them.
        netStatus = new NetStatus(this);
        autoLoginModle = new PostAutoLoginModle(new MyAutoLoginListener());
        if (!TextUtils.isEmpty(userName)) {
            UserInfoManage.getInstance().getUserClient().setAccessToken(userName);
            newLoginLogic(userName);
        } else {
            // With no token to try, the 1000 ms pause keeps the welcome layout visible before
            // login opens.
            jumpToNextActivityDelayed(1000);
        }
    }

    private void newLoginLogic(String token) {
        // With network, the result comes back later through MyAutoLoginListener; without it, the
        // user goes to login after 1 second instead of waiting on a request.
        if (netStatus.isNetworkAvailable()) {
            autoLoginModle.autoLoginQuest(token);
        } else {
            jumpToNextActivityDelayed(1000);
        }
    }

    private void jumpToNextActivityDelayed(int time) {
        // Waits `time` ms without blocking the UI thread, then navigates to login.
        getWindow().getDecorView().postDelayed(() -> {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            // Finishing takes the welcome screen off the back stack, so Back from login does not
            // return here.
            finish();
        }, time);
    }

    /**
     * 用户有可能更改过时区，每次获取最新的时区只要和之前的时区不一样就更新到后台
     *
     * @param timeZone
     */
    private void updataTimeZome(String timeZone) {
        LogUtils.showCoutomMessage("timeZone", "接收到的timeZone" + timeZone);
        // Nothing is sent when the server value is empty or already equals the device zone; when
        // they differ, the device's local zone is posted, not the received one.
        if (TextUtils.isEmpty(timeZone) || timeZone.equals(TimeZoneUtil.getLocalTimeZone())) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("timeZone", TimeZoneUtil.getLocalTimeZone());
            LogUtils.showCoutomMessage("timeZone", "更新timeZone" + object.toString());
            // The request runs on an IO thread, and its body or error message is only logged on
            // the main thread.
            CommonRetrofitManager.getInstance().postJson("https://api.app-host.example/user/setting/setTimeZone.do", object.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Throwable {
                            LogUtils.showCoutomMessage("timeZone", "更新timeZone返回" + responseBody.string());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            LogUtils.showCoutomMessage("timeZone", "更新timeZone返回" + throwable.getMessage());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showError(final String errorMessage) {
        // Switches to the main thread so it can be called from a network callback; errorMessage
        // itself is not displayed.
        runOnUiThread(() -> {
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        });
    }

    /**
     * Receives the outcome of autoLoginQuest; every callback leaves the welcome screen except
     * onFailure with code 10005.
     */
    class MyAutoLoginListener implements PostAutoLoginModle.onAutoLoginListenter {
        @Override
        public void onConnectfail() {
            // A connection failure opens the main screen rather than the login screen.
            Intent intent = new Intent(WelcomActivity.this, MainNewActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void onSuccess(UserClient userClient) {
            String mobile = userClient.getMobile();
            float weight = userClient.getWeight();
            LogUtils.showCoutomMessage("LogInterceptor", "自动登录数据...手机号=" + mobile);
            LogUtils.showCoutomMessage("LogInterceptor", "自动登录数据...体重=" + weight);
            com.blankj.utilcode.util.LogUtils.iTag("用户操作", "自动登录数据...手机号=" + mobile + "\t 自动登录数据...体重=" + weight);
            // A returned user with no user name leads the login component to show its login
            // screen, and this screen closes without storing that user.
            if (TextUtils.isEmpty(userClient.getUserName())) {
                CC.obtainBuilder("ComponentLogin")
                        .setActionName("showLogin")
                        .build()
                        .call();
                finish();
                return;
            }
            // The user is stored first because the memo step below reads the client back through
            // UserInfoManage.
            UserInfoManage.getInstance().setUserClient(userClient);
            if (userInfoModel == null)
                userInfoModel = new UserInfoModel();
            userInfoModel.saveUserInfo(userClient.getThirdAccountVOList());
            com.blankj.utilcode.util.LogUtils.iTag("用户操作", "自动登录数据...保存用户信息=" + userClient);
            LogUtils.showCoutomMessage("LogInterceptor", "自动登录保存数据之后=" + UserInfoManage.getInstance().getUserClient());
            com.blankj.utilcode.util.LogUtils.iTag("用户操作", "自动登录保存数据之后=" + UserInfoManage.getInstance().getUserClient());
            // Compares the server-side zone with the device zone and posts the device zone if they
            // differ.
            updataTimeZome(userClient.getTimeZone());
            UserInfoManage.getInstance().getUserClient().setUserMemo(userClient.getUserMemo());
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "WebSocket是否连接=" + WebSocketDataListener.getInstance().getIsConnected());
            // When the socket is not connected, the main screen opens once loginNetty returns
            // within 10000 ms, whether it succeeds, fails or times out.
            if (!WebSocketDataListener.getInstance().getIsConnected()) {
                CC.obtainBuilder("componentAPP")
                        .setActionName("loginNetty")
                        .setTimeout(10000L)
                        .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                com.blankj.utilcode.util.LogUtils.iTag("webSocket", "CC-onResult返回：" + result);
                                intent = new Intent(WelcomActivity.this,
                                        MainNewActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
            } else {
                intent = new Intent(WelcomActivity.this,
                        MainNewActivity.class);
                startActivity(intent);
                finish();
            }
        }


        @Override
        public void onFailure(int code, final String msg) {
            // Code 10005 produces no navigation or toast here, so the welcome screen stays open;
            // any other code sends the user to login and shows the server message.
            if (code != 10005) {
                intent = new Intent(WelcomActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                // The toast goes through runOnUiThread, so it shows on the main thread whichever
                // thread delivers the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TelbeLiaToast2.show(msg);
                    }
                });
            }
        }
    }

    public void uploadFile(File file) {
        // A null or missing file ends the call silently, before any compression.
        if (file == null || !file.exists()) {
            return;
        }
        //压缩文件
        CompressDirUtil.compressFileToZip(file.getAbsolutePath());
        //判断文件是否存在
        String zipPath = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(".")) + ".zip";
        // The archive path replaces everything from the last dot of the absolute path with .zip,
        // e.g. /sdcard/logs/app.log becomes /sdcard/logs/app.zip; a path with no dot makes
        // substring(0, -1) throw.
        File compressFile = new File(zipPath);
        // If compression left nothing at that path, the upload is skipped.
        if (!compressFile.exists()) {
            return;
        }
        //进行网络请求
        //1.创建requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
        //2.创建part
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", compressFile.getName(), requestBody);
        //3.创建call
        ApiInterface apiInterface = CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class);
        // The zip is sent as a single multipart field named fileName; both result callbacks are
        // empty, so the outcome does not affect this screen.
        apiInterface.uploadOneFile(part)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onFailed(String errorMessage) {

                    }

                    @Override
                    public void onSuccessed(ResponseBody responseBody) {

                    }
                })));
    }
}

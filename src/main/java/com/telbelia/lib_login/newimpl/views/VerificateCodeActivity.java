/*
 * Handles the screen where the user types an SMS code for a phone number. Depending on the intent
 * extras, the code either resets a password or logs in by phone code, and the login may then bind
 * a third-party account. onCreate reads the extras, starts the resend countdown and registers the
 * code-entry listener. That listener routes to verRestCode when flow is "reset", to nomalLogin
 * alone when openid is empty, or to nomalLogin followed by thirdLogin. A bind conflict (code
 * 22019) opens showConfirmDialog, and confirming it sets forceBind and calls thirdLogin again.
 * loginFlag picks the third-party account type for both requests and for the conflict texts.
 */
package com.telbelia.lib_login.newimpl.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.bean.user.UserThirdInfoBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.UserInfoModel;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TimeCutDownListener;
import com.cj.common.utils.TimeCutDownUtil;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.callback.INormalLoginInter;
import com.telbelia.lib_login.databinding.VerificateCodeLayoutBinding;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificateCodeActivity extends BaseActivity {


    private VerificateCodeLayoutBinding binding;
    /**
     * Only the value "reset" changes behaviour; any other value, including null, takes the login
     * path.
     */
    private String flow;
    private String phone;
    private String password;
    /**
     * Set only in nomalLogin on the third-party path and shown in the 22012 dialog; on a plain
     * phone login it stays empty.
     */
    private String loginType = "";
    private int colorRed;
    private int colorGray;
    private UserInfoModel userInfoModel;
    /**
     * Null or empty means a plain phone-code login; any other value means login first, then bind
     * this id through thirdLogin.
     */
    private String openId = "";
    private String withdrawalOpenid = "";
    /**
     * Expected to be "1", "2" or "3" whenever openid is set, because nomalLogin and thirdLogin
     * switch on it and a switch on a null String throws NullPointerException.
     */
    private String loginFlag = "";
    /**
     * Starts false; only the confirm action of the bind-conflict dialog sets it to true, and
     * thirdLogin sends it with every bind request.
     */
    private boolean forceBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned here, before initView, viewClick and timeCutDown, because all
        // three write to its views.
        binding = (VerificateCodeLayoutBinding) DataBindingUtil.setContentView(this, R.layout.verificate_code_layout);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        flow = getIntent().getStringExtra("flow");
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        openId = getIntent().getStringExtra("openid");
        withdrawalOpenid = getIntent().getStringExtra("withdrawalOpenid");
        loginFlag = getIntent().getStringExtra("loginFlag");
        colorRed = ContextCompat.getColor(this, R.color.app_theme_red);
        colorGray = ContextCompat.getColor(this, R.color.g_999999);
        LogUtils.showCoutomMessage("openId", "openId=" + openId);
        LogUtils.showCoutomMessage("openId", "withdrawalOpenid=" + withdrawalOpenid);
        LogUtils.showCoutomMessage("openId", "loginFlag=" + loginFlag);
        LogUtils.showCoutomMessage("openId", "flow=" + flow);


        initView();
        viewClick();
        // Starts the countdown as soon as the screen opens, since arriving here implies a code was
        // just sent.
        timeCutDown();


        // Fires once the code input is complete; the progress dialog shown here is dismissed
        // inside each network callback below.
        binding.verifyEdt.setOnTextFinishListener((text, position) -> {
            showProgressDialog();
            if (!TextUtils.isEmpty(flow) && ("reset".equals(flow))) {
                verRestCode(text);
            } else {
                LogUtils.showCoutomMessage("LogInterceptor", "openId=" + openId);
                if (TextUtils.isEmpty(openId)) {
                    nomalLogin(text, null);
                } else {
                    // The callback stores the returned client before calling thirdLogin, because
                    // thirdLogin's success path updates that stored client field by field instead
                    // of replacing it.
                    nomalLogin(text, client -> {
                        if (userInfoModel == null) {
                            userInfoModel = new UserInfoModel();
                        }
                        UserInfoManage.getInstance().setUserClient(client);
                        userInfoModel.saveUserInfo(client.getThirdAccountVOList());
                        thirdLogin(openId);
                    });
                }
            }
        });

    }

    /**
     * Posts mobile and checkCode as JSON to phoneCodeLogin. Code 0 goes to the callback when one
     * is given, otherwise to loginSuccessLogic. 22012 opens a one-button dialog, and any other
     * code shows the server message. A non-null callback marks the third-party path.
     */
    private void nomalLogin(CharSequence text, INormalLoginInter normalLoginInter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("checkCode", text);
            // thirdAccountType is added only on the third-party path; a loginFlag outside "1" to
            // "3" sends an empty string and leaves loginType unchanged.
            if (normalLoginInter != null) {
                String loginAndBindType = "";
                switch (loginFlag) {
                    case "1":
                        loginAndBindType = "WECHAT";
                        loginType = "微信";  //提示类型
                        break;
                    case "2":
                        loginAndBindType = "QQ";
                        loginType = "QQ";
                        break;
                    case "3":
                        loginAndBindType = "WEIBO";
                        loginType = "微博";
                        break;
                }
                jsonObject.put("thirdAccountType", loginAndBindType);
            }
            LogUtils.showCoutomMessage("LogInterceptor", "手机无密码登录=" + jsonObject.toString());
            CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).phoneCodeLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).compose(CommonRetrofitManager.getInstance().
                    applySchedulers(new CommonOberver<BaseData<UserClient>>(new CommonNetListener<BaseData<UserClient>>() {
                        @Override
                        public void errorCallback(String msg) {
                            dismiss();

                            ToastUitls.showShortToast(VerificateCodeActivity.this, msg);
                            // Network errors are passed on to the callback as well, so the caller
                            // learns that the login failed.
                            if (normalLoginInter != null) {
                                normalLoginInter.error(msg);
                            }

                        }

                        @Override
                        public void successCallback(BaseData<UserClient> responseResultBean) {
                            dismiss();
                            if (responseResultBean.getCode() == 0) {
                                if (normalLoginInter != null) {
                                    normalLoginInter.successed(responseResultBean.getData());
                                } else {
                                    loginSuccessLogic(responseResultBean);
                                }


                            } else if (responseResultBean.getCode() == 22012) {
                                // 22012 means the phone number is already bound to another account
                                // of this type; the message names that type through loginType and
                                // repeats the phone number.
                                new DialogCenterFactory(VerificateCodeActivity.this).showSyncOneButtonDialog("我知道了", "你要绑定的手机号已被其他" + loginType + "账号绑定，请先登录" + phone + "账号进行解绑或注销账号,再重新绑定", null);

                            } else {

                                TelbeLiaToast2.show(responseResultBean.getMessage());
                            }
                        }
                    })));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty user name is treated as a new account and goes to the questionnaire; otherwise the
     * main screen opens once the loginNetty component call returns, whether or not it succeeded.
     */
    private void loginSuccessLogic(BaseData<UserClient> responseResultBean) {
        if (responseResultBean.getCode() == 0) {
            if (userInfoModel == null) userInfoModel = new UserInfoModel();
            UserInfoManage.getInstance().setUserClient(responseResultBean.getData());
            userInfoModel.saveUserInfo(responseResultBean.getData().getThirdAccountVOList());
            // An empty user name is taken as a new account that still needs its profile filled in.
            if (TextUtils.isEmpty(responseResultBean.getData().getUserName())) {


                try {
                    // The callback is empty, so the questionnaire opens at once without waiting
                    // for loginNetty to finish.
                    CC.obtainBuilder("componentAPP").setActionName("loginNetty").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {

                        }
                    });
                    // The questionnaire screen is looked up by class name at run time; if it is
                    // not found, the stack trace is printed and no screen opens, although
                    // loginNetty has already been requested.
                    Class<?> QuestionNaiveStepOneActivity = Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "login");
                    openActivity(QuestionNaiveStepOneActivity, bundle, new AnimateActionBottomTop());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.showCoutomMessage("websocket", "登录");
                // showActivity is called only inside onResult, so the main screen waits for
                // loginNetty to report back, whether it succeeded or failed.
                CC.obtainBuilder("componentAPP").setActionName("loginNetty").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
                    }
                });


            }

        } else {
            ToastUitls.showShortToast(VerificateCodeActivity.this, responseResultBean.getMessage());
        }
    }

    /**
     * Sends mobile, the password from the intent as both password and newPassword, and the typed
     * code. On code 0 it finishes every activity and then opens PasswordLoginActivity. Any other
     * code shows the converted server message.
     */
    private void verRestCode(CharSequence text) {

        Map<String, String> params = new HashMap<>(16);
        params.put("mobile", phone);
        params.put("password", password);
        params.put("newPassword", password);
        params.put("checkCode", text.toString());

        String paramsStr = GsonUtils.toJson(params);
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).restPassword(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr)).compose(CommonRetrofitManager.getInstance().
                applySchedulers(new CommonOberver<BaseData<UserClient>>(new CommonNetListener<BaseData<UserClient>>() {
                    @Override
                    public void errorCallback(String msg) {
                        dismiss();
                        ToastUitls.showShortToast(VerificateCodeActivity.this, msg);
                    }

                    @Override
                    public void successCallback(BaseData<UserClient> responseResultBean) {
                        dismiss();
                        if (responseResultBean.getCode() == 0) {
                            // Finishing everything first leaves the password login as the only
                            // screen, so pressing back cannot return into the reset flow.
                            ActivityUtils.finishAllActivities();
                            ActivityUtils.startActivity(PasswordLoginActivity.class);

                        } else {
                            ToastUitls.showShortToast(VerificateCodeActivity.this, converText(responseResultBean.getMessage()));
                        }

                    }
                })));
    }

    /**
     * Checks the code through checkPhoneCode and, on CODE 0, opens ResetPassWordActivity with the
     * phone number. BaseBean reports through getCODE/getMESSAGE, unlike BaseData's
     * getCode/getMessage.
     */
    private void verCode(CharSequence text) {
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).checkPhoneCode(phone, text.toString()).compose(CommonRetrofitManager.getInstance().
                applySchedulers(new CommonOberver<BaseBean>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void errorCallback(String msg) {
                        dismiss();
                        ToastUitls.showShortToast(VerificateCodeActivity.this, msg);

                    }

                    @Override
                    public void successCallback(BaseBean responseResultBean) {
                        dismiss();
                        if (responseResultBean.getCODE() == 0) {

                            Intent intent = new Intent(VerificateCodeActivity.this, ResetPassWordActivity.class);
                            intent.putExtra("phone", phone);
                            startActivity(intent);

                        } else {
                            TelbeLiaToast2.show(responseResultBean.getMESSAGE());
                        }

                    }
                })));
    }

    private void initView() {
        if (!TextUtils.isEmpty(phone)) {
            // The +86 prefix is fixed text; the phone number is shown exactly as it came in the
            // intent.
            binding.userAgreement.setText(converText("验证码已发送至") + " +86 " + phone);
        }
        binding.loginTitle.setText(converText("输入验证码"));
    }

    private void viewClick() {
        //返回
        binding.back.setOnClickListener(view -> {
            finish();
        });

        binding.timeCutDown.setOnClickListener(view -> {
            // A resend only happens when the label matches the converted "resend" text that
            // onComplete sets; while the countdown shows "Ns后重新发送", taps do nothing, and the view
            // is also disabled.
            if (binding.timeCutDown.getText().toString().equals(converText("重新发送"))) {
                showProgressDialog();
                CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).sendCode(phone).compose(CommonRetrofitManager.getInstance().
                        applySchedulers(new CommonOberver<BaseBean>(new CommonNetListener<BaseBean>() {
                            @Override
                            public void errorCallback(String msg) {
                                dismiss();
                                TelbeliaToast.show(VerificateCodeActivity.this, msg, 0);
                            }

                            @Override
                            public void successCallback(BaseBean responseResultBean) {
                                dismiss();
                                if (responseResultBean.getCODE() == 0) {
                                    TelbeliaToast.show(VerificateCodeActivity.this, converText("发送成功"), 1);
                                    // The gray color marks the countdown state, and onComplete
                                    // turns it red again when the button can be used.
                                    binding.timeCutDown.setTextColor(colorGray);
                                    timeCutDown();

                                } else {
                                    TelbeliaToast.show(VerificateCodeActivity.this, converText(responseResultBean.getMESSAGE()), 0);
                                }
                            }
                        })));

            }
        });
    }

    private void timeCutDown() {
        // The shared TimeCutDownUtil keeps the last tick, and 60 means idle. For example, if the
        // screen was left with 42 seconds remaining and opened again, time is 42, so this toast
        // says the earlier code is still valid before a new countdown starts.
        if (TimeCutDownUtil.getInstance().getTime() != 60) {
            ToastUitls.showShortToast(this, "验证码已发送，且在有效期内");
        }

        TimeCutDownUtil.getInstance().startTimeDownCut(new TimeCutDownListener() {
            @Override
            public void onSubscribe(Disposable d) {
                // The button stays disabled for the whole countdown, from subscription until
                // onComplete.
                binding.timeCutDown.setEnabled(false);
            }

            @Override
            public void onNext(Object aLong) {
                // Each tick arrives as an Object and is cast to Long, the remaining seconds.
                Long time = (Long) aLong;

                // Writing each tick to the singleton lets a later instance of this screen see that
                // a countdown was still running.
                TimeCutDownUtil.getInstance().setTime(time.intValue());
                // With 42 seconds left, the label reads "42s后重新发送".
                binding.timeCutDown.setText(time + "s" + "后重新发送");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Setting the time back to 60 marks the countdown as idle, so the next timeCutDown
                // call does not show the still-valid toast.
                TimeCutDownUtil.getInstance().setTime(60);
                binding.timeCutDown.setEnabled(true);
                binding.timeCutDown.setText(converText("重新发送"));
                binding.timeCutDown.setTextColor(colorRed);
            }
        });

    }

    /**
     * Calls bindWechatOpenid with the openid as the argument; both callbacks are empty, so neither
     * success nor failure is shown to the user.
     */
    private void bindWechatOpenid(String openidWeChat) {
        Map<String, String> params = new HashMap<>();
        params.put("wechatOpenid", openidWeChat);
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).bindWechatOpenid(openidWeChat).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<BaseBean>(new CommonNetListener<BaseBean>() {
            @Override
            public void errorCallback(String msg) {
            }

            @Override
            public void successCallback(BaseBean responseResultBean) {

            }
        })));

    }


    /**
     * Builds the bind request from the third-party profile held in MyApplication.thirdUser plus
     * openId, forceBind and the type taken from loginFlag. On code 0 it merges the response into
     * the stored client and routes the same way as loginSuccessLogic.
     */
    private void thirdLogin(String openId) {

        showProgressDialog();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("thirdAccountId", openId);
            jsonObject.put("img", MyApplication.thirdUser.avatar);
            jsonObject.put("userName", MyApplication.thirdUser.userName);
            // Gender "0" is sent as MALE and "1" as FEMALE; any other value, including null, is
            // passed through unchanged.
            if (TextUtils.equals(MyApplication.thirdUser.gender, "0") || TextUtils.equals(MyApplication.thirdUser.gender, "1")) {

                if (TextUtils.equals(MyApplication.thirdUser.gender, "0")) {
                    jsonObject.put("gender", "MALE");
                } else {
                    jsonObject.put("gender", "FEMALE");
                }

            } else {
                jsonObject.put("gender", MyApplication.thirdUser.gender);
            }

            // This is false on the first attempt and true only on the retry started from the
            // conflict dialog.
            jsonObject.put("forceBind", forceBind);
            String loginAndBindType = "";
            switch (loginFlag) {
                case "1":
                    loginAndBindType = "WECHAT";
                    break;
                case "2":
                    loginAndBindType = "QQ";
                    break;
                case "3":
                    loginAndBindType = "WEIBO";
                    break;
            }
            jsonObject.put("thirdAccountType", loginAndBindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage("LogInterceptor", "三方绑定上传=" + jsonObject.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).bindThirdParty(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).compose(CommonRetrofitManager.getInstance().
                applySchedulers(new CommonOberver<BaseData<UserThirdInfoBean>>(new CommonNetListener<BaseData<UserThirdInfoBean>>() {
            @Override
            public void errorCallback(String msg) {
                dismiss();

                ToastUitls.showShortToast(VerificateCodeActivity.this, msg);


            }

            @Override
            public void successCallback(BaseData<UserThirdInfoBean> responseResultBean) {
                dismiss();
                if (responseResultBean.getCode() == 0) {
                    // Relies on the client stored by the nomalLogin callback; only mobile, gender,
                    // name and image are overwritten from the bind response.
                    UserInfoManage.getInstance().getUserClient().setMobile(responseResultBean.getData().getMobile());
                    UserInfoManage.getInstance().getUserClient().setGender(responseResultBean.getData().getGender());
                    UserInfoManage.getInstance().getUserClient().setUserName(responseResultBean.getData().getUserName());
                    UserInfoManage.getInstance().getUserClient().setImg(responseResultBean.getData().getImg());
                    if (userInfoModel == null) userInfoModel = new UserInfoModel();
                    userInfoModel.saveUserInfo(responseResultBean.getData().getThirdAccountVOList());
                    // The success toast appears before routing, so it is shown on both the
                    // questionnaire path and the main-screen path.
                    TelbeliaToast.show(VerificateCodeActivity.this, converText("绑定成功"), 1);
                    // Same routing as loginSuccessLogic. An empty name goes to the questionnaire;
                    // otherwise the main screen opens once loginNetty returns.
                    if (TextUtils.isEmpty(responseResultBean.getData().getUserName())) {

                        try {
                            CC.obtainBuilder("componentAPP").setActionName("loginNetty").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, CCResult result) {

                                }
                            });
                            Class<?> QuestionNaiveStepOneActivity = Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "login");
                            openActivity(QuestionNaiveStepOneActivity, bundle, new AnimateActionBottomTop());
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                    } else {
                        CC.obtainBuilder("componentAPP").setActionName("loginNetty").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
                            }
                        });

                    }
                } else {

                    // Every non-zero code shows the server message; 22019 additionally opens the
                    // conflict dialog with the data returned for the account that already holds
                    // the binding.
                    ToastUitls.showShortToast(VerificateCodeActivity.this, responseResultBean.getMessage());

                    if (responseResultBean.getCode() == 22019) {
                        showConfirmDialog(responseResultBean.getData());
                    }
                }
            }
        })));

    }

    /**
     * Shows the conflicting account's name and image with three explanation lines for the account
     * type from loginFlag. Confirming retries the bind with forceBind set to true.
     */
    private void showConfirmDialog(UserThirdInfoBean user) {
        LogUtils.showCoutomMessage("userinfo", "确认...user昵称=" + user.getUserName());
        LogUtils.showCoutomMessage("userinfo", "确认...user=" + user);
        LogUtils.showCoutomMessage("userinfo", "确认...user=" + user.getImg());

        String name = user.getUserName();
        // An empty image URL is replaced with a fixed non-empty string before it is handed to the
        // dialog.
        String imgUrl = TextUtils.isEmpty(user.getImg()) ? "aa" : user.getImg();
        String title = "", desc1 = "", desc2 = "", desc3 = "";

        // Only "1", "2" and "3" fill the texts; any other loginFlag leaves the title and all three
        // lines empty.
        if (loginFlag.equals("1")) {
            title = converText("你要绑定的手机号已被其他微信账号绑定");
            desc1 = converText("1.将无法用该微信账号登录FITMIND账号" + phone + "“(原账号)”");
            desc2 = converText("2.FITMIND账号“" + phone + "”的运动数据不做改变;");
            desc3 = converText("3.该微信账号将用于登录FITMIND账号“" + phone + "“(当前账号)”");
        } else if (loginFlag.equals("2")) {
            title = converText("你要绑定的手机号已被其他QQ账号绑定");
            desc1 = converText("1.将无法用该QQ账号登录FITMIND账号" + phone + "“(原账号)”");
            desc2 = converText("2.FITMIND账号“" + phone + "”的运动数据不做改变;");
            desc3 = converText("3.该QQ账号将用于登录FITMIND账号“" + phone + "“(当前账号)”");
        } else if (loginFlag.equals("3")) {
            title = converText("你要绑定的手机号已被其他微博账号绑定");
            desc1 = converText("1.将无法用该微博账号登录FITMIND账号" + phone + "“(原账号)”");
            desc2 = converText("2.FITMIND账号“" + phone + "”的运动数据不做改变;");
            desc3 = converText("3.该微博账号将用于登录FITMIND账号“" + phone + "“(当前账号)”");
        }

        new DialogCenterFactory(this).showBindConflictDialog(
                title,
                name,
                desc1, desc2, desc3,
                imgUrl,
                () -> {
                    // forceBind has to be set before the retry, because thirdLogin reads the field
                    // when it builds the request.
                    forceBind = true;
                    thirdLogin(openId);
                }, null);


    }
}

/*
 * Runs the login screen: phone-number entry that requests an SMS code and opens the code screen,
 * plus WeChat, QQ and Weibo sign-in, each of which ends in thirdLogin. Every third-party path
 * first requires the privacy checkbox, puts profile data into MyApplication.thirdUser, then posts
 * an account id and account type to the backend. WeChat runs through LiveEventBus and
 * LoginHandler: a code arrives on "wechat_login", the token reply comes back as message 1, the
 * user-info reply as message 4, and only then is thirdLogin called. A successful login either
 * opens BindOrForgetPhoneActivity when the account has no mobile, or runs the "loginNetty"
 * component action, then "showActivity", and finishes.
 */
package com.telbelia.lib_login.newimpl.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.bean.user.WeiboUser;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.UserInfoModel;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TimeCutDownUtil;
import com.cj.common.utils.TelbeliaToast;
import com.example.coutom.lib_share.qq.QQLoginCallback;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginCallback;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.databinding.LoginLayoutBinding;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.lib_login.utils.VerificationUtils;
import com.telbelia.lib_login.wxapi.NetworkUtil;
import com.telbelia.lib_login.wxapi.WxLogin;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private LoginLayoutBinding binding;
    private String isContinue;
    /**
     * Created on the first WeChat tap and reused for later taps.
     */
    private WxLogin wxLogin;
    /**
     * Holds the WeChat unionid, not the openid: message 1 fills it, and it becomes the WeChat
     * thirdAccountId and the "openid" extra for the binding screen.
     */
    private String wechatOpenid;
    /**
     * Weibo user id from userInfoByWeibo; used as the Weibo account id and as the binding screen's
     * "openid" extra when loginFlag is 3.
     */
    private String weiboId;
    /**
     * Last value posted on the "password" bus; forwarded to the password login screen only when
     * non-empty.
     */
    private String password;
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it uses
     * that thread's looper; both sendWxAPI calls pass it, so replies 1 and 4 land in
     * handleMessage.
     */
    private LoginHandler handler = new LoginHandler();
    /**
     * WeChat openid from the token reply; after a successful WeChat login it is sent to
     * bindWechatOpenid as the withdrawal openid.
     */
    private String bindWechatOpenid;
    /**
     * Created on the first successful thirdLogin and kept for later ones.
     */
    private UserInfoModel userInfoModel;
    /**
     * QQ openid stored when QQ authorization returns, because the later success callback reads it.
     */
    private String openId;
    /**
     * Set only in the Weibo SDK's onInitSuccess; until then Weibo taps show a not-ready toast,
     * since init finishes asynchronously.
     */
    private boolean isWeiboInit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.login_layout);
        BarUtils.setStatusBarColor(LoginActivity.this, getResources().getColor(R.color.white));
        // Weibo init starts here; a failure is only logged and leaves isWeiboInit false, so the
        // Weibo button keeps refusing.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email",new SdkListener() {
            @Override
            public void onInitSuccess() {
                isWeiboInit=true;
                Log.i("weiboLogin", "onInitSuccess: ");
            }

            @Override
            public void onInitFailure(Exception e) {
                Log.i("weiboLogin", "onInitFailure: "+e);
            }
        });//微博登录
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
        getIntent().getStringExtra("phone");
        setTouchDelegate(binding.cbPrivacy, 200);
        initView();
        viewClick();
        // The WeChat flow posts an authorization code here; it is exchanged for a token through
        // sendWxAPI with what=1, continued in LoginHandler case 1. The observer is tied to this
        // activity's lifecycle.
        LiveEventBus.get("wechat_login", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                NetworkUtil.sendWxAPI(handler, "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                        + s + "&grant_type=authorization_code", 1);
            }
        });
        // Prefills the phone field when another screen posts a number; empty posts are ignored so
        // existing input stays.
        LiveEventBus.get("phoneNumber", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                binding.etPhone.setText(s);
            }
        });
        LiveEventBus.get("password", String.class).observe(this, password -> {
            this.password = password;
        });
    }

    private void viewClick() {
        // Passes the current phone text, saved password and checkbox state so the password screen
        // starts in the same state.
        binding.loginPwd.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, PasswordLoginActivity.class);
            intent.putExtra("phone", binding.etPhone.getText().toString());
            if (!StringUtils.isEmpty(password)) {
                intent.putExtra("password", password);
            }
            intent.putExtra("checkPrivacy", binding.cbPrivacy.isChecked());
            startActivity(intent);
        });
        binding.stepUserPrivacy.setOnClickListener(view -> {
            // Both agreement links call the same componentAPP "showWebView" action and differ only
            // in url and title.
            CC.obtainBuilder("componentAPP")
                    .setActionName("showWebView")
                    .addParam("url", "https://oss.company.example/privacyPolicy.html")
                    .addParam("title", converText("隐私协议"))
                    .build().call();
        });

        binding.stepUserAgreement.setOnClickListener(view -> {
            CC.obtainBuilder("componentAPP")
                    .setActionName("showWebView")
                    .addParam("url", "https://oss.company.example/userAgreement.html")
                    .addParam("title", converText("用户协议"))
                    .build().call();
        });

        // Recomputes the button background with the new checked value b, using the same rule as
        // the phone text watcher: red only when the phone is non-empty, valid and the box is
        // checked; a valid number with the box unchecked gives gray.
        binding.cbPrivacy.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!TextUtils.isEmpty(binding.etPhone.getText().toString()) && VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString()) && b) {
                binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
            } else {
                binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
            }
        });
        // The background colour is only a hint; this handler rechecks phone and checkbox itself,
        // so a gray button still responds with a toast.
        binding.nextSubmit.setOnClickListener(view -> {
            // Repeated fast taps are dropped here so a second sendCode is not fired.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            if (!VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
            if (!binding.cbPrivacy.isChecked()) {
                showToast("请先勾选同意后再进行登录/注册");
                return;
            }
            // When the shared timer reads anything other than 60, no new code is requested and the
            // code screen opens directly; only at 60 is sendCode called. For example, a reading of
            // 42 opens VerificateCodeActivity without a network call.
            if (TimeCutDownUtil.getInstance().getTime() != 60) {
                Intent intent = new Intent(LoginActivity.this, VerificateCodeActivity.class);
                intent.putExtra("phone", binding.etPhone.getText().toString());
                startActivity(intent);
            } else {
                // The progress dialog is closed in both callbacks below, on error and on any
                // success code.
                showProgressDialog();
                CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).sendCode(binding.etPhone.getText().toString()).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void errorCallback(String message) {
                        dismiss();
                        TelbeliaToast.show(LoginActivity.this, message, 0);
                    }

                    @Override
                    public void successCallback(BaseBean bean) {
                        dismiss();
                        // Code 0 shows a success toast and opens the code screen; 22011 opens it
                        // without a toast; any other code shows the server message and stays here.
                        if (bean.getCODE() == 0) {
                            TelbeliaToast.show(LoginActivity.this, converText("发送成功"), 1);
                            Intent intent = new Intent(LoginActivity.this, VerificateCodeActivity.class);
                            intent.putExtra("phone", binding.etPhone.getText().toString());
                            startActivity(intent);
                        } else if (bean.getCODE() == 22011) {
                            Intent intent = new Intent(LoginActivity.this, VerificateCodeActivity.class);
                            intent.putExtra("phone", binding.etPhone.getText().toString());
                            startActivity(intent);
                        } else {
                            TelbeliaToast.show(LoginActivity.this, converText(bean.getMESSAGE()), 0);
                        }
                    }
                })));
            }
        });
    }


    /**
     * Sets the screen texts through converText and attaches the phone watcher that keeps the
     * button colour in step with the checkbox listener.
     */
    private void initView() {
        binding.loginTitle.setText(converText("手机号码登录/注册"));
        binding.loginPwd.setText(converText("密码登录"));
        binding.nextSubmit.setText(converText("获取验证码"));
        binding.etPhone.setHint(converText("输入手机号码"));
        binding.step1.setText(converText("我已阅读并同意"));
        binding.step2.setText(converText("和"));
        binding.stepUserAgreement.setText(String.format(Locale.getDefault(), "《%s》", converText("用户协议")));
        binding.stepUserPrivacy.setText(String.format(Locale.getDefault(), "《%s》", converText("隐私政策")));
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field always gives gray; otherwise red needs both a valid number and a
                // checked box.
                String phone = editable.toString();
                if (!TextUtils.isEmpty(phone)) {
                    if (VerificationUtils.CheckMobilePhoneNum(phone) && binding.cbPrivacy.isChecked()) {
                        binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
                    } else {
                        binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                    }
                } else {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Weibo authorization results return through onActivityResult, so every result is
        // forwarded to both SDKs; without this their login callbacks would not fire.
        QQLoginManager.getInstance().setOnActivityResult(requestCode,resultCode,data);
        WeiboLoginManager.getInstance().getWBAPI().authorizeCallback(this, requestCode, resultCode, data);
    }

    /**
     * Dispatches on the tapped view id among login_qq, login_weibo and login_wechat; other ids do
     * nothing. QQ and WeChat check the checkbox then app installation, Weibo checks init then the
     * checkbox.
     */
    public void doClick(View view) {
        if (view.getId() == R.id.login_qq) {
            if (!binding.cbPrivacy.isChecked()) {
                ToastUitls.showShortToast(LoginActivity.this, converText("请先勾选同意后再进行登录/注册"));
                return;
            }
            if (CommonShareUtil.isInstallQQApp()) {

                QQLoginManager.getInstance().login(LoginActivity.this, new QQLoginCallback() {
                    @Override
                    public void loginSuccess(String result) {
                        // The authorization response carries the access token, so it is not logged
                        LogUtils.showCoutomMessage("LogInterceptor", "qq授权返回");

                        // Any missing key in the authorization JSON throws and is only printed, so
                        // login then stops silently.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Stored in the field because the user-info lambda below runs later
                            // and passes it to thirdLogin.
                            openId = jsonObject.getString("openid");
                            // The user-info request needs openid, access_token and expires_in from
                            // the same authorization result.
                            QQLoginManager.getInstance().getQQToken(jsonObject.getString("openid"), jsonObject.getString("access_token"), jsonObject.getString("expires_in"), userInfo -> {
                                LogUtils.showCoutomMessage("LogInterceptor", "qq用户信息返回=" + userInfo);
                                try {
                                    JSONObject userJson=new JSONObject(userInfo);
                                    // The QQ avatar is set before thirdLogin; QQ sends an empty
                                    // withdrawal openid.
                                    MyApplication.thirdUser.avatar = userJson.getString("figureurl_qq");
                                    thirdLogin(2,openId,"");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void loginCancel() {

                    }

                    @Override
                    public void loginError() {

                    }
                });
            } else {
                showToast("未安装应用无法登录");
            }
        } else if (view.getId() == R.id.login_weibo) {
            if (!isWeiboInit){
                showToast("微博登录未初始化完成，请稍后再试");
                return;
            }
            if (!binding.cbPrivacy.isChecked()) {
                ToastUitls.showShortToast(LoginActivity.this, converText("请先勾选同意后再进行登录/注册"));
                return;
            }
            // On success the SDK yields an access token and uid, which the backend uses to fetch
            // the Weibo profile.
            WeiboLoginManager.getInstance().login(this, new WeiboLoginCallback() {
                @Override
                public void loginSuccess(String access_token, String uid) {
                    CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class)
                            .userInfoByWeibo(access_token, uid).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<WeiboUser>() {
                                @Override
                                public void errorCallback(String message) {
                                    ToastUitls.showShortToast(LoginActivity.this, message);
                                }

                                @Override
                                public void successCallback(WeiboUser bean) {
                                    try {
                                        // The Weibo id is kept in a field because a later binding
                                        // screen reads it when loginFlag is 3.
                                        weiboId = bean.getId();
                                        String head = bean.getProfile_image_url();
                                        MyApplication.thirdUser.avatar = head;
                                        LogUtils.showCoutomMessage("LogInterceptor", bean.getName());
                                        thirdLogin(3, weiboId,"");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.showCoutomMessage("LogInterceptor", "微博用户登录异常=" + e.getMessage());
                                    }
                                }
                            })));
                }

                @Override
                public void loginFail(String errorMsg) {

                }
            });

        } else if (view.getId() == R.id.login_wechat) {
            if (!binding.cbPrivacy.isChecked()) {
                ToastUitls.showShortToast(LoginActivity.this, converText("请先勾选同意后再进行登录/注册"));
                return;
            }
            if (CommonShareUtil.isInstallWechatApp()) {
                // wxLogin.login receives this class's simple name alongside
                // MyApplication.whichActivity.
                MyApplication.whichActivity = "LoginActivity";
                if (wxLogin == null) {
                    wxLogin = new WxLogin();
                }
                wxLogin.login(view, getClass().getSimpleName());
            } else {
                showToast("未安装应用无法登录");
            }
        }

    }

    /**
     * Only on code 0 is the openid written into the stored UserClient as its withdrawal openid, by
     * reading, changing and saving it back through UserInfoManage; errors are ignored.
     */
    private void bindWechatOpenid(final String openid) {
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class)
                .bindWechatOpenid(openid).compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {

                    @Override
                    public void errorCallback(String message) {

                    }

                    @Override
                    public void successCallback(BaseBean bean) {
                        if (bean.getCODE() == 0) {
                            UserClient userClient = UserInfoManage.getInstance().getUserClient();
                            userClient.setWithdrawalOpenid(openid);
                            UserInfoManage.getInstance().setUserClient(userClient);
                        }
                    }
                })));
    }

    /**
     * loginFlag picks the account type: 1 is WeChat, 2 is QQ, 3 is Weibo. The JSON holds only
     * thirdAccountId and thirdAccountType; withdrawalOpenid is not sent and is only forwarded on
     * code 20002.
     */
    private void thirdLogin(final int loginFlag, String openId, String withdrawalOpenid) {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        LogUtils.showCoutomMessage("LogInterceptor", jsonObject.toString());
        try {
            jsonObject.put("thirdAccountId", openId);
            // For example loginFlag 2 with openid "abc" gives thirdAccountId "abc" and
            // thirdAccountType "QQ"; any other flag leaves the type out.
            switch (loginFlag) {
                case 1:
                    jsonObject.put("thirdAccountType", "WECHAT");
                    break;
                case 2:
                    jsonObject.put("thirdAccountType", "QQ");
                    break;
                case 3:
                    jsonObject.put("thirdAccountType", "WEIBO");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage("LogInterceptor", "三方登录上传=" + jsonObject.toString());
        // The JSON text is sent as the raw request body with a UTF-8 JSON media type.
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).thirdLogin(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {

                            @Override
                            public void errorCallback(String message) {
                                dismiss();
                                ToastUitls.showShortToast(LoginActivity.this, message);
                            }

                            @Override
                            public void successCallback(BaseData<UserClient> bean) {
                                dismiss();
                                // Code 0 stores the returned UserClient and its third-account list
                                // before any navigation, so the following screens see the
                                // logged-in user.
                                if (bean.getCode() == 0) {
                                    if (userInfoModel == null) {
                                        userInfoModel = new UserInfoModel();
                                    }
                                    UserInfoManage.getInstance().setUserClient(bean.getData());
                                    userInfoModel.saveUserInfo(bean.getData().getThirdAccountVOList());
                                    // Only a WeChat login that received an openid in message 1
                                    // binds it as the withdrawal openid.
                                    if (loginFlag == 1 && !StringUtils.isEmpty(bindWechatOpenid)) {
                                        bindWechatOpenid(bindWechatOpenid);
                                    }
                                    // An account without a mobile number is sent to the binding
                                    // screen instead of finishing login.
                                    if (TextUtils.isEmpty(bean.getData().getMobile())) {
                                        Intent intent = new Intent(LoginActivity.this, BindOrForgetPhoneActivity.class);
                                        // The "openid" extra follows the flag: the unionid field
                                        // for WeChat, this method's openId argument for QQ,
                                        // weiboId otherwise.
                                        if (loginFlag == 1){
                                            intent.putExtra("openid", wechatOpenid);
                                        }else if (loginFlag ==2){
                                            intent.putExtra("openid",openId);
                                        }else {
                                            intent.putExtra("openid",weiboId);
                                        }
                                        intent.putExtra("loginFlag", String.valueOf(loginFlag));
                                        LogUtils.showCoutomMessage("LogInterceptor", "发送loginFlag=" + loginFlag);
                                        startActivity(intent);
                                    } else {
                                        // The "showActivity" call and finish run in the async
                                        // callback whatever CCResult is returned.
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("loginNetty").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                            @Override
                                            public void onResult(CC cc, CCResult result) {
                                                CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
                                                finish();
                                            }
                                        });

                                    }
                                } else if (bean.getCode() == 20002) {
                                    // Code 20002 also opens the binding screen, here with this
                                    // method's openId and the withdrawal openid, which is the
                                    // WeChat openid or empty.
                                    Intent intent = new Intent(LoginActivity.this, BindOrForgetPhoneActivity.class);
                                    intent.putExtra("openid", openId);
                                    intent.putExtra("withdrawalOpenid", withdrawalOpenid);
                                    intent.putExtra("loginFlag", String.valueOf(loginFlag));
                                    LogUtils.showCoutomMessage("LogInterceptor", "发送loginFlag=" + loginFlag);
                                    startActivity(intent);
                                } else {
                                    // Any other code shows the server message and leaves the user
                                    // on this screen.
                                    ToastUitls.showShortToast(LoginActivity.this, bean.getMessage());
                                }
                            }
                        })));
    }

    /**
     * Continues the WeChat flow on the activity's thread: message 1 carries the token reply and
     * message 4 the user-info reply, each as a "result" string in the message data.
     */
    private class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(msg.getData()
                                .getString("result"));
                        String access_token = jsonObject.getString("access_token");
                        // The unionid, not the openid, goes into wechatOpenid and is sent as the
                        // openid query value of the user-info request.
                        wechatOpenid = jsonObject.getString("unionid");
                        NetworkUtil
                                .sendWxAPI(
                                        handler,
                                        "https://api.weixin.qq.com/sns/userinfo?access_token="
                                                + access_token + "&openid="
                                                + wechatOpenid, 4);
                        // The token reply's openid is kept for binding after a successful WeChat
                        // login.
                        bindWechatOpenid = jsonObject.getString("openid");
                    } catch (JSONException e) {
                        // A missing key ends the flow here with only a log line; message 4 is
                        // never requested.
                        Log.e("GET_TOKEN", e.getMessage());
                    }
                    break;
                // Fills thirdUser from the user-info reply; token is set to the unionid, and sex
                // "1" maps to MALE while any other value maps to FEMALE.
                case 4:
                    try {
                        JSONObject param = new JSONObject(msg.getData().getString("result"));
                        MyApplication.thirdUser.id = param.getString("unionid");
                        MyApplication.thirdUser.token = wechatOpenid;
                        MyApplication.thirdUser.email = "";
                        MyApplication.thirdUser.avatar = param.getString("headimgurl");
                        MyApplication.thirdUser.userName = param.getString("nickname");
                        if ("1".equals(param.getString("sex"))) {
                            MyApplication.thirdUser.gender = "MALE";
                        } else {
                            MyApplication.thirdUser.gender = "FEMALE";
                        }
                        // Logs in with the unionid as account id and the openid from this reply as
                        // withdrawal openid.
                        thirdLogin(1, wechatOpenid, param.getString("openid"));
                    } catch (JSONException e) {
                        Log.e("GET_INFO", e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }


}

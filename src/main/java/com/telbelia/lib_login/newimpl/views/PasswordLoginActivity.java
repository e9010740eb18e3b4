/*
 * Runs a login screen that signs users in with a phone number and password, or through QQ, Weibo
 * or WeChat authorization. Text watchers and the privacy check box recolour the submit button. The
 * submit handler validates the input and posts a JSON body to the phone-login endpoint. Each
 * third-party path collects an id, nickname, gender and avatar from its provider and passes them
 * to thirdLogin, which posts them to the third-party endpoint. A successful login stores the
 * returned UserClient in UserInfoManage and saves its third-party accounts; with a mobile number
 * on the account, the app component runs its loginNetty and showActivity actions and this screen
 * finishes. The WeChat path takes three asynchronous hops: a code arrives on the wechat_login
 * event, then LoginHandler exchanges it for a token and then for the user profile.
 */
package com.telbelia.lib_login.newimpl.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.ActivityUtils;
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
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.UserInfoModel;
import com.example.coutom.lib_share.qq.QQLoginCallback;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQUserInfoLoginCallback;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginCallback;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.databinding.PasswordLoginLayoutBinding;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.lib_login.utils.VerificationUtils;
import com.telbelia.lib_login.wxapi.NetworkUtil;
import com.telbelia.lib_login.wxapi.WxLogin;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited helpers (converText, showProgressDialog, dismiss, showToast,
 * setTouchDelegate, TAG) for text, dialogs and logging.
 */
public class PasswordLoginActivity extends BaseActivity {

    /**
     * Created lazily on the first successful login of either kind and reused afterwards to save
     * the third-party account list.
     */
    private UserInfoModel userInfoModel;
    private PasswordLoginLayoutBinding binding;

    /**
     * Created on the first WeChat button press and reused for later presses.
     */
    private WxLogin wxLogin;
    /**
     * True while the password field is masked; the eye icon's click listener flips it.
     */
    private boolean isHideFirst = true;
    /**
     * Id from the last Weibo profile lookup; it is sent as the openid to thirdLogin.
     */
    private String weiboId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before anything reads views through binding, since every later step depends on
        // it.
        binding = DataBindingUtil.setContentView(this,R.layout.password_login_layout);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        // The Weibo and QQ managers are set up here so that doClick can start their logins and
        // onActivityResult can forward results to them.
        WeiboLoginManager.getInstance().init(PasswordLoginActivity.this, "YOUR_WEIBO_APP_KEY"//登录授权-微博
                , "https://api.weibo.com/oauth2/default.html", "email");
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", PasswordLoginActivity.this);

        setTouchDelegate(binding.cbPrivacy,200);
        initView();
        viewClick();

        // Optional extras let a caller prefill the form; missing or empty values leave the fields
        // untouched.
        String phone = this.getIntent().getStringExtra("phone");

        String password = this.getIntent().getStringExtra("password");

        if (!TextUtils.isEmpty(phone))
            binding.etPhone.setText(phone);
        if (!StringUtils.isEmpty(password))
            binding.etPassword.setText(password);

        // Defaults to unchecked when the extra is absent. The text watchers and the check listener
        // are already attached, so the setText calls above and this setChecked (when it changes
        // the state) recompute the submit button colour.
        boolean checkPrivacy = this.getIntent().getBooleanExtra("checkPrivacy",false);
        binding.cbPrivacy.setChecked(checkPrivacy);

        //监听微信返回
        LiveEventBus.get("wechat_login", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                LogUtils.showCoutomMessage("WXEntryActivity", "收到微信返回消息");
                // 拿到了微信返回的code,立马再去请求access_token
                String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code";
                NetworkUtil.sendWxAPI(handler, url, 1);
            }
        });

    }


    private void viewClick() {

        // Toggles between masked and plain password display and swaps the eye icon to match.
        binding.passwordStateImg.setOnClickListener(v->{

            if (isHideFirst) {
                isHideFirst = false;
                binding.passwordStateImg.setImageResource(R.drawable.password_open);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isHideFirst = true;
                binding.passwordStateImg.setImageResource(R.drawable.password_close);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // 切换显示方式后把光标移到内容末尾
            binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
        });

        // Hands the typed phone and password to any observer of these event keys before opening
        // the quick-login screen; this activity is not finished, so it stays on the back stack.
        binding.otherLogin.setOnClickListener(v->{

            LiveEventBus.get("phoneNumber", String.class).post(binding.etPhone.getText().toString());
            LiveEventBus.get("password",String.class).post(binding.etPassword.getText().toString());
            startActivity(new Intent(this,LoginActivity.class));
        });

        binding.forgetPwd.setOnClickListener(v->{

            Intent intent = new Intent(this, ResetPassWordActivity.class);
            intent.putExtra("code", "0");
            ActivityUtils.startActivity(intent);
        });

        // Asks the app component through CC to show the privacy document in a web view, with the
        // title passed through converText; the agreement link below works the same way.
        binding.stepUserPrivacy.setOnClickListener(v->{
            CC.obtainBuilder("componentAPP")
                    .setActionName("showWebView")
                    .addParam("url","https://docs.example/privacyPolicy.html")
                    .addParam("title",converText("隐私协议"))
                    .build()
                    .call();
        });

        binding.stepUserAgreement.setOnClickListener(v->{
            CC.obtainBuilder("componentAPP")
                    .setActionName("showWebView")
                    .addParam("url", "https://docs.example/userAgreement.html")
                    .addParam("title",converText("用户协议"))
                    .build()
                    .call();
        });


        // The button turns red only when the password has at least six characters, the phone
        // passes CheckMobilePhoneNum and the box is now checked; otherwise it turns gray. The
        // colour is only a cue, because the click handler does its own checks.
        binding.cbPrivacy.setOnCheckedChangeListener((compoundButton, b) -> {

            if (binding.etPassword.getText().toString().length()>=6 &&
                    !TextUtils.isEmpty(binding.etPassword.getText().toString())
                    && VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString())&&b){//勾选隐私协议

                binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
            }else {
                binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
            }
        });

        // Checks run in order (valid phone, non-empty password, checked box) and stop at the first
        // failure with a toast. A password of any nonzero length passes here; the six-character
        // minimum only affects the colour.
        binding.nextSubmit.setOnClickListener(v->{
            LogUtils.showCoutomMessage(TAG,"nextSubmit");
            if (!VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString())){
                ToastUitls.showShortToast(this,converText("请输入正确的手机号"));

                return;
            }

            if (TextUtils.isEmpty(binding.etPassword.getText().toString())){
                ToastUitls.showShortToast(this,converText("请输入密码"));

                return;
            }
            if (!binding.cbPrivacy.isChecked()){
                ToastUitls.showShortToast(this,converText("请先勾选同意后再进行登录/注册"));
                return;
            }

            // A JSONException is only logged, and the request is still sent with whatever fields
            // were added.
            JSONObject jsonObject = new JSONObject();

            try {

                jsonObject.put("mobile",binding.etPhone.getText().toString());
                jsonObject.put("password",binding.etPassword.getText().toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Both callbacks dismiss this dialog, so it closes on success and on error alike.
            showProgressDialog();
            CommonRetrofitManager.getInstance().
                    createRetrofitService(LoginApi.class).
                    phoneLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString())).
                    compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {
                        @Override
                        public void errorCallback(String apiException) {
                            LogUtils.showCoutomMessage(TAG, "errorCallback: "+apiException);
                            dismiss();
                            ToastUitls.showShortToast(PasswordLoginActivity.this, apiException);
                        }

                        @Override
                        public void successCallback(BaseData<UserClient> bean) {
                            dismiss();
                            LogUtils.showCoutomMessage("LogInterceptor","bean = "+bean);
                            // Code 0 means success; any other code shows the server message and
                            // keeps the user on this screen.
                            if(bean.getCode() == 0){
                                //初始化netty与发送登录指令

                                UserClient userClient = bean.getData();

                                if (null == userInfoModel)
                                    userInfoModel = new UserInfoModel();

                                // The user is stored before branching, so it is already set
                                // whichever branch follows.
                                UserInfoManage.getInstance().setUserClient(bean.getData());
                                userInfoModel.saveUserInfo(userClient.getThirdAccountVOList());

                                // An account without a mobile number is sent to bind one; no
                                // extras are passed, and this screen stays open underneath.
                                if(TextUtils.isEmpty(bean.getData().getMobile())){
                                    Intent intent = new Intent(PasswordLoginActivity.this, BindOrForgetPhoneActivity.class);

                                    startActivity(intent);
                                }else {
                                    // Runs the app component's loginNetty action with a 10-second
                                    // timeout. The callback runs on the main thread and, whatever
                                    // the result, triggers showActivity and finishes this screen.
                                    CC.obtainBuilder("componentAPP")
                                            .setActionName("loginNetty")
                                            .setTimeout(10000L)
                                            .build().
                                            callAsyncCallbackOnMainThread((cc, result1) -> {
                                                com.blankj.utilcode.util.LogUtils.iTag("webSocket", "CC-onResult返回：" + result1);
                                                CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
                                                finish();
                                            });
                                }
                            }else {
                                TelbeLiaToast2.show(bean.getMessage());
                            }
                        }
                    })));
        });
    }

    private String isContinue;
    /**
     * wechatOpenid takes the unionid from the WeChat token reply and is reused as openid, token
     * and thirdAccountId. bindWechatOpenid takes the openid from the same reply and is later bound
     * as the withdrawal openid.
     */
    private  String wechatOpenid,bindWechatOpenid;

    /**
     * Created during activity construction with the no-argument constructor, so it handles
     * messages on the main thread's looper.
     */
    private final LoginHandler handler = new LoginHandler();

    /**
     * 微信登录
     */
    private class LoginHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case is one step of the WeChat flow, keyed by the tag passed to sendWxAPI: 1
            // for the token reply and 4 for the profile reply. Each reply is a JSON string under
            // the result key; other tags are ignored.
            switch (msg.what) {
                case 1:     // 第一步,拿到access_token,再拿取用户信息

                    try {
                        JSONObject jsonObject = new JSONObject(msg.getData().getString("result"));
                        // If access_token or unionid is missing, getString throws, the profile
                        // request is never sent and the error is only logged.
                        String access_token = jsonObject.getString("access_token");
                        wechatOpenid = jsonObject.getString("unionid");

                        // Chains the profile request with tag 4. bindWechatOpenid is read only
                        // after that request is sent, so if openid is missing it keeps its
                        // previous value.
                        NetworkUtil.sendWxAPI(handler, "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + wechatOpenid, 4);
                        bindWechatOpenid = jsonObject.getString("openid");
                    } catch (JSONException e) {
                        Log.e("GET_TOKEN", e.toString());
                    }
                    break;

                case 4: //获取用户信息成功

                    try {
                        JSONObject jsonObject = new JSONObject(msg.getData().getString("result"));

                        // Copies the profile into the shared MyApplication.thirdUser, with the
                        // stored id as token and an empty email, before logging in with loginFlag
                        // 1.
                        MyApplication.thirdUser.id=jsonObject.getString("unionid");
                        MyApplication.thirdUser.token = wechatOpenid;
                        MyApplication.thirdUser.email = "";
                        MyApplication.thirdUser.avatar=jsonObject.getString("headimgurl");

                        MyApplication.thirdUser.userName=jsonObject.getString("nickname");
                        MyApplication.thirdUser.gender=jsonObject.getString("sex");

                        // The profile's own openid goes in as withdrawalOpenid, so a 20002 reply
                        // forwards it to the bind-phone screen.
                        thirdLogin("wechat",1,wechatOpenid, jsonObject.getString("nickname"), jsonObject.getString("sex"),
                                jsonObject.getString("headimgurl"),jsonObject.getString("openid")); // 开始登录
                    } catch (JSONException e) {
                        Log.e("GET_INFO", e.toString());
                    }
                    break;
            }
        }
    }

    /**
     * Binds the given openid on the server. On CODE 0 it writes the openid into the cached
     * UserClient as the withdrawal openid and stores the client back. Errors are ignored, so a
     * failed bind leaves the finished login unaffected.
     */
    private void bindWechatOpenid(String openid){

        CommonRetrofitManager.getInstance().
                createRetrofitService(LoginApi.class).
                bindWechatOpenid(openid).
                compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void successCallback(BaseBean bean) {

                        if(bean.getCODE() == 0){
                            UserClient userClient = UserInfoManage.getInstance().getUserClient();
                            userClient.setWithdrawalOpenid(openid);
                            UserInfoManage.getInstance().setUserClient(userClient);
                        }
                    }

                    @Override
                    public void errorCallback(String apiException) {

                    }
                })));
    }

    /**
     * Forwards every result to both the QQ and Weibo managers with the same request code, so
     * whichever one started an authorization receives its answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().getWBAPI().authorizeCallback(PasswordLoginActivity.this, requestCode, resultCode, data);
    }

    /**
     * 初始化布局控件
     */
    private void initView() {

        // Every visible label and hint goes through converText before display.
        binding.nextSubmit.setText(converText("登录"));
        binding.loginTitle.setText(converText("密码登录"));
        binding.etPhone.setHint(converText("输入手机号码"));
        binding.etPassword.setHint(converText("输入密码"));
        binding.otherLogin.setText(converText("快捷登录"));
        binding.forgetPwd.setText(converText("忘记密码"));

        binding.step1.setText(converText("我已阅读并同意"));
        binding.step2.setText(converText("和"));

        binding.stepUserAgreement.setText("《"+converText("用户协议")+"》");
        binding.stepUserPrivacy.setText("《"+converText("隐私政策")+"》");


        // After each password edit the button colour is recomputed with the same rule as the check
        // listener. For example, "abc123" with a valid phone and a checked box turns it red, while
        // "abc12" leaves it gray.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(binding.etPassword.getText().toString().length()>=6 && !TextUtils.isEmpty(binding.etPassword.getText().toString())
                        && VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString()) && binding.cbPrivacy.isChecked()){//勾选隐私协议
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
                }else {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                }

            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an 11-character phone can turn the button red, and it also needs a
                // non-empty password, a phone that passes CheckMobilePhoneNum and a checked box.
                // This watcher does not ask for six password characters, so a valid phone plus
                // "abc" gives red; a 10-digit phone always gives gray.
                int length = s.length();
                if(length == 11){

                    if(!TextUtils.isEmpty(binding.etPassword.getText().toString()) && binding.etPassword.getText().toString().length()>0
                    && VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString()) && binding.cbPrivacy.isChecked()){
                        binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
                    }else {
                        binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                    }
                }else {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                }
            }
        });
    }

    /**
     * 第三方登录
     */
    public void doClick(View v) {

        // Dispatches on the clicked view's id. Each provider first requires the privacy box and
        // otherwise shows the same toast and returns.
        if (v.getId() == R.id.login_qq) {

            if (!binding.cbPrivacy.isChecked()){
                ToastUitls.showShortToast(this,converText("请先勾选同意后再进行登录/注册"));
                return;
            }

            // QQ login needs the app installed; otherwise a toast appears and nothing starts.
            if (CommonShareUtil.isInstallQQApp()) {
                QQLoginManager.getInstance().login(
                        this, new QQLoginCallback() {
                            @Override
                            public void loginSuccess(String openJson) {
                                // 请求QQ用户信息，回调中拿到用户信息去登录
                                LogUtils.showCoutomMessage("LogInterceptor","qq授权返回="+openJson);

                                try {
                                    // The authorization JSON must hold openid, access_token and
                                    // expires_in; a missing key throws, is only logged and ends
                                    // the flow.
                                    JSONObject jsonObject = new JSONObject(openJson);

                                    String openid = jsonObject.getString("openid");

                                    // Fetches the QQ profile with the authorization values. Its
                                    // callback logs in with loginFlag 2, the nickname, gender and
                                    // figureurl_qq avatar, and an empty withdrawalOpenid.
                                    QQLoginManager.getInstance().getQQToken(jsonObject.getString("openid"),
                                            jsonObject.getString("access_token"), jsonObject.getString("expires_in"), new QQUserInfoLoginCallback() {
                                                @Override
                                                public void loginSuccess(String json) {
                                                    LogUtils.showCoutomMessage("LogInterceptor","qq用户信息返回="+json);
                                                    try {
                                                        JSONObject jsonObject1 = new JSONObject(json);

                                                        MyApplication.thirdUser.avatar = jsonObject1.getString("figureurl_qq");

                                                        thirdLogin("qq",2,openid, jsonObject1.getString("nickname"),
                                                                jsonObject1.getString("gender"), jsonObject1.getString("figureurl_qq"),"");


                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Cancel and error are ignored, so the user stays on this screen with
                            // no message.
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
        } else if (v.getId() == R.id.login_weibo) {
            if (!binding.cbPrivacy.isChecked()){
                ToastUitls.showShortToast(this,converText("请先勾选同意后再进行登录/注册"));
                return;
            }

            // Weibo returns a token and uid, which are exchanged for a profile through
            // LoginApi.userInfoByWeibo before logging in with loginFlag 3 and an empty
            // withdrawalOpenid. A failed authorization is ignored.
            WeiboLoginManager.getInstance().login(PasswordLoginActivity.this, new WeiboLoginCallback() {
                @Override
                public void loginSuccess(String token, String uid) {

                    CommonRetrofitManager.getInstance().
                            createRetrofitService(LoginApi.class).
                            userInfoByWeibo(token, uid).
                            compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<WeiboUser>() {
                                @Override
                                public void successCallback(WeiboUser bean) {

                                    // Any exception while reading the profile or starting
                                    // thirdLogin is logged, and no toast is shown.
                                    try {
                                        weiboId = bean.getId();

                                        MyApplication.thirdUser.avatar =bean.getProfile_image_url();

                                        LogUtils.showCoutomMessage("LogInterceptor",bean.getName());

                                        thirdLogin("weibo",3,weiboId, bean.getName(), bean.getGender(), bean.getProfile_image_url(),"");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        LogUtils.showCoutomMessage("LogInterceptor","微博用户登录异常="+e.getMessage());
                                    }
                                }

                                @Override
                                public void errorCallback(String apiException) {
                                    ToastUitls.showShortToast(PasswordLoginActivity.this, apiException);
                                }
                            })));


                }

                @Override
                public void loginFail(String msg) {
                }
            });
        } else if (v.getId() == R.id.login_wechat) {//微信登录

            if (!binding.cbPrivacy.isChecked()){
                ToastUitls.showShortToast(this,converText("请先勾选同意后再进行登录/注册"));

                return;
            }

            if (CommonShareUtil.isInstallWechatApp()) {
                // Records this screen in the global whichActivity marker and passes its simple
                // class name to WxLogin. The authorization code is handled when it is posted under
                // wechat_login, as observed in onCreate.
                MyApplication.whichActivity = "PasswordLoginActivity";
                if(null == wxLogin){
                    wxLogin = new WxLogin();
                }

                wxLogin.login(v,this.getClass().getSimpleName());
            } else {
                showToast("未安装应用无法登录");
            }
        }
    }

    /**
     * Shared by all three providers. loginFlag picks thirdAccountType: 1 WECHAT, 2 QQ, 3 WEIBO,
     * and any other value leaves the type out. openId is sent both as openid and as
     * thirdAccountId, and the progress dialog shown first is dismissed by both callbacks.
     */
    private void thirdLogin(String thirdAccountId, int loginFlag, String openId, String userName,
                            String gender,String img,String withdrawalOpenid){
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("openid",openId);
            jsonObject.put("img",img);
            jsonObject.put("userName",userName);
            jsonObject.put("gender",gender);
            jsonObject.put("isContinue",isContinue);
            jsonObject.put("thirdAccountId",openId);

            switch (loginFlag){
                case 1:
                    jsonObject.put("thirdAccountType","WECHAT");
                    break;
                case 2:
                    jsonObject.put("thirdAccountType","QQ");
                    break;
                case 3:
                    jsonObject.put("thirdAccountType","WEIBO");

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.showCoutomMessage("LogInterceptor","三方登录上传="+jsonObject.toString());

        CommonRetrofitManager.getInstance().
                createRetrofitService(LoginApi.class).
                thirdLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString())).
                compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {
                    @Override
                    public void errorCallback(String apiException) {
                        dismiss();

                        ToastUitls.showShortToast(PasswordLoginActivity.this, apiException);

                    }

                    @Override
                    public void successCallback(BaseData<UserClient> bean) {
                        dismiss();

                        // Code 0 stores the user and saves its third-party accounts, the same way
                        // as the password path.
                        if (bean.getCode() == 0) {
                            if (null == userInfoModel)
                                userInfoModel = new UserInfoModel();

                            UserInfoManage.getInstance().setUserClient(bean.getData());

                            userInfoModel.saveUserInfo(bean.getData().getThirdAccountVOList());

                            // Only a WeChat login (flag 1) with a stored openid from the token
                            // reply also binds that openid; the bind is started without waiting
                            // for its result.
                            if (loginFlag == 1) {
                                if (!StringUtils.isEmpty(bindWechatOpenid)) {
                                    bindWechatOpenid(bindWechatOpenid);
                                }
                            }

                            // With a mobile number, loginNetty runs, then showActivity, and this
                            // screen finishes. Without one, nothing more happens on code 0 and the
                            // user stays here.
                            if (!TextUtils.isEmpty(bean.getData().getMobile())){
                                //初始化netty与发送登录指令
                                CC.obtainBuilder("componentAPP")
                                        .setActionName("loginNetty")// 目标组件对外提供的功能名
                                        .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                    @Override
                                    public void onResult(CC cc, CCResult result) {
                                        CC.obtainBuilder("componentAPP").setActionName("showActivity").build().call();
                                        finish();
                                    }
                                });
                            }


                        }else if(bean.getCode() == 20002){
                            //第三方登录没有绑定手机号，跳转绑定手机页面
                            Intent intent = new Intent(PasswordLoginActivity.this, BindOrForgetPhoneActivity.class);
                            // Code 20002 opens the bind-phone screen with openid, withdrawalOpenid
                            // and loginFlag as a string, for example "1" for WeChat.
                            intent.putExtra("openid",openId);
                            intent.putExtra("withdrawalOpenid",withdrawalOpenid);
                            intent.putExtra("loginFlag",String.valueOf(loginFlag));

                            LogUtils.showCoutomMessage("LogInterceptor","发送loginFlag="+loginFlag);
                            startActivity(intent);
                        }else {
                            // Any other code shows the server message as a toast.
                            ToastUitls.showShortToast(PasswordLoginActivity.this, bean.getMessage());
                        }
                    }
                })));

    }
}

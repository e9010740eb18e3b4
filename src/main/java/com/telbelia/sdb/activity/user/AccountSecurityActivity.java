/*
 * Shows the account and security screen: the phone number, an entry to set or change the password,
 * switches that bind or unbind WeChat, QQ and Weibo logins, account cancellation and logout.
 * onCreate wires the data binding, the presenter and the view model, then asks the presenter to
 * load user info; sourceChangePage, a callback of the presenter's listener interface, fills in the
 * phone label and switch states and attaches the QQ and Weibo listeners. A tap never moves a bind
 * switch directly: the tap is reverted at once, an authorisation ending in thirdLogin or a confirm
 * dialog ending in unbind follows, and successBind or bindFail finally sets the switch and the
 * matching flag in UserInfoManage. A WeChat authorisation code arrives on the LiveEventBus key
 * "account_security" and passes through two HTTP requests whose replies land in
 * AccountSecurityHandler. Logout calls the server, then clears Bluetooth data, cached files and
 * saved user data before handing over to the login component.
 */
package com.telbelia.sdb.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.bean.user.UserThirdInfoBean;
import com.cj.base.bean.user.WeiboUser;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.LogModel;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.network.NetStatus;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.RightClickListener;
import com.cj.common.utils.FileUtil;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.coutom.lib_share.qq.QQLoginCallback;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQUserInfoLoginCallback;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginCallback;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.AccountSecurityLayoutBinding;
import com.telbelia.sdb.mvvm.presenters.AccountSecurityPersenter;
import com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel;
import com.telbelia.sdb.service.WebSocketService;
import com.telbelia.lib_login.wxapi.NetworkUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityActivity extends BaseActivity implements AccountSecurityPersenter.UiChangeCallBackListener {

    /**
     * Holds the user client LiveData bound into the layout; its value supplies the mobile number
     * for the phone label and for the password screen.
     */
    private AccountSecurityViewMedel viewMedel;
    private AccountSecurityLayoutBinding binding;
    private AccountSecurityPersenter persenter;
    /**
     * isBand, isbindqq and isbindweibo hold the bind flags read in sourceChangePage; forceBind
     * stays false except while the conflict dialog resends a bind; hasPassword is re-read on every
     * resume.
     */
    private boolean isBand, isbindqq, isbindweibo,forceBind,hasPassword;
    /**
     * type is "1" when the user already has a password and "2" when not, and is passed to
     * PasswordSetActivity as its "type" extra.
     */
    private String token, type;
    /**
     * Filled from the WeChat token reply and kept until the user-info request is sent; openid
     * holds the reply's unionid value.
     */
    private String access_token, openid;
    private AccountSecurityHandler handler;
    /**
     * Created on the first successful logout and then reused.
     */
    private LogModel logModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_security_layout);
        persenter=new AccountSecurityPersenter();
        // The presenter is attached before anything else asks it to do work.
        persenter.attachView(this);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        viewMedel = ViewModelProviders.of(this).get(AccountSecurityViewMedel.class);
        binding.setData(viewMedel);
        // Setting the lifecycle owner lets LiveData changes in the view model update the bound
        // layout.
        binding.setLifecycleOwner(this);
        //设置状态栏字体颜色
        BarUtils.setStatusBarLightMode(AccountSecurityActivity.this, true);
        // The Weibo and QQ SDKs are initialised here, before any switch can start a login and
        // before onActivityResult forwards their results.
        WeiboLoginManager.getInstance().init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
        binding.asTitle.setText(converText("账户与安全"));
        binding.logout.setText(converText("退出登录"));
        LogUtils.showCoutomMessage("userinfo","token="+(TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken()) ? "" : "***"));
        // Registers this activity for the presenter's sourceChangePage and message callbacks
        // before the user info is requested.
        persenter.setUiChangeCallBackListener(this);
        persenter.obtainUserInfo(viewMedel);
        // The handler field is only assigned after this, so it is null until onCreate ends; the
        // WeChat observer reads it only when a code arrives.
        stateChangeSomeThing();
        // Handles the WeChat token and user-info replies started by the observer registered
        // above.
        handler = new AccountSecurityHandler(this);
    }

    /**
     * 密码有效的情况下，显示修改密码
     */
    private void changeAndResetPassword() {
        // The label and type both follow hasPassword, e.g. false gives the set-password text and
        // type "2".
        if (hasPassword) {
            binding.changepasswordbtn.setText(converText("修改密码"));
            type = "1";
        } else {
            binding.changepasswordbtn.setText(converText("设置密码"));
            type = "2";
        }
    }

    //微博
    private void weiboBand(){
        if(binding.weiboOnlyBand!=null){
            // The switch ends up checked only through successBind, after the server confirms the
            // bind.
            binding.weiboOnlyBand.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // isPressed is false for programmatic setChecked calls, such as the revert below
                // and those in successBind, bindFail and sourceChangePage, so they do not start a
                // login or an unbind.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Reverts the tap; the switch stays off while the login runs.
                    buttonView.setChecked(false);
                    WeiboLoginManager.getInstance().login(this, new WeiboLoginCallback() {
                        @Override
                        public void loginSuccess(String token, String uid) {
                            // Uses the OAuth token and uid to fetch the Weibo profile, whose id,
                            // name and image become the bind request's fields.
                            CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).userInfoByWeibo(token, uid).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<WeiboUser>() {
                                @Override
                                public void successCallback(WeiboUser bean) {
                                    try {
                                        //缓存头像
                                        MyApplication.thirdUser.avatar = bean.getProfile_image_url();
                                        thirdLogin(3,bean.getId(),bean.getName(),bean.getProfile_image_url());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtils.showCoutomMessage("LogInterceptor", "微博用户登录异常=" + e.getMessage());
                                    }
                                }

                                // On a profile error the switch stays unchecked from the revert
                                // and the stored flag is untouched.
                                @Override
                                public void errorCallback(String message) {

                                }
                            })));
                        }

                        // Only unchecks the switch; unlike the QQ path it does not clear the
                        // stored flag through bindFail.
                        @Override
                        public void loginFail(String msg) {
                            buttonView.setChecked(false);
                        }
                    });
                } else {
                    // Unchecking puts the switch back on and asks for confirmation; only a
                    // successful unbind turns it off, and dismissing the dialog leaves it on.
                    buttonView.setChecked(true);
                    new DialogCenterFactory(this).showSyncDataDialog("取消", "确认", "确认解绑？", null, () -> unbind("3"));
                }

            });
        }

    }

    //qq绑定
    private void qqBand(){
        if(binding.qqOnlyBand!=null){
            binding.qqOnlyBand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Same pattern as Weibo: programmatic changes are ignored and a tap is
                    // reverted before any request.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        buttonView.setChecked(false);
                        QQLoginManager.getInstance().login(AccountSecurityActivity.this, new QQLoginCallback() {
                            @Override
                            public void loginSuccess(String object) {
                                LogUtils.showCoutomMessage("LogInterceptor", "qq授权返回");
                                try {
                                    // The login result is a JSON string holding openid,
                                    // access_token and expires_in; a missing key throws
                                    // JSONException, caught below, so no bind request is sent and
                                    // the switch stays off.
                                    JSONObject jsonObject = new JSONObject(object);
                                    String openId = jsonObject.getString("openid");
                                    // Exchanges the token for the QQ profile, whose nickname and
                                    // figureurl_qq become the bind name and image.
                                    QQLoginManager.getInstance().getQQToken(jsonObject.getString("openid"), jsonObject.getString("access_token"), jsonObject.getString("expires_in"), new QQUserInfoLoginCallback() {
                                        @Override
                                        public void loginSuccess(String object) {
                                            LogUtils.showCoutomMessage("LogInterceptor", "qq用户信息返回=" + object);
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(object);
                                                thirdLogin(2,openId,jsonObject1.getString("nickname"),jsonObject1.getString("figureurl_qq"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void loginError() {

                                // Error and cancel both go through bindFail(2), which unchecks the
                                // QQ switch and clears its stored flag.
                                bindFail(2);
                            }

                            @Override
                            public void loginCancel() {
                                bindFail(2);
                            }
                        });
                    } else {
                        buttonView.setChecked(true);
                        new DialogCenterFactory(AccountSecurityActivity.this).showSyncDataDialog("取消", "确认", "确认解绑？", null, () -> unbind("2"));
                    }
                }
            });
        }
    }

    /**
     * 解绑
     */
    private void unbind(String type) {
        // Both callbacks below dismiss this progress dialog.
        showProgressDialog();
        String typep="";
        // Maps "1", "2" and "3" to WECHAT, QQ and WEIBO; any other string leaves typep empty and
        // the request is still sent.
        switch (type) {
            case "1": {
                typep = "WECHAT";
            }
            break;
            case "2": {
                typep = "QQ";
            }
            break;
            case "3": {
                typep = "WEIBO";
            }
            break;
        }
        String finalTypep = typep;
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).userUnbind(finalTypep).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
            @Override
            public void errorCallback(String message) {
                // The account stays bound on error, so the matching switch is kept checked.
                dismiss();
                ToastUitls.showShortToast(AccountSecurityActivity.this, message);
                if ("1".equals(type)) {
                    binding.onlyBand.setChecked(true);
                } else if ("2".equals(type)) {
                    binding.qqOnlyBand.setChecked(true);
                } else if ("3".equals(type)) {
                    binding.weiboOnlyBand.setChecked(true);
                }
            }

            @Override
            public void successCallback(BaseBean bean) {
                dismiss();
                // CODE 0 is success; bindFail is reused to turn the switch off and clear the flag,
                // e.g. "2" parses to 2 and unchecks qqOnlyBand and sets isbindqq to false.
                if (bean.getCODE() == 0) {
                    TelbeliaToast.show(AccountSecurityActivity.this, converText(bean.getMESSAGE()), 1);
                    bindFail(Integer.parseInt(type));

                } else {
                    ToastUitls.showShortToast(AccountSecurityActivity.this, converText(bean.getMESSAGE()));

                }


            }
        })));
    }

    @Override
    public void sourceChangePage() {
        // Builds the label "手机号" followed by the mobile in grey after two tab characters.
        SpannableString spannableString = new SpannableString("手机号");
        // requireNonNull throws if the view model's user client has no value yet.
        SpannableString spannableString1 = new SpannableString("\t\t" + Objects.requireNonNull(viewMedel.getUserClient().getValue()).getMobile());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannableString1.setSpan(foregroundColorSpan, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // append adds to the existing text, so each call of this method adds another copy of the
        // label.
        binding.changePassword.append(spannableString);
        binding.changePassword.append(spannableString1);



        // The bind flags come from UserInfoManage, not from the view model.
        isBand = UserInfoManage.getInstance().getUserClient().getIsbind();
        token = UserInfoManage.getInstance().getUserClient().getAccessToken();
        isbindqq = UserInfoManage.getInstance().getUserClient().getIsbindqq();
        isbindweibo = UserInfoManage.getInstance().getUserClient().getIsbindweibo();
        LogUtils.showCoutomMessage("userInfo","userInfo...isBand="+isBand);
        LogUtils.showCoutomMessage("userInfo","userInfo...isbindqq="+isbindqq);
        LogUtils.showCoutomMessage("userInfo","userInfo...isBindWeibo="+isbindweibo);
        // The WeChat flag goes to the layout's state variable, while the QQ and Weibo switches are
        // set directly below.
        binding.setState(isBand);
        try {
            // These setChecked calls run before qqBand and weiboBand attach their listeners, and
            // the isPressed guard would ignore them anyway.
            binding.qqOnlyBand.setChecked(isbindqq);
            binding.weiboOnlyBand.setChecked(isbindweibo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //qq开关绑定
        qqBand();

        //微博绑定
        weiboBand();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read each time the screen becomes visible, so returning from the password screen can
        // change the button label.
        hasPassword = UserInfoManage.getInstance().getUserClient().isHasPassword();
        changeAndResetPassword();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Error messages are converted with converTextById, success messages with converText.
        showToast(converTextById(msg));
    }

    @Override
    public void showSuccessMessage(String msg) {
        showToast(converText(msg));
    }

    private void stateChangeSomeThing() {
      //注销用户
        binding.ivCancelUser.setOnClickListener(v -> showCancelUserDialog());
        // If WeChat is not installed the switch is disabled for the rest of this screen's life;
        // nothing in this class enables it again.
        binding.onlyBand.setOnClickListener(v -> {
            if(!CommonShareUtil.isInstallWechatApp()){
                v.setEnabled(false);
                showToast("未安装应用无法绑定");
            }
        });
        // Same revert pattern as QQ and Weibo; checking calls persenter.bandWechat, whose
        // authorisation code comes back through the LiveEventBus observer below.
        binding.onlyBand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    buttonView.setChecked(false);
                    persenter.bandWechat();
                } else {
                    //设置不选中
                    buttonView.setChecked(true);
                    new DialogCenterFactory(AccountSecurityActivity.this).showSyncDataDialog("取消", "确认", "确认解绑？", null, () -> unbind("1"));

                }

            }
        });


        // Each WeChat authorisation code starts the token exchange handled by AccountSecurityHandler.
        LiveEventBus.get("account_security", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {

                // Exchanges the code for a token with grant type authorization_code; the reply is
                // handled by AccountSecurityHandler case 1. The observer is tied to this
                // activity's lifecycle.
                NetworkUtil.sendWxAPI(handler,
                        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                                + code + "&grant_type=authorization_code",
                        1);
            }
        });


    }


    //显示账号注销弹框
    private void showCancelUserDialog(){
        // Shows a bottom-aligned, full-width cancellation dialog.
        CustomDialog.show(AccountSecurityActivity.this, R.layout.dialog_cancel_user,(dialog, contentView) -> {
            //取消按钮
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            //确认按钮
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            tvCancel.setOnClickListener(v -> {
                dialog.doDismiss();
                // Records the cancel choice as an analytics event before nothing else happens.
                CommonBuryPointUtil.buryPointData("cancel_account_cancel","click_cancellation","cancellation_android");
            });

            tvConfirm.setOnClickListener(v -> {
                CommonBuryPointUtil.buryPointData("cancel_account_select","click_cancellation","cancellation_android");
                dialog.doDismiss();
                // Opens CancelUserActivity; this screen stays in the back stack.
                ActivityUtils.startActivity(CancelUserActivity.class);
            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM)
                .setFullScreen(false)
                .setWidthRadio(1.0f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the event; other keys return false without calling
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                break;
        }
        return false;
    }


    /**
     * Dispatches clicks by view id for back, the password button and logout.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                this.finish();
            }
            break;
            case R.id.changepasswordbtn: {
                // The type extra tells PasswordSetActivity whether to change or set a password;
                // the phone comes from the view model.
                this.intent = new Intent(this, PasswordSetActivity.class);
                this.intent.putExtra("type", type);
                this.intent.putExtra("phone", viewMedel.getUserClient().getValue().getMobile());
                startActivity(this.intent);
                overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
            }
            break;
            case R.id.logout: {
                new DialogCenterFactory(AccountSecurityActivity.this).showSyncDataDialog("取消", "确认", "确认退出？", null, new RightClickListener() {
                    @Override
                    public void click() {

                        try {
                            // If any equipment is returned for "N", the Bluetooth connection is
                            // closed first; a failure here is only logged and logout continues.
                            List<Equipment> equipments= MainManager.getInstance().trainingPlanManager.selectEquipment("N");
                            if(equipments!=null&&equipments.size()>0){
                                BleManagerUtil.close();
                            }

                        } catch (Exception e) {
                            LogUtils.showCoutomMessage(TAG, "出错");
                        }

                        LogUtils.showCoutomMessage("LogInterceptor", "token=" + (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken()) ? "" : "***"));
                        // The loading indicator is shown before the network check, and every
                        // branch below hides it.
                        TelbeliaProgressUtil.showLoading(AccountSecurityActivity.this);
                        if (new NetStatus(AccountSecurityActivity.this).isNetworkAvailable()) {
                            CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).logout().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                @Override
                                public void onSuccessed(BaseData baseData) {
                                    TelbeliaProgressUtil.hideLoading();
                                    com.blankj.utilcode.util.LogUtils.iTag("webSocket","退出登录关闭websocket");
                                    try {
                                        // Asks the web socket to close; a failure is ignored so
                                        // logout still proceeds.
                                        WebSocketService.getInstance().sendMessage("close");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (logModel == null) {
                                        logModel = new LogModel();
                                    }
                                    // Clears Bluetooth and local data first, then files and saved
                                    // user data, and only then shows login and finishes this
                                    // screen.
                                    logModel.clearBleAndData();
                                    logout();
                                    CC.obtainBuilder("ComponentLogin")
                                            .setActionName("showLogin")
                                            .build()
                                            .call();
                                    finish();


                                }

                                @Override
                                public void onFailed(String msg) {
                                    TelbeliaProgressUtil.hideLoading();
                                    // On failure the user stays logged in and only a toast is
                                    // shown.
                                    ToastUitls.showShortToast(AccountSecurityActivity.this, msg);
                                }
                            })));
                        } else {
                            TelbeliaProgressUtil.hideLoading();
                            showToast(converText("网络不可用"));
                        }
                    }
                });
            }
            break;
        }
    }

    public void logout() {
        //清除缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtil.deleteDirectory(new File(Environment.getExternalStorageDirectory(), "sdb/cache").getAbsolutePath());
        }
        LogUtils.showCoutomMessage("clear","清理体脂秤体系","i");
        //清除用户信息
        SharedPreBalanceUserUtil.clearData();
        //删除残余存储缓存文件
        deleteCacheFiles();
    }
    /**
     * 删除残余存储缓存文件
     */
    private void deleteCacheFiles() {
        // Each directory is deleted in its own try, so a failure on one does not skip the other;
        // sdb/cache is deleted here only if it still exists.
        try {
            // 清理sdb缓存目录
            File privateCacheDir = new File(Environment.getExternalStorageDirectory(), "sdb/cache");
            if (privateCacheDir.exists()) {
                FileUtil.deleteDirectory(privateCacheDir.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 清理外部缓存目录
            File externalCacheDir = new File(getExternalCacheDir(), "statics");
            if (externalCacheDir.exists()) {
                FileUtil.deleteDirectory(externalCacheDir.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in onCreate.
        persenter.detachView();
    }


    /**
     * 第三方登录
     *
     * @param type 1 微信，2 QQ，3 微博
     */
    private void thirdLogin(int type,String openId,String userName,String img) {
        // Both response callbacks dismiss this progress dialog.
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        String accountType="";

        try {
            // Maps 1, 2 and 3 to WECHAT, QQ and WEIBO, e.g. 2 gives "QQ"; any other value leaves
            // accountType empty.
            switch (type){
                case 1:{
                    accountType="WECHAT";
                }
                break;
                case 2:{
                    accountType="QQ";
                }
                break;
                case 3:{
                    accountType="WEIBO";
                }
                break;
            }
            jsonObject.put("thirdAccountType", accountType);
            jsonObject.put("thirdAccountId", openId);
            jsonObject.put("img", img);
            jsonObject.put("userName",userName);
            // The body captures forceBind when it is built, so resetting the field after this call
            // in showConfirmDialog does not change the request already made.
            jsonObject.put("forceBind",forceBind);
            // Sends the current user's mobile, which the server pairs with the third-party
            // account.
            jsonObject.put("mobile", UserInfoManage.getInstance().getUserClient().getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.showCoutomMessage("LogInterceptor", "三方绑定上传=" + jsonObject.toString());
        // Posts the JSON body to the bind endpoint.
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).bindThirdParty(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserThirdInfoBean>>() {
            @Override
            public void errorCallback(String message) {
                dismiss();
                ToastUitls.showShortToast(AccountSecurityActivity.this, message);
                // A network or server error unchecks the switch and clears the stored flag.
                bindFail(type);
            }

            @Override
            public void successCallback(BaseData<UserThirdInfoBean> baseBean) {
                dismiss();

                // Code 0 is success; successBind checks the switch and sets the stored flag.
                if (baseBean.getCode() == 0) {
                   //请求绑定成功
                    successBind(type);

                }else{
                   ToastUitls.showShortToast(AccountSecurityActivity.this,baseBean.getMessage());
                   // Any other code unchecks the switch; 22010 also opens the conflict dialog with
                   // the other account's data and the same openId, letting the user force the
                   // bind.
                   bindFail(type);
                    //账号已被其他手机号绑定
                   if( 22010 == baseBean.getCode()){
                       showConfirmDialog(type,baseBean.getData(),openId);

                   }
                }
            }
        })));
    }
    //保存openid
    private void bindWechatOpenid(String openid){
        // Sends the openid and ignores both outcomes.
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).bindWechatOpenid(openid).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
            @Override
            public void errorCallback(String message) {

            }

            @Override
            public void successCallback(BaseBean baseBean) {

            }
        })));
    }
    //绑定失败
    private void bindFail(int type){
        // Keeps the switch and the UserInfoManage flag in step for types 1 to 3; other values do
        // nothing. It also runs after a successful unbind.
        if(type==1){
            binding.onlyBand.setChecked(false);
            UserInfoManage.getInstance().getUserClient().setIsbind(false);

        }else if(type==2){
            binding.qqOnlyBand.setChecked(false);
            UserInfoManage.getInstance().getUserClient().setIsbindqq(false);
        }else if(type==3){
            binding.weiboOnlyBand.setChecked(false);
            UserInfoManage.getInstance().getUserClient().setIsbindweibo(false);
        }
    }

    //绑定成功
    private void  successBind(int type){
        // The toast appears for any type; the switch and flag change only for 1 to 3.
        TelbeliaToast.show(AccountSecurityActivity.this, converText("绑定成功"), 1);
        if(type==1){
            binding.onlyBand.setChecked(true);
            UserInfoManage.getInstance().getUserClient().setIsbind(true);

        }else if(type==2){
            binding.qqOnlyBand.setChecked(true);
            UserInfoManage.getInstance().getUserClient().setIsbindqq(true);
        }else if(type==3){
            binding.weiboOnlyBand.setChecked(true);
            UserInfoManage.getInstance().getUserClient().setIsbindweibo(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both SDK managers receive every activity result.
        super.onActivityResult(requestCode, resultCode, data);
        //QQ、微博授权回调
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setAuthorizeCallback(this, requestCode, resultCode, data);
    }

    //微信授权结果处理
    private static class AccountSecurityHandler extends Handler {
        /**
         * A weak reference means queued replies do not keep a destroyed activity alive; the static
         * class holds no implicit outer reference.
         */
        private WeakReference<AccountSecurityActivity> weakReference;

        AccountSecurityHandler(AccountSecurityActivity ad) {
            weakReference = new WeakReference<>(ad);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AccountSecurityActivity ad = weakReference.get();
            // Replies that arrive after the activity is gone or finishing are dropped.
            if (ad != null && !ad.isFinishing()) {
                switch (msg.what) {
                    case 1:
                        try {
                            // Case 1 parses the token reply, stores access_token and unionid, then
                            // requests the user info tagged 4; a missing key is logged and the
                            // flow stops with the switch off.
                            JSONObject result = new JSONObject(msg.getData().getString("result"));
                            ad.access_token = result.getString("access_token");
                            ad.openid = result.getString("unionid");
                            NetworkUtil.sendWxAPI(this, "https://api.weixin.qq.com/sns/userinfo?access_token="
                                    + ad.access_token + "&openid=" + ad.openid, 4);

                        } catch (JSONException e) {
                            Log.e("GET_TOKEN", e.getMessage());
                        }
                        break;
                    case 4:
                        LogUtils.showCoutomMessage("s1s2", "sada");
                        try {
                            // Case 4 parses the user-info reply, whose nickname and headimgurl are
                            // sent with the stored openid as a WeChat bind.
                            JSONObject result = new JSONObject(msg.getData().getString("result"));
                            LogUtils.showCoutomMessage("LogInterceptor", "微信绑定result=" + result);
                            //进入绑定逻辑
                            ad.thirdLogin(1,ad.openid,result.getString("nickname"),result.getString("headimgurl"));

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

    //微信获取用户信息
    private  Handler mHandler=new Handler(new Handler.Callback() {
        // Case 1 requests the user info with the stored token and openid; case 4 does nothing.
        // Returning false lets Handler.handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    NetworkUtil.sendWxAPI(mHandler, "https://api.weixin.qq.com/sns/userinfo?access_token="
                            + access_token + "&openid=" + openid, 4);
                    break;
                case 4:

                    break;
                default:
                    break;
            }
            return false;
        }
    });
    //弹框
    private void showConfirmDialog(int type,UserThirdInfoBean bean,String openid){
        // The nickname and image describe the account that already holds the third-party login.
        String nickName=bean.getUserName();
        String url=TextUtils.isEmpty(bean.getImg())?"aa":bean.getImg();
        String title="";
        String item1="";
        String item2="";
        String item3="";
        // Texts are chosen by type: bean.getMobile() is the account that currently owns the login
        // and the current user's mobile is the one that would take it over; other types leave all
        // strings empty.
        if(type==1){
            title=converText("你要绑定的微信号已被其他手机号绑定");
            item1= converText("1.将无法用该微信账号登录FITMIND账号"+bean.getMobile()+"“(原账号)”");
            item2= converText("2.FITMIND账号“"+bean.getMobile()+"”的运动数据不做改变;");
            item3= converText("3.该微信账号将用于登录FITMIND账号"+ UserInfoManage.getInstance().getUserClient().getMobile()+"“(当前账号)”");
        }else if(type==2){
            title=converText("你要绑定的QQ号已被其他手机号绑定");
            item1= converText("1.将无法用该QQ账号登录FITMIND账号"+bean.getMobile()+"“(原账号)”");
            item2= converText("2.FITMIND账号“"+bean.getMobile()+"”的运动数据不做改变;");
            item3= converText("3.该QQ账号将用于登录FITMIND账号"+ UserInfoManage.getInstance().getUserClient().getMobile()+"“(当前账号)”");
        }else if(type==3){
            title=converText("你要绑定的微博号已被其他手机号绑定");
            item1= converText("1.将无法用该微博账号登录FITMIND账号"+bean.getMobile()+"“(原账号)”");
            item2= converText("2.FITMIND账号“"+bean.getMobile()+"”的运动数据不做改变;");
            item3= converText("3.该微博账号将用于登录FITMIND账号”"+ UserInfoManage.getInstance().getUserClient().getMobile()+"“(当前账号)”");
        }

        // Confirming resends the same account with forceBind set to true for that request only.
        // It reuses the nickname and the image from the conflict response; the "aa" placeholder
        // for an empty image is only used in the dialog. Dismissing leaves the account unbound.
        new DialogCenterFactory(AccountSecurityActivity.this).showBindConflictDialog(title, nickName,item1, item2, item3, url,()->{
            forceBind=true;
            thirdLogin(type,openid,nickName,bean.getImg());
            forceBind=false;
        },()->{
            bindFail(type);
        });
    }

}

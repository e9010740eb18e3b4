/*
 * Screen that takes a phone number, requests an SMS code for it and then opens
 * VerificateCodeActivity, serving both the forgot-password flow and phone binding. The launching
 * intent, or the CC navigation parameters as a fallback, decide the title and which extras are
 * forwarded. A text watcher keeps the submit button enabled only for a valid mobile number, and
 * the click handler checks the number again before sending. Sending is skipped when the shared
 * countdown shows a code is still valid, and the screen moves on directly.
 */
package com.telbelia.lib_login.newimpl.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.utils.TimeCutDownUtil;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.databinding.BindPhoneLayoutBinding;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.lib_login.utils.VerificationUtils;

/**
 * @Description 作用描述:忘记密码
 */
public class BindOrForgetPhoneActivity extends BaseActivity {

    /**
     * Intent extra "code"; only the value "0" marks the forgot-password entry, and any other
     * value, including null, is treated as phone binding.
     */
    private String code;
    private String openid;
    private String password;
    private BindPhoneLayoutBinding binding;
    /**
     * Never read here except to be forwarded unchanged to the verification screen.
     */
    private String withdrawalOpenid;
    private String loginFlag;
    private String isContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        binding = DataBindingUtil.setContentView(BindOrForgetPhoneActivity.this, R.layout.bind_phone_layout);
        // initView must run before the logs below so they print the resolved openid and loginFlag
        // rather than null.
        initView();
        viewClick();
        LogUtils.showCoutomMessage("LogInterceptor", "openId=" + openid);
        LogUtils.showCoutomMessage("LogInterceptor", "loginFlag=" + loginFlag);
    }

    private void initView() {
        code = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("password");
        openid = getIntent().getStringExtra("openid");
        withdrawalOpenid = getIntent().getStringExtra("withdrawalOpenid");
        loginFlag = getIntent().getStringExtra("loginFlag");
        // If either value is missing from the intent, both are replaced from the CC navigation
        // parameters, defaulting to an empty string, even when one of them was present.
        if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(loginFlag)) {
            openid = CCUtil.getNavigateParam(this, "openid", "");
            loginFlag = CCUtil.getNavigateParam(this, "loginFlag", "");
        }
        // Checking for empty first keeps a missing extra from throwing on equals; code "0" selects
        // the forgot-password title.
        if (!TextUtils.isEmpty(code) && code.equals("0")) {//从忘记密码进来的
            password = getIntent().getStringExtra("password");
            binding.loginTitle.setText(converText("忘记密码"));
        } else {
            binding.loginTitle.setText(converText("绑定手机号"));
        }
        binding.etPhone.setHint(converText("输入手机号码"));
        binding.submit.setText(converText("获取验证码"));
        /*登录时输入手机号*/
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Empty input and an invalid number both gray out and disable the button, so the
                // click handler is reached only with a number that passed this check.
                if (!TextUtils.isEmpty(number)) {
                    boolean isMobo = VerificationUtils.CheckMobilePhoneNum(number);
                    if (isMobo) {
                        //按钮enable
                        binding.submit.setBackgroundResource(R.drawable.registbtn_red);
                        binding.submit.setEnabled(true);
                    } else {
                        //按钮不可点击
                        binding.submit.setBackgroundResource(R.drawable.registbtn_gray);
                        binding.submit.setEnabled(false);
                    }
                } else {
                    //按钮不可点击
                    binding.submit.setBackgroundResource(R.drawable.registbtn_gray);
                    binding.submit.setEnabled(false);
                }
            }
        });
    }

    /**
     * 功能描述; 事件响应
     */
    private void viewClick() {
        binding.submit.setOnClickListener(v -> {
            // The number is validated again at click time, since the field can change between the
            // watcher's last run and the tap.
            if (VerificationUtils.CheckMobilePhoneNum(binding.etPhone.getText().toString())) {
                // Maps the entry mode to a flag for the next screen: code "0" gives "1" (reset
                // flow), anything else gives "0". For example, opening with code "0" sends "1",
                // and jumpLocal then adds flow=reset and the password.
                forgetPassword(!TextUtils.isEmpty(code) && "0".equals(code) ? "1" : "0");
            } else {
                ToastUitls.showShortToast(this, converText("请输入正确的手机号"));
            }
        });

        binding.back.setOnClickListener(v -> finish());
    }

    /**
     * 功能描述：忘记密码，接口请求
     */

    private void forgetPassword(String isMessage) {
        // Any countdown value other than 60 is treated as a code already sent and still valid, so
        // no new SMS is requested and the user goes straight to code entry.
        if (TimeCutDownUtil.getInstance().getTime() != 60) {
            TelbeLiaToast2.show("验证码已发送，且在有效期内");
            jumpLocal(isMessage);
        } else {
            // Requests the SMS code for the typed number without a sendCodeType; the result
            // reaches the anonymous listener through CommonOberver.
            CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).
                    sendCode(binding.etPhone.getText().toString()).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver(new CommonNetListener<BaseBean>() {
                @Override
                public void errorCallback(String msg) {
                    ToastUitls.showShortToast(BindOrForgetPhoneActivity.this, converText(msg));
                }

                @Override
                public void successCallback(BaseBean o) {
                    // A CODE of 0 means the code was sent and the screen advances; any other code
                    // shows the server's MESSAGE and stays on this screen.
                    if (o.getCODE() == 0) {
                        //发送成功
                        TelbeliaToast.show(BindOrForgetPhoneActivity.this, converText("发送成功"), 1);
                        jumpLocal(isMessage);
                    } else {
                        ToastUitls.showShortToast(BindOrForgetPhoneActivity.this, converText(o.getMESSAGE()));
                    }
                }
            })));
        }


    }

    private void jumpLocal(String isMessage) {
        Intent intent = new Intent(BindOrForgetPhoneActivity.this, VerificateCodeActivity.class);
        // Only the reset flow carries flow=reset and the password; the binding flow forwards the
        // identifiers and the phone without them.
        if ("1".equals(isMessage)) {
            intent.putExtra("flow", "reset");
            intent.putExtra("password", password);
        }
        intent.putExtra("openid", openid);
        intent.putExtra("withdrawalOpenid", withdrawalOpenid);
        intent.putExtra("loginFlag", loginFlag);
        intent.putExtra("phone", binding.etPhone.getText().toString());
        ActivityUtils.startActivity(intent);
    }
}

/*
 * Runs a staged account-deletion flow on one screen, driven by the step counter mType. Step 1
 * collects reasons: the user ticks entries loaded by initReason or types free text. Step 2 shows a
 * confirmation panel, step 3 shows the code panel and requests an SMS code, and step 4 submits the
 * reasons, phone number and code to the logoff endpoint. The next button, the back button and
 * onBackPressed move mType up or down and call changeType, which swaps panel visibility with slide
 * animations. The shared TimeCutDownUtil countdown limits how often codes are resent, and
 * onDestroy disposes it.
 */
package com.telbelia.sdb.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.utils.TimeCutDownUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.lib_login.newimpl.views.LoginActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.CancelReasonAdapter;
import com.telbelia.sdb.bean.user.CancelReason;
import com.telbelia.sdb.databinding.ActivityCancelUserBinding;
import com.telbelia.sdb.utils.SoftKeyBoardUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 注销用户页面
 *
 * @className: CancelUserActivity
 * @packageName: com.telbelia.sdb.activity.user
 */
public class CancelUserActivity extends BaseActivity {
    private ActivityCancelUserBinding mBinding;
    private CancelReasonAdapter mReasonAdapter;
    /**
     * Holds the ticked reasons in the order they were ticked. The free-text reason is kept out of
     * this list and is appended only when sendSms builds the request.
     */
    private List<String> reasonList;

    private int colorRed;
    private int colorGray;
    /**
     * Set true when the code input reports completion and reset when its text drops below 4
     * characters; step 4 is refused while it is false.
     */
    private boolean codeFinish = false;
    /**
     * Current step: 0 leaves the screen, 1 is reasons, 2 is confirmation, 3 is code entry and 4 is
     * submission.
     */
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_user);
        mReasonAdapter = new CancelReasonAdapter();
        reasonList = new ArrayList<>();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_user);
        mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
        initDefaultView();
        BarUtils.transparentStatusBar(CancelUserActivity.this);
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.asTitle);
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.back);
        initCauseView();
        initVerficateCodeView();
        mBinding.btnNext.setOnClickListener(view -> {
            // Step 1 cannot advance until at least one reason is ticked or non-blank free text is
            // typed, the same rule that turns the button red.
            if (mType == 1 && reasonList.size() == 0 && mBinding.etOtherCause.getText().toString().trim().length() == 0)
                return;
            // mType is incremented before changeType runs, so the field already holds the target
            // step; from step 2, a click sets it to 3 and shows the code panel.
            if (mType < 5)
                changeType(++mType, 1);
        });
        mBinding.back.setOnClickListener(view -> {
            // From step 1 the decrement reaches 0, and changeType then finishes the activity.
            if (mType > 0)
                changeType(--mType, 2);
        });

        initVerficateCode();
        initReason();
        SoftKeyBoardUtils.addLayoutListener(mBinding.clBase, mBinding.etOtherCause);
    }

    /**
     * form 1 means moving forward and 2 means moving back; form != 1 flips the slide direction of
     * both animations. The incoming panel starts 300 ms late so it follows the outgoing one.
     */
    private void changeType(int type, int form) {
        Animation outAnimation = AnimationUtils.makeOutAnimation(this, form != 1);
        Animation inAnimation = AnimationUtils.makeInAnimation(this, form != 1);
        inAnimation.setStartOffset(300);
        switch (type) {
            case 0:
                finish();
                break;
            case 1:
                // Re-registers the keyboard layout listener that step 3 removes, so the free-text
                // field is handled again when the user returns to step 1.
                SoftKeyBoardUtils.addLayoutListener(mBinding.clBase, mBinding.etOtherCause);
                mBinding.svCancelUserOne.setVisibility(View.VISIBLE);
                mBinding.clCancelUserSecond.setVisibility(View.GONE);
                mBinding.ivBg.setVisibility(View.GONE);
                mBinding.svCancelUserOne.setAnimation(inAnimation);
                mBinding.ivBg.setAnimation(outAnimation);
                mBinding.clCancelUserSecond.setAnimation(outAnimation);
                break;
            case 2:
                mBinding.svCancelUserOne.setVisibility(View.GONE);
                mBinding.clCode.setVisibility(View.GONE);
                mBinding.clCancelUserSecond.setVisibility(View.VISIBLE);
                mBinding.ivBg.setVisibility(View.VISIBLE);
                mBinding.clCancelUserSecond.setAnimation(inAnimation);
                mBinding.ivBg.setAnimation(inAnimation);
                // Going forward, the reasons panel slides out; coming back from step 3, the code
                // panel slides out instead.
                if (form == 1)
                    mBinding.svCancelUserOne.setAnimation(outAnimation);
                else
                    mBinding.clCode.setAnimation(outAnimation);

                mBinding.btnNext.setText("下一步");
                mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
                break;
            case 3:
                SoftKeyBoardUtils.removeGlobalLayoutListener(mBinding.clBase);
                mBinding.clCancelUserSecond.setVisibility(View.GONE);
                mBinding.clCode.setVisibility(View.VISIBLE);
                mBinding.ivBg.setVisibility(View.GONE);
                mBinding.clCode.setAnimation(inAnimation);
                mBinding.ivBg.setAnimation(outAnimation);
                mBinding.clCancelUserSecond.setAnimation(outAnimation);
                mBinding.btnNext.setText("确认注销");
                mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
                // The countdown reads 60 when none is running, because complete() resets it to 60,
                // so a fresh code is requested only then. Otherwise the earlier code is still
                // valid and no SMS is sent.
                if (TimeCutDownUtil.getInstance().getTime() == 60) {
                    sendVerficateCode();
                } else {
                    TelbeLiaToast2.show("验证码已发送，且在有效期内");
                }
                // If the user comes back to this step with a 4-character code already typed, the
                // button is shown red again.
                if (Objects.requireNonNull(mBinding.etCode.getText()).toString().trim().length() == 4) {
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
                }
                break;
            case 4:
                // Without a completed code, mType is rolled back to 3 so the screen stays on the
                // code step, and the next click tries step 4 again.
                if (!codeFinish) {
                    mType = 3;
                    return;
                }
                String code = Objects.requireNonNull(mBinding.etCode.getText()).toString().trim();
                CommonBuryPointUtil.buryPointData("cancel_account_cancel_confirm", "click_cancellation", "cancellation_android");
                sendSms(code);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body from a copy of the ticked reasons plus the trimmed free text when it is
     * non-empty, the stored mobile number and the entered code. Copying keeps the free text out of
     * reasonList, so repeated submissions do not pile it up.
     */
    private void sendSms(String code) {
        Map<String, Object> params = new HashMap<>(4);
        List<String> reasons = new ArrayList<>(reasonList);
        if (mBinding.etOtherCause.getText().toString().trim().length() > 0) {
            reasons.add(mBinding.etOtherCause.getText().toString().trim());
        }
        params.put("reasonList", reasons);
        params.put("mobile", UserInfoManage.getInstance().getUserClient().getMobile());
        params.put("checkCode", code);
        String paramsJson = GsonUtils.toJson(params);
        CommonRetrofitManager.getInstance().postJson("https://api.vendor.example/user/account/smsLogoff.do", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    BaseBean baseBean = GsonUtils.fromJson(body.string(), BaseBean.class);
                    // CODE 0 means the account was removed. The login screen is started with
                    // NEW_TASK and CLEAR_TASK, which clears the existing task's activities, this
                    // one included.
                    if (baseBean.getCODE() == 0) {
                        TelbeLiaToast2.show("注销成功");
                        Intent intent = new Intent(CancelUserActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityUtils.startActivity(intent);
                    } else {
                        // On a server rejection or a request error, mType goes back to 3 so the
                        // user can correct the code and submit again.
                        mType = 3;
                        showToast(baseBean.getMESSAGE());
                    }
                }, throwable -> {
                    LogUtils.dTag("error", throwable.toString());
                    mType = 3;
                    TelbeLiaToast2.show("注销失败，请稍后重试");
                });
    }

    private void initVerficateCode() {
        // The code widget calls this when input completes; it marks the code ready and turns the
        // button red.
        mBinding.etCode.setOnTextFinishListener((text, isFinish) -> {
            mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
            codeFinish = true;
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves fewer than 4 characters invalidates the code; deleting one
                // digit of "1234", for example, turns the button grey again.
                if (s.length() < 4) {
                    codeFinish = false;
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same step-back path as the on-screen back button; at step 1 it
        // reaches 0 and the screen finishes.
        if (mType > 0)
            changeType(--mType, 2);
    }

    private void initDefaultView() {
        colorRed = ContextCompat.getColor(this, R.color.app_theme_red);
        colorGray = ContextCompat.getColor(this, R.color.g_999999);
        mBinding.tvCodeTitle.setText("为确保是您本人操作\n请输入验证码");
        mBinding.tvCodePhoneNumber.setText(String.format(Locale.CHINA, "验证码已发送至 +86 %s", UserInfoManage.getInstance().getUserClient().getMobile()));
        // The counter starts at 0/50 to match the 50-character LengthFilter set on the free-text
        // field below.
        mBinding.tvCauseSize.setText(String.format(Locale.CHINA, "%d/50", 0));
        mBinding.tvTimeCutDown.setText("获取验证码");
        mBinding.etOtherCause.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mBinding.tvTimeCutDown.setTextColor(colorRed);
        mBinding.rvCause.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCause.setAdapter(mReasonAdapter);
        mReasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row click toggles the checkbox itself. If the row's view cannot be found, the
            // click changes nothing.
            CheckBox checkBox = (CheckBox) adapter.getViewByPosition(position, R.id.cb_reason);
            if (checkBox != null) {
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    String reason = (String) adapter.getData().get(position);
                    // Each of these known reason texts sends its own analytics event; any other
                    // server-supplied reason is added without one.
                    if (StringUtils.equals(reason, "有其他常用账号")) {
                        CommonBuryPointUtil.buryPointData("cancel_account_reason_account", "reason_for_cancellation", "cancellation_android");
                    } else if (StringUtils.equals(reason, "想使用其他健身类APP")) {
                        CommonBuryPointUtil.buryPointData("cancel_account_reason_app", "reason_for_cancellation", "cancellation_android");
                    } else if (StringUtils.equals(reason, "没有购买智能设备")) {
                        CommonBuryPointUtil.buryPointData("cancel_account_reason_equipment", "reason_for_cancellation", "cancellation_android");
                    } else if (StringUtils.equals(reason, "功能不全")) {
                        CommonBuryPointUtil.buryPointData("cancel_account_reason_function", "reason_for_cancellation", "cancellation_android");
                    } else if (StringUtils.equals(reason, "风格不喜欢")) {
                        CommonBuryPointUtil.buryPointData("cancel_account_reason_style", "reason_for_cancellation", "cancellation_android");
                    }

                    // Adding on check and removing on uncheck keeps reasonList in step with the
                    // checked rows.
                    reasonList.add(reason);
                } else {
                    reasonList.remove((String) adapter.getData().get(position));
                }
                LogUtils.dTag("aaaaa", reasonList.size());
                // Button colour is recomputed from both inputs: grey only when no reason is ticked
                // and the free text is blank.
                if (reasonList.size() <= 0 && mBinding.etOtherCause.getText().toString().trim().length() <= 0) {
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
                } else {
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
                }
            }
        });
    }

    private void initCauseView() {
        mBinding.etOtherCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Applies the same empty-input rule as the step 1 guard in onCreate, so the colour
                // matches whether the next click will advance.
                if (reasonList.size() == 0 && editable.length() == 0) {
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_gray_button));
                } else {
                    mBinding.btnNext.setBackground(ResourceUtils.getDrawable(R.drawable.fillet_red_button));
                }
                // editable.length() counts untrimmed characters, so typing three spaces shows
                // 3/50.
                mBinding.tvCauseSize.setText(String.format(Locale.CHINA, "%d/50", editable.length()));
                // This analytics event fires on every change to the free text, deletions included.
                CommonBuryPointUtil.buryPointData("cancel_account_reason_other", "reason_for_cancellation", "cancellation_android");
            }
        });
    }

    private void initVerficateCodeView() {
        // The phone-number line stays hidden until a code request succeeds, when successCallback
        // makes it visible.
        mBinding.tvCodePhoneNumber.setVisibility(View.INVISIBLE);
        mBinding.tvTimeCutDown.setOnClickListener(view -> {
            sendVerficateCode();
        });
    }

    /**
     * Requests a "LOGOFF" code for the stored mobile number. On CODE 0 it starts the countdown and
     * reveals the number line; otherwise the server message is shown. It is called on entering
     * step 3 and from the resend text.
     */
    private void sendVerficateCode() {
        String mobile = UserInfoManage.getInstance().getUserClient().getMobile();
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).sendCode(mobile, "LOGOFF")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                    @Override
                    public void errorCallback(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void successCallback(BaseBean bean) {
                        if (bean.getCODE() == 0) {
                            timeCutDown();
                            mBinding.tvCodePhoneNumber.setVisibility(View.VISIBLE);
                        } else {
                            showToast(bean.getMESSAGE());
                        }
                    }
                })));
    }


    private void timeCutDown() {
        // When a countdown is already running, the toast says the code is still valid, and the
        // countdown is then restarted at 60.
        if (TimeCutDownUtil.getInstance().getTime() != 60) {
            TelbeLiaToast2.show("验证码已发送，且在有效期内");
        }
        TimeCutDownUtil.getInstance().startTimeDown(60, new TimeCutDownUtil.TimeCallback() {
            @Override
            public void callback(int time) {
                // Each tick disables resend and shows the remaining seconds; a tick with 45, for
                // example, shows the 45-second resend label.
                mBinding.tvTimeCutDown.setEnabled(false);
                mBinding.tvTimeCutDown.setTextColor(colorGray);
                mBinding.tvTimeCutDown.setText(String.format(Locale.CHINA, "%ds后重新发送", time));
            }

            @Override
            public void complete() {
                // Resetting to 60 is what step 3 in changeType and timeCutDown test to tell that
                // no countdown is active.
                TimeCutDownUtil.getInstance().setTime(60);
                mBinding.tvTimeCutDown.setEnabled(true);
                mBinding.tvTimeCutDown.setText(converText("重新发送"));
                mBinding.tvTimeCutDown.setTextColor(colorRed);
            }
        });
    }

    /**
     * Loads the reason list. Only CODE 0 fills the adapter, and a failure is only logged, so with
     * no list the free-text field is the only way past step 1.
     */
    private void initReason() {
        CommonRetrofitManager.getInstance().get("https://api.vendor.example/user/account/getLogoffReason.do")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    CancelReason cancelReason = GsonUtils.fromJson(body.string(), CancelReason.class);
                    if (cancelReason.getCode() == 0)
                        mReasonAdapter.setList(cancelReason.getData());
                }, throwable -> {
                    LogUtils.dTag("error", throwable.toString());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown held by the shared TimeCutDownUtil when the screen goes away,
        // since its callbacks write to this activity's views.
        TimeCutDownUtil.getInstance().disposRxjava();
    }
}

/*
 * Shows an activity page in a WebView built in code, with a sign-up button that walks the user
 * through choosing a device, checking it is bound, and registering. A tap on the button fetches
 * the device list. The result opens a two-device picker that stores the choice in deviceType and
 * selectId. The bind check then leads either to a confirm dialog, an animation and a delayed
 * sign-up request, or to a dialog offering the bind screens or a WeChat mini-program shop. A
 * successful sign-up opens NewYearActivity with the same activityId and closes this page. Bind
 * screens report back through bindLauncher, and pending sign-ups are cancelled in onDestroy.
 */
package com.telbelia.sdb.newyear;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.DeviceListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.OneWebView;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.BindStepActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.punch.views.PunchClockDetailActivity;
import com.telbelia.sdb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewYearRuleActivity extends BaseActivity {
    private ImageView ivBack, ivAnim;
    private ImageView ivSignUp;
    private LinearLayout mLayout;
    private OneWebView webView;
    private int toolbarHeight;
    private String url;
    private ConstraintLayout clTop, clAnim;
    private TextView tvTitle;
    private static final int ROPEREQUEST = 200180;
    private static final int STEPERREQUEST = 200181;
    /**
     * Only onActivityResult reads this code: a RESULT_OK result with it closes this page.
     */
    private static final int CLOSE_PAGE = 1003;//关闭页面
    private DialogCenterFactory dialogFactory;
    private final int showHeight = 100;
    private boolean isSlide = true;
    private boolean isShowBegin = true;
    /**
     * Read from the launching bundle, defaulting to 0. It is sent in the sign-up body and handed
     * on to NewYearActivity.
     */
    private int activityId;
    /**
     * Only the value "ENDED" changes anything: it swaps the sign-up image for the over image. Null
     * or any other value keeps the sign-up image.
     */
    private String activityStatus;
    /**
     * -1 means no choice, 1 the first listed device and 2 the second. The close button and the
     * confirm button both reset it to -1.
     */
    private int selectId = -1;
    private ActivityResultLauncher<Intent> bindLauncher;
    /**
     * Set by the device picker and read by getIfBind, signUp, showBindDialog and the bind result
     * callback, so it must be chosen before any of them run.
     */
    private String deviceType;
    /**
     * Bound to the main looper, so delayed sign-ups run on the UI thread. onDestroy clears it so a
     * queued sign-up cannot fire after the page is gone.
     */
    private final Handler signUpHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_year_rule);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is created here in onCreate rather than when a bind screen is opened.
        initLauncher();
        // Must run before settingWebView, which uses tvTitle, ivSignUp and webView that initView
        // assigns; swapping the two calls would dereference null fields.
        initView();
        settingWebView();
    }

    private void initLauncher() {
        bindLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A 9981 result is trusted to carry an Intent whose "state" extra decides the
                    // sign-up. Any other result for the rope device falls back to whether the rope
                    // is connected right now.
                    if (result.getResultCode() == 9981) {
                        boolean state = result.getData().getBooleanExtra("state", false);
                        if (state) {
                            showSignUpDialog();
                        }
                    } else if (StringUtils.equals(deviceType, "ROPE_SKIPPING")
                            && RopeDeviceManager.getINSTANCE().isConnect()) {
                        showSignUpDialog();
                    }
                });
    }

    private void settingWebView() {
        // Every read expects the launcher to have put a "bundle" extra. Missing keys fall back to
        // 0, null and false, so a missing "isShowBegin" hides the sign-up button.
        activityId = getIntent().getBundleExtra("bundle").getInt("activityId", 0);
        isShowBegin = getIntent().getBundleExtra("bundle").getBoolean("isShowBegin");
        tvTitle.setText("新年充电");
        url = getIntent().getBundleExtra("bundle").getString("url");
        activityStatus = getIntent().getBundleExtra("bundle").getString("activityStatus");
        ivSignUp.setVisibility(isShowBegin ? View.VISIBLE : View.GONE);
        if (StringUtils.equals(activityStatus, "ENDED")) {
            ivSignUp.setBackgroundResource(R.drawable.ic_new_year_over);
        } else {
            ivSignUp.setBackgroundResource(R.drawable.ic_sign_up);
        }
        LogUtils.dTag("newyear_log", "h5Url=" + url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        com.cj.base.log.LogUtils.showCoutomMessage("url", "url="+url);
        SizeUtils.px2dp(BarUtils.getStatusBarHeight());
        //最后的判断，如果请求判断的url符合格式
        if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("http://fallback.example/404");
        }
        com.cj.base.log.LogUtils.showCoutomMessage("webview_log", "wv2: " + webView.getUrl());
        clTop.setBackgroundColor(Color.WHITE);
        ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivSignUp.setOnClickListener(v -> {
            // Taps that AntiShakeUtils reports as invalid are dropped, so quick repeated taps do
            // not start several device-list requests.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            getDeviceList();
        });
        // Exposes this activity to page JavaScript under the name "android". Only methods marked
        // @JavascriptInterface, here just istitle, are callable from the page.
        webView.addJavascriptInterface(this, "android");
    }

    private void initView() {
        ivBack = findViewById(R.id.back);
        ivAnim = findViewById(R.id.iv_anim);
        ivSignUp = findViewById(R.id.iv_sign_up);
        mLayout = findViewById(R.id.webView);
        //创建WebView
        webView = new OneWebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mLayout.addView(webView);
        clTop = findViewById(R.id.cl_top);
        clAnim = findViewById(R.id.cl_anim);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("新年充电");
        ivBack.setOnClickListener(v -> finish());
        dialogFactory = new DialogCenterFactory(this);
        BarUtils.addMarginTopEqualStatusBarHeight(clTop);
    }

    private void getDeviceList() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .getDeviceList()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseData<List<DeviceListBean>>>() {
                    @Override
                    public void onSuccess(BaseData<List<DeviceListBean>> t, boolean isFromCache) {
                        // Exactly two devices are required because the picker reads indices 0 and
                        // 1 directly; a success code with one or three devices still shows the
                        // failure toast.
                        if (t.getCode() == 0 && t.getData() != null && t.getData().size() == 2) {
                            showSelectDeviceDialog(t.getData());
                        } else {
                            showToast("获取设备列表失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast("获取设备列表失败");
                    }
                }
                )));
    }

    private void showSelectDeviceDialog(List<DeviceListBean> deviceListBeans) {
        CustomDialog.build(this,
                R.layout.dialog_new_year_select_device,
                (dialog, v1) -> {
                    ConstraintLayout clDevice1 = v1.findViewById(R.id.cl_device1);
                    ConstraintLayout clDevice2 = v1.findViewById(R.id.cl_device2);
                    ImageView ivDevice1 = v1.findViewById(R.id.iv_device1);
                    ImageView ivDevice2 = v1.findViewById(R.id.iv_device2);
                    ImageView ivClose = v1.findViewById(R.id.iv_close);
                    TextView tvDevice1 = v1.findViewById(R.id.tv_device1);
                    TextView tvDevice2 = v1.findViewById(R.id.tv_device2);
                    clDevice1.setBackgroundResource(R.drawable.ic_device_selected);
                    clDevice2.setBackgroundResource(R.drawable.ic_device_un_selected);
                    // The first device is preselected before any tap, so pressing confirm straight
                    // away signs up with deviceListBeans.get(0)'s type and selectId 1.
                    deviceType = deviceListBeans.get(0).getDeviceType();
                    selectId = 1;
                    tvDevice1.setText(deviceListBeans.get(0).getName());
                    tvDevice2.setText(deviceListBeans.get(1).getName());
                    Button btSure = v1.findViewById(R.id.sure);
                    Glide.with(NewYearRuleActivity.this).load(deviceListBeans.get(0).getImgUrl()).into(ivDevice1);
                    Glide.with(NewYearRuleActivity.this).load(deviceListBeans.get(1).getImgUrl()).into(ivDevice2);
                    ivClose.setOnClickListener(v -> {
                        selectId = -1;
                        dialog.doDismiss();
                    });
                    clDevice1.setOnClickListener(v -> {
                        // Tapping the card that is already selected returns early, leaving
                        // backgrounds and deviceType unchanged.
                        if (selectId == 1) return;
                        clDevice1.setBackgroundResource(R.drawable.ic_device_selected);
                        clDevice2.setBackgroundResource(R.drawable.ic_device_un_selected);
                        deviceType = deviceListBeans.get(0).getDeviceType();
                        selectId = 1;
                    });
                    clDevice2.setOnClickListener(v -> {
                        if (selectId == 2) return;
                        clDevice1.setBackgroundResource(R.drawable.ic_device_un_selected);
                        clDevice2.setBackgroundResource(R.drawable.ic_device_selected);
                        deviceType = deviceListBeans.get(1).getDeviceType();
                        selectId = 2;
                    });
                    btSure.setOnClickListener(v -> {
                        if (selectId == -1) {
                            showToast("请选择要参加活动的设备");
                            return;
                        }
                        // Resetting selectId before getIfBind is harmless to the request, which
                        // reads only deviceType.
                        selectId = -1;
                        getIfBind();
                        dialog.doDismiss();
                    });
                }).show();
    }

    /**
     * Called from page JavaScript as android.istitle(...); it only logs the value. Bridge methods
     * run on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void istitle(String prot) {
        LogUtils.dTag("new_year_log", "title=" + prot);
    }

    private void getIfBind() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .getIfBind(deviceType)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseData<String>>() {
                    @Override
                    public void onSuccess(BaseData<String> t, boolean isFromCache) {
                        // A success code with empty or null data means the device is already
                        // bound, so the confirm dialog opens. Any other string goes to
                        // showBindDialog and later serves as the shop mini-program path. A
                        // non-zero code shows the server message.
                        if (t.getCode() == 0) {
                            if (StringUtils.isEmpty(t.getData())) {
                                showSignUpDialog();
                            } else {
                                showBindDialog(t.getData());
                            }
                        } else {
                            showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast("获取设备绑定信息失败");
                    }
                }
                )));
    }

    private void showSignUpDialog() {
        new DialogCenterFactory(this).showDefaultDialog(
                "取消", "确定",
                "报名成功后无法更改参与活动的设备", () -> {

                }, () -> {

                    // Only the confirm callback does anything; cancelling leaves the page as it
                    // was and nothing is sent.
                    playAnim();
                    // signUpHandler posts to the main looper, so signUp runs there after the
                    // delay.
                    // The request waits 2016 ms after the animation starts, so the animation is
                    // already showing while it is sent.
                    signUpHandler.postDelayed(this::signUp, 2016);
                },
                view -> {
                },
                "",
                4);
    }

    private void signUp() {
        // With activityId 12 and deviceType "ROPE_SKIPPING" the body is a JSON object holding
        // activityId 12 and deviceType "ROPE_SKIPPING", posted as UTF-8 JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("deviceType", deviceType);
        String s = GsonUtils.toJson(map);
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .courseSignUp(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        // On code 0 the next page gets a "bundle" extra with the same activityId,
                        // and this page finishes so Back does not return to it. A non-zero code or
                        // a failed call shows the returned message and stays here.
                        if (data.getCode() == 0) {
                            Intent intent = new Intent(NewYearRuleActivity.this, NewYearActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("activityId", activityId);
                            intent.putExtra("bundle", bundle);
                            ActivityUtils.startActivity(intent);
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);
                    }
                }

                )));
    }

    private void showBindDialog(String prot) {
        new DialogCenterFactory(this).showDefaultDialog(
                "取消", "立即绑定",
                "暂未绑定设备，无法报名活动", () -> {

                }, () -> {
                    // A "ROPE_SKIPPING" type opens BindRopeActivity with an empty "column" extra;
                    // any other type opens BindStepActivity. Both go through bindLauncher so their
                    // result reaches the callback set in initLauncher.
                    if (StringUtils.equals(deviceType, "ROPE_SKIPPING")) {
                        Intent intent = new Intent(this, BindRopeActivity.class);
                        intent.putExtra("column", "");
                        bindLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent(this, BindStepActivity.class);
                        bindLauncher.launch(intent);
                    }
                },
                view -> {
                    // The third callback passes the server string from getIfBind on to gotoShop,
                    // where it becomes the mini-program page path.
                    gotoShop(prot);
                },
                "购买设备",
                0);
    }

    private void initAnim() {
        Glide.with(this).load(R.drawable.new_year_anim).into(ivAnim);
    }

    private void playAnim() {
        clAnim.setVisibility(View.VISIBLE);
        // The cast requires ivAnim's background to be an AnimationDrawable, otherwise it throws
        // ClassCastException. The extra thread only posts back to the UI thread, where start()
        // runs.
        new Thread(() -> runOnUiThread(() -> ((AnimationDrawable) ivAnim.getBackground()).start())).start();
    }

    private void gotoShop(String prot) {
        // Records the shop event before WeChat is launched, so it is logged even if sendReq fails.
        CommonBuryPointUtil.buryPointData("my_points_go_to_store", "integral", "mine_android");
        IWXAPI iwxapi;
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";//拉起的小程序的username
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页

        if (!StringUtils.isEmpty(prot)) {
            // The path is set only for a non-empty string, so an empty or null value leaves
            // req.path unset.
            req.path = prot;
        }
        // 可选打开 开发版 体验版 和 正式版
        req.miniprogramType = 0;
        iwxapi.sendReq(req);
    }

    private void submit() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .signUpForMark()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean t, boolean isFromCache) {
                                dismiss();
                                if (t.getCODE() == 0) {
                                    if (!isFinishing()) {
                                        ToastUitls.showShortToast(getApplicationContext(), converText("报名成功"));
                                        Intent intent = new Intent(NewYearRuleActivity.this, PunchClockDetailActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    TelbeliaToast.show(getApplicationContext(), converText("报名失败"), Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                dismiss();
                                TelbeliaToast.show(getApplicationContext(), converText("报名失败"), Toast.LENGTH_SHORT);
                            }
                        }
                )));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from bindLauncher go to its registered callback, not to this method.
        super.onActivityResult(requestCode, resultCode, data);
        com.cj.base.log.LogUtils.showCoutomMessage("onActivityResult", "onActivityResult...requestCode=" + requestCode + "...resultCode=" + resultCode);
        if (requestCode == CLOSE_PAGE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the user leaves within the 2016 ms window after confirming, the queued signUp is
        // dropped and no request is sent.
        signUpHandler.removeCallbacksAndMessages(null);

        //Destroy the WebView after calling super.destroy()
        if (webView != null) {
            // The WebView is detached from its parent and its JavaScript switched off before
            // destroy(), and the field is nulled so the null check skips this block on any later
            // call.
            mLayout.removeView(webView);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
            System.gc();
        }
    }
}

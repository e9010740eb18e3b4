/*
 * Shows a rules page in a web view beneath a custom top bar, and lets the page start a challenge
 * or a sign-up by calling methods on this activity from JavaScript. onCreate builds the views in
 * initView, then settingWebView reads the page address and title from the intent or navigation
 * params and loads the page with top and bottom inset values. It also ties the top bar's colours
 * to the scroll position. The page calls abc or hello through the two registered interface names.
 * hello leads to a confirmation dialog and then to submit, which on success opens the punch-clock
 * detail screen with the parcelable passed in as "data".
 */
package com.telbelia.rope.twentyoneday.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.integral.IntegralBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.OneWebView;
import com.example.lib_network.CommonRetrofitManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.punch.views.PunchClockDetailActivity;

public class TwentyOneRuleActivity extends BaseActivity {

    private OneWebView webView;
    private LinearLayout mLayout;
    private LoadService loadService;
    private TextView tvTitle;
    private ImageView ivBack;
    /**
     * Request code checked in onActivityResult: a result of RESULT_OK for this code closes the
     * page.
     */
    private final static int CLOSE_PAGE = 0x03EB;
    private DialogCenterFactory dialogFactory;
    private IntegralBean bean;
    private String matchId;
    private ConstraintLayout clTop;

    /**
     * Refreshed from the top bar's bottom edge on each scroll callback and only written to the
     * log.
     */
    private int toolbarHeight;
    /**
     * Vertical scroll offset at which the top bar switches from transparent to solid white.
     */
    private final int showHeight = 100;
    private boolean isSlide = true;
    /**
     * When false, the title starts hidden and only appears while the page is scrolled past
     * showHeight.
     */
    private boolean isShowBegin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_one_rule);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        // initView must run first, because settingWebView uses webView, tvTitle, clTop, ivBack and
        // loadService.
        initView();
        settingWebView();
    }

    private void settingWebView() {
        bean = getIntent().getParcelableExtra("data");
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        matchId = getIntent().getStringExtra("matchId");
        // A non-empty navigation param takes priority over the intent extra; the url below is
        // chosen the same way.
        if (!TextUtils.isEmpty(CCUtil.getNavigateParam(this, "title", ""))) {
            title = CCUtil.getNavigateParam(this, "title", "");
        }

        isShowBegin = getIntent().getBooleanExtra("isShowBegin", true);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(CCUtil.getNavigateParam(this, "url", ""))) {
            url = CCUtil.getNavigateParam(this, "url", "");
        }
        String imgUrl = getIntent().getStringExtra("id");
        String ruleUrl = getIntent().getStringExtra("ruleUrl");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });


        if (!isShowBegin) {
            tvTitle.setVisibility(View.GONE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogUtils.showCoutomMessage("url", "url=" + url);
                // Links rewritten by the script in onPageFinished arrive here. substring(7) strips
                // the seven-character "newtab:" prefix, and the remaining address is handed to
                // another app through ACTION_VIEW.
                if (url.startsWith("newtab:")) {
                    String url2 = url.substring(7, url.length());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url2);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {

                    // Any address containing "onClick" only shows a toast. Every other address is
                    // loaded into the same view.
                    if (url.contains("onClick")) {
                        ToastUitls.showShortToast(TwentyOneRuleActivity.this, "onClick");
                    } else {
                        view.loadUrl(url);
                    }
                }

                // Returning true means this method decides every navigation, so the web view never
                // follows a link on its own.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Switches the LoadSir wrapper from its loading state to the page content once the
                // page has finished.
                loadService.showSuccess();

                // Rewrites every link with target "_blank" to open in the same view with a
                // "newtab:" prefix, so shouldOverrideUrlLoading can send it outside the app.
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}");

            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String pageUserAgent = webSettings.getUserAgentString();
        // Adds the app name and version name to the default user agent. The version is appended
        // with no separating space.
        webSettings.setUserAgentString(pageUserAgent + "Fitmind/V" + AppUtils.getAppVersionName());
        // A text zoom of 100 keeps the page's font size fixed, whatever the system font scale.
        webSettings.setTextZoom(100);


        LogUtils.showCoutomMessage("url", "url=" + url);

        // The status bar height is converted from px to dp, so the page gets its top inset in dp.
        // For example, a 24 dp status bar gives topHeight 74.
        int statusBarHeight = SizeUtils.px2dp(BarUtils.getStatusBarHeight());


        int topHeight = statusBarHeight + 50;

        // The inset values are appended as query parameters. With topHeight 74, an address without
        // "?" gets "?top=74&bottom=100.0" added, and one that already has a query gets
        // "&top=74&bottom=100.0". The float 100f prints as "100.0". Empty addresses, or text that
        // does not match WEB_URL, load a fixed fallback page instead.
        if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
            if (url.contains("?")) {
                webView.loadUrl(url + "&top=" + topHeight + "&bottom=" + 100f);
            } else {
                webView.loadUrl(url + "?top=" + topHeight + "&bottom=" + 100f);
            }
        } else {
            webView.loadUrl("http://rocketship.com.au/404");
        }


        // On API 23 and above, the bar's look follows the scroll position. Below that, the else
        // branch makes it solid white with black icons for good.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.showCoutomMessage("webview_log", "wv1: " + webView.getUrl());

            webView.setOnScrollChangeCallback((scrollX, scrollY, oldScrollX, oldScrollY) -> {

                toolbarHeight = clTop.getBottom();

                LogUtils.showCoutomMessage("webview_log", "" + toolbarHeight + "," + scrollX + "," + scrollY + "," + oldScrollX + "," + oldScrollY);

                // With scrollY 150, the status bar and top bar turn white and the back icon and
                // title turn black. With scrollY 40, both bars go transparent and the icon and
                // title turn white.
                if (scrollY >= showHeight) {
                    //显示顶栏
                    BarUtils.setStatusBarColor(TwentyOneRuleActivity.this, Color.WHITE);
                    clTop.setBackgroundColor(Color.WHITE);

                    ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.black)));
                    tvTitle.setTextColor(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.black));

                    if (!isShowBegin) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    //顶栏透明
                    BarUtils.setStatusBarColor(TwentyOneRuleActivity.this, Color.TRANSPARENT);
                    clTop.setBackgroundColor(Color.TRANSPARENT);

                    ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.white)));
                    tvTitle.setTextColor(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.white));

                    if (!isShowBegin) {
                        tvTitle.setVisibility(View.GONE);
                    }
                }

            });
        } else {
            LogUtils.showCoutomMessage("webview_log", "wv2: " + webView.getUrl());

            BarUtils.setStatusBarColor(TwentyOneRuleActivity.this, Color.WHITE);
            clTop.setBackgroundColor(Color.WHITE);

            ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.black)));
            tvTitle.setTextColor(ContextCompat.getColor(TwentyOneRuleActivity.this, R.color.black));
        }

        // The same activity is exposed under two names, so page scripts can call abc and hello
        // through either one.
        webView.addJavascriptInterface(this, "test");
        webView.addJavascriptInterface(this, "cba");

    }

    /**
     * 获取比赛信息并跳转到挑战页
     */
    @JavascriptInterface
    public void abc() {
        // Does nothing without a match id from the intent.
        if (TextUtils.isEmpty(matchId)) return;

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainMatchInfo(matchId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {
                    @Override
                    public void onFailed(String errorMessage) {

                    }

                    @Override
                    public void onSuccessed(BaseData<MatchBean> data) {

                        MatchBean matchBean = data.getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("matchId", String.valueOf(matchBean.getId()));
                        bundle.putString("mode", matchBean.getModel());
                        // In "TEAM" mode, the first two entries of the team info list become the
                        // left and right team ids. This expects the list to hold at least two
                        // teams.
                        if (StringUtils.equals(matchBean.getModel(), "TEAM")) {
                            bundle.putString("teamLeftId", String.valueOf(matchBean.getTeamInfo().get(0).getId()));
                            bundle.putString("teamRightId", String.valueOf(matchBean.getTeamInfo().get(1).getId()));
                        }
                        Intent intent = new Intent(TwentyOneRuleActivity.this, ChallengeMainActivity.class);
                        intent.putExtra("bundle", bundle);
                        ActivityUtils.startActivity(intent);
                        // The rules page closes once the challenge screen has been started.
                        finish();
                    }


                })));

    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    public void hello() {
        LogUtils.showCoutomMessage("click", "click");
        //页面埋点 首页-马上打卡
        CommonBuryPointUtil.buryPointData("home_daily_check_in", "Punch_in_everyday", "rope_skipping_page_android");
        // JavaScript interface methods run off the main thread, so the dialog is posted to the UI
        // thread. Cancel closes the page; confirm shows a progress dialog and sends the sign-up.
        runOnUiThread(() -> {
            //弹窗提示
            dialogFactory.showSyncDataDialog(converText("取消"),
                    converText("确认"),
                    converText("确认参加？"),
                    TwentyOneRuleActivity.this::finish,
                    () -> {
                        showProgressDialog();
                        submit();
                    });
        });
    }


    private void initView() {
        ivBack = findViewById(R.id.back);
        mLayout = findViewById(R.id.webView);
        // The web view is built from the application context rather than the activity and added by
        // code into the LinearLayout holder.
        webView = new OneWebView(this.getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        mLayout.addView(webView);

        clTop = findViewById(R.id.cl_top);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("活动规则");

        ivBack.setOnClickListener(v -> finish());

        // Registering wraps the web view in a load-state layer, which shows its loading view until
        // onPageFinished calls showSuccess.
        loadService = LoadSir.getDefault().register(webView);
        dialogFactory = new DialogCenterFactory(this);


        // Pushes the top bar below the status bar, because the status bar is transparent and the
        // content draws behind it.
        BarUtils.addMarginTopEqualStatusBarHeight(clTop);
    }

    private void submit() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).signUpForMark()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean isEmpty) {
                        // dismiss is called first on both success and failure, pairing with the
                        // showProgressDialog call in hello.
                        dismiss();
                        // A CODE of 0 counts as success. Any other code shows the failure toast
                        // and leaves the page open.
                        if (baseBean.getCODE() == 0) {
                            // Skips the toast and navigation if the activity is already closing
                            // when the response arrives.
                            if (!isFinishing()) {
                                ToastUitls.showShortToast(getApplicationContext(), converText("报名成功"));
                                Intent intent = new Intent(TwentyOneRuleActivity.this, PunchClockDetailActivity.class);
                                // Passes on the parcelable read from the "data" extra in
                                // settingWebView, which may be null if the launcher gave none.
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        dismiss();
                        TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                    }
                })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showCoutomMessage("onActivityResult", "onActivityResult...requestCode=" + requestCode + "...resultCode=" + resultCode);
        if (requestCode == CLOSE_PAGE && resultCode == RESULT_OK) {
            this.finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is removed from its parent before stopLoading and destroy, and its clients
        // are cleared so no callback reaches this activity afterwards.
        if (webView != null) {
            loadService = null;
            mLayout.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.destroy();
            webView = null;
            System.gc();
        }
    }

}

/*
 * Shows a sign-up web page in a WebView and lets the page's script trigger joining the punch-in
 * activity. onCreate sets up the back button, loading wrapper and dialog factory in initView, then
 * settingWebView picks the URL and exposes this activity to page script. When the page calls
 * hello, a confirmation dialog leads to submit, whose successful sign-up opens
 * PunchClockDetailActivity with the same IntegralBean and closes this screen. finish calls the
 * page's setback function once, and onDestroy tears the WebView down.
 */
package com.telbelia.rope.punch.views;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.integral.IntegralBean;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.telbelia.rope.R;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.net.RopeService;

public class PunchClockActivity extends BaseActivity {

    /**
     * Request code that, arriving with RESULT_OK in onActivityResult, closes this screen.
     */
    private static final int CLOSE_PAGE = 1003;

    /**
     * Covers the WebView with loading states until a page finishes; cleared in onDestroy.
     */
    private LoadService loadService;
    private WebView webView;
    private DialogCenterFactory dialogFactory;
    /**
     * Bean from the intent's data extra, forwarded unchanged to the detail screen after sign-up.
     */
    private IntegralBean bean;
    /**
     * Makes finish run the page's setback script only on the first call.
     */
    private boolean isRepeatFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rope_punch_layout);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // initView must run first, since settingWebView uses the webView and loadService it
        // assigns.
        initView();
        settingWebView();
    }


    private void settingWebView() {
        // Null when the intent has no data extra; it is then forwarded as null.
        bean = getIntent().getParcelableExtra("data");
        String url = getIntent().getStringExtra("url");
        // A non-empty url navigation parameter overrides the url extra.
        if (!TextUtils.isEmpty(CCUtil.getNavigateParam(this, "url", ""))) {
            url = CCUtil.getNavigateParam(this, "url", "");
        }
        getIntent().getStringExtra("id");
        getIntent().getStringExtra("ruleUrl");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogUtils.showCoutomMessage("url", "url=" + url);
                if (url.startsWith("newtab:")) {
                    // Strips the seven-character newtab: prefix, so newtab:page.html becomes
                    // page.html.
                    String realUrl = url.substring(7, url.length());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(realUrl));
                    startActivity(intent);
                } else if (url.contains("onClick")) {
                    ToastUitls.showShortToast(PunchClockActivity.this, "onClick");
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the page content over the loading state whenever a page finishes.
                loadService.showSuccess();
                // 将 target=_blank 的链接改为 newtab: 前缀，交给外部浏览器打开
                String js="" +
                "javascript: var allLinks = document.getElementsByTagName('a'); " +
                "if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {" +
                "var link = allLinks[i];var target = link.getAttribute('target'); " +
                    "if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}";

                // Running this after each load rewrites that page's _blank links, whose clicks
                // then reach shouldOverrideUrlLoading with the newtab: prefix.
                view.loadUrl(js);

            }
        });
        // JavaScript must be on for the link rewrite and the exposed interface; text zoom is
        // pinned to 100 percent so system font scaling does not resize the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        LogUtils.showCoutomMessage("url", "url=" + url);
        // Only a non-null URL matching the platform web-URL pattern is loaded; anything else loads
        // a fixed error page instead.
        if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("http://site.example/404");
        }
        // The activity is exposed under two names, so page script can call its JavascriptInterface
        // methods as either test or cba.
        webView.addJavascriptInterface(this, "test");
        webView.addJavascriptInterface(this, "cba");
    }


    /**
     * Called from page script on a WebView thread, so the dialog is posted to the UI thread.
     * Cancel finishes the screen; confirm shows a progress dialog and submits the sign-up.
     */
    @JavascriptInterface
    public void hello() {
        LogUtils.showCoutomMessage("click", "click");
        CommonBuryPointUtil.buryPointData("home_daily_check_in", "Punch_in_everyday", "rope_skipping_page_android");
        runOnUiThread(() -> {
            dialogFactory.showSyncDataDialog(converText("取消"), converText("确认"), converText("确认参加？"),
                    PunchClockActivity.this::finish, () -> {
                showProgressDialog();
                submit();
            });
        });
    }

    private void initView() {
        ImageView backView = findViewById(R.id.back);
        webView = findViewById(R.id.webView);
        backView.setOnClickListener(v -> finish());
        // Registering the WebView with LoadSir lets loadService swap loading states over it until
        // showSuccess is called.
        loadService = LoadSir.getDefault().register(webView);
        dialogFactory = new DialogCenterFactory(this);

    }

    @JavascriptInterface
    public void abc() {
    }


    /**
     * Posts the sign-up request; both outcomes first dismiss the progress dialog that hello
     * opened.
     */
    private void submit() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .signUpForMark()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(null, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean noMore) {

                        dismiss();
                        // Code 0 means success; the isFinishing check keeps an already closing
                        // screen from opening the detail screen.
                        if (baseBean.getCODE() == 0) {
                            if (!isFinishing()) {
                                ToastUitls.showShortToast(getApplicationContext(), converText("报名成功"));
                                Intent intent = new Intent(PunchClockActivity.this, PunchClockDetailActivity.class);
                                // Forwarding the bean lets the detail screen draw progress
                                // straight from the intent.
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismiss();
                        TelbeliaToast.show(getApplicationContext(), converText("报名失败"), 0);
                    }
                })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showCoutomMessage("onActivityResult", "onActivityResult..."
                + "requestCode=" + requestCode + "..."
                + "resultCode=" + resultCode);
        if (requestCode == CLOSE_PAGE && resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from its parent before being stopped and destroyed, as the
            // platform requires for destroy; nulling webView at the end makes a second pass skip
            // this block.
            loadService = null;
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            System.gc();
        }
    }

    /**
     * The first call asks the page to run setback before the activity finishes; later calls skip
     * it, since finish can be reached from the back button, the cancel dialog, a successful
     * sign-up and onActivityResult.
     */
    @Override
    public void finish() {
        if (!isRepeatFinish) {
            isRepeatFinish = true;
            LogUtils.showCoutomMessage(TAG, "结束页面调用setback");
            webView.evaluateJavascript("javascript:setback()", null);
        }
        super.finish();
    }


}

/*
 * Shows a course's description page in a WebView and lets that page call back into the activity to
 * start the course, open the shop or a coupon page, or open another web page. A check-in from the
 * page may first query the course's activity status and offer sign-up. It then fetches the course
 * details into courseBean and routes on the equipment type (rope, stepper, dumbbell or none)
 * through connection checks and dialogs. Each route ends in startToPlay or startStepPlay, which
 * read courseBean, so those two only run after a successful getCourseData. The same screen also
 * handles sharing, editing or deleting a scheduled plan, moving content above the soft keyboard
 * and fading the toolbar in as the page scrolls.
 */
package com.telbelia.rope.course.views;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.sport.CourseScheduleInfo;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ui.dialog.LeftClickListener;
import com.cj.common.ui.dialog.RemindClickLstener;
import com.cj.common.ui.dialog.RightClickListener;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.OneWebView;
import com.example.coutom.lib_share.qq.QQLoginManager;
import com.example.coutom.lib_share.qq.QQShareUtil;
import com.example.coutom.lib_share.util.CommonShareUtil;
import com.example.coutom.lib_share.wechat.WechatShareUtil;
import com.example.coutom.lib_share.weibo.WeiboLoginManager;
import com.example.coutom.lib_share.weibo.WeiboShareUtil;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.rope.R;
import com.telbelia.rope.course.bean.CourseStatus;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.viewmodel.CourseFileViewModel;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.rope.net.RopeService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the Weibo share callback, so a Weibo share result arrives at onComplete, onError or
 * onCancel below.
 */
public class CourseDetailsActivity extends BaseActivity implements WbShareCallback {

    private static final String TAG = "course_log_details";

    /**
     * Request code for RopeConnectActivity; onActivityResult checks it and retries the course
     * fetch when the rope is connected on return.
     */
    private final int CONNECT_REQUEST = 5672;
    /**
     * Request code for which onActivityResult finishes this page, but only when the result is
     * RESULT_OK.
     */
    private static final int CLOSE_PAGE = 1003;

    private OneWebView webView;
    private FrameLayout mFrameLayout;
    private LoadService loadService;
    private LinearLayout mLayout;
    private ConstraintLayout clTop;
    /**
     * Refreshed from clTop's bottom edge on every scroll event; here it is only written to the
     * log.
     */
    private int toolbarHeight;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvTitle;

    /**
     * Course id, taken from the deep link's courseId parameter or the "id" extra. It keys the view
     * model and the details and status requests; getCourseStatus parses it as a long.
     */
    private String id_2;
    private String courseName;
    private String courseUrl;
    /**
     * JSON of a HomeSportInfo, read only when the page is opened from a schedule; the day-change
     * and delete actions parse it again each time.
     */
    private String courseDetails;
    private boolean fromSchedule;

    private DialogCenterFactory dialogFactory;
    private CustomDialog shareDialog;
    private ImageView ivEditor;
    /**
     * Keyboard height last applied as the bottom margin, or 0 while the keyboard is hidden;
     * comparing against it stops repeated re-layouts.
     */
    private int currentHeight;

    /**
     * Threshold in raw scroll pixels (scrollY is not converted from dp): at 100 or more the
     * toolbar turns opaque white.
     */
    private final int showHeight = 100;
    private boolean isSlide = true;
    private FrameLayout.LayoutParams layoutParams;
    private boolean isShowBegin = true;
    /**
     * Schedule day in epoch milliseconds. isLater compares it with today's midnight, and
     * deleteSports sends it as text.
     */
    private Long createDay = 0L;
    private int videoType;
    private CourseFileViewModel mViewModel;
    /**
     * Set only by a successful getCourseData; startToPlay, startStepPlay and the other routing
     * methods read it without a null check.
     */
    private CourseDetailsModel courseBean;
    /**
     * When true, a check-in first asks the server for the course's activity status before fetching
     * details.
     */
    private boolean isActivity = false;
    /**
     * Guards finish so the page's setback() script runs once, even if finish is called again by
     * the back button and by an event.
     */
    private boolean isRepeatFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the id and URL must be read before initView, because the
        // view-model factory uses id_2. initView must come before settingWebView, which uses the
        // WebView it creates. handleSoftInput needs mFrameLayout, which initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_one_rule);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            id_2 = uri.getQueryParameter("courseId");
            courseName = uri.getQueryParameter("courseName");
            courseUrl = uri.getQueryParameter("courseUrl") + "?id=" + id_2;
        } else {
            id_2 = getIntent().getStringExtra("id");
            courseName = getIntent().getStringExtra("courseName");
            courseUrl = getIntent().getStringExtra("courseUrl");
            isActivity = getIntent().getBooleanExtra("isActivity", false);
        }
        // Read for both launch paths; schedule-only extras are read only when it is true.
        fromSchedule = getIntent().getBooleanExtra("fromSchedule", false);
        LogUtils.dTag("course_url_log", "fromSchedule=" + fromSchedule);
        if (fromSchedule) {
            courseDetails = getIntent().getStringExtra("courseDetails");
            LogUtils.dTag("course_url_log", courseDetails);
            createDay = getIntent().getLongExtra("createDay", 0L);
        }
        LogUtils.dTag("course_url_log", id_2 + "," + courseName + "," + courseUrl);
        initView();
        settingWebView();
        handleSoftInput();

        // A non-empty shareSuccess event always shows the toast. Points are reported and the
        // dialog closed only while this page's share dialog is actually showing.
        LiveEventBus.get("shareSuccess", String.class).observe(this, o -> {
            if (!TextUtils.isEmpty(o)) {
                showToast("分享成功");
                if (shareDialog != null && shareDialog.isShow) {
                    uploadService();
                    shareDialog.doDismiss();
                }

            }
        });

        //接收课程后退通知
        LiveEventBus.get("otherCourse", String.class).observe(this, path -> {
            // Only the exact value "close" finishes this page; any other path is ignored.
            if (StringUtils.equals(path, "close")) {
                finish();
            }
        });

        // Any editCourse event closes the page, whatever its payload.
        LiveEventBus.get("editCourse", String.class).observe(this, path -> {
            finish();
        });
        // Returning from a connection screen re-runs the same check-in flow the page's JavaScript
        // would trigger.
        LiveEventBus.get("ConnectBackToPage", String.class).observe(this, o -> {
            instrumentCli("cli_log");
        });

    }

    private void loadUrl(String url) {
        String[] split = url.split("[?]");
        String accessToken = "accessToken=" + UserInfoManage.getInstance().getUserClient().getAccessToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://www.fitness-company.example/");
        if (!HtmlUtils.isAppPage(url)) {
            // A page off the app's own web hosts does not get the user's token.
            webView.loadUrl(url, headers);
        } else if (split.length > 1) {
            webView.loadUrl(url + "&" + accessToken, headers);
        } else {
            webView.loadUrl(url + "?" + accessToken, headers);
        }
    }

    private void checkVersion(String weburl) {

        Map<String, String> params = HtmlUtils.URLRequest(weburl);
        String version = null;
        if (params.containsKey("v")) {
            version = params.get("v");
        }
        if (params.containsKey("V")) {
            version = params.get("V");
        }
        if (version != null) {
            String s = SPUtils.getInstance().getString("courseVersions");
            String[] split = s.split(",");
            boolean isdata = false;
            if (split.length > 0) {
                for (String version1 : split) {
                    if (StringUtils.equals(version1, version)) {
                        isdata = true;
                        break;
                    }
                }
            }

            if (!isdata) {
                clearCache();
            }
        }
        SPUtils.getInstance().put("courseVersions", version);

    }

    private void clearCache() {
        LogUtils.dTag(TAG, "清除课程缓存");
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        webView.clearCache(true);
        webView.clearHistory();
    }

    private void settingWebView() {
        // Default video type is 8 when the extra is missing; the value is forwarded unchanged to
        // the player activities.
        videoType = getIntent().getIntExtra("videoType", 8);
        isShowBegin = getIntent().getBooleanExtra("isShowBegin", true);
        // The title is set but drawn transparent, so it only appears once the scroll listener
        // turns it black.
        if (!TextUtils.isEmpty(courseName)) {
            tvTitle.setText(courseName);
            tvTitle.setTextColor(Color.TRANSPARENT);
        }
        //清除缓存
        webView.clearCache(false);

        // Console messages from the page are sent to the debug log. Returning true marks them as
        // handled, so the WebView does not log them itself.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.dTag("web_log", "console=" + consoleMessage.message());
                return true;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the LoadSir loading state registered on mLayout in initView.
                loadService.showSuccess();
                // After each page load, the injected script rewrites every link with target _blank
                // to open in the same frame and prefixes its href with "newtab:".
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}");


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView the host handled the navigation, so link
                // navigations reported through this callback are not loaded in the WebView.
                return true;
            }

        });


        // JavaScript is required by the injected link script and by the bridge methods registered
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        // A text zoom of 100 keeps the page's font size independent of the system font-scale
        // setting.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //设置UA
        String uaStr = webView.getSettings().getUserAgentString();
        // The app version is appended to the existing user agent, so the page can tell it is
        // running inside the app and which version it is.
        webView.getSettings().setUserAgentString(uaStr + "Fitmind/V" + AppUtils.getAppVersionName());
        loadUrl(courseUrl);

        ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
        ivShare.setVisibility(View.VISIBLE);
        // Shares the page URL as loaded from the intent (without the access token) under the
        // course name, after recording an analytics event.
        ivShare.setOnClickListener(v -> {
            CommonBuryPointUtil.buryPointData("curriculum_sharing", "curriculum_sharing", "curriculum_" + courseName);
            showShareDialog(courseUrl, courseName);
        });


        // On API 23 and above, the toolbar follows the scroll position: at 100 px or more the
        // status bar and toolbar turn white and the title black; below that they turn transparent
        // again. The title's visibility is toggled as well, but only when isShowBegin is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                toolbarHeight = clTop.getBottom();
                com.cj.base.log.LogUtils.showCoutomMessage("webview_log", toolbarHeight + "," + scrollX + "," + scrollY + "," + oldScrollX + "," + oldScrollY);
                if (scrollY >= showHeight) {
                    BarUtils.setStatusBarColor(this, Color.WHITE);
                    clTop.setBackgroundColor(Color.WHITE);
                    tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                    if (!isShowBegin)
                        tvTitle.setVisibility(View.VISIBLE);
                } else {
                    BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                    clTop.setBackgroundColor(Color.TRANSPARENT);
                    tvTitle.setTextColor(Color.TRANSPARENT);
                    if (!isShowBegin)
                        tvTitle.setVisibility(View.GONE);
                }
            });
        } else {
            // Below API 23 there is no scroll listener, so the WebView is pushed down by 51 dp
            // plus the status-bar height to sit under a toolbar that is permanently white.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, AutoSizeUtils.dp2px(this, 51) + BarUtils.getStatusBarHeight(), 0, 0);
            webView.setLayoutParams(layoutParams);
            //修改状态栏颜色
            BarUtils.setStatusBarColor(this, Color.WHITE);
            clTop.setBackgroundColor(Color.WHITE);
            ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

        }
        //添加js调用安卓的接口，只给应用自己的网页
        if (HtmlUtils.isAppPage(courseUrl)) {
            webView.addJavascriptInterface(this, "android");
            webView.addJavascriptInterface(this, "test");
            webView.addJavascriptInterface(this, "instrumentCli");
            webView.addJavascriptInterface(this, "instrumentBtn");
        }

    }

    /**
     * Opens the release build of a WeChat mini program. An empty path leaves req.path unset, so
     * the mini program opens its default page.
     */
    private void gotoShop(String path) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store", "integral", "mine_android");
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        if (!StringUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //打卡行为
    @JavascriptInterface
    public void instrumentCli(String msg) {
        LogUtils.dTag("cli_log", "2," + msg);
        if (isActivity) {
            getCourseStatus();
        } else {
            getCourseData();
        }
    }

    @JavascriptInterface
    public void goWebpage(String weburl) {
        // Hands the URL to the app's shared HTML page launcher; no host check is made here.
        LogUtils.dTag(TAG, "goWebpage=$weburl");
        HtmlUtils.jumpToHtmlActivityByUrl(weburl);
    }

    @JavascriptInterface
    public void jumpCoupon() {
        LogUtils.dTag("cli_log", "jumpCoupon=");

        // Synchronous component call to the app module's integral-gifts screen; the returned
        // result is not used.
        CCResult call = CC.obtainBuilder("componentAPP")
                .setActionName("showIntegralGifts")
                .build()
                .call();

    }

    /**
     * 处理软键盘对webview影响
     */
    private void handleSoftInput() {
        // Keeps the frame layout's params object so the keyboard height can be written into its
        // bottom margin on each layout pass.
        layoutParams = (FrameLayout.LayoutParams) mFrameLayout.getLayoutParams();
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();//存放矩形的四个顶点的信息。
                decorView.getWindowVisibleDisplayFrame(r);
                int dip = dpToPx(100.0f);
                int height = hasNavigationBar(decorView) ? getResources().getDisplayMetrics().heightPixels : decorView.getHeight();
                int heightDiff = height - (hasNavigationBar(decorView) ? r.height() : r.bottom);//heightDiff代表Activity的最底部到软键盘的最顶部的距离，即就是软键盘在Y轴上的高度
                if (currentHeight != heightDiff && heightDiff > dip) {//高度变化且heightDiff大于100dp，表示软键盘弹出了
                    currentHeight = heightDiff;
                    layoutParams.bottomMargin = currentHeight;               //将软键盘高度设为底部边距
                    mLayout.requestLayout();
                } else if (currentHeight != heightDiff && heightDiff < dip) {//高度变化且heightDiff小于100dp，表示软键盘隐藏了
                    currentHeight = 0; //软键盘隐藏后底部边距归零
                    layoutParams.bottomMargin = currentHeight;
                    mLayout.requestLayout();//请求重新布置Layout
                }
            }
        });
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 100 dp at density 3 is
     * 300.0 + 0.5 = 300.5, which truncates to 300.
     */
    private int dpToPx(Float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * True only when the navigation bars are reported visible and their bottom inset is positive;
     * the keyboard measurement above switches formula on this result.
     */
    private boolean hasNavigationBar(View decorView) {

        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        WindowInsetsCompat insetsCompat = ViewCompat.getRootWindowInsets(contentView);
        if (insetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0) {
            return true;
        }
        return false;

    }


    /**
     * Shown when ropes are known but none is connected. "Later" starts playback without a rope.
     * "Connect now" plays straight through the explain step if a rope connected in the meantime;
     * otherwise it opens the rope connection screen for a result.
     */
    private void showDialog() {
        new DialogCenterFactory(this).showSyncDataDialog("下次再说", "立即连接", "当前跳绳未连接",
                () -> {
                    CommonBuryPointUtil.buryPointData("select_next_time", "select_next_time", "curriculum_" + courseName);
                    startToPlay();
                }, () -> {
                    CommonBuryPointUtil.buryPointData("select_connect", "select_connect", "curriculum_" + courseName);

                    if (RopeDeviceManager.getINSTANCE().isConnect()) {
                        showDialogToExplain();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, RopeConnectActivity.class);
                        intent.putExtra("column", "");
                        ActivityUtils.startActivityForResult(this, intent, CONNECT_REQUEST);
                    }


                });
    }


    /**
     * 调用商城接口
     *
     * @param path
     */
    @JavascriptInterface
    public void instrumentBtn(String path) {
        LogUtils.dTag("cli_log", "3," + path);
        gotoShop(path);
    }

    /**
     * 分享弹框
     *
     * @param weburl
     * @param title
     */

    private void showShareDialog(String weburl, String title) {
        // Records in an app-wide field which screen opened the share, before the dialog is built.
        MyApplication.whichActivity = "TwentyOneDayActivity";
        // The dialog is kept in shareDialog so the share-success event and the Weibo callback can
        // dismiss it. Each button checks that its app is installed, otherwise it shows a toast,
        // and shares the same title, fixed description text and URL.
        shareDialog = CustomDialog.build(this, R.layout.dialog_share_layout, (dialog, v) -> {
            ImageView ivWeibo = v.findViewById(R.id.iv_share_weibo);
            ImageView ivWechat = v.findViewById(R.id.iv_share_wechat);
            ImageView ivWechatMoments = v.findViewById(R.id.iv_share_wepyq);
            ImageView ivQq = v.findViewById(R.id.iv_share_qq);
            ImageView ivQqZone = v.findViewById(R.id.iv_share_qqzone);
            TextView cancleShare = v.findViewById(R.id.cancle_share);
            ivWeibo.setOnClickListener(v1 -> {
                LogUtils.dTag("weibo", "share");
                boolean installWechatApp = CommonShareUtil.isInstallWechatApp();
                if (installWechatApp) {
                    WeiboShareUtil.shareTextUrl(this, title,
                            weburl, weburl);

                } else {
                    showToast("未安装应用无法分享");
                }
            });
            ivWechat.setOnClickListener(v1 -> {
                boolean installWechatApp = CommonShareUtil.isInstallWechatApp();
                if (installWechatApp) {
                    WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo),
                            converText(title),
                            converText("快来和我一起试试这节课吧！"), weburl);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            ivWechatMoments.setOnClickListener(v1 -> {
                boolean installWechatApp = CommonShareUtil.isInstallWechatApp();
                if (installWechatApp) {
                    WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo),
                            converText(title),
                            converText("快来和我一起试试这节课吧！"), weburl);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            ivQq.setOnClickListener(v1 -> {
                boolean installwechat = CommonShareUtil.isInstallQQApp();
                if (installwechat) {
                    // The QQ manager is initialised on every tap, just before its Tencent instance
                    // is used for the share.
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), this, converText(title),
                            converText("快来和我一起试试这节课吧！"), weburl);
                } else {
                    showToast("未安装应用无法分享");
                }
            });

            ivQqZone.setOnClickListener(v1 -> {
                boolean installwechat = CommonShareUtil.isInstallQQApp();
                if (installwechat) {
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", this);
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), this, converText(title),
                            converText("快来和我一起试试这节课吧！"), weburl);
                } else {
                    showToast("未安装应用无法分享");
                }
            });
            cancleShare.setOnClickListener(v1 -> {
                dialog.doDismiss();
            });
        }).setCancelable(true);

        // Bottom-aligned dialog at full screen width.
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        shareDialog.setWidthRadio(1f);
        shareDialog.show();
    }

    /**
     * 获取课程数据
     */
    private void getCourseData() {
        // With no course id nothing happens, and neither a toast nor a dialog is shown.
        if (!StringUtils.isEmpty(id_2)) {
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                    .getCourseDetails(id_2)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<CourseDetailsModel>>() {
                        @Override
                        public void onSuccessed(BaseData<CourseDetailsModel> data) {
                            // A non-zero result code is silently ignored. On success courseBean is
                            // stored before routing, because every branch below ends in code that
                            // reads it.
                            if (data.getCode() == 0) {
                                courseBean = data.getData();
                                if (StringUtils.equals("ROPE", courseBean.getEquipmentType())) {
                                    // A rope course goes straight to the explain and play step
                                    // when no rope is known at all or one is connected. Only a
                                    // known but disconnected rope triggers the connect dialog.
                                    if (RopeDeviceManager.getINSTANCE().getDeviceList().isEmpty() || RopeDeviceManager.getINSTANCE().isConnect()) {
                                        showDialogToExplain();
                                    }else {
                                        showDialog();
                                    }
                                } else if (StringUtils.equals("STEPPER", courseBean.getEquipmentType())) {
                                    checkConnectStep();
                                } else if (StringUtils.equals("DUMBBELL", courseBean.getEquipmentType())) {
                                    goDumbbell();
                                } else {
                                    startToPlay();
                                }
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            showToast(error);
                        }
                    })));
        }
    }

    /**
     * Asks the stepper component asynchronously, with the answer delivered on the main thread. No
     * device plays without a stepper; a known but disconnected device shows the connect dialog; a
     * connected one plays with its MAC id.
     */
    private void checkConnectStep() {
        CC.obtainBuilder("StepRoute")
                .setActionName("stepConnected")
                .build()
                .callAsyncCallbackOnMainThread((cc1, result1) -> {
                    Map<String, Object> data = result1.getDataMap();
                    LogUtils.dTag("checkStep", "check=" + result1);
                    boolean haveDevice = (boolean) data.get("haveDevice");
                    boolean isConnect = (boolean) data.get("isConnect");
                    if (haveDevice) {
                        if (isConnect) {
                            startStepPlay((String) data.get("macId"), true);
                        } else {
                            showStepDialog();
                        }

                    } else {
                        startStepPlay("", false);
                    }

                });

    }

    /**
     * "Later" plays without a stepper. "Connect now" opens the stepper connect flow, and playback
     * starts only if that flow reports a connection; otherwise the page stays as it is.
     */
    private void showStepDialog() {
        new DialogCenterFactory(this).showSyncDataDialog("下次再说", "立即连接", "当前踏步机未连接", () -> {
            startStepPlay("", false);
        }, () -> {
            //配网按钮
            CC.obtainBuilder("StepRoute")
                    .setActionName("startConnectActivity")
                    .build()
                    .callAsyncCallbackOnMainThread((cc1, result1) -> {
                        LogUtils.dTag("checkStep", "start=" + result1);
                        boolean connected = (boolean) result1.getDataItem("connected");
                        String macId = (String) result1.getDataItem("macId");
                        if (connected) {
                            startStepPlay(macId, true);
                        }
                    });
        });
    }

    /**
     * A course of type COMPLETE goes straight to the video player; any other type goes to the
     * download screen with the view model's video and voice paths. checkLocalFile is called on
     * courseBean before those paths are read.
     */
    private void startStepPlay(String macId, boolean isStepConnect) {
        //开始选择分钟课程还是文件夹课程
        mViewModel.checkLocalFile(courseBean);
        if (StringUtils.equals(courseBean.getType(), "COMPLETE")) {
            intent = new Intent(this, CoursePlayVideoNewActivity.class);
        } else {
            intent = new Intent(this, CourseDownloadActivity.class);
            intent.putExtra("videoFile", mViewModel.getVideoPath());
            intent.putExtra("voiceFile", mViewModel.getVoicePath());
        }
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "courseBean： " + courseBean + "\n videoType = " + videoType);
        intent.putExtra("dataBean", GsonUtils.toJson(courseBean));
        intent.putExtra("courseName", courseName);
        intent.putExtra("backImg", courseBean.getBackImg());
        intent.putExtra("fromSchedule", fromSchedule);
        if (fromSchedule) {
            intent.putExtra("courseDetails", courseDetails);
        }
        intent.putExtra("videoType", videoType);
        // True only when a rope is connected and this course is a rope course, so a connected rope
        // is not reported for other equipment.
        intent.putExtra("isConnect", RopeDeviceManager.getINSTANCE().isConnect() && StringUtils.equals(courseBean.getEquipmentType(), "ROPE"));
        intent.putExtra("isStepConnect", isStepConnect);
        // The MAC id extra is added only for a connected stepper; the empty string from the
        // "later" path is never sent.
        if (isStepConnect) {
            intent.putExtra("macId", macId);
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * Builds the same extras as startStepPlay. A connected rope's MAC is added without colons, so
     * AA:BB:CC becomes AABBCC. The activity is then started only inside the stepper callback, so
     * the launch waits for that answer.
     */
    private void startToPlay() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "本地文件： " + mViewModel.checkLocalFile(courseBean));
        Intent intent;
        if (StringUtils.equals(courseBean.getType(), "COMPLETE")) {
            intent = new Intent(this, CoursePlayVideoNewActivity.class);
        } else {
            intent = new Intent(this, CourseDownloadActivity.class);
            intent.putExtra("videoFile", mViewModel.getVideoPath());
            intent.putExtra("voiceFile", mViewModel.getVoicePath());
        }
        intent.putExtra("dataBean", GsonUtils.toJson(courseBean));
        intent.putExtra("courseName", courseName);
        intent.putExtra("backImg", courseBean.getBackImg());
        intent.putExtra("fromSchedule", fromSchedule);
        if (fromSchedule)
            intent.putExtra("courseDetails", courseDetails);
        intent.putExtra("videoType", videoType);
        intent.putExtra("isConnect", RopeDeviceManager.getINSTANCE().isConnect() && StringUtils.equals(courseBean.getEquipmentType(), "ROPE"));
        LogUtils.dTag("stepRoute_log", "1");
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            String macId = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", "");
            intent.putExtra("macId", macId);
        }
        String result = CC.obtainBuilder("StepRoute")
                .setActionName("stepConnected")
                .build()
                .callAsyncCallbackOnMainThread((cc1, result1) -> {
                    Map<String, Object> data = result1.getDataMap();
                    boolean isStepConnect = (boolean) data.get("isConnect");
                    // A connected stepper's MAC overwrites the rope MAC put on the intent above;
                    // the stepper state is always added before starting.
                    if (isStepConnect) {
                        intent.putExtra("macId", (String) data.get("macId"));
                    }
                    LogUtils.dTag("stepRoute_log", "2=" + isStepConnect);
                    intent.putExtra("isStepConnect", isStepConnect);
                    ActivityUtils.startActivity(intent);
                });
        LogUtils.dTag("stepRoute_log", "3=" + result);


    }

    private void initView() {
        mFrameLayout = findViewById(R.id.frameLayout);
        ivBack = findViewById(R.id.back);
        ivEditor = findViewById(R.id.iv_editor);
        mLayout = findViewById(R.id.webView);
        clTop = findViewById(R.id.cl_top);
        tvTitle = findViewById(R.id.tv_title);
        ivShare = findViewById(R.id.iv_share);
        // Routes through the overridden finish, so the page's setback() script runs before the
        // screen closes.
        ivBack.setOnClickListener(view -> finish());

        // Registers the loading-state wrapper around the WebView container; onPageFinished
        // switches it to success.
        loadService = LoadSir.getDefault().register(mLayout);
        dialogFactory = new DialogCenterFactory(this);
        BarUtils.addMarginTopEqualStatusBarHeight(clTop);
        // The view model is keyed by course id, with "" when the id is missing, so the factory
        // never receives null.
        mViewModel = new ViewModelProvider(this, new CourseFileViewModel.ViewModeFactory(getApplication(), id_2 == null ? "" : id_2))
                .get(CourseFileViewModel.class);


        // The WebView is created in code with the application context and added to the container,
        // rather than inflated from the layout.
        webView = new OneWebView(getApplicationContext());
        //添加并设置webview
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mLayout.addView(webView);


        // The edit button appears only for schedule entries; INVISIBLE keeps its space in the
        // toolbar.
        if (fromSchedule) {
            ivEditor.setVisibility(View.VISIBLE);
        } else {
            ivEditor.setVisibility(View.INVISIBLE);
        }
        ivEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped by the anti-shake check before
                // opening the dialog.
                if (AntiShakeUtils.isInvalidClick(v)) return;
                showEditDialog();
            }
        });

    }

    private void showEditDialog() {
        CustomDialog.build(this, R.layout.dialog_sport_details_edit_layout,
                        new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                ImageView ivEditor = v.findViewById(R.id.iv_editor);
                                ImageView ivShare = v.findViewById(R.id.iv_share);
                                ImageView ivDay = v.findViewById(R.id.iv_day);
                                ImageView ivDelete = v.findViewById(R.id.iv_delete);
                                TextView cancelv = v.findViewById(R.id.tv_cancel);
                                TextView tvEditor = v.findViewById(R.id.tv_editor);
                                TextView tvDelete = v.findViewById(R.id.tv_delete);
                                TextView tvShare = v.findViewById(R.id.tv_share);

                                // In this dialog the share and edit entries are hidden. Delete is
                                // offered only when the scheduled day is today or later.
                                ivShare.setVisibility(View.GONE);
                                tvShare.setVisibility(View.GONE);
                                ivEditor.setVisibility(View.GONE);
                                tvEditor.setVisibility(View.GONE);

                                if (isLater()) {
                                    ivDelete.setVisibility(View.VISIBLE);
                                    tvDelete.setVisibility(View.VISIBLE);
                                } else {
                                    ivDelete.setVisibility(View.GONE);
                                    tvDelete.setVisibility(View.GONE);
                                }

                                ivDay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Parses courseDetails and builds a one-item schedule list
                                        // holding only the plan name and the course id parsed as
                                        // an int. It sends that list as JSON, with the schedule
                                        // id, to the app component's day picker through a
                                        // synchronous call, then closes the dialog. A course id
                                        // that is not a whole number makes parseInt throw.
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        Map<String, Object> param = new HashMap<>();
                                        HomeSportInfo homeSportInfo =
                                                GsonUtils.fromJson(courseDetails, HomeSportInfo.class);
                                        List<CourseScheduleInfo> homeSportInfoList = new ArrayList<>();
                                        homeSportInfoList.add(new CourseScheduleInfo(null, null, homeSportInfo.getPlanName(), null, Integer.valueOf(Integer.parseInt(homeSportInfo.getCourseId())), null, null, null, null, false));
                                        LogUtils.dTag(TAG, "courseDetails=" + courseDetails);
                                        LogUtils.dTag(TAG, "homeSportInfoList=" + homeSportInfoList);
                                        String s = GsonUtils.toJson(homeSportInfoList);
                                        LogUtils.dTag(TAG, "scheduleInfos=" + s);
                                        param.put("scheduleInfos", s);
                                        param.put("scheduleId", homeSportInfo.getScheduleId());

                                        CCResult result = CC.obtainBuilder("componentAPP")
                                                .setActionName("startCourseSelectDay")
                                                .setParams(param)
                                                .build()
                                                .call();
                                        dialog.doDismiss();

                                    }
                                });

                                ivDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The edit sheet closes before the delete options open, so
                                        // only one bottom dialog is on screen.
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        dialog.doDismiss();
                                        showSportsDeleteDialog();

                                    }
                                });

                                cancelv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        dialog.doDismiss();
                                    }
                                });
                            }

                        }).setCancelable(true)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(1f)
                .show();

    }


    /**
     * Reuses the record-edit layout: the first row is relabelled "delete only today's plan", the
     * second "delete today and later plans", both in red. The layout's own delete row and its
     * divider are hidden.
     */
    private void showSportsDeleteDialog() {
        CustomDialog.build(this, R.layout.dialog_home_edit_record,
                        new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {

                                TextView tvEditor = v.findViewById(R.id.tv_editor);
                                TextView tvTrainTime = v.findViewById(R.id.tv_train_time);
                                TextView tvDelete = v.findViewById(R.id.tv_delete);
                                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                                View view3 = v.findViewById(R.id.view3);

                                tvEditor.setText("仅删除今日计划");
                                tvTrainTime.setText("删除今日及后续计划");

                                tvEditor.setTextColor(ContextCompat.getColor(CourseDetailsActivity.this, R.color.red_f53c59));
                                tvTrainTime.setTextColor(ContextCompat.getColor(CourseDetailsActivity.this, R.color.red_f53c59));

                                tvDelete.setVisibility(View.GONE);
                                view3.setVisibility(View.GONE);

                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        dialog.doDismiss();
                                    }
                                });


                                tvEditor.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        dialog.doDismiss();
                                        // true deletes only today's entry; false deletes today's
                                        // and all later entries of the plan.
                                        deleteSports(true);
                                    }
                                });
                                tvTrainTime.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) return;
                                        dialog.doDismiss();
                                        deleteSports(false);
                                    }
                                });

                            }
                        })
                .setCancelable(true)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(0.9f)
                .show();
    }

    /**
     * 删除运动
     *
     * @param today 是否删除当天
     */
    private void deleteSports(boolean today) {
        HomeSportInfo homeSportInfo = GsonUtils.fromJson(courseDetails, HomeSportInfo.class);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .deleteFitness(homeSportInfo.getScheduleId().toString(),
                        today,
                        createDay.toString(),
                        homeSportInfo.getPlanId().toString()).compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData data) {
                                if (data.getCode() == 0) {
                                    finish();
                                } else {
                                    showToast(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                showToast(error);
                            }
                        })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.cj.base.log.LogUtils.showCoutomMessage("onActivityResult", "onActivityResult...requestCode=" + requestCode + "...resultCode=" + resultCode);
        if (requestCode == CLOSE_PAGE && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == CONNECT_REQUEST) {
            if (RopeDeviceManager.getINSTANCE().isConnect()) {
                getCourseData();
            }
        } else {
            QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
            //微博授权登录回调
            WeiboLoginManager.getInstance().setDoResultIntent(data, this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            loadService = null;
            mLayout.removeView(webView);
            webView.stopLoading();
            //关闭js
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

    /**
     * 通知后台分享成功，计算分享积分
     */
    public void uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData object) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=" + object.getCode());
                    }

                    @Override
                    public void onFailed(String error) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败");
                    }
                })));
    }

    /**
     * 微博分享成功回调
     */
    @Override
    public void onComplete() {
        showToast("分享成功");
        uploadService();
        if (shareDialog != null && shareDialog.isShow) {
            shareDialog.doDismiss();
        }
    }

    @Override
    public void onError(UiError uiError) {
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("分享取消");
    }

    /**
     * The notice that switching modes on the rope ends the training is shown at most until the
     * user ticks agree. It appears only for a connected screen rope; every other case plays at
     * once. Confirming starts playback; the checkbox value is saved as the read flag.
     */
    private void showDialogToExplain() {
        boolean isRead = SPUtils.getInstance().getBoolean("COURSE_IS_READ_TIPS", false); //是否已读过提示
        if (!isRead && CommonDeviceUtil.haveScreenRope() && RopeUtil.isScreenRope() && CommonDeviceUtil.isConnect()) {
            new DialogCenterFactory(this).showSyncOneButtonWithExplainDialog("确定",
                    "当您在训练过程中通过跳绳切换其他模式,此训练会立即结束。", () -> {
                        startToPlay();
                    }, agree -> {
                        SPUtils.getInstance().put("COURSE_IS_READ_TIPS", agree);
                    });


        } else {
            startToPlay();
        }
    }

    /**
     * 获取课程活动状态
     */
    private void getCourseStatus() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getCourseStatus(Long.parseLong(id_2))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver(new CommonNetCallback<BaseData<CourseStatus>>() {
                    @Override
                    public void onSuccessed(BaseData<CourseStatus> o) {
                        if (o.getCode() == 0) {
                            if (o.getData().getShowActivityWindow()) {
                                showCourseStatusDialog(o.getData());
                            } else {
                                getCourseData();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                })));
    }

    private void showCourseStatusDialog(CourseStatus data) {
        // Colours from the start of the activity name up to the first "打卡课程" in red. With a name X
        // the text reads "该课程为 X 打卡课程…", so the span covers X and the space after it.
        String oContent = String.format(Locale.getDefault(), "该课程为 %s 打卡课程参与打卡课程获得奖励", data.getActivityName());
        SpannableString content = new SpannableString(oContent);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#F53C59")),
                oContent.indexOf(data.getActivityName()),
                oContent.indexOf("打卡课程"),
                0);
        // Either button first sends closeWindow when the checkbox is ticked. "Not now" then
        // continues to the course; "Join now" signs up first.
        new com.cj.common.ui.dialog.DialogCenterFactory(this).showRemindDataDialog("暂不参与", "立即参与", content, new RemindClickLstener() {
            @Override
            public void leftClick(boolean isChecked) {
                if (isChecked) {
                    closeWindow();
                }
                getCourseData();
            }

            @Override
            public void rightClick(boolean isChecked) {
                if (isChecked) {
                    closeWindow();
                }
                signUp(data.getActivityId());
            }
        });
    }

    /**
     * Posts {"activityId": id} as a UTF-8 JSON body. Success continues to the course details; a
     * non-zero code shows the server message; a network failure does nothing.
     */
    private void signUp(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("activityId", id);
        String params = GsonUtils.toJson(param);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .courseSignUp(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData o) {
                        if (o.getCode() == 0) {
                            getCourseData();
                        } else {
                            TelbeLiaToast2.show(o.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                })));

    }

    /**
     * True when createDay is at or after local midnight today. Example: today at 08:00 gives true;
     * any time yesterday gives false.
     */
    private boolean isLater() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        return createDay >= timeInMillis;
    }

    /**
     * 关闭弹框
     */
    private void closeWindow() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .closeWindow()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData o) {

                    }

                    @Override
                    public void onFailed(String error) {

                    }
                })));
    }

    private void goDumbbell() {
        // Counts how many registered dumbbells report connected. With none registered, playback
        // starts at once; with two connected it also starts at once.
        if (DumbbellDeviceManager.INSTANCE.isHaveDevices()) {
            int i = 0;
            for (int j = 0; j < DumbbellDeviceManager.INSTANCE.getDevices().size(); j++) {
                boolean value = DumbbellDeviceManager.INSTANCE.getDevices().get(j).getIsConnect().getValue();
                if (value) {
                    i++;
                }
            }

            if (i == 0) {
                // No dumbbell connected: "later" plays without one; "connect now" opens the
                // dumbbell connect screen. That screen is looked up by class name at runtime, so a
                // missing class surfaces as a RuntimeException.
                new com.cj.common.ui.dialog.DialogCenterFactory(this)
                        .showSyncCanCancleDataDialog("下次再说", "立即连接", "设备未连接", new LeftClickListener() {
                            @Override
                            public void click() {
                                startToPlay();
                            }
                        }, new RightClickListener() {
                            @Override
                            public void click() {
                                try {
                                    ActivityUtils.startActivity(new Intent(activity, Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity")),
                                            com.cj.common.R.anim.activity_up, com.cj.common.R.anim.no_anim);
                                } catch (ClassNotFoundException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
            } else if (i == 1) {
                // One dumbbell connected: the left button asks to connect the second one and the
                // right button plays with the single one. The left button opens the connect screen
                // in "two" mode when two dumbbells are registered; otherwise it opens the dumbbell
                // main screen.
                new com.cj.common.ui.dialog.DialogCenterFactory(this)
                        .showOneTitleOnePicTwoBtnDialog("连接两只", "我知道了", "仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据", R.drawable.dumbbell_connected, true,
                                new LeftClickListener() {
                                    @Override
                                    public void click() {
                                        if (DumbbellDeviceManager.INSTANCE.getDevices().size() == 2) {
                                            try {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "two");
                                                Intent intent = new Intent(activity, Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"));
                                                intent.putExtra("bundle", bundle);
                                                ActivityUtils.startActivity(intent, com.cj.common.R.anim.activity_up, com.cj.common.R.anim.no_anim);
                                            } catch (ClassNotFoundException e) {
                                                throw new RuntimeException(e);
                                            }
                                        } else {
                                            try {
                                                openActivity(Class.forName("com.telbelia.sdb.device.tempbell.DumbbellMainActivity"), new AnimateActionBottomTop());
                                            } catch (ClassNotFoundException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }

                                }, new RightClickListener() {
                                    @Override
                                    public void click() {
                                        startToPlay();
                                    }


                                });
            } else if (i == 2) {
                startToPlay();
            }

        } else {
            startToPlay();
        }

    }

    @Override
    public void finish() {
        if (!isRepeatFinish) {
            isRepeatFinish = true;
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "结束页面调用setback");
            webView.evaluateJavascript("javascript:setback()", null);
        }
        super.finish();
    }

}

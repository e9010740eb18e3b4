/*
 * Hosts the app's five bottom-navigation tabs and starts the account, device and promotion work
 * that runs once the user reaches the main screen. Tab fragments are created on demand.
 * switchFragment hides the fragment in fromFragment and shows the new one, and the selected
 * position is kept in index so it survives a saved-state restore. On creation the activity starts
 * several network calls: the daily sign-in, the push-token upload, the bound-equipment list, the
 * ad popup and the shop tab label. The equipment list fills the rope, step and dumbbell device
 * managers on an IO thread, then starts scanning or device services according to Bluetooth
 * permission and Android version. LiveEventBus keys posted elsewhere switch tabs or open dialogs.
 * onResume compares the bound-device mix with mPagePlace to decide whether to rebuild the home
 * tab. The @JavascriptInterface methods forward web calls to PlanFragment only while it is the
 * visible tab.
 */
package com.telbelia.sdb.mvvm.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.AdPopupBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.bean.SignNetBean;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.ble.text.BleCommonUtil;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.DumbbellService;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.network.NetStatus;
import com.cj.common.permission.PermissionUtil;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.RightClickListener;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.bottom_navagation.option2.NavigationBarView;
import com.example.lib_ble.DumbbellUtil;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.example.steper.app.ble.StepBleManage;
import com.example.steper.app.ble.StepDevice;
import com.example.steper.app.ble.StepService;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.pedometer.huawei.HwStepManager;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.course.views.LiveCourseDetailsActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.AdJumpBean;
import com.telbelia.sdb.download.GlideDown;
import com.telbelia.sdb.mvvm.fragmentnew.MineNewFragment;
import com.telbelia.sdb.mvvm.fragmentnew.StatisticsHomeFragment;
import com.telbelia.sdb.mvvm.fragments.CourseMainNewFragment;
import com.telbelia.sdb.mvvm.fragments.PlanFragment;
import com.telbelia.sdb.mvvm.fragments.ShopHomeFragment;
import com.telbelia.sdb.mvvm.model.UploadStepModel;
import com.telbelia.sdb.mvvm.service.DataRetryJobIntentService;
import com.telbelia.sdb.service.WebSocketService;
import com.telbelia.sdb.utils.FileUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single activity behind the bottom navigation bar. It owns the tab fragments, the dialogs opened
 * from events, ads and sign-in, and the start-up device discovery that later screens rely on
 * through the device manager singletons.
 */
public class MainNewActivity extends BaseActivity {
    private Disposable markDisposable;

    /**
     * Bottom bar. Its click listener is the main path for changing tabs, and
     * clickOneColunm(position) is how event observers and the restore path select a tab
     * programmatically.
     */
    private NavigationBarView navigationBarView;
    /**
     * Fragment currently visible in R.id.container. switchFragment hides it, so it must be updated
     * after every switch. Otherwise the old tab stays visible under the new one.
     */
    private Fragment fromFragment;
    private FragmentManager fragmentManager;
    /**
     * Position of the last tab chosen through the navigation listener (0 shop home, 1 course, 2
     * plan, 3 statistics, 4 mine). It is written to the saved-state Bundle and read back in
     * showFragment. onResume checks it to see whether the home tab is the current one.
     */
    private int index;
    /**
     * Created up front because a fresh start shows this fragment first. On restore, showFragment
     * replaces it with the instance found by tag, which may be null.
     */
    private Fragment planFragment = new PlanFragment();
    /**
     * Also created eagerly. onResume may discard it and put a new ShopHomeFragment in its place
     * when the bound-device mix changes.
     */
    private Fragment homeFragment = new ShopHomeFragment();
    /**
     * The remaining tabs stay null until the navigation listener first selects them, or until a
     * restore finds them by tag.
     */
    private Fragment courseMainFragment;
    private Fragment statisticsFragment;
    private Fragment mineFragment;

    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    private BlePermissionsUtil permissionsUtil;

    /**
     * Written on the IO pool thread inside obtainEquipmentList and read on the main thread in
     * onResume and in the Android 12 permission callback, hence volatile. True when no step device
     * name is registered.
     */
    private volatile boolean haveNoStep;
    /**
     * True when RopeDeviceManager lists no device names. It is refreshed at the same two points as
     * haveNoStep.
     */
    private volatile boolean haveNoRope;

    /**
     * Device layout the home tab was last built for: 1 when only step devices are bound, otherwise
     * 0. It starts at 0, so a first onResume rebuilds the home tab only if the recount already
     * gives 1.
     */
    private int mPagePlace = 0;

    private ImageView ivHome;
    /**
     * Receives this activity's lifecycle events once added as an observer in onCreate. It is built
     * with the navigation bar it works with.
     */
    private RecommendClub recommendClub;

    /**
     * Created on first use, when request code 2000 comes back to onActivityResult.
     */
    private HwStepManager mHwStepManager;
    private UploadStepModel stepModel;

    /**
     * Default label for the first tab. initShopName replaces it with the server's name, and
     * getShopName exposes the current value.
     */
    private String shopName = "商城";
    /**
     * Time of the last successful sign-in in milliseconds. It stays 0 until getMark succeeds once.
     * While it is 0, onResume skips its new-day sign-in check, so a failed first attempt is not
     * retried from there.
     */
    private long lastMarkTime = 0;

    /**
     * Copies of the application-wide points text and amount, refreshed at each onResume before the
     * points dialog is considered.
     */
    private String pointInfo = "";
    private String point = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, which look up the
        // navigation bar, the home button and the fragment container.
        setContentView(R.layout.main_new_layout);
        initLog();
        StatusBarTool.transparencyBar(this);
        navigationBarView = findViewById(R.id.nav_view);
        // Cleared on every creation. Only the LIVECOURSE branch of showAdDialog sets it true,
        // right before it selects tab 1.
        SPUtils.getInstance().put("goToLive", false);
        ivHome = findViewById(R.id.iv_home);
        fragmentManager = getSupportFragmentManager();
        // Marks the shared user client as logged in for the rest of the app before any of the
        // network calls below are sent.
        UserInfoManage.getInstance().getUserClient().login = true;
        stepModel = new UploadStepModel();
        // Starts the job that re-sends stored data, with an empty Intent as its work item.
        DataRetryJobIntentService.enqueueWork(this, new Intent());//补传数据
        getLifecycle().addObserver(new AppUploadObserver(this));//上传任务改变观察者
        // The WebSocketService.getInstance() call inside this log message is the only place this
        // activity touches that service.
        LogUtils.iTag("webSocket", "启动webSocket服务=" + WebSocketService.getInstance());
        // Maps a tab position to its fragment, creating it on first use, and records the position
        // in index. It sends the analytics events, then switches. Every branch except position 1
        // also resets the "isZeroThird" preference.
        navigationBarView.setNavigationBarClickListener(position -> {
            LogUtils.dTag("test_zero_third", "position=" + position);
            Fragment fragment;
            switch (position) {
                case 0:
                    SPUtils.getInstance().put("isZeroThird", false);
                    CommonBuryPointUtil.buryPointData("click_navigation_home", "navigation", "homepage");
                    CommonBuryPointUtil.buryPointData("click_navigation_home", "navigation", "homepage_record");
                    if (homeFragment == null) {
                        homeFragment = new ShopHomeFragment();
                    }
                    fragment = homeFragment;
                    index = 0;
                    break;
                case 1:
                    CommonBuryPointUtil.buryPointData("click_navigation_curriculum", "navigation", "homepage");
                    CommonBuryPointUtil.buryPointData("click_navigation_curriculum", "navigation", "homepage_record");
                    CommonBuryPointUtil.buryPointData("data_curriculum", "data_curriculum", "curriculum_click");
                    index = 1;
                    if (courseMainFragment == null) {
                        courseMainFragment = new CourseMainNewFragment();
                    }
                    fragment = courseMainFragment;
                    break;
                case 2:
                    SPUtils.getInstance().put("isZeroThird", false);
                    CommonBuryPointUtil.buryPointData("click_navigation_window", "navigation", "homepage");
                    CommonBuryPointUtil.buryPointData("click_navigation_window", "navigation", "homepage_record");
                    index = 2;
                    if (planFragment == null) {
                        planFragment = new PlanFragment();
                    }
                    fragment = planFragment;
                    break;
                case 3:
                    SPUtils.getInstance().put("isZeroThird", false);
                    CommonBuryPointUtil.buryPointData("click_navigation_statistics", "navigation", "homepage");
                    CommonBuryPointUtil.buryPointData("click_navigation_statistics", "navigation", "homepage_record");
                    index = 3;
                    if (statisticsFragment == null) {
                        statisticsFragment = new StatisticsHomeFragment();
                    }
                    fragment = statisticsFragment;
                    break;
                case 4:
                    SPUtils.getInstance().put("isZeroThird", false);
                    CommonBuryPointUtil.buryPointData("click_navigation_mine", "navigation", "homepage");
                    CommonBuryPointUtil.buryPointData("click_navigation_mine", "navigation", "homepage_record");
                    index = 4;
                    if (mineFragment == null) {
                        mineFragment = new MineNewFragment();
                    }
                    fragment = mineFragment;
                    break;
                // Any other position yields a null fragment, which switchFragment ignores.
                default:
                    fragment = null;
                    break;
            }
            // The switch must run before fromFragment is reassigned, because it needs the outgoing
            // fragment so it can hide it.
            switchFragment(fromFragment, fragment);
            // Recorded so the next selection knows which fragment to hide.
            fromFragment = fragment;
        });

        // Comes after the listener is installed. The restore branch selects the saved tab through
        // clickOneColunm on this same bar.
        showFragment(savedInstanceState);

        downloadHeaderPic();

        // Both calls can declare JSONException. If umengPush throws, obtainEquipmentList is
        // skipped for this creation, and only the error is logged.
        try {
            umengPush();
            obtainEquipmentList();
        } catch (JSONException e) {
            e.printStackTrace();
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "devices.size()=" + e.getMessage());
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "启动跳绳服务...错误=" + e.getMessage());
        }

        if (recommendClub == null) {
            recommendClub = new RecommendClub(this, navigationBarView);
        }

        // Registered here so it follows the activity's lifecycle from creation on.
        getLifecycle().addObserver(recommendClub);


        // The home image button selects position 2 (the plan tab), not position 0.
        ivHome.setOnClickListener(v -> {
            navigationBarView.clickOneColunm(2);
        });

        // Plays the large gift image for a new user. The image is saved to a local file first and
        // the dialog opens only when that file is non-empty. showBigGift is given null for its
        // bean argument because it reads only the file.
        LiveEventBus.get("firstShowBigGift", String.class).observe(this, url -> {
            if (!TextUtils.isEmpty(url)) {
                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "收到了新用户的图片");
                GlideDown glideDown = new GlideDown(this);
                //保存完图片在展示
                glideDown.downloadPic(url, (width, height, file) -> {
                    com.cj.base.log.LogUtils.showCoutomMessage("mark", "图片宽度=" + width);
                    com.cj.base.log.LogUtils.showCoutomMessage("mark", "图片高度=" + height);
                    com.cj.base.log.LogUtils.showCoutomMessage("mark", "图片本地路径=" + file.getAbsolutePath());
                    com.cj.base.log.LogUtils.showCoutomMessage("mark", "图片大小=" + file.length());
                    com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "新用户的图片下载成功，图片大小=" + file.length());
                    if (file.length() > 0) {
                        showBigGift(null, file);
                    }
                });
            }
        });

        // Payload fields are joined with '&'. The -1 limit keeps trailing empty fields, so
        // "a&b&&&&" still splits into six entries. Of those fields only type is logged.
        LiveEventBus.get("showSignInfo", String.class).observe(this, info -> {
            if (!TextUtils.isEmpty(info)) {
                String[] split = info.split("&", -1);
                String signString = split[0];
                String pont = split[1];
                String type = split[2];
                String describe = split[3];
                String huangUrl = split[4];
                String imageUrl = split[5];
                com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "首页弹窗,type=" + type);
            }
        });


        // These observers only change tabs. getCourse goes to 1, goHomePage goes to 2 and
        // goShopMail goes to 0. The payload is ignored.
        LiveEventBus.get("getCourse", String.class).observe(this, url -> {
            LogUtils.dTag("html_activity_log", "goCourse=$id");
            navigationBarView.clickOneColunm(1);
        });
        LiveEventBus.get("goHomePage", String.class).observe(this, url -> {
            navigationBarView.clickOneColunm(2);
        });
        // Despite its key name, this event lands on the same tab 2 as goHomePage.
        LiveEventBus.get("goHomeWaterPage", String.class).observe(this, url -> {
            LogUtils.dTag("html_activity_log", "goHomeWaterPage先跳到公共页面");
            navigationBarView.clickOneColunm(2);
        });
        LiveEventBus.get("goShopMail", String.class).observe(this, url -> {
            LogUtils.dTag("html_activity_log", "首页收到了goShopMail = " + url);
            navigationBarView.clickOneColunm(0);
        });
        // The rope main page event also selects tab 2.
        LiveEventBus.get("goRopeMainPage", String.class).observe(this, url -> {
            LogUtils.dTag("html_activity_log", "goCourse=$id");
            navigationBarView.clickOneColunm(2);
        });

        // Opens the statistics tab, then forwards a detail request chosen by the payload.
        // "goRopeMainPage" maps to "goStatisticsDetailPage" and "goRopeMainPageStep" maps to
        // "goStatisticsDetailStepPage". Any other payload only switches tabs. The forward is
        // delayed 500 ms so it is posted after the tab switch, whose commitAllowingStateLoss
        // transaction runs asynchronously.
        LiveEventBus.get("goStatisticsPage", String.class).observe(this, url -> {
            navigationBarView.clickOneColunm(3);
            if (TextUtils.equals("goRopeMainPage", url)) {
                LiveEventBus.get("goStatisticsDetailPage", String.class).postDelay("goStatisticsDetailPage", 500);
            } else if (TextUtils.equals("goRopeMainPageStep", url)) {
                LiveEventBus.get("goStatisticsDetailPage", String.class).postDelay("goStatisticsDetailStepPage", 500);
            }
        });

        LogUtils.iTag(TAG, "**************************netty登录成功，收到签到=");
        // Sign-in for the day as the main screen opens. onResume repeats it only after a
        // successful call and once the calendar day has changed.
        getMark();

        // Defaults to true, so a user with no stored value sees the marker dot on the third bar
        // item. This activity only reads the flag and never clears it.
        boolean isFirstUserNewStatistics = SPUtils.getInstance().getBoolean("is_first_user_new_statistics", true);
        com.cj.base.log.LogUtils.showCoutomMessage("测试测试", "isFirstUserNewStatistics = " + isFirstUserNewStatistics);
        if (isFirstUserNewStatistics) {
            navigationBarView.setThirdPoint(true);
        }

        // Unlike showSignInfo, this uses the default split limit, so trailing empty fields are
        // dropped. The first field is the points amount and the second the points description.
        // They open the sign dialog with the guide overlay enabled.
        LiveEventBus.get("showNotGiftDialog", String.class).observe(this, info -> {
            if (!TextUtils.isEmpty(info)) {
                String[] split = info.split("&");
                String points = split[0];
                String pointInfo = split[1];
                String type = split[2];
                markDialog(points, pointInfo, true);
            }
        });
        // Ad popup and shop label requests run independently of each other and of the device list.
        // Each one updates the UI only when its own response succeeds.
        initAdData();
        initShopName();

        // Another course-tab shortcut, the same as getCourse.
        LiveEventBus.get("showCourse", String.class).observe(this, info -> {
            navigationBarView.clickOneColunm(1);
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The fragment restore itself happens in showFragment, called from onCreate. This override
        // only logs.
        super.onRestoreInstanceState(savedInstanceState);
        com.cj.base.log.LogUtils.showCoutomMessage("页面转换", "MainNewActivity... onRestoreInstanceState");
    }

    /**
     * Decides the first visible fragment. On a fresh start it adds PlanFragment, tagged with its
     * simple class name and allowed up to RESUMED. After a restore it re-attaches the existing
     * fragments by tag and reselects the saved index.
     */
    private void showFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            com.cj.base.log.LogUtils.showCoutomMessage("Fragment", "savedInstanceState == null");
            // On a fresh start the plan tab is shown first, so it becomes the fragment to hide on
            // the first tab change.
            fromFragment = planFragment;
            FragmentTransaction trsaction = fragmentManager.beginTransaction();
            trsaction.add(R.id.container, planFragment, planFragment.getClass().getSimpleName()).setMaxLifecycle(planFragment, Lifecycle.State.RESUMED).commit();
        } else {
            index = savedInstanceState.getInt("index");
            // Tags are the simple class names used in every add call. Renaming one of these
            // fragment classes without updating the string here would leave the field null after a
            // restore. A tab never opened before the restore also comes back null and is rebuilt
            // by the navigation listener.
            planFragment = getSupportFragmentManager().findFragmentByTag("PlanFragment");
            homeFragment = getSupportFragmentManager().findFragmentByTag("ShopHomeFragment");
            courseMainFragment = getSupportFragmentManager().findFragmentByTag("CourseMainNewFragment");
            statisticsFragment = getSupportFragmentManager().findFragmentByTag("StatisticsHomeFragment");
            mineFragment = getSupportFragmentManager().findFragmentByTag("MineNewFragment");
            // Points fromFragment at the fragment that was visible when state was saved, so the
            // next switch hides the right one.
            switch (index) {
                case 0:
                    fromFragment = homeFragment;
                    break;
                case 1:
                    fromFragment = courseMainFragment;
                    break;
                case 2:
                    fromFragment = planFragment;
                    break;
                case 3:
                    fromFragment = statisticsFragment;
                    break;
                case 4:
                    fromFragment = mineFragment;
                    break;
            }
            // Reselects the saved tab through the bar so the bar's highlighted item matches the
            // restored position.
            navigationBarView.clickOneColunm(index);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before the super call, which saves the fragment state into the same Bundle.
        outState.putInt("index", index);
        super.onSaveInstanceState(outState);
        com.cj.base.log.LogUtils.showCoutomMessage("页面转换", "MainNewActivity... onSaveInstanceState");
        com.cj.base.log.LogUtils.showCoutomMessage("保存", "发生了内存重启，保存fragment下标=" + index);
    }

    /**
     * Posts {"userId": current user id, "type": "phone"} as a JSON body to the sign-in endpoint.
     * Only a success sets lastMarkTime, which is the value onResume compares by calendar day. A
     * failure is logged and changes nothing.
     */
    private void getMark() {
        LogUtils.iTag("webSocket", "先签到");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", UserInfoManage.getInstance().getUserClient().getId());
            jsonObject.put("type", "phone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.iTag("LogInterceptor", "签到上传参数=" + jsonObject.toString());
        // Uses okhttp3's RequestBody.create(MediaType, String) with a UTF-8 JSON content type, so
        // the server receives the object exactly as serialized above.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .userMark(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                    @Override
                    public void onSuccessed(BaseBean result) {
                        lastMarkTime = System.currentTimeMillis();
                        LogUtils.iTag("webSocket", "签到返回=" + result.getCODE());
                    }

                    @Override
                    public void onFailed(String message) {
                        LogUtils.iTag("webSocket", "签到返回...失败");
                    }
                })));
    }


    /**
     * Full-width (95%) non-cancelable dialog, so it closes only through its two buttons. "see
     * detail" opens the coupon page through getIntegralUrl. "close" chains straight into the
     * points dialog built from the application-wide points strings, with the guide overlay
     * enabled.
     */
    private void showBigGift(BaseBean<SignNetBean> bean, File file) {
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "显示大礼包");

        CustomDialog.show(this, R.layout.gift_bag_layout, (dialog, v) -> {
            ImageView giftBagImage = v.findViewById(R.id.giftBagImage);
            // The existence check only affects logging. The image URI is set whether or not the
            // file is there.
            if (file.exists()) {
                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "显示大礼包...图片=" + file.getAbsolutePath() + "...图片存在");
            }
            giftBagImage.setImageURI(Uri.fromFile(file));
            v.findViewById(R.id.see_detail).setOnClickListener(v2 -> {
                dialog.doDismiss();
                CommonBuryPointUtil.buryPointData("new_user_gift_more_details",
                        "newcomer_gift_bag",
                        "rope_skipping_page_android");
                getIntegralUrl();
            });
            v.findViewById(R.id.close).setOnClickListener(v2 -> {
                CommonBuryPointUtil.buryPointData("new_user_gift_close",
                        "newcomer_gift_bag",
                        "rope_skipping_page_android");
                dialog.doDismiss();
                markDialog(MyApplication.gContext.pointString, MyApplication.gContext.pointInfo, true);
            });
        }).setCancelable(false).setWidthRadio(0.95f);

    }

    /**
     * Shows the loading dialog, then asks the rules endpoint for the "MY_COUPON" entry with an
     * empty id. The loading dialog is dismissed on both success and failure. The returned URL
     * opens in the HTML page only when the code is 0 and data is present.
     */
    private void getIntegralUrl() {
        showEasyDialog();
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMatchRules("MY_COUPON", "")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> bean) {
                        dismissEasyDialog();
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            HtmlUtils.jumpToHtmlActivityByUrl(bean.getData().getUrl());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissEasyDialog();
                    }
                })));


    }

    /**
     * Kept in a field so the highlight's click handler, built before the guide exists, can remove
     * the overlay it belongs to.
     */
    private Controller maskController;

    /***
     * @param isLogic true 有引导页等， false 就是纯粹的弹窗
     */
    private void markDialog(String pointString, String pointInfo, boolean isLogic) {

        // The left callback runs only when isLogic is true. It lays a guide over the bar, and a
        // tap on the highlighted item opens the mine tab with its own guide flag. The right
        // callback opens the coupon page and clears the "save_user_guide" preference. That
        // preference is what onResume reads before showing a points dialog.
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        dialogCenterFactory.showSignDialog(pointInfo, converText("查看详情"), pointString, converText("取消"),
                () -> {
                    if (isLogic) {
                        com.cj.base.log.LogUtils.showCoutomMessage("giftBag", "取消");
                        // The bar's child view at index 4 anchors the circular highlight, and the
                        // highlight's click opens mineFragment, the fragment for tab position 4.
                        View itemView = navigationBarView.getChildAt(4);
                        HighlightOptions options = new HighlightOptions.Builder()
                                .setOnHighlightDrewListener((canvas, rectF) -> {
                                    Paint circlePaint = new Paint();
                                    circlePaint.setColor(Color.WHITE);
                                    circlePaint.setStyle(Paint.Style.STROKE);
                                    // The ring's radius is half the highlight width less 10 px, so
                                    // it sits just inside the bounds. A 120 px wide highlight
                                    // gives a radius of 50 px around its centre.
                                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 - 10, circlePaint);
                                })
                                .setOnClickListener(v -> {
                                    if (maskController != null) {
                                        maskController.remove();
                                    }
                                    // The mine tab may not have been opened yet, so it is created
                                    // here the same way the navigation listener would.
                                    if(mineFragment == null){
                                        mineFragment = new MineNewFragment();
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("openMineGuild", true);
                                    // "openMineGuild" tells the mine fragment to continue the
                                    // guide once it is shown.
                                    mineFragment.setArguments(bundle);
                                    // This bypasses the bar's listener, so index is not updated
                                    // and stays at the previously chosen position.
                                    switchFragment(fromFragment, mineFragment);
                                    fromFragment = mineFragment;
                                })
                                .build();
                        maskController = NewbieGuide.with(this)
                                .setLabel("guide")
                                .alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLightWithOptions(itemView, HighLight.Shape.CIRCLE, options)
                                        .setLayoutRes(R.layout.guide_mask_main_page_layout, R.id.iknow_btn)
                                        .setEverywhereCancelable(false)
                                        .setOnLayoutInflatedListener((view, controller) -> {
                                            TextView textView = view.findViewById(R.id.see_mine_point_tv);
                                            TextView iknowBtn = view.findViewById(R.id.iknow_btn);
                                            textView.setText(converText("前往查看我的积分"));
                                            iknowBtn.setText(converText("知道了"));
                                            iknowBtn.setOnClickListener(v -> {
                                                controller.remove();
                                            });
                                        })).show();
                    }

                },
                new RightClickListener() {
                    @Override
                    public void click() {
                        getIntegralUrl();
                        SharedPreBalanceUserUtil.putData("save_user_guide", false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (markDisposable != null && markDisposable.isDisposed()) {
            markDisposable.dispose();
        }
    }

    /**
     * Fetches the home ad popup and shows it only when the code is 0 and data is present. Errors
     * are ignored, so no popup appears.
     */
    private void initAdData() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getAdPopup()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<AdPopupBean>>() {
                    @Override
                    public void successCallback(BaseData<AdPopupBean> adPopupBeanBaseData) {
                        if (adPopupBeanBaseData.getCode() == 0 && adPopupBeanBaseData.getData() != null) {
                            AdPopupBean adPopupBean = adPopupBeanBaseData.getData();
                            showAdDialog(adPopupBean);
                        }
                    }

                    @Override
                    public void errorCallback(String msg) {

                    }
                })));
    }

    /**
     * The server-provided name replaces both the first bar item's label and shopName. An empty or
     * failed response keeps the current label.
     */
    private void initShopName(){
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getHomeName().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<String>>() {
                    @Override
                    public void successCallback(BaseData<String> adPopupBeanBaseData) {
                        if (adPopupBeanBaseData.getCode() == 0 && !StringUtils.isEmpty(adPopupBeanBaseData.getData())) {
                            navigationBarView.setFirstName(adPopupBeanBaseData.getData());
                            shopName = adPopupBeanBaseData.getData();
                        }
                    }

                    @Override
                    public void errorCallback(String msg) {

                    }
                })));
    }

    /**
     * 显示首页弹窗
     */
    private void showAdDialog(final AdPopupBean adPopupBean) {
        // Full-screen ad dialog. Close logs two analytics events and dismisses. A tap on the image
        // dismisses and then dispatches on getAdvertisingType. An unrecognised type only
        // dismisses.
        com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "adPopupBean=" + adPopupBean);
        CustomDialog.build(this, R.layout.dialog_advertising, (customDialog, v) -> {
            ImageView ivAd = v.findViewById(R.id.iv_ad);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(v12 -> {
                CommonBuryPointUtil.buryPointData("close","notification","homepage");
                CommonBuryPointUtil.buryPointData("close","notification","homepage_record");
                customDialog.doDismiss();
            });
            Glide.with(this).load(adPopupBean.getPicUrl()).into(ivAd);
            ivAd.setOnClickListener(v1 -> {
                CommonBuryPointUtil.buryPointData("determine","notification","homepage_record");
                CommonBuryPointUtil.buryPointData("determine","notification","homepage");
                customDialog.doDismiss();
                com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "getAdvertisingType=" + adPopupBean.getAdvertisingType());
                if (StringUtils.equals("ACTIVITY", adPopupBean.getAdvertisingType())) {
                    // replaceAll takes a regex, so "\\\\" matches one literal backslash and every
                    // backslash is removed before parsing. For example {\"id\":7} becomes
                    // {"id":7}.
                    AdJumpBean jumpBean = GsonUtils.fromJson(adPopupBean.getAndroidJumpUrl().replaceAll("\\\\",""), AdJumpBean.class);
                    jumpToActivity(jumpBean);
                } else if (StringUtils.equals("NEWCOURSE", adPopupBean.getAdvertisingType())) {
                    AdJumpBean jumpBean = GsonUtils.fromJson(adPopupBean.getAndroidJumpUrl().replaceAll("\\\\",""), AdJumpBean.class);
                    jumoToCourse(jumpBean);
                } else if (StringUtils.equals("NEWPRODUCT", adPopupBean.getAdvertisingType())) {
                    AdJumpBean jumpBean = GsonUtils.fromJson(adPopupBean.getAndroidJumpUrl().replaceAll("\\\\",""), AdJumpBean.class);
                    // For a product ad, the parsed url field becomes the mini-program page path
                    // passed to gotoShop.
                    gotoShop(jumpBean.getUrl());
                }else if (StringUtils.equals("LIVECOURSE", adPopupBean.getAdvertisingType())) {

                    // After the backslashes are stripped, a bare "{}" means no specific live
                    // course. The course tab is then opened with the goToLive flag set, and any
                    // other JSON opens that course's detail page.
                    String url = adPopupBean.getAndroidJumpUrl().replaceAll("\\\\","");
                    if (StringUtils.equals(url,"{}")){
                        SPUtils.getInstance().put("goToLive", true);
                        navigationBarView.clickOneColunm(1);
                    }else {
                        AdJumpBean jumpBean = GsonUtils.fromJson(url, AdJumpBean.class);
                        jumoToLiveCourse(jumpBean);
                    }
                }
            });
        }).setFullScreen(true).show();
    }

    /**
     * Opens the live course detail screen. The numeric id is passed as a String extra under "id",
     * along with the display name.
     */
    private void jumoToLiveCourse(AdJumpBean jumpBean) {
        Intent intent = new Intent(this, LiveCourseDetailsActivity.class);
        intent.putExtra("id", String.valueOf(jumpBean.getId()));
        intent.putExtra("name", jumpBean.getName());
        ActivityUtils.startActivity(intent);
    }

    /**
     * Launches a WeChat mini program of the release type through the WeChat Open SDK. The path is
     * set only when wxcode is non-empty. Otherwise the request goes out without a path.
     */
    private void gotoShop(String wxcode) {
        com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "wxcode=" + wxcode);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        if (!StringUtils.isEmpty(wxcode)) {
            req.path = wxcode;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Sends id, name and url to the "ComponentRope" component's "showCourseDetails" action, with
     * isActivity false, then finishes this main activity.
     */
    private void jumoToCourse(AdJumpBean jumpBean) {
        int id = jumpBean.getId();
        String name = jumpBean.getName();
        String url = jumpBean.getUrl();

        Map<String, Object> params = new HashMap<>();
        params.put("activityId", id);
        params.put("courseName", name);
        params.put("courseUrl", url);
        params.put("isActivity", false);
        CC.obtainBuilder("ComponentRope")
                .setActionName("showCourseDetails")
                .setParams(params)
                .build()
                .call();
        finish();
    }

    /**
     * Routes an ACTIVITY ad by its type. Official matches go to the rules page when not started
     * yet, or to the match page otherwise. COURSE and ZERO_PURCHASE open component pages keyed by
     * id, NEW_YEAR checks sign-up first, and any other type opens the ad's url in the HTML page.
     */
    private void jumpToActivity(AdJumpBean jumpBean) {
        String type = jumpBean.getType();
        int id = jumpBean.getId();

        com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "activityType=" + type);
        com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "id=" + id);
        if (StringUtils.equals(type, "OFFICIAL_MATCH")) {
            if (StringUtils.equals(jumpBean.getStatus(), "NOT_STARTED")) {
                getMatchRules(String.valueOf(id));
            } else {
                getMatchDetail(String.valueOf(id));
            }

        } else if (StringUtils.equals(type, "COURSE")) {
            CC.obtainBuilder("ComponentRope")
                    .setActionName("showTwentyDay")
                    .setParamWithNoKey(id)
                    .build()
                    .call();
        } else if (StringUtils.equals(type, "ZERO_PURCHASE")) {
            com.cj.base.log.LogUtils.showCoutomMessage("ad_log", "ZERO_PURCHASE");
            LogUtils.dTag("ad_log", "ZERO_PURCHASE");
            CC.obtainBuilder("ComponentRope")
                    .setActionName("showZeruBuy")
                    .setParamWithNoKey(id)
                    .build()
                    .call();
        } else if (StringUtils.equals(type, "NEW_YEAR")) {//新年月跳绳活动
            checkNewYearSignUp(id);
        } else {
            HtmlUtils.jumpToHtmlActivityByUrl(jumpBean.getUrl());
        }

    }


    /**
     * Asks the server for the New Year activity page. A url equal to the literal "alreadySignUp"
     * opens the activity page with only activityId. Any other url is passed along to the rule
     * page. A non-zero code shows the server message, and a failure shows the error message.
     */
    private void checkNewYearSignUp(int id) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getHtmlUrlV2(String.valueOf(id))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new CommonObserver<>(new CommonNetCallback<BaseData<HtmlUrlData>>() {
                            @Override
                            public void onSuccessed(BaseData<HtmlUrlData> bean) {
                                if (bean.getCode() == 0) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("activityId", id);
                                    if (StringUtils.equals(bean.getData().getUrl(), "alreadySignUp")) {
                                        //已报名
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYear")
                                                .setParams(params)
                                                .build()
                                                .call();
                                    } else {
                                        //未报名
                                        params.put("url", bean.getData().getUrl());
                                        CC.obtainBuilder("componentAPP")
                                                .setActionName("showNewYearRule")
                                                .setParams(params)
                                                .build()
                                                .call();
                                    }
                                } else {
                                    TelbeLiaToast2.show(bean.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                showToast(message);
                            }
                        })
                ));
    }

    /**
     * Loads the rules entry for an official match. On success (code 0 with data) it opens the rule
     * page with its url, title and match id, then finishes. Any failure also finishes, but a
     * non-zero code leaves the activity open.
     */
    private void getMatchRules(String id) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMatchRules("OFFICIAL", id)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("url", bean.getData().getUrl());
                            params.put("title", bean.getData().getTitle());
                            params.put("matchId", id);
                            CC.obtainBuilder("ComponentRope")
                                    .setActionName("showTwentyOneRule")
                                    .setParams(params)
                                    .build()
                                    .call();
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        finish();
                    }
                })));
    }

    /**
     * The argument is the match id handed over by jumpToActivity. isTeam is true only for a "TEAM"
     * model with exactly two team entries, which become the left (index 0) and right (index 1)
     * team ids. One team, three teams or no team list all give isTeam false.
     */
    private void getMatchDetail(String type) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainMatchInfo(type)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {
                            @Override
                            public void onSuccessed(BaseData<MatchBean> bean) {
                                if (bean.getCode() == 0 && bean.getData() != null) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("matchId", type);
                                    params.put("mode", bean.getData().getModel());
                                    if (StringUtils.equals(bean.getData().getModel(), "TEAM")) {
                                        if (bean.getData().getTeamInfo() != null && bean.getData().getTeamInfo().size() == 2) {
                                            params.put("isTeam", true);
                                            params.put("teamLeftId", String.valueOf(bean.getData().getTeamInfo().get(0).getId()));
                                            params.put("teamRightId", String.valueOf(bean.getData().getTeamInfo().get(1).getId()));
                                        } else {
                                            params.put("isTeam", false);
                                        }

                                    } else {
                                        params.put("isTeam", false);
                                    }

                                    CC.obtainBuilder("ComponentRope")
                                            .setActionName("showChallengeMain")
                                            .setParams(params)
                                            .build()
                                            .call();
                                    // Like the other match jumps, opening the challenge page
                                    // finishes this activity, and so does a failed request.
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                finish();
                            }
                        })
                ));
    }


    /**
     * 获取用户设备数量
     */
    private void obtainEquipmentList() throws JSONException {
        // On failure only the dumbbell groups and the training-plan equipment are cleared, while
        // rope state is kept. On success with an empty list all three are cleared. On success with
        // devices, a pre-Android-12 scan check is posted to the main thread, and then every device
        // is registered on the IO pool.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainAllEquipment("")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseDataListBean<UserEquipmentBean>>() {
                    @Override
                    public void errorCallback(String errMsg) {
                        DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                        MainManager.getInstance().trainingPlanManager.deleteEquipment();
                    }

                    @Override
                    public void successCallback(BaseDataListBean<UserEquipmentBean> bean) {
                        if (bean.getCode() == 0) {
                            List<UserEquipmentBean> devices = bean.getData();

                            // An empty list falls through to the IO task too, which then finds no
                            // rope and no step device and posts "haveDevices".
                            if (devices.size() == 0) {
                                DumbbellUtil.getInstance().setGroupIds(new ArrayList<>());
                                MainManager.getInstance().trainingPlanManager.deleteEquipment();
                                CommonDeviceUtil.clearRopeDevice();
                            }

                            if (devices.size() > 0) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (permissionsUtil == null) {
                                            permissionsUtil = new BlePermissionsUtil();
                                        }
                                        // From Android 12 on, Bluetooth permission is handled
                                        // instead at the end of the IO task, through
                                        // scanRopeDeviceBase12.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {//安卓12以上不需要了
                                            if (permissionsUtil.haveBle() && permissionsUtil.haveBlePermission()) {
                                                scanRopeDevice();
                                            } else {
                                                com.cj.base.log.LogUtils.showCoutomMessage("调试", "以便连接到设备1");
                                                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(MainNewActivity.this);
                                                dialogCenterFactory.showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", null, () -> {
                                                    // If Bluetooth is off or not permitted, the dialog's
                                                    // confirm button asks the system to enable the
                                                    // adapter. Request code 2980 brings the answer back
                                                    // to onActivityResult, which starts scanRopeDevice
                                                    // when the result is RESULT_OK.
                                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    MainNewActivity.this.startActivityForResult(intent, 2980);
                                                });
                                            }
                                        }
                                    }
                                });
                            }

                            // Device registration runs off the main thread. hasRope, hasStep and
                            // dumbbellCount are local to this run. The fields it writes are
                            // haveNoStep, haveNoRope and, through a main-thread post, mPagePlace.
                            ThreadUtils.getIoPool().submit(new Runnable() {
                                @Override
                                public void run() {
                                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "devices.size()=" + devices.size());
                                    boolean hasRope = false;
                                    boolean hasStep = false;
                                    int dumbbellCount = 0;
                                    for (UserEquipmentBean deviceId : devices) {
                                        // Model 8 does not go into any device manager. Its id and
                                        // raw MAC A value become the user client's device id and
                                        // device token.
                                        if (deviceId.getModelId() == 8) {
                                            UserInfoManage.getInstance().getUserClient().setDeviceId(deviceId.getId() + "");
                                            UserInfoManage.getInstance().getUserClient().setDeviceToken(deviceId.getEquipmentMacA());
                                        } else if (deviceId.getModelId() == 1) {//哑铃设备
                                            dumbbellCount++;
                                            // The dumbbell MAC is normalised by BleCommonUtil
                                            // before storage, and the same raw MAC also yields the
                                            // separate address registered for OTA updates.
                                            String mac = BleCommonUtil.INSTANCE.addColonToMacAddress(deviceId.getEquipmentMacA());
                                            com.cj.base.log.LogUtils.showCoutomMessage("哑铃回调", "macAddress = " + mac);
                                            DumbbellDeviceManager.INSTANCE.addDevice(new DumbbellDeviceBean().setMac(mac).setNetWorkName(deviceId.getDeviceName()));
                                            DumbbellDeviceManager.INSTANCE.addOTADevice(BleCommonUtil.INSTANCE.getMacDfuAddress(deviceId.getEquipmentMacA()));

                                            DumbbellService dumbbellService = DumbbellService.Companion.getInstance();
                                        } else if (deviceId.getModelId() == 9) {
                                            String mac = deviceId.getEquipmentMacA();
                                            if (!mac.contains(":")) {
                                                StringBuilder sb = new StringBuilder();
                                                char[] chars = mac.toCharArray();
                                                for (int index = 0; index < chars.length; index += 2) {
                                                    if (index == chars.length - 2) {
                                                        sb.append(chars[index]).append(chars[index + 1]);
                                                    } else {
                                                        sb.append(chars[index]).append(chars[index + 1]).append(":");
                                                    }
                                                }
                                                mac = sb.toString();
                                            }
                                            RopeBleDevice ropeBleDevice = new RopeBleDevice();
                                            ropeBleDevice.setMacAddress(mac);
                                            ropeBleDevice.setType("9");
                                            ropeBleDevice.setDeviceId(deviceId.getBindId());
                                            ropeBleDevice.setRopeName(deviceId.getDeviceName());
                                            RopeDeviceManager.getINSTANCE().add(ropeBleDevice);
                                            hasRope = true;
                                        } else if (deviceId.getModelId() == 12) {
                                            String mac = deviceId.getEquipmentMacA();
                                            if (!mac.contains(":")) {
                                                StringBuilder sb = new StringBuilder();
                                                char[] chars = mac.toCharArray();
                                                for (int index = 0; index < chars.length; index += 2) {
                                                    if (index == chars.length - 2) {
                                                        sb.append(chars[index]).append(chars[index + 1]);
                                                    } else {
                                                        sb.append(chars[index]).append(chars[index + 1]).append(":");
                                                    }
                                                }
                                                mac = sb.toString();
                                            }
                                            RopeBleDevice ropeBleDevice = new RopeBleDevice();
                                            ropeBleDevice.setMacAddress(mac);
                                            ropeBleDevice.setType("12");
                                            ropeBleDevice.setDeviceId(deviceId.getBindId());
                                            ropeBleDevice.setRopeName(deviceId.getDeviceName());
                                            RopeDeviceManager.getINSTANCE().add(ropeBleDevice);
                                            hasRope = true;
                                        } else if (deviceId.getModelId() == 10) {
                                            String mac = deviceId.getEquipmentMacA();
                                            if (!mac.contains(":")) {
                                                StringBuilder sb = new StringBuilder();
                                                char[] chars = mac.toCharArray();
                                                for (int index = 0; index < chars.length; index += 2) {
                                                    if (index == chars.length - 2) {
                                                        sb.append(chars[index]).append(chars[index + 1]);
                                                    } else {
                                                        sb.append(chars[index]).append(chars[index + 1]).append(":");
                                                    }
                                                }
                                                mac = sb.toString();
                                            }
                                            RopeBleDevice ropeBleDevice = new RopeBleDevice();
                                            ropeBleDevice.setMacAddress(mac);
                                            ropeBleDevice.setType("10");
                                            ropeBleDevice.setRopeName(deviceId.getDeviceName());
                                            ropeBleDevice.setDeviceId(deviceId.getBindId());
                                            RopeDeviceManager.getINSTANCE().add(ropeBleDevice);
                                            hasRope = true;
                                        } else if (deviceId.getModelId() == 11) {
                                            String mac = deviceId.getEquipmentMacA();
                                            if (!mac.contains(":")) {
                                                StringBuilder sb = new StringBuilder();
                                                char[] chars = mac.toCharArray();
                                                for (int index = 0; index < chars.length; index += 2) {
                                                    if (index == chars.length - 2) {
                                                        sb.append(chars[index]).append(chars[index + 1]);
                                                    } else {
                                                        sb.append(chars[index]).append(chars[index + 1]).append(":");
                                                    }
                                                }
                                                mac = sb.toString();
                                            }
                                            RopeBleDevice ropeBleDevice = new RopeBleDevice();
                                            ropeBleDevice.setMacAddress(mac);
                                            ropeBleDevice.setType("11");
                                            ropeBleDevice.setDeviceId(deviceId.getBindId());
                                            ropeBleDevice.setRopeName(deviceId.getDeviceName());
                                            RopeDeviceManager.getINSTANCE().add(ropeBleDevice);
                                            hasRope = true;
                                        } else if (deviceId.getModelId() == 13) {
                                            String macAdd = deviceId.getEquipmentMacA();
                                            com.cj.base.log.LogUtils.showCoutomMessage("stepInfo", "首页调取用户列表，mac地址=" + macAdd);
                                            StepDevice bleDevice = new StepDevice(deviceId.getDeviceName(), 0, macAdd, deviceId.getBindId());
                                            StepBleManage.Companion.getInstance().addDevice(bleDevice);
                                            StepService service = StepService.InstanceHelper.INSTANCE.getSSingle();//初始化Service
                                            hasStep = true;
                                        }
                                    }

                                    // Runs only when exactly two dumbbells were listed. If both
                                    // stored network names are non-empty and identical, they are
                                    // told apart as A and B. For example "DB" and "DB" become
                                    // "DBA" and "DBB".
                                    if (dumbbellCount == 2) {
                                        String macA;
                                        String macB;
                                        if (DumbbellDeviceManager.INSTANCE.getMacA() != null) {
                                            macA = DumbbellDeviceManager.INSTANCE.getMacA().getNetWorkName();
                                        } else {
                                            macA = "";
                                        }

                                        if (DumbbellDeviceManager.INSTANCE.getMacB() != null) {
                                            macB = DumbbellDeviceManager.INSTANCE.getMacB().getNetWorkName();
                                        } else {
                                            macB = "";
                                        }

                                        if (!TextUtils.isEmpty(macA) && !TextUtils.isEmpty(macB)){
                                            if (TextUtils.equals(macA, macB)) {
                                                DumbbellDeviceManager.INSTANCE.getMacA().setNetWorkName(macA + "A");
                                                DumbbellDeviceManager.INSTANCE.getMacB().setNetWorkName(macB + "B");
                                            }
                                        }
                                    }

                                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "绑定过的跳绳=" + RopeDeviceManager.getINSTANCE().getDeviceSize());

                                    // Posted once the loop finishes, even when the list produced
                                    // no rope or step device.
                                    LiveEventBus.get("haveDevices", String.class).post("success");

                                    // Only the local hasRope flag from this list decides the
                                    // clearing.
                                    if (!hasRope) {
                                        CommonDeviceUtil.clearRopeDevice();
                                    }

                                    // These are recomputed from the manager singletons rather than
                                    // taken from the loop flags, so they reflect every device the
                                    // managers hold, not just this response.
                                    haveNoStep = StepBleManage.Companion.getInstance().getDeviceNameList() == null || StepBleManage.Companion.getInstance().getDeviceNameList().isEmpty();
                                    haveNoRope = RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty();

                                    // A value of 1 means no rope is bound but at least one step
                                    // device is, and 0 covers every other case. onResume recounts
                                    // the same way and rebuilds the home tab when its result
                                    // differs from this value. This assignment is posted to the
                                    // main thread.
                                    if (haveNoRope && !haveNoStep) {//认手机
                                        runOnUiThread(() -> mPagePlace = 1);
                                    }

                                    if (hasRope || hasStep) {//如果没有认过任何一个设备，不去连接
                                        // From Android 12 on, a missing Bluetooth permission sends
                                        // the user to the permission dialog on the main thread.
                                        // With permission granted, the step service singleton and
                                        // the rope service's "firstObtainDevice" action start
                                        // directly.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            if (!permissionsUtil.haveBleAndroidVersion12Permission()) {
                                                runOnUiThread(MainNewActivity.this::scanRopeDeviceBase12);
                                            } else {//已经获取了蓝牙权限
                                                if (!haveNoStep) {//认手机
                                                    StepService service = StepService.InstanceHelper.INSTANCE.getSSingle();//初始化Service
                                                }
                                                if (!haveNoRope) {//认绳
                                                    com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "启动跳绳服务1");
                                                    RopeInfoService.getInstance().doAction("firstObtainDevice");
                                                }
                                            }
                                        } else {
                                            // Before Android 12 the step service is also started
                                            // explicitly with startService. Scanning permission
                                            // was already checked by the main-thread task posted
                                            // above.
                                            if (!haveNoStep) {
                                                Intent intent = new Intent(MainNewActivity.this, StepService.class);
                                                startService(intent);//初始化Service
                                                StepService service = StepService.InstanceHelper.INSTANCE.getSSingle();//初始化Service
                                            }
                                            if (!haveNoRope) {
                                                com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "启动跳绳服务2");
                                                RopeInfoService.getInstance().doAction("firstObtainDevice");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                })));
    }

    /**
     * Used before Android 12. It returns at once if the activity is finishing. The user is asked
     * first for location permission and then for the system location switch, both under request
     * 3980. Only when both are in place does it send "scan" to the rope service.
     */
    private void scanRopeDevice() {
        if (isFinishing()) return;
        if (permissionsUtil == null) {
            permissionsUtil = new BlePermissionsUtil();
        }
        if (!permissionsUtil.haveLocationPermission(this)) {
            com.cj.base.log.LogUtils.showCoutomMessage("调试", "以便连接到设备2");
            DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
            dialogCenterFactory.showSyncDataDialog("取消", "设置", "FitMind请求获取定位权限，以便连接到设备", null, () -> {
                permissionsUtil.askForLocationPermission(MainNewActivity.this, 3980, null);
            });
        } else if (!PermissionUtil.isLocationEnabled(MainNewActivity.this)) {
            permissionsUtil.askForSystemLocationPermission(MainNewActivity.this, 3980);
        } else {
            com.cj.base.log.LogUtils.showCoutomMessage("后台搜索", "开始。。。");
            com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "启动跳绳服务3");
            RopeInfoService.getInstance().doAction("scan");
        }
    }

    /**
     * The Android 12 counterpart. It returns if finishing. Without permission, the dialog's
     * confirm button requests it and, once granted, starts "firstObtainDevice" and the step
     * service when a step device is bound. A refusal shows a toast. With permission already held,
     * it starts only the rope action.
     */
    private void scanRopeDeviceBase12() {
        if (isFinishing()) return;
        if (permissionsUtil == null) {
            permissionsUtil = new BlePermissionsUtil();
        }
        if (!permissionsUtil.haveBleAndroidVersion12Permission()) {
            com.cj.base.log.LogUtils.showCoutomMessage("调试", "以便连接到设备3");
            DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
            dialogCenterFactory.showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", null, () -> {
                permissionsUtil.requestBleAndroidVersion12Permission(MainNewActivity.this, new BlePermissionsUtil.FitMindHaveLocationPermissionListener() {
                    @Override
                    public void havePermission(boolean havePermission) {
                        if (havePermission) {
                            com.cj.base.log.LogUtils.showCoutomMessage("后台搜索", "开始。。。");
                            com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "启动跳绳服务4");
                            RopeInfoService.getInstance().doAction("firstObtainDevice");
                            if (!haveNoStep) {//认手机
                                StepService service = StepService.InstanceHelper.INSTANCE.getSSingle();//初始化Service
                            }
                        } else {
                            TelbeLiaToast2.show("没有获取权限");
                        }
                    }
                });
            });
        } else {
            com.cj.base.log.LogUtils.showCoutomMessage("后台搜索", "开始。。。");
            com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "启动跳绳服务5");
            RopeInfoService.getInstance().doAction("firstObtainDevice");
        }
    }


    /**
     * 保存头像到本地
     */
    private void downloadHeaderPic() {

        // Downloads the user's avatar through Glide's download-only path and copies it to
        // sdb/.camera/cameraCache.jpg under external storage. If that folder cannot be created,
        // the copy is skipped with no other effect.
        Glide.with(this)
                .downloadOnly()
                .load(UserInfoManage.getInstance().getUserClient().getImg())
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        File file = new File(Environment.getExternalStorageDirectory(), "sdb/.camera");
                        if (!file.exists()) {
                            if (!file.mkdirs()) {//创建文件夹
                                return;
                            }
                        }
                        FileUtils.copy(resource, new File(file, "cameraCache.jpg"));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Does nothing when either fragment is null or both are the same. The outgoing fragment is
     * hidden and capped at STARTED, so only the visible tab reaches RESUMED. An incoming fragment
     * not yet added is added under its simple class name, the tag showFragment looks it up by
     * after a restore.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (to == null || from == null || from == to) {
            return;
        }
        FragmentTransaction fmt = fragmentManager.beginTransaction();

        if (!to.isAdded()) {
            if (from != null) {
                fmt.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
            }
            // commitAllowingStateLoss lets tab changes that arrive after state was saved, such as
            // event-driven ones, go through without throwing. A change committed that late may not
            // be part of the restored state.
            fmt.add(R.id.container, to, to.getClass().getSimpleName()).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        } else {
            if (from != null) {
                fmt.hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);

            }
            fmt.show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        // Recounts the bound step and rope devices the same way obtainEquipmentList does, and
        // rebuilds the home tab when the result differs from mPagePlace. It may show the points
        // dialog, re-signs in once the day has changed, and calls the "getWebRealTime" action on
        // each resume.
        super.onResume();
        boolean user_guild = (boolean) SharedPreBalanceUserUtil.getData("save_user_guide", false);
        haveNoStep = StepBleManage.Companion.getInstance().getDeviceNameList() == null || StepBleManage.Companion.getInstance().getDeviceNameList().isEmpty();
        haveNoRope = RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty();
        int status = 0;
        if (haveNoRope && !haveNoStep) {
            status = 1;
        }
        com.cj.base.log.LogUtils.showCoutomMessage("页面转换", "MainNewActivity... onResume，原来的状态=" + mPagePlace + ",现在的状态=" + status);
        if (status != mPagePlace) {
            com.cj.base.log.LogUtils.showCoutomMessage("页面转换", "MainNewActivity... 页面要变了");
            // A new home fragment replaces the old one whenever the status changes. The old one is
            // removed only if it was added. The new one is added in the same transaction only when
            // the old one was the visible tab, and otherwise waits for the next tab-0 selection to
            // add it.
            Fragment oldHome = homeFragment;
            homeFragment = new ShopHomeFragment();
            if (oldHome != null && oldHome.isAdded()) {
                FragmentTransaction homeTransaction = fragmentManager.beginTransaction().remove(oldHome);
                if (fromFragment == oldHome) {
                    homeTransaction.add(R.id.container, homeFragment, homeFragment.getClass().getSimpleName()).setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED);
                    fromFragment = homeFragment;
                }
                homeTransaction.commitAllowingStateLoss();
            }
            // When the recorded tab is 0, it is reselected through the bar so the bar state
            // follows the rebuilt home tab.
            if (index == 0) {
                navigationBarView.clickOneColunm(0);
            }
            // Stored after the rebuild, so the next resume rebuilds only if the device mix changes
            // again.
            mPagePlace = status;
        }

        com.cj.base.log.LogUtils.showCoutomMessage("giftBag", "是否显示积分=" + user_guild);
        com.cj.base.log.LogUtils.showCoutomMessage("测试", "我的性别=" + UserInfoManage.getInstance().getUserClient().getGender());
        pointInfo = MyApplication.gContext.pointInfo;
        point = MyApplication.gContext.pointString;
        // Shown only while the "save_user_guide" preference is true and there is points text.
        // Either button sets the preference back to false, so the dialog appears once per time
        // that flag is set. The right button also opens the coupon page.
        if (user_guild && !TextUtils.isEmpty(pointInfo)) {
            DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
            dialogCenterFactory.showSignDialog(converTextById(pointInfo), converText("查看详情"), point, converText("取消"),
                    () -> {
                        com.cj.base.log.LogUtils.showCoutomMessage("流程", "取消");
                        SharedPreBalanceUserUtil.putData("save_user_guide", false);
                    },
                    () -> {
                        SharedPreBalanceUserUtil.putData("save_user_guide", false);
                        getIntegralUrl();
                    });

        }
        // lastMarkTime > 0 restricts this to sessions where a sign-in has already succeeded.
        if (lastMarkTime > 0 && !TimeUtil.isOneDay(lastMarkTime, System.currentTimeMillis())) {//两个时间不是一天的话就调用签到
            getMark();
        }
        CC.obtainBuilder("componentAPP")
                .setActionName("getWebRealTime")
                .build()
                .call();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1025 only logs whether both the coarse and fine location permissions are now
        // granted.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                com.cj.base.log.LogUtils.showCoutomMessage("Permission", "onActivityResult定位权限获取成功");
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage("Permission", "onActivityResult定位权限获取失败");
            }
        }

        if (requestCode == 2980) {//打开蓝牙
            if (resultCode == RESULT_OK) {
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "onActivityResult...2980");
                if (permissionsUtil == null) {
                    permissionsUtil = new BlePermissionsUtil();
                }
                // Bluetooth is now on, so the pre-Android-12 location checks and scan continue
                // from here.
                scanRopeDevice();
            }
        }

        // Sent after both location requests from scanRopeDevice, whatever the resultCode, so a
        // scan starts even if the user declined.
        if (requestCode == 3980) {
            com.cj.base.log.LogUtils.showCoutomMessage("Permission", "onActivityResult...3980");
            RopeInfoService.getInstance().doAction("scan");
        }

        if (requestCode == 2000) {//华为步数授权
            com.cj.base.log.LogUtils.showCoutomMessage("步数", "步数华为接收");
            if (mHwStepManager == null) {
                mHwStepManager = new HwStepManager(this);
            }
            // On success the week's step record is read and passed to stepModel unless it is empty
            // or the literal "[]". Today's count and read failures are ignored. On failure a
            // preference records the refusal, code 2012 gets its own toast text, and every other
            // code gets the general failure toast.
            mHwStepManager.requestAuthCallback(data, new HwStepManager.RequestAuthCallback() {
                @Override
                public void onSuccess() {
                    mHwStepManager.readWeekStep(new HwStepManager.ReadWeekStepCallback() {
                        @Override
                        public void onSuccess(String json) {
                            if (!StringUtils.isEmpty(json) && !StringUtils.equals(json, "[]")) {
                                stepModel.updateStep(json);
                            }
                        }

                        @Override
                        public void onSuccessToday(int step) {

                        }

                        @Override
                        public void onFailure(Exception exception) {

                        }
                    });
                }

                @Override
                public void onFailure(int code) {
                    SPUtils.getInstance().put("user_refuse_huawei_authorization",true);

                    if(code == 2012){
                        TelbeliaToast.show(MainNewActivity.this,"华为运动健康服务取消授权" , 0);
                    }else {
                        TelbeliaToast.show(MainNewActivity.this,"华为运动健康服务授权失败" , 0);
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage("步数", "华为步数授权  onFailure: " + code);
                }
            });
        }
    }

    /**
     * 友盟推送
     */
    private void umengPush() throws JSONException {
        // Skipped entirely without a network. Otherwise it posts the push SDK registration id with
        // deviceType "android". put may throw JSONException, which propagates to onCreate.
        NetStatus ns = new NetStatus(this);
        if (ns.isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            String deviceToken = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
            jsonObject.put("deviceToken", deviceToken);
            jsonObject.put("deviceType", "android");

            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "推送上传参数=" + jsonObject.toString());
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

            CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).pushDeviceToken(requestBody)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                        @Override
                        public void onSuccessed(BaseData data) {
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "推送上传返回=" + data);
                        }

                        @Override
                        public void onFailed(String message) {
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "推送上传失败返回=" + message);
                        }
                    })));
        }
    }

    /**
     * Returns the default label until initShopName receives a non-empty name from the server.
     */
    public String getShopName() {
        return shopName;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doubleClick();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void istitle(String open_roll_bar) {
        com.cj.base.log.LogUtils.showCoutomMessage("html_activity_log", "MainNewActivity...istitle");
    }

    @JavascriptInterface
    public void videoPlay(String rope_video) {
        if (fromFragment instanceof PlanFragment) {
            ((PlanFragment) fromFragment).videoPlay(rope_video);
        }
    }

    @JavascriptInterface
    public void isLast(boolean is) {

    }

    @JavascriptInterface
    public void goWebpage(String weburl) {
        com.cj.base.log.LogUtils.showCoutomMessage("html_activity_log", "goWebpage = " + weburl);
        if (fromFragment instanceof PlanFragment) {
            ((PlanFragment) fromFragment).goWebpage(weburl);
        }
    }

    @JavascriptInterface
    public void gonewdiaryin(String addDiary) {
        com.cj.base.log.LogUtils.showCoutomMessage("html_activity_log", "gonewdiaryin = " + addDiary);
        if (fromFragment instanceof PlanFragment) {
            ((PlanFragment) fromFragment).gonewdiaryin(addDiary);
        }
    }

    @JavascriptInterface
    public void setHeight(String diaryHeight) {
        if (fromFragment instanceof PlanFragment) {
            ((PlanFragment) fromFragment).setDiaryFragmentHeight(diaryHeight);
        }
    }


    @JavascriptInterface
    public void seturl(String seturl) {
        com.cj.base.log.LogUtils.showCoutomMessage("html_activity_log", "seturl = " + seturl);
        if (fromFragment instanceof PlanFragment) {
            ((PlanFragment) fromFragment).seturl(seturl);
        }
    }

}

/*
 * Base class for the app's screens, giving them page navigation with slide animations, a shared
 * rotating-icon progress dialog, toasts and small view helpers. In onCreate it also subscribes
 * each screen to app-wide LiveEventBus channels that drive dialogs for re-login, firmware OTA
 * updates, low battery, offline data, points, cheat checks and a clock mismatch. Many handlers
 * post null back on their channel after acting, and their empty checks then ignore that null. Many
 * handlers also skip when the app-scope view model reports training in progress, or when the
 * concrete class is BindRopeActivity or ExamMainActivity. Registrations are paired across
 * callbacks: onCreate/onDestroy, onStart/onStop and onPause each release what their partner set
 * up, so subclass overrides must call super.
 */
package com.cj.common.activitys.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.hook.ActivityHook;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.R;
import com.cj.common.bean.ZeroBuyThreeSuccessBean;
import com.cj.common.ble.receiver.BlueToothUtils;
import com.cj.common.ble.text.DumbbellOTAFailDealObserver;
import com.cj.common.ble.text.DumbbellOTAObserver;
import com.cj.common.model.LogModel;
import com.cj.common.network.NetStatus;
import com.cj.common.ota.HeartOtaDialogFragment;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ropeble.bledeal.IOTAScreenUpdate;
import com.cj.common.ropeble.scan.ScanResultCallback;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.UpdateDialogManager;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.ble.BleDeviceStatusViewModel;
import com.cj.common.views.TargetProgressView;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_dialog.telbelia.EasyDialogFragment;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.example.lib_network.model.RefreshBean;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily on the first onResume and kept for the activity's lifetime.
     */
    private BlePermissionsUtil permissionsUtil;
    private String currentRopeType;

    /**
     * Static, so the double-press exit state is shared by every screen; doubleClick sets it and a
     * timer clears it 2000 ms later.
     */
    private static Boolean isExit = false;
    protected BasePersenter persenter;
    /**
     * Obtained lazily in showEasyDialog and dropped in onDestroy.
     */
    private EasyDialogFragment easyDialogFragment;
    /**
     * Both OTA observers are attached to this activity's lifecycle in onCreate.
     */
    private DumbbellOTAObserver otaObserver = new DumbbellOTAObserver();
    private DumbbellOTAFailDealObserver otaFailObserver = new DumbbellOTAFailDealObserver();

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete screen rather than
     * this base class.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Created on the first re_login event, then reused.
     */
    private LogModel logModel;

    /**
     * Infinite rotation for the progress dialog icon, built in initDialog, started by
     * showProgressDialog and cancelled by dealDismiss.
     */
    private ObjectAnimator animatorBottom;

    protected Gson gson = new Gson();

    private CustomDialog progressDialog;

    private TargetProgressView progressBar;


    /**
     * Built during field initialization, before onCreate runs, with this activity passed in.
     */
    protected NetStatus netStatus = new NetStatus(this);

    /**
     * Created on first use in getApplicationScopeViewModel and reused afterwards.
     */
    private ViewModelProvider mApplicationProvider;

    /**
     * Created in onCreate with setCreate and setState(true), and released with setDestroy in
     * onDestroy.
     */
    private BleDeviceStatusViewModel bleDeviceStatusViewModel;

    /**
     * Registered for ACTION_TIME_CHANGED in onCreate and unregistered in onDestroy.
     */
    private TimeChangeReceiver receiver;

    private File file;

    private int haveShow = 0;

    private boolean isShowLevel = false;

    /**
     * Shared by the OTA_Again and ota_update2 handlers, so only one "retry upgrade" prompt is open
     * at a time; it is cleared in the prompt's confirm action.
     */
    private boolean isShowOtaAgain = false;

    /**
     * Kept in a field because observeForever is not tied to the lifecycle, so onDestroy needs this
     * exact instance to remove it.
     */
    private Observer<Boolean> inBackStageObserver;


    private BleOperation operation = BleOperation.getInstance();


    /**
     * Replaced each time an update starts. Its DFU progress listener is unregistered before a new
     * manager takes over and again in onPause.
     */
    protected UpdateDialogManager updateDialogManager;

    /**
     * 简单的跳转页面不传参数
     *
     * @param activity 跳转的页面
     */
    public void openActivity(Class activity) {
        // Overwrites the protected intent field, which onCreate set to the launching intent, so
        // subclasses reading it afterwards see the outgoing one.
        intent = new Intent(this, activity);
        startActivity(intent);
        // New page slides in from the right while the current one stays still; finish plays the
        // matching exit animation.
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);

    }

    /**
     * Set in onCreate to the launching intent and replaced by the openActivity variants that build
     * their own Intent.
     */
    protected Intent intent;

    /**
     * Starts the given intent as is, without touching the intent field.
     */
    protected void openActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);

    }

    /**
     * 简单的跳转页面传参数
     *
     * @param activity 跳转的页面
     * @param bundle   跳转时，携带参数的bundle
     */
    public void openActivity(Class activity, Bundle bundle) {
        intent = new Intent(this, activity);
        // Extras travel under the single key "bundle", which getBundle reads back on the receiving
        // screen.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
    }

    /**
     * Returns null when the screen was started without one of the bundle-carrying openActivity
     * variants.
     */
    protected Bundle getBundle() {
        return getIntent().getBundleExtra("bundle");
    }

    /**
     * 业务上有些孤单独立的页面，需要继承 AnimateAction()接口实现
     * pageAnimate()方法来实现页面打开动画
     *
     * @param activity 跳转的页面
     * @param action   动画实现
     */
    public void openActivity(Class activity, AnimateAction action) {
        intent = new Intent(this, activity);
        startActivity(intent);
        // The transition is delegated to the action and applied right after startActivity, so any
        // overridePendingTransition call it makes targets this launch.
        action.pageAnimate(this);

    }

    /**
     * Same as the other AnimateAction variants, but with a caller-built intent that is not stored
     * in the field.
     */
    public void openActivity(Intent intent, AnimateAction action) {
        startActivity(intent);
        action.pageAnimate(this);
    }


    /**
     * 业务上有些孤单独立的页面，需要继承 AnimateAction()接口实现
     * pageAnimate()方法来实现页面打开动画
     * <p>
     * 跳转时，携带参数的bundle
     *
     * @param activity 跳转的页面
     * @param action   动画实现
     */
    public void openActivity(Class activity, Bundle bundle, AnimateAction action) {
        // Combines the "bundle" extra with a custom transition from the action.
        intent = new Intent(this, activity);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        action.pageAnimate(this);
    }

    /**
     * Assigned in onCreate from a weak reference that is dereferenced at once, so it holds this
     * activity.
     */
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        intent = getIntent();
        WeakReference<Activity> weakReference = new WeakReference<>(this);
        activity = weakReference.get();
        LogUtils.iTag("用户操作", "进入了哪个页面=" + this.getClass().getSimpleName());
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onCreate..." + savedInstanceState, "i");
        com.cj.base.log.LogUtils.mainManagerState(this.getClass());
        com.cj.base.log.LogUtils.showCurrentClassName(this.getClass().getSimpleName());

        // Must run before any showProgressDialog call, which uses mAlertDialog and animatorBottom
        // without null checks.
        initDialog();

        // Observed with this activity as owner, so the handler runs in each screen that is active
        // when the event arrives and is dropped on destroy.
        LiveEventBus.get("re_login", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String unused) {
                LogUtils.iTag(TAG, "收到了re_login");

                ToastUitls.showShortToast(MyApplication.getContext(), converText("登录失效，请重新登录"));
                //清除登录信息，显示登录界面
                CC.obtainBuilder("ComponentLogin").setActionName("showLogin").build().call();
                if (logModel == null) {
                    logModel = new LogModel();
                }
                logModel.clearBleAndData();

                FloatingView.get().remove();


            }
        });

        LogUtils.dTag("zero_log", "this=" +
                "" + activity.getComponentName().getClassName());
        // The null check is needed because the dialog's button posts null on this channel once
        // handled.
        LiveEventBus.get("zeroBuyThreeSuccess", ZeroBuyThreeSuccessBean.class).observe(this, bean -> {
            if (bean != null) {
                showZeroSuccess(bean);
            }
        });

        // Registers the low-battery observer; it is kept in a separate method but tied to this
        // activity's lifecycle like the others.
        showDeviceLowPowerDialog();

        /**
         * 收到版本号报警
         */
        LiveEventBus.get("judgeVersion", String.class).observe(this, version -> {

            // Ignores the null that is posted back below once an update has been offered.
            if (TextUtils.isEmpty(version)) {
                return;
            }

            RopeBleDevice ble = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();

            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "judgeVersion收到本地版办号=" + ble.getLocalVersion());
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "judgeVersion收到网络版本号=" + ble.getNetWorkVersion());

            //版本号不一致&&小于网络版本号
            if (!TextUtils.isEmpty(ble.getLocalVersion()) && !TextUtils.isEmpty(ble.getNetWorkVersion()) && !TextUtils.equals(ble.getLocalVersion(), ble.getNetWorkVersion()) && RopeUtil.LargeThenLocalVersion(ble.getLocalVersion(), ble.getNetWorkVersion())) {

                //弹出对话框，点击现在更新
                if (MyApplication.gContext.getActivity() == this && !isFinishing()) {

                    try {

                        LogUtils.iTag(TAG, "getClass().getSimpleName()=" + getClass().getSimpleName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //如果是训练中，不执行该方法
                    if (!MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain()) {
                        // These two screens return before the null post below, so the event is
                        // left on the bus.
                        if (getClass().getSimpleName().equals("BindRopeActivity") || getClass().getSimpleName().equals("ExamMainActivity")) {
                            return;
                        }

                        LogUtils.iTag("RopeInfoService", "需要更新");
                        //获取ota升级文件地址
                        SPUtils.getInstance().put("OTAPath", RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getZipNetWorkAddress());

                        // Unregisters the previous manager first, so only one manager receives DFU
                        // progress when a new one is created.
                        if (updateDialogManager != null) {
                            DfuServiceListenerHelper.unregisterProgressListener(this, updateDialogManager);
                        }
                        updateDialogManager = new UpdateDialogManager(this, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getZipNetWorkAddress());
                        // Adding the manager as a lifecycle observer lets it follow this
                        // activity's lifecycle.
                        getLifecycle().addObserver(updateDialogManager);
                        DfuServiceListenerHelper.registerProgressListener(this, updateDialogManager);

                        // The device type is passed so the manager can choose the update flow.
                        updateDialogManager.updateOTA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());

                        // Posting null consumes the event, so the dialog is not raised again.
                        LiveEventBus.get("judgeVersion", String.class).post(null);

                    }


                }


            }
        });

        // Forwards each non-empty real-time payload to the app component's WebSocket through the
        // CC bus.
        LiveEventBus.get("realtimeData", String.class).observe(this, msg -> {

            if (!TextUtils.isEmpty(msg)) {
                LogUtils.iTag(TAG, "给WebSocket发送数据");
                CC.obtainBuilder("componentAPP")
                        .setActionName("websocketMessage")
                        .setParamWithNoKey(msg)
                        .build()
                        .call();

            }
        });

        /**
         * 打开评测结果弹窗页面
         */
        LiveEventBus.get("unLockStrengthChallengeLevelResult", String.class).observe(this, msg -> {
            try {
                // Loaded by name at runtime, so a missing class only prints a stack trace; the
                // intent uses the application's current activity as context but is started from
                // this one.
                Class targetActivityClass = Class.forName("com.telbelia.rope.evaluation.views.EvaluationDialogActivity");

                Intent intent = new Intent(MyApplication.getInstance().getActivity(), targetActivityClass);
                intent.putExtra("level", msg);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        /**
         * 网络OTA升级，确定升级
         */
        LiveEventBus.get("sureToOta", String.class).observe(this, msg -> {
            // Relies on updateDialogManager set by the judgeVersion handler and posts null
            // afterwards so the confirmation is acted on once.
            if (!TextUtils.isEmpty(msg)) {
                updateDialogManager.sureToOta();
                LiveEventBus.get("sureToOta", String.class).post(null);
            }
        });


        /**
         * 再次OTA
         */
        LiveEventBus.get("OTA_Again", String.class).observe(this, msg -> {

            // Guard against stacking prompts when the event arrives again while one is open.
            if (!isShowOtaAgain) {
                isShowOtaAgain = true;

                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
                dialogCenterFactory.showMemoDialog("发现上次升级失败的固件版本", "1、手机/平板和设备电量充足\n" +
                        "2、升级过程中请勿关闭应用程序\n" +
                        "3、升级过程中请保证手机平板和设备\n" +
                        "一直处于连接状态", "重新升级", () -> {

                    // Reads the package path saved by the judgeVersion handler, so a retry reuses
                    // the last address offered.
                    String path = SPUtils.getInstance().getString("OTAPath");
                    if (updateDialogManager != null) {
                        DfuServiceListenerHelper.unregisterProgressListener(this, updateDialogManager);
                    }
                    updateDialogManager = new UpdateDialogManager(this, path);
                    getLifecycle().addObserver(updateDialogManager);
                    isShowOtaAgain = false;
                    DfuServiceListenerHelper.registerProgressListener(this, updateDialogManager);
                    // The event payload is passed to the manager as the retry argument.
                    updateDialogManager.sureToReOta(msg);
                });

            }


        });

        /**
         * 屏幕跳绳再次OTA
         */
        LiveEventBus.get("ota_update2", BluetoothDevice.class).observe(this, msg -> {
            // Returns early for the null this handler posts below.
            if (msg == null) {
                return;
            }
            if (!isShowOtaAgain) {
                // Consumed before the prompt opens, so later deliveries find null and return.
                LiveEventBus.get("ota_update2", BluetoothDevice.class).post(null);
                isShowOtaAgain = true;
                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
                dialogCenterFactory.showMemoDialog("发现上次升级失败的固件版本", "1、手机/平板和设备电量充足\n" +
                        "2、升级过程中请勿关闭应用程序\n" +
                        "3、升级过程中请保证手机平板和设备\n" +
                        "一直处于连接状态", "重新升级", () -> {
                    // Screen ropes retry through IOTAScreenUpdate aimed at the received
                    // BluetoothDevice, with the package address taken from the bound device rather
                    // than from the saved path.
                    IOTAScreenUpdate iotaUpdate = new IOTAScreenUpdate();
                    iotaUpdate.setTargetDevice(msg);
                    iotaUpdate.setDownloadUrl(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getZipNetWorkAddress());
                    iotaUpdate.startOta();

                    isShowOtaAgain = false;
                });
            }
        });

        LiveEventBus.get("judgeVersionHeart", String.class).observe(this, version -> {
            // The FragmentActivity test is made on the application's current activity, while the
            // dialog fragment is shown with this activity's fragment manager.
            if (MyApplication.gContext.getActivity() instanceof FragmentActivity && !getClass().getSimpleName().equals("ExamMainActivity") && !getClass().getSimpleName().equals("BindRopeActivity")) {
                HeartOtaDialogFragment dialogFragment = new HeartOtaDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        });


        LiveEventBus.get("re_refreshToken", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Runs on a new thread because Retrofit's execute() is a blocking call and would
                // otherwise run on the main thread.
                new Thread(() -> {
                try {
                    CommonRetrofitManager commonRetrofitManager = CommonRetrofitManager.getInstance();
                    ApiInterface apiInterface = commonRetrofitManager.createRetrofitService(ApiInterface.class);
                    BaseData<RefreshBean> baseData = apiInterface.refreshToken(UserInfoManage.getInstance().getUserClient().getRefreshToken())
                            .execute()
                            .body();

                    // Only code 0 with a body stores the new access and refresh tokens and then
                    // forwards the original message to the WebSocket; any failure is just printed.
                    if (baseData != null && baseData.getCode() == 0) {
                        String refreshToken = baseData.getData().getAccess_token();
                        UserInfoManage.getInstance().getUserClient().setAccessToken(refreshToken);
                        UserInfoManage.getInstance().getUserClient().setRefreshToken(baseData.getData().getRefresh_token());

                        CC.obtainBuilder("componentAPP")
                                .setActionName("websocketMessage")
                                .setParamWithNoKey(msg)
                                .build()
                                .call();


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                }).start();
            }
        });

        LiveEventBus.get("showSignInfo", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // Expects at least three '&'-separated fields in the order points, pointsInfo,
                    // type. For example "120&info&2" gives points "120", pointsInfo "info" and
                    // type "2". Trailing empty fields are kept. Fewer fields throw here, outside the
                    // try below.
                    String[] splitArray = s.split("&", -1);
                    String points = splitArray[0];
                    String pointsInfo = splitArray[1];
                    String type = splitArray[2];

                    com.cj.base.log.LogUtils.showCoutomMessage("webSocket", "BaseActivity...type=" + type);

                    // Type "1" or an empty type shows nothing. The isSee flag is set before the
                    // launch, so a second event cannot stack another points dialog over the first.
                    if (!TextUtils.isEmpty(type) && !"1".equals(type) && !MyApplication.gContext.isSee && !"ExamMainActivity".equals(getClass().getSimpleName()) && !getClass().getSimpleName().equals("BindRopeActivity") &&
                            !MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain()) {
                        try {
                            //记住不覆盖弹窗
                            MyApplication.gContext.isSee = true;
                            Class targetActivityClass = Class.forName("com.telbelia.sdb.activity.dialog.PointsDialogActivity");

                            Intent intent = new Intent(MyApplication.getInstance().getActivity(), targetActivityClass);
                            intent.putExtra("pointsInfo", pointsInfo);
                            intent.putExtra("points", points);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // This observer is removed in onDestroy. After a long stay in the background
        // it asks StepRoute to disconnect the device and then resets the flag.
        inBackStageObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean inBackStage) {
                MyApplication.getInstance().getApplicationScopeViewModel().getInBackStageLongTime().removeObserver(this::onChanged);
                if (inBackStage) {
                    CC.obtainBuilder("StepRoute")
                            .setActionName("disconnectDevice")
                            .build()
                            .call();

                    // Resetting to false triggers onChanged again with false, which does nothing.
                    MyApplication.getInstance().getApplicationScopeViewModel().setInBackStageLongTime(false);
                }
            }
        };
        // observeForever keeps delivering while this activity is stopped, which lets a background
        // screen react to the long-stay flag.
        MyApplication.getInstance().getApplicationScopeViewModel().getInBackStageLongTime().observeForever(inBackStageObserver);


        /**
         * 收到离线数据的通知
         */
        LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).observe(this, s -> {
            // Ignores the null this handler posts below.
            if (TextUtils.isEmpty(s)) {
                return;
            }

            try {
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "收到了离线数据");

                // Consumed before the checks, so during an OTA update or training the event is
                // dropped rather than kept for later.
                LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).post(null);

                // Unboxed straight from the LiveData; any exception in this block, including a
                // missing value here, is only logged by the catch below.
                boolean haveOffline = MyApplication.getInstance().getApplicationScopeViewModel().getIsHaveOffline().getValue();


                if (MyApplication.getInstance().getApplicationScopeViewModel().getOtaUpdating()) {
                    return;
                }

                if (MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain()) {
                    return;
                }


                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "haveOffline=" + haveOffline + ",当前类=" + ActivityUtils.getTopActivity().getClass().getSimpleName());

                // Only non-adult ropes get this dialog: offline data opens the sync prompt, and no
                // offline data dismisses any open one.
                if (!RopeUtil.isAdultRope()) {
                    if (haveOffline) {

                        // Stops a second sync prompt from stacking over an open one, and stops it
                        // appearing over the offline data screen itself.
                        if (offlineDialog != null && offlineDialog.isShow) {
                            return;
                        }

                        if (TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), "OfflineCallbackActivity")) {
                            return;
                        }

                        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);

                        offlineDialog = dialogCenterFactory.showSyncDataDialog("下次再说", "查看详情", "有未同步的离线数据", null, () -> {
                            //发送stop命令，通过监听之后，再发送离线查询命令
                            RopeCommand ropeCommand = new ScreenRopeCommand();
                            // The device is asked to stop first; the offline data claim is sent
                            // from the listener once the stop reply arrives.
                            ropeCommand.sendStop();
                            ropeCommand.addListener(s1 -> {
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "收到stop回复=" + s1);
                                ropeCommand.claimOfflineData();
                            });

                            // The loading spinner is hidden after 60000 ms even if no reply comes,
                            // so it cannot stay on screen indefinitely.
                            getWindow().getDecorView().postDelayed(() -> {
                                TelbeliaProgressUtil.hideLoading();
                            }, 60000);
                            TelbeliaProgressUtil.showLoading(this);

                        });
                    } else {
                        if (offlineDialog != null) {
                            offlineDialog.doDismiss();
                        }
                    }
                }


            } catch (Exception e) {
                LogUtils.iTag("ERROR", "e=" + e.getMessage());
            }
        });


        LiveEventBus.get("checkCheat", String.class).observe(this, msg -> {
            // showFailDialog ignores empty messages and posts null afterwards, which consumes the
            // event.
            showFailDialog(msg);

        });

        LiveEventBus.get("time_not_unify_dialog", String.class).observe(this, msg -> {
            LogUtils.iTag(TAG, "展示弹窗=" + msg);
            // Shows the clock-mismatch notice once per event, then clears the channel.
            if (!TextUtils.isEmpty(msg)) {
                showIKnowDialog();
                LiveEventBus.get("time_not_unify_dialog", String.class).post(null);
            }

        });

        receiver = new TimeChangeReceiver();

        // ACTION_TIME_CHANGED is sent when the user sets the clock by hand; the receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        registerReceiver(receiver,filter);

        // Both OTA observers follow this activity's lifecycle events from here on.
        getLifecycle().addObserver(otaObserver);
        getLifecycle().addObserver(otaFailObserver);


        bleDeviceStatusViewModel = new BleDeviceStatusViewModel(BaseActivity.this);

        // setCreate and setState(true) mark the device-status model as active for this screen;
        // onDestroy calls setDestroy.
        bleDeviceStatusViewModel.setCreate();
        bleDeviceStatusViewModel.setState(true);
    }


    private boolean isNetBeforConnecting;


    /**
     * Registers the low-battery observer. The payload "dumbbell" selects the dumbbell wording and
     * any other non-empty value the generic one.
     */
    private void showDeviceLowPowerDialog() {
        LiveEventBus.get("ropePowerLowAlarm", String.class).observe(this, msg -> {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            // Dumbbell's main screen is also excluded here. When skipped, no null is posted, so
            // the alarm stays on the bus.
            if (!MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain() && !getClass().getSimpleName().equals("BindRopeActivity") && !getClass().getSimpleName().equals("DumbbellMainActivity") && !getClass().getSimpleName().equals("ExamMainActivity")) {
                if (TextUtils.equals(msg, "dumbbell")) {
                    DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
                    dialogCenterFactory.showSyncOneButtonDialog("我知道了", "设备电量不足20%\n" +
                            "为避免影响使用，请及时充电", null).show();
                } else {
                    DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
                    dialogCenterFactory.showSyncOneButtonDialog("我知道了", "设备电量过低，为避免运动数据丢失请及时充电", null).show();
                }


                LiveEventBus.get("ropePowerLowAlarm", String.class).post(null);
            }


        });
    }

    /**
     * The notice is built once and reused, and show is called only when it is not already visible,
     * so repeated events do not stack copies.
     */
    private void showIKnowDialog() {
        if (!MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain()) {
            if (iKnowDialog == null) {
                DialogCenterFactory factory = new DialogCenterFactory(this);
                iKnowDialog = factory.showSyncOneButtonDialog("我知道了", "当前手机系统时间与标准时间不符，为保证设备正常连接，避免数据丢失，请先校准手机系统时间", null);
            }
            if (!iKnowDialog.isShow) {
                iKnowDialog.show();
            }
        }

    }


    /**
     * Public so other code can raise the same dialog. Training or an empty message returns before
     * the null post, so the event stays on the bus.
     */
    public void showFailDialog(String msg) {
        if (MyApplication.getInstance().getApplicationScopeViewModel().getIsInTrain()) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(this);
        // Both button actions are empty, so either button only closes the dialog.
        dialogCenterFactory.showSyncDataDialog("取消", "我知道了", msg, 8, () -> {
            //不做任何操作
        }, () -> {
        });
        LiveEventBus.get("checkCheat", String.class).post(null);

    }


    private AlertDialog mAlertDialog;
    private TextView dialogTextView;


    /**
     * The null check makes repeated calls harmless; the dialog and animator are built once per
     * activity.
     */
    private void initDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this, R.style.CustomProgressDialog).create();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.telbelia_progress_dialog_h, null);
            ImageView loadingIcon = dialogView.findViewById(R.id.progress_dialog_bar);
            dialogTextView = dialogView.findViewById(R.id.progress_dialog_text);

            // One turn every 1000 ms, repeated forever, with the accelerate-decelerate curve
            // easing each turn in and out.
            animatorBottom = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
            animatorBottom.setRepeatCount(ValueAnimator.INFINITE);
            animatorBottom.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorBottom.setDuration(1000);
            mAlertDialog.setView(dialogView, 0, 0, 0, 0);
            // Touches outside the dialog do not dismiss it.
            mAlertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Safe to call from any thread, because both branches post to the UI thread; an empty tip
     * hides the text line instead of showing a blank one.
     */
    protected void setDialogText(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            if (null != dialogTextView) {
                runOnUiThread(() -> {
                    dialogTextView.setVisibility(View.VISIBLE);
                    dialogTextView.setText(tips);
                });

            }
        } else {
            if (null != dialogTextView) {
                runOnUiThread(() -> {
                    dialogTextView.setVisibility(View.GONE);
                    dialogTextView.setText("");
                });
            }
        }
    }


    /**
     * A first press shows the hint and arms the static flag; a second press within 2000 ms exits
     * the app, otherwise the timer disarms it.
     */
    public void doubleClick() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            AppUtils.exitApp();
        }
    }

    /**
     * Toast展示文本
     *
     * @param string
     */
    protected void showToast(Context context, String string) {
        // The context is only null-checked; the toast itself does not use it.
        if (context != null) {
            TelbeLiaToast2.show(string);
        }
    }

    public void showToast(String string) {
        TelbeLiaToast2.show(string);
    }


    /**
     * 解决相关问题（弹出键盘遮住输入框的问题）
     *
     * @param root
     * @param scrollToView
     */
    public void addLayoutListener(final View root, final View scrollToView) {
        // Example: root height 2000 and visible frame bottom 1200 give 800 hidden pixels, above
        // 2000/4 = 500, so the keyboard counts as open; a target at y 1100 with height 200 ends at
        // 1300, so root scrolls by 1300 - 1200 = 100.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom; // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
            // 若不可视区域高度大于1/4屏幕高度，说明键盘弹起了
            if (rootInvisibleHeight > root.getRootView().getHeight() / 4) {
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                // 计算root滚动高度，使scrollToView在可见区域的底部
                int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;

                // A target already above the keyboard gives a negative value and is left
                // unscrolled.
                if (srollHeight > 0) {
                    root.scrollTo(0, srollHeight);
                }

            } else {
                // 键盘收起
                root.scrollTo(0, 0);
            }
        });
    }

    /**
     * 通过国际化，流畅数据获取国际化文案
     *
     * @param msg 要替换的文案
     * @return 获取的新文案
     */
    protected String converTextById(String msg) {
        // Looks the text up in the training-plan i18n table and returns the input unchanged when
        // no translation is found.
        String newMsg = MainManager.getInstance().trainingPlanManager.getI18nDetail(msg, MyApplication.i18n);
        if (TextUtils.isEmpty(newMsg)) {
            return msg;
        }

        return newMsg;
    }

    /**
     * Returns its argument unchanged.
     */
    public String converText(String msg) {
        return msg;

    }

    protected String memoFromErrorDataSheet(String msg) {
        // Maps an error text through the error sheet, falling back to the original message when no
        // entry is found.
        String memo = MainManager.getInstance().trainingPlanManager.memoFromErrorDataSheet(msg);

        if (TextUtils.isEmpty(memo)) {
            return msg;
        }

        return memo;
    }


    /**
     * The varargs flag is accepted but not read. Showing is skipped while finishing, and off-main
     * calls are posted to the UI thread.
     */
    public void showProgressDialog(boolean... isDisuse) {
        if (!isFinishing()) {
            if (!ThreadUtils.isMainThread()) {
                runOnUiThread(() -> {
                    animatorBottom.start();
                    mAlertDialog.show();
                });
            } else {
                animatorBottom.start();
                mAlertDialog.show();

            }
        }


    }


    /**
     * Can be called from any thread; the work always runs on the main thread.
     */
    public void dismiss() {
        if (!ThreadUtils.isMainThread()) {
            runOnUiThread(() -> {
                dealDismiss();
            });
        } else {
            dealDismiss();
        }
    }

    private void dealDismiss() {
        if (null != animatorBottom) {
            // Cancelled even when the dialog is not showing, so the icon never keeps spinning.
            animatorBottom.cancel();
        }
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            //清理弹窗的文本
            setDialogText("");
            mAlertDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes this screen's progress dialog and the shared loading spinner so no window
        // outlives the activity.
        dismiss();
        TelbeliaProgressUtil.hideLoading();

        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onDestroy", "i");

        easyDialogFragment = null;

        // Releases the receiver and the forever observer registered in onCreate; without this they
        // would keep the destroyed activity reachable.
        unregisterReceiver(receiver);

        MyApplication.getInstance().getApplicationScopeViewModel().getInBackStageLongTime().removeObserver(inBackStageObserver);

        bleDeviceStatusViewModel.setDestroy();


    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onSaveInstanceState..." + outState, "i");
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onRestoreInstanceState..." + savedInstanceState, "i");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired in onResume and onPause.
        MobclickAgent.onResume(this);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onResume", "i");
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "...onResume=" + FragmentUtils.getTopShow(getSupportFragmentManager()), "i");

        if (permissionsUtil == null) {
            permissionsUtil = new BlePermissionsUtil();
        }

        // Registered on every resume. A bound device with status 1 shows the floating rope button,
        // and any other status removes it.
        LiveEventBus.get("bindingState", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "设备变动=" + s);
                if (1 == (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getStatus().get()) {
                    addSuspendButton();
                } else {
                    FloatingView.get().remove();
                }
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();

        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onRestart", "i");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, this.getClass().getSimpleName() + "...onPause", "i");

        // Stops DFU progress reaching the manager while this screen is paused.
        if (updateDialogManager != null) {
            DfuServiceListenerHelper.unregisterProgressListener(this, updateDialogManager);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Bluetooth state receiver is registered only on Samsung devices and unregistered in
        // onStop under the same check.
        if (RomUtils.isSamsung()) {
            BlueToothUtils.getInstance().registerBlueToothStateReceiver(this, null);
        }
        // The floating button is attached here and detached in onStop, so it follows whichever
        // screen is visible.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.cj.base.log.LogUtils.showCoutomMessage("悬浮框", this.getClass().getSimpleName() + "...onStop", "i");
        FloatingView.get().detach(this);

        if (RomUtils.isSamsung()) {
            BlueToothUtils.getInstance().unregisterBlueToothStateReceiver(this);
        }
    }

    /**
     * Reuses the fragment returned by getInstance and shows it with an empty tag.
     */
    protected void showEasyDialog() {
        if (easyDialogFragment == null) {
            easyDialogFragment = EasyDialogFragment.getInstance();
        }
        easyDialogFragment.show(getSupportFragmentManager(), "");

    }

    public void dismissEasyDialog() {
        if (isEasyDialogShow()) {
            easyDialogFragment.dismiss();
        }
    }

    /**
     * 简单的弹窗是否显示中
     *
     * @return
     */
    protected boolean isEasyDialogShow() {
        // True only when the fragment exists, is not hidden, and has a dialog that is currently
        // showing.
        return !(easyDialogFragment == null || easyDialogFragment.isHidden() || easyDialogFragment.getDialog() == null || !easyDialogFragment.getDialog().isShowing());
    }


    @Override
    public void finish() {
        super.finish();
        // Exit slides the page out to the left, pairing with the slide-in used by openActivity.
        overridePendingTransition(0, R.anim.activity_left_out);
    }

    /**
     * Scans every running service reported by ActivityManager and matches on fully qualified class
     * name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * View models come from a provider built on the application, so every screen asking for the
     * same class gets the same instance.
     */
    protected <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider((MyApplication) this.getApplicationContext(),
                    getAppFactory(this));
        }
        return mApplicationProvider.get(modelClass);

    }

    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    /**
     * Throws if called before the activity is attached to its Application, because the factory
     * needs one.
     */
    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }


    /**
     * Builds the floating rope button from its layout, places it, and sets the click handler.
     */
    private void addSuspendButton() {
        FloatingView.get().customView(R.layout.move_for_text);
        FloatingView.get()
                .layoutParams(getLayoutParams())
                .add();

        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                //点击之后进入跳绳画面
                if (1 == (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()).getStatus().get()) {
                    try {
                        Class targetActivityClass = Class.forName("com.telbelia.rope.ble.FitMindForTextActivity");

                        Intent intent = new Intent(BaseActivity.this, targetActivityClass);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUitls.showShortToast(getApplicationContext(), "还没有绑定跳绳");
                }

            }
        });

    }

    private ViewGroup.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge and centred vertically; the 50 margins are in pixels, not dp.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, 50, 50);

        return params;
    }


    /**
     * 扩大target的点击区域
     *
     * @param target
     * @param expand
     */
    protected void setTouchDelegate(final View target, final int expand) {
        // Posted to the parent so the hit rect is read after layout. Example: a 100x40 target at
        // (0,0) with expand 10 gets bounds (-10,-10) to (110,50).
        final View parentView = (View) target.getParent();
        parentView.post(() -> {
            Rect bounds = new Rect();
            target.getHitRect(bounds);
            bounds.top -= expand;
            bounds.bottom += expand;
            bounds.left -= expand;
            bounds.right += expand;
            TouchDelegate touchDelegate = new TouchDelegate(bounds, target);
            // A parent holds one touch delegate, so calling this for a second child of the same
            // parent replaces the first.
            parentView.setTouchDelegate(touchDelegate);
        });
    }

    /**
     * @desc 初始化日志
     */
    protected void initLog() {
        LogUtils.Config config = LogUtils.getConfig();
        // Keeps log files for 7 days, prefixed with the user id, with log headers turned off.
        config.setSaveDays(7);
        String filePrefix = String.valueOf(UserInfoManage.getInstance().getUserClient().getId());
        File dir = null;
        // The directory is app external files plus "log/<user id>"; if storage is unmounted and
        // removable, dir stays null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = new File(getExternalFilesDir("").getPath()
                    , "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        }
        com.cj.base.log.LogUtils.showCoutomMessage("日志", "dir=" + dir);
        config.setDir(dir);
        config.setLog2FileSwitch(true);
        config.setFilePrefix(filePrefix);
        config.setLogHeadSwitch(false);

        // Writes the user's profile fields to the log once logging is set up.
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float height = UserInfoManage.getInstance().getUserClient().getHeight();
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        String gender = UserInfoManage.getInstance().getUserClient().getGender();
        LogUtils.iTag("注册或者登录进入", "生日=" + birthDay);
        LogUtils.iTag("注册或者登录进入", "身高=" + height);
        LogUtils.iTag("注册或者登录进入", "体重=" + weight);
        LogUtils.iTag("注册或者登录进入", "性别=" + gender);
    }

    /**
     * Kept so a second offline event can see whether a sync prompt is already open.
     */
    private CustomDialog offlineDialog;
    private CustomDialog iKnowDialog;


    /**
     * Shows a non-cancelable summary of current, total and longest days; its button dismisses it,
     * consumes the event, and opens the activity page by id through the CC bus.
     */
    private void showZeroSuccess(ZeroBuyThreeSuccessBean bean) {

        LogUtils.dTag("zero_log", "showZeroSuccess=" + "");

        CustomDialog.show(this, R.layout.dialog_three_zero_success, (dialog, dialogView) -> {

            LogUtils.dTag("zero_log", "show=" + "");

            TextView tvCurrentDay = dialogView.findViewById(R.id.tv_current_day);
            TextView tvTotalDay = dialogView.findViewById(R.id.tv_total_day);
            TextView tvMaxDay = dialogView.findViewById(R.id.tv_max_day);
            tvCurrentDay.setText(String.valueOf(bean.getCurrentDays()));
            tvTotalDay.setText(String.valueOf(bean.getTotalDays()));
            tvMaxDay.setText(String.valueOf(bean.getLongestDays()));


            Button btnContent = dialogView.findViewById(R.id.btn_content);
            btnContent.setOnClickListener(view -> {
                dialog.doDismiss();
                LiveEventBus.get("zeroBuyThreeSuccess", ZeroBuyThreeSuccessBean.class)
                        .post(null);

                CC.obtainBuilder("ComponentRope")
                        .setActionName("showZeruBuy")
                        .setParamWithNoKey(bean.getActivityId())
                        .build()
                        .call();

            });

        })
                .setCancelable(false);
    }


    /**
     * Inner receiver: on a manual clock change it clears the scan dialog flag and asks the app
     * component to fetch the web time again.
     */
    public class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_TIME_CHANGED)){
                LogUtils.iTag("timeChange","用户改变了时间");
                ScanResultCallback.isShowDialog = false;
                CC.obtainBuilder("componentAPP")
                        .setActionName("getWebRealTime")
                        .build()
                        .call();
            }
        }
    }
}

/*
 * Runs the rope-pairing screen: it checks Bluetooth and location permissions, asks the user to
 * turn on Bluetooth or location if needed, scans BLE advertisements filtered on manufacturer id
 * 697, and hands the first acceptable device that is not already bound to RopeInfoService for
 * connection. A ProgressRunnable on the main-thread Handler drives a 1-to-100 progress animation
 * that ends in the retry state unless isBindSuccessed is set first. The connection result comes
 * back through LiveEventBus: "bind" supplies the connected address, then
 * "BindActivityLocalVersion" supplies a version and triggers getMsgToBindRope, which registers the
 * device with the server through connectNet. Server success closes the screen after one second; a
 * failure or error resets the device and shows the retry button.
 */
package com.telbelia.rope.entry.views;

import android.animation.Animator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.BindFlag;
import com.cj.common.bean.upload.DeviceUploadBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.MessageDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.BindRopeAnimLayoutBinding;
import com.telbelia.rope.net.RopeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindRopeActivity extends BaseActivity {

    private BindRopeAnimLayoutBinding binding;

    /**
     * Delay in milliseconds between progress ticks; 99 delays from 1 to 100 give a timeout of
     * about 99 × 150 = 14,850 ms.
     */
    private final int SCAN_INTERVAL = 150;

    /**
     * Created once in onCreate and reused for every progress run; openAnim and getMsgToBindRope
     * post this same instance.
     */
    private ProgressRunnable progressRunnable;

    /**
     * Entry type from the intent ("adult", "screen", "heart" or "student"); when empty,
     * MyScanCallback accepts any product id.
     */
    private String connectToWhatType;

    /**
     * Component call id; when present, onDestroy sends a success result back through CC.
     */
    private String ccCallId;

    /**
     * When true, dealNetSuccess sets result code 9910 before finishing.
     */
    private boolean needResult = false;

    /**
     * mac
     */
    private String macAddress;

    private final String TAG = BindRopeActivity.class.getSimpleName();

    /**
     * Request code for the system enable-Bluetooth dialog, handled in onActivityResult.
     */
    private final int OPEN_BLE = 1102;

    /**
     * Request code for the location-settings screen, handled in onActivityResult.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 1103;

    /**
     * Current progress value, 1 to 100; only the retry button resets it to 1, so openAnim alone
     * continues from the current value.
     */
    private int progressNum = 1;

    private BluetoothAdapter bluetoothAdapter;

    private BluetoothLeScanner bluetoothLeScanner;

    /**
     * Created on the main thread with the activity, so everything posted here runs on the UI
     * thread; onDestroy sets it to null.
     */
    private Handler handler = new Handler();

    /**
     * Set once the device reports as connected; ProgressRunnable then stops ticking instead of
     * timing out.
     */
    private boolean isBindSuccessed;

    private MyScanCallback scanCallback;

    /**
     * Cleared and refilled on every scan() call, so it never holds more than one filter.
     */
    private List<ScanFilter> scanFilterList = new ArrayList<>();

    /**
     * Product type sent with the bind action and upload; connectRope overwrites it from the
     * scanned product id and keeps the previous value for an unknown id.
     */
    private String ropeType = "10";

    /**
     * Addresses already known to RopeDeviceManager when the screen opened; scan results and bind
     * events for these addresses are ignored.
     */
    private List<String> boundedList = new ArrayList<>();

    /**
     * Guards bind so that only the first matching scan result starts a connection; scan() and the
     * "bindActivity" event clear it.
     */
    private boolean isBinding;

    /**
     * Address from the latest "bind" event; it must be set before "BindActivityLocalVersion"
     * arrives, otherwise that event does nothing.
     */
    private String toNetConnectedMac;

    /**
     * Firmware version from the "BindActivityLocalVersion" event, sent to the server in
     * connectNet.
     */
    private String toNetMacVersion;

    /**
     * Single worker thread, so version events are handled one at a time in arrival order;
     * onDestroy shuts it down.
     */
    private final ExecutorService bindExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void finish() {
        super.finish();
        // Replaces the close transition with a slide-down animation on every finish call.
        overridePendingTransition(0, R.anim.activity_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Keeps the screen on so the scan and the progress animation are not cut off by the
        // display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.bind_rope_anim_layout);
        // Snapshot of bound devices taken once; devices bound later during this screen are not
        // added to boundedList.
        if(RopeDeviceManager.getINSTANCE().getDeviceSize()>0){
            boundedList.addAll(RopeDeviceManager.getINSTANCE().getDeviceNameList());
        }
        connectToWhatType = getIntent().getStringExtra("connectToWhatType");
        ccCallId = CCUtil.getNavigateCallId(this);
        needResult = getIntent().getBooleanExtra("needResult", false);
        LogUtils.showCoutomMessage(TAG, "connectToWhatType=" + connectToWhatType + "\t boundedList=" + boundedList);
        initView();
        click();
        progressRunnable = new ProgressRunnable();
        //检测蓝牙权限，并且操作蓝牙
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //如果系统版本大于等于安卓12
            //判断是否获取了蓝牙的权限
            LogUtils.showCoutomMessage(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
            // On Android 12 and later scanning needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT;
            // initBindRope checks them again, so this check only decides whether to show the
            // explanation dialog first.
            if (XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
                initBindRope();
            } else {
                // Cancel finishes the screen; the settings button starts the runtime permission
                // request.
                new DialogCenterFactory(this).showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", () -> finish(), () -> {
                    XXPermissions.with(this)
                            .permission(Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        initBindRope();
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("权限未正常授予"));
                                        finish();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                    if (doNotAskAgain) {
                                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                        // With "do not ask again" the request cannot show a
                                        // prompt, so the app settings page opens instead; its
                                        // return is handled as request code 1025 in
                                        // onActivityResult.
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                        finish();
                                    }
                                }
                            });

                });
            }
        } else {
            initBindRope();
        }
        // Fires when a device connects: stores the address, marks that device as the current bind
        // device with the current ropeType, and closes GATT on every other managed device so only
        // the new one stays connected.
        LiveEventBus.get("bind", String.class).observe(this, it -> {
            toNetConnectedMac = it;
            RopeBleDevice tryGetDevice = null;
            try {
                // A failed lookup is printed and ignored, leaving tryGetDevice null so no current
                // device is set.
                tryGetDevice = RopeDeviceManager.getINSTANCE().getDevice(it);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            if(tryGetDevice!=null){
                tryGetDevice.setType(ropeType);
                RopeDeviceManager.getINSTANCE().setCurrentBindDevice(tryGetDevice);
            }

            List<String> deviceNameList = RopeDeviceManager.getINSTANCE().getDeviceNameList();
            for (int i = 0; i < deviceNameList.size(); i++) {
                if(!TextUtils.equals(deviceNameList.get(i),it)) {
                    // Errors from one device are caught per device so the loop still closes the
                    // rest.
                    try {
                        RopeDeviceManager.getINSTANCE().getDevice(deviceNameList.get(i)).closeGatt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }



        });
        // Second step of a bind: arrives after "bind" and starts server registration, but only for
        // an address that was not bound when the screen opened.
        LiveEventBus.get("BindActivityLocalVersion", String.class).observe(this, it -> {
            toNetMacVersion = it;
            // The check runs on bindExecutor; getMsgToBindRope then posts the UI work back to the
            // main-thread handler.
            bindExecutor.submit(() -> {
                com.blankj.utilcode.util.LogUtils.iTag("绑定页面", "总的..绑定成功...收到=" + boundedList.size() + ",主线程=" + ThreadUtils.isMainThread());
                if (!TextUtils.isEmpty(toNetConnectedMac)) {
                    if (boundedList.size() > 0) {
                        if (!boundedList.contains(toNetConnectedMac)) {
                            getMsgToBindRope(toNetConnectedMac);
                        }
                    } else {
                        getMsgToBindRope(toNetConnectedMac);
                    }
                }
            });

        });
        // A non-empty payload asks for a reconnect to the last address; isBinding is cleared first
        // so a later scan result can also start a bind again.
        LiveEventBus.get("bindActivity", String.class).observe(this, it -> {
            if(!TextUtils.isEmpty(it)) {
                if (!NetworkUtils.isConnected()) {
                    TelbeliaToast.show(this,"网络似乎断开了",Toast.LENGTH_SHORT);
                    return;
                }
                isBinding = false;
                LogUtils.showCoutomMessage(RopeInfoService.class.getSimpleName(), "断开...重新连接=" + macAddress);
                connect(macAddress);
            }
        });
    }


    /**
     * Marks the bind as successful, clears every pending progress tick and delayed action, then on
     * the main thread records the address, asks the device list screen to close through
     * "closeAddDeviceList", and uploads the device.
     */
    private void getMsgToBindRope(String mac) {
        isBindSuccessed = true;
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The posted progressRunnable sees isBindSuccessed already true, so it draws the
                // current progress once and clears the queue instead of scheduling more ticks.
                handler.removeCallbacks(this);
                handler.post(progressRunnable);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "蓝牙绑定成功");
                macAddress = mac;
                LiveEventBus.get("closeAddDeviceList").post("closeAddDeviceList");
                connectNet(macAddress);
            }
        });
    }

    /**
     * 重新连接
     */
    private void click() {
        // Retry button: logs a point event, restarts the progress from 1, hides the button, and
        // restarts the scan; with no network it stops after the toast, leaving the progress
        // running with no scan.
        binding.again.setOnClickListener(v -> {
            // Ignores rapid repeated taps so a double tap does not start two scans.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            if (TextUtils.isEmpty(connectToWhatType)) {
                CommonBuryPointUtil.buryPointData(" home_bind_check_in", "device_binding", "rope_skipping_page_android");

            } else {
                CommonBuryPointUtil.buryPointData(" home_bind_rope_retry", "device_binding", "rope_skipping_page_android");
            }
            progressNum = 1;
            viewAnimGone();
            isBindSuccessed = false;
            openAnim();
            if (!NetworkUtils.isConnected()) {
                TelbeliaToast.show(this,"网络似乎断开了",Toast.LENGTH_SHORT);
                return;
            }
            // Stops any scan still running before scan() starts a new one with the same callback.
            stopScan();
            scan();

        });

        binding.connectClose.setOnClickListener(v -> finish());
    }

    /**
     * Entry point for pairing: checks adapter presence and state, then permissions, and ends in
     * openAnim plus scan(); it is called again from onActivityResult after each settings detour.
     */
    private void initBindRope() {
        LogUtils.showCoutomMessage(TAG, "initBindRope");
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // With no adapter the screen stays open with only a toast; no scan or progress starts.
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(this, "不支持蓝牙");
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The result comes back to onActivityResult as OPEN_BLE, which re-runs this method
            // when Bluetooth was turned on.
            startActivityForResult(intent, OPEN_BLE);
        } else {
            //判断安卓12
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //如果系统版本大于等于安卓12
                //判断是否获取了蓝牙的权限
                if (XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
                    openAnim();
                    // Without network the animation still runs and times out into the retry state,
                    // but no scan is started.
                    if (!NetworkUtils.isConnected()) {
                        TelbeliaToast.show(this,"网络似乎断开了",Toast.LENGTH_SHORT);
                        return;
                    }
                    scan();
                } else {
                    //如果没有开启蓝牙权限
                    new DialogCenterFactory(this).showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", () -> finish(), () -> {
                        XXPermissions.with(this)
                                .permission(Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            openAnim();

                                            if (!NetworkUtils.isConnected()) {
                                                TelbeliaToast.show(BindRopeActivity.this,"网络似乎断开了",Toast.LENGTH_SHORT);
                                                return;
                                            }
                                            scan();
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("权限未正常授予"));
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (doNotAskAgain) {
                                            ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                            XXPermissions.startPermissionActivity(activity, permissions);
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                            finish();
                                        }
                                    }
                                });

                    });
                }
            } else {
                //如果系统小于安卓12
                LogUtils.showCoutomMessage(TAG, "定位权限=" + XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION));
                //判断定位权限是否具备基本
                boolean grantedBaseLocation = XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                if(grantedBaseLocation){
                    onPermissionGranted();
                }else{
                    // Shows a top banner explaining the request; each permission callback removes
                    // it with dismissTopDialog.
                    PermissionCommonUtil.INSTANCE.toShowTopDiglog("定位权限使用说明","Android6.0及其以上版本使用蓝牙需要获取位置权限");
                    MessageDialog messageDialog = MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要获取位置权限"), converText("点击获取"), converText("取消"));
                    messageDialog.setCancelable(false);
                    messageDialog.setOnCancelButtonClickListener((baseDialog, v) -> {
                        finish();
                        return false;
                    }).setOnOkButtonClickListener((baseDialog, v) -> {

                        XXPermissions.with(this)
                                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (allGranted) {
                                            onPermissionGranted();
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("权限未正常授予"));
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                        if (doNotAskAgain) {
                                            ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                            XXPermissions.startPermissionActivity(activity, permissions);
                                        } else {
                                            ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                            finish();
                                        }
                                    }
                                });
                        // Returning false from these dialog listeners lets the dialog close after
                        // the click.
                        return false;
                    }).show();

                }


            }
        }
    }


    /**
     * Stores the address for later reconnects and the server upload, then asks RopeInfoService to
     * connect with the current ropeType; the result arrives through the "bind" and
     * "BindActivityLocalVersion" events.
     */
    private void connect(String macAddress) {
        this.macAddress = macAddress;
        LogUtils.showCoutomMessage(TAG, "CONNECT连接,startService,key=bind,发送mac地址");
        RopeInfoService.getInstance().doAction("bind", new RopeAction().setMac(macAddress).setType(ropeType).setSource("bindActivity"));
    }

    /**
     * Before Android 12, location services must also be switched on for scan results; only when
     * GPS is on does the progress and scan start.
     */
    private void onPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
            MessageDialog messageDialog = MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要打开定位功能"), converText("点击获取"), converText("取消"));
            messageDialog.setCancelable(false);
            messageDialog.setOnCancelButtonClickListener((baseDialog, v) -> {
                finish();
                return false;
            }).setOnOkButtonClickListener((baseDialog, v) -> {
                Intent intent3 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // On return, onActivityResult re-runs initBindRope only if GPS is now on;
                // otherwise the screen stays as it is.
                startActivityForResult(intent3, REQUEST_CODE_OPEN_GPS);
                return false;
            }).show();

        } else {
            openAnim();
            if (!NetworkUtils.isConnected()) {
                TelbeliaToast.show(this,"网络似乎断开了",Toast.LENGTH_SHORT);
                return;
            }
            scan();
        }
    }

    private void scan() {
        // Stops any scan run by RopeInfoService before this screen starts its own.
        RopeInfoService.getInstance().doAction("stopScan");
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        scanFilterList.clear();
        //设置过滤对象
        ScanFilter filter = new ScanFilter.Builder()
                .setManufacturerData(697, new byte[0])
                .build();
        scanFilterList.add(filter);
        // The scanner is null when Bluetooth is off; the method then returns without scanning and
        // the progress times out into the retry state.
        if (bluetoothLeScanner == null) {
            LogUtils.showCoutomMessage(TAG, "bluetoothLeScanner为null");
            return;
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // One callback instance is kept so stopScan and connectRope can stop the same scan that
        // was started.
        if (null == scanCallback) {
            scanCallback = new MyScanCallback();
        }
        isBinding = false;
        bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
        LogUtils.showCoutomMessage(RopeInfoService.class.getSimpleName(), "绑定页面...扫描开始，已经绑定过的设备=" + boundedList + "isBinding=" + isBinding);
    }

    /**
     * Slides the retry button back into place over 500 ms and shows the close button.
     */
    private void viewAnimVisible() {
        binding.again.animate().setDuration(500).translationY(0);
        binding.connectClose.setVisibility(View.VISIBLE);
    }

    private void viewAnimGone() {
        // Pushes the retry button down by 30% of the screen height, e.g. 600 px on a 2000 px tall
        // screen, and hides the close button while keeping its space.
        binding.again.animate().setDuration(500).translationY((float) (ScreenTranslateUtils.getScreenH(activity) * 0.3));
        binding.connectClose.setVisibility(View.INVISIBLE);
    }


    private void initView() {
        binding.bindRipeTitle.setText(converText("开启连接跳绳"));
        binding.belowTv.setText("1、与跳绳尽量靠近");
        // Starts the looping hint cycle after one second: hint 2 fades out, hint 3 slides in, then
        // hint 1 shows for a second before the loop repeats.
        binding.belowTv.postDelayed(() -> {
            detailAlphaAnim();
        }, 1000);
        binding.again.setText(converText("重新连接"));
        // Starts with the retry button pushed down, matching viewAnimGone, until a timeout or
        // failure shows it.
        binding.again.setTranslationY((float) (ScreenTranslateUtils.getScreenH(activity) * 0.3));
    }

    /**
     * One tick of the progress animation: draws progressNum and reschedules itself every
     * SCAN_INTERVAL until it reaches 100 or the bind succeeds.
     */
    private class ProgressRunnable implements Runnable {
        public void run() {
            binding.animateLayout.setProgressNum(progressNum);
            if (!isBindSuccessed) {
                // The check happens before the increment, so the tick that draws 100 is the last;
                // progressNum then becomes 101 until retry resets it.
                if (progressNum == 100) {
                    //移除所有消息
                    handler.removeCallbacksAndMessages(null);
                    //超时之后，弹出重试
                    if (!isFinishing()) {
                        viewAnimVisible();
                        binding.animateLayout.setState(2);
                    }
                } else {
                    handler.postDelayed(this, SCAN_INTERVAL);
                }
                progressNum += 1;
            } else {
                //绑定成功，移除消息
                handler.removeCallbacksAndMessages(null);
            }

        }
    }


    /**
     * Registers the connected device with the server: the request holds the address without
     * colons, the numeric product id from ropeType and the firmware version. Example:
     * "AA:BB:CC:DD:EE:FF" with ropeType "9" is sent as "AABBCCDDEEFF" and 9.
     */
    private void connectNet(String address) {
        String productId="10";
        if(TextUtils.isEmpty(ropeType)){
            ToastUitls.showShortToast(activity, converText("找不到该类产品"));
            return;
        }
        // Any ropeType other than 9, 11 or 12 is sent as 10.
        if(TextUtils.isEmpty(ropeType) || "10".equals(ropeType)){
            productId="10";
        }else if("9".equals(ropeType)){
            productId="9";
        }else if("11".equals(ropeType)){
            productId="11";
        }else if(TextUtils.equals("12",ropeType)){
            productId="12";
        }
        DeviceUploadBean deviceUploadBean = new DeviceUploadBean(address.replace(":", ""), "", Integer.valueOf(productId), toNetMacVersion);
        String s = gson.toJson(deviceUploadBean);
        com.blankj.utilcode.util.LogUtils.iTag("LogInterceptor", "蓝牙连接上传参数" + s);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).bindRopeHardware(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<BindFlag>>() {
                    @Override
                    public void onSuccessed(BaseData<BindFlag> data) {
                        // Only code 0 counts as success; any other code is treated the same as a
                        // network failure.
                        if (data.getCode() == 0) {
                            try {
                                // Copies the server-assigned id and name onto the managed device;
                                // errors here are printed, and success handling still runs.
                                RopeDeviceManager.getINSTANCE().getDevice(address).setDeviceId(data.getData().getId());
                                RopeDeviceManager.getINSTANCE().getDevice(address).setRopeName(data.getData().getDeviceName());
                                RopeBleDevice tryGetDevice = RopeDeviceManager.getINSTANCE().getDevice(address);
                                if(tryGetDevice!=null){
                                    tryGetDevice.setType(ropeType);
                                    RopeDeviceManager.getINSTANCE().setCurrentBindDevice(tryGetDevice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dealNetSuccess();
                        } else {
                            dealNetFailOrError();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        dealNetFailOrError();
                    }
                })));
    }

    /**
     * Shows the success state, cancels every pending tick, and finishes one second later; nothing
     * is done if the activity is already finishing.
     */
    private void dealNetSuccess() {
        if (!isFinishing()) {
            viewAnimGone();
            binding.animateLayout.setState(1);
            // Clearing the queue first stops a pending progress tick from switching the view back
            // to the timeout state.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                com.blankj.utilcode.util.LogUtils.iTag("绑定页面", "应该结束了");
                if (needResult) {
                    setResult(9910);
                }
                finish();
            }, 1000);
        }
    }

    /**
     * Shows the failure state and the retry button, then resets and removes the device for
     * macAddress and resets the current bind device so a retry starts clean; any exception from
     * these calls is printed and ignored.
     */
    private void dealNetFailOrError() {
        if (!isFinishing()) {
            binding.animateLayout.setState(2);
        }
        viewAnimVisible();
        try {
            RopeBleDevice tryGetDevice = RopeDeviceManager.getINSTANCE().getDevice(macAddress);
            if(tryGetDevice!=null){
                tryGetDevice.reset();
            }
            RopeDeviceManager.getINSTANCE().deleteDevice(macAddress);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_BLE) {
            LogUtils.showCoutomMessage(TAG, "resultCode=" + resultCode);
            // -1 is Activity.RESULT_OK, meaning the user turned Bluetooth on; any other result
            // closes the screen.
            if (resultCode == -1) {
                initBindRope();
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
            // When GPS is still off the screen stays open with no scan and no new progress run.
            if (checkGPSIsOpen()) {
                openAnim();
                initBindRope();
            }

        } else if (requestCode == 1025) {
            //针对android12新的权限做的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without both Bluetooth permissions after returning from settings, the screen
                // closes.
                if (XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN)) {
                    openAnim();
                    initBindRope();
                } else {
                    finish();
                }
            }

        }
    }

    /**
     * Resets the animation to its scanning state and restarts progress ticks from the current
     * progressNum; clearing the queue first also cancels any delayed finish or tick already
     * queued.
     */
    private void openAnim() {
        binding.animateLayout.setState(0);
        handler.removeCallbacksAndMessages(null);
        handler.post(progressRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //判断GPS是否打开
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        // Only the GPS provider counts; a device with only network location enabled is treated as
        // off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Releases the handler, executor and scan, and tells other screens through "judgeVersion", one
     * second later, that pairing has ended.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (!StringUtils.isEmpty(ccCallId)) {
            // Sent on every destroy when a call id exists, whether or not the bind succeeded.
            CC.sendCCResult(ccCallId, CCResult.success("result", 9910));
        }
        handler = null;
        bindExecutor.shutdown();
        stopScan();
        isBinding = false;
        LiveEventBus.get("judgeVersion",String.class).postDelay("judgeVersion",1000);
    }


    private void stopScan() {
        // Skips the call when no scan was started or Bluetooth is off, since stopScan is only
        // valid on an active scanner.
        if (bluetoothLeScanner != null && scanCallback != null && isBluetoothAvailable()) {
            LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止");
            bluetoothLeScanner.stopScan(scanCallback);
        }

    }


    /**
     * Filters each advertisement by product id and by the entry type, then passes matches to bind.
     */
    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 0x02b9 equals 697, the manufacturer id used by the scan filter.
            byte[] scanRecord = result.getScanRecord().getManufacturerSpecificData(0x02b9);
            byte[] product = new byte[4];
            // Requires at least 6 bytes: two leading bytes plus the 4-byte product field.
            if (scanRecord == null || scanRecord.length < 2 + product.length)
                return;
            System.arraycopy(scanRecord, 2, product, 0, 4);
            // Bytes 2 to 5 are reversed before hex formatting; for example bytes 01 02 b9 02
            // become 02 b9 02 01, which the adult case compares as "02b90201".
            String productId = HexUtil.formatHexString(HexUtil.bytesReverseOrder(product));
            // Value taken from the first byte of the manufacturer data through
            // RopeUtil.getHeight4.
            int antValue = RopeUtil.getHeight4(scanRecord[0]);

            com.blankj.utilcode.util.LogUtils.iTag(TAG, "绑定页面...蓝牙搜索类型是=" + connectToWhatType + ",bytes=" + HexUtil.formatHexString(scanRecord) +
                    ",mac地址=" + result.getDevice().getAddress() + ",productId=" + productId + ",Subtype 类型=..." + antValue + ",product=" + Arrays.toString(product));
            if(antValue==10){
                //子类型为10的设备不绑定
                return;
            }
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "绑定页面...蓝牙搜索类型是=boundedList=" + boundedList);
            // Devices bound before the screen opened are skipped by address.
            if (!boundedList.contains(result.getDevice().getAddress())) {
                //针对不同入口，添加不同的数据过滤
                if (!TextUtils.isEmpty(connectToWhatType)) {
                    if ("adult".equals(connectToWhatType)) {
                        //如果是大人
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "绑定页面...蓝牙搜索类型是=不包含,productId=" + productId);
                        // Each entry type accepts only its own product id; a result for another
                        // product is silently dropped and the scan keeps running.
                        if (productId.equals("02b90201")) {
                            com.blankj.utilcode.util.LogUtils.iTag(TAG, "绑定页面...蓝牙搜索类型是=不包含，去绑定，isBinding=" + isBinding + ",result=" + result.getDevice().getAddress());
                            bind(result, productId, this);
                        }

                    } else if ("screen".equals(connectToWhatType)) {
                        if (productId.equals("02b90202")) {
                            bind(result, productId, this);
                        }

                    } else if ("heart".equals(connectToWhatType)) {
                        if (productId.equals("02b90203")) {
                            bind(result, productId, this);
                        }

                    }else if ("student".equals(connectToWhatType)) {
                        if (productId.equals("02b90204")) {
                            bind(result, productId, this);
                        }

                    }

                } else {
                    bind(result, productId, this);
                }
            }

        }
    }

    /**
     * Only the first call after isBinding is cleared goes through; later results, even from other
     * devices, are ignored until scan() or the "bindActivity" event resets the flag.
     */
    private void bind(ScanResult result, String productId, MyScanCallback scanCallback) {
        if (!isBinding) {
            isBinding = true;
            if (!boundedList.isEmpty()) {
                if (!boundedList.contains(result.getDevice().getAddress())) {
                    //绑定逻辑
                    connectRope(productId,result,scanCallback);
                }
            } else {
                connectRope(productId,result,scanCallback);
            }
        }
    }

    /**
     * Maps the product id to ropeType, starts the connection, and stops this screen's scan; an
     * empty product id does nothing while isBinding stays true.
     */
    private void connectRope(String productId, ScanResult result, MyScanCallback scanCallback) {
        LogUtils.showCoutomMessage(TAG,"connectRope...productId="+productId);
        if (!TextUtils.isEmpty(productId)) {
            switch (productId) {
                case "02b90201":
                    ropeType = "10";
                    break;
                case "02b90202":
                    ropeType = "9";
                    break;
                case "02b90203":
                    ropeType = "11";
                    break;
                case "02b90204":
                    ropeType = "12";

                    break;

            }
            connect(result.getDevice().getAddress());
            // Stops the scan only while Bluetooth is fully on, since stopScan needs an active
            // scanner.
            if (isBluetoothAvailable()) {
                LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止" + 2);
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * Shows hint 2, fades it out over one second, then moves it down 50 px and hands off to
     * detailTranslateAnim.
     */
    private void detailAlphaAnim() {
        binding.belowTv.setText("2、查看跳绳是否已被唤醒");
        binding.belowTv.animate().alpha(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.belowTv.setTranslationY(50);
                detailTranslateAnim();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shows hint 3 sliding up from 50 px while fading in over one second, then after one second
     * shows hint 1 and one second later restarts the cycle with detailAlphaAnim.
     */
    private void detailTranslateAnim() {
        binding.belowTv.setText("3、确保跳绳电量充足");
        binding.belowTv.animate().translationY(0).alpha(1).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.belowTv.setTranslationY(0);
                binding.belowTv.postDelayed(() -> {
                    binding.belowTv.setText("1、与跳绳尽量靠近");
                    binding.belowTv.postDelayed(() -> {
                        detailAlphaAnim();
                    }, 1000);
                }, 1000);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * True only when a scanner was obtained and the adapter is both enabled and in STATE_ON, so a
     * Bluetooth adapter that is still turning off counts as unavailable.
     */
    private boolean isBluetoothAvailable() {
        if (bluetoothLeScanner != null && bluetoothAdapter != null&&bluetoothAdapter.isEnabled()&&bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            return true;
        }else{
            return false;
        }
    }
}

/*
 * Shows the dumbbell connection screen, runs an ordered Bluetooth readiness chain, and closes once
 * the shared device list reports enough connected dumbbells. onCreate checks the Android 12+ scan
 * and connect permissions. checkBleAuthority then makes sure the adapter is on and, on older
 * releases, that location permission is held. onPermissionGranted also requires GPS on Android 6
 * to 11 before connect() starts watching DumbbellDeviceManager. A denial either finishes the
 * screen or, when permanent, opens the settings page and sets waitBlePermission so onResume
 * restarts the chain. A looping tip animation runs meanwhile, and every exit goes through the
 * overridden finish, which resets BleOperation.
 */
package com.telbelia.sdb.device.tempbell;

import android.animation.Animator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.scan.ScanResultCallback;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.lib_dialog.v3.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.DumbbellConnectLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接
 */
public class DumbbellConnectActivity extends BaseActivity {

    private String column;



    //连接
    private BluetoothAdapter bluetoothAdapter;

    private BluetoothLeScanner bluetoothLeScanner;
    private ScanFilter.Builder filter;

    private ScanResultCallback scanCallback;

    private Activity activity;

    private DumbbellConnectLayoutBinding binding;
    private String ccCallId;

    private List<ScanFilter> scanFilterList = new ArrayList<>();

    /**
     * Set just before the system permission page is opened after a permanent denial, so onResume
     * knows to re-check and resume the chain when the user returns.
     */
    private boolean waitBlePermission;

    /**
     * When this is "two", connect() waits for exactly two connected dumbbells; any other value,
     * null included, accepts one or more.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));

        // Calls the getWebRealTime action of componentAPP synchronously; the returned CCResult is
        // not used here.
        CC.obtainBuilder("componentAPP")
                .setActionName("getWebRealTime")
                .build()
                .call();

        LiveEventBus.get("revice20025", Long.class).observe(this, aLong -> {
            // Compares the received millisecond timestamp with the current time; when TimeUtil
            // says they fall on different days, a time_not_unify_dialog event is posted 500 ms
            // later.
            boolean oneDay = TimeUtil.isOneDay(aLong, System.currentTimeMillis());
            if (!oneDay){
                ViewUtils.runOnUiThreadDelayed(() -> LiveEventBus.get("time_not_unify_dialog",String.class).post("time_not_unify_dialog"),500);
            }
        });
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.dumbbell_connect_layout);

        if (getBundle() != null) {//获取跳转的参数
            type= getBundle().getString("type");
        }

        column = getIntent().getStringExtra("column");

        ccCallId = CCUtil.getNavigateCallId(this);
        LogUtils.dTag("cc_log", "ccCallId=" + ccCallId);

        // State 0 is the waiting look; connect() switches it to 1 when enough devices are
        // connected. The layout is added as a lifecycle observer so it follows this activity's
        // lifecycle.
        binding.animateLayout.setState(0);
        getLifecycle().addObserver(binding.animateLayout);
        binding.bindRipeTitle.setText("开启连接哑铃");
        binding.belowTv.setText("1、与哑铃尽量靠近");

        // Step 1 of the tips stays for 1500 ms before detailAlphaAnim starts the endless tip
        // cycle.
        binding.belowTv.postDelayed(this::detailAlphaAnim,1500);

        binding.connectClose.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });

        // From Android 12 onward Bluetooth needs the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // permissions; older releases skip straight to checkBleAuthority, which handles location
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android12
            if (!XXPermissions.isGranted(this,new String[]{Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT})) {

                new DialogCenterFactory(this).showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", () -> {
                    finish();
                }, () -> {
                    XXPermissions.with(this).permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                checkBleAuthority();
                            } else {
                                ToastUitls.showShortToast(activity, converText("权限未正常授予"));
                                finish();
                                overridePendingTransition(0, R.anim.activity_down);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            if (never) {
                                ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                // The flag must be set before leaving for settings, because
                                // onResume is the only place that continues once the user grants
                                // the permission there.
                                waitBlePermission = true;
                                XXPermissions.startPermissionActivity(activity, permissions);
                            } else {
                                ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                finish();
                                overridePendingTransition(0, R.anim.activity_down);
                            }
                        }
                    });
                });
            }else {
                checkBleAuthority();
            }
        } else {
            checkBleAuthority();
        }

        // A bindingStateConnect event from elsewhere closes the screen with result code 9910, the
        // same code sent to the CC caller in onDestroy.
        LiveEventBus.get("bindingState",String.class).observe(DumbbellConnectActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.equals(s, "bindingStateConnect")) {
                    ToastUitls.showShortToast(activity,"连接成功");
                    setResult(9910);
                    finish();
                    overridePendingTransition(0, R.anim.activity_down);

                }

            }
        });
    }

    /**
     * Starts no scan itself; it observes the shared device list with this activity's lifecycle and
     * recounts on every emission. For example, with type "two", one connected bean does nothing,
     * and a second one sets state 1, posts ConnectBackToPage and finishes 500 ms later. Each call
     * adds one more observer.
     */
    private void connect() {
        LiveData<List<DumbbellDeviceBean>> devices = DumbbellDeviceManager.INSTANCE.getDevicesLiveData();
        devices.observe(this, blueToothDeviceBeans -> {
            int connects=0;
            for (DumbbellDeviceBean bean:blueToothDeviceBeans) {
                // isConnect is itself LiveData, and a null value counts as not connected because
                // Boolean.TRUE.equals(null) is false.
                if (Boolean.TRUE.equals(bean.getIsConnect().getValue())){
                    connects++;
                }
            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"连接个数 = "+connects+", type = "+type);
            if (TextUtils.equals("two",type)){
                if (connects==2){
                    binding.animateLayout.setState(1);
                    LiveEventBus.get("ConnectBackToPage", String.class).post("ConnectBackToPage");
                    // The 500 ms delay leaves the success state visible briefly before the screen
                    // closes.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        finish();
                    }, 500);
                }
            }else {
                if (connects>0){
                    binding.animateLayout.setState(1);
                    LiveEventBus.get("ConnectBackToPage", String.class).post("ConnectBackToPage");
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        finish();
                    }, 500);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The permission set checked depends on the SDK level and matches the set requested by
        // whichever branch set waitBlePermission.
        if (waitBlePermission && XXPermissions.isGranted(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT}
                : new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION})) {
            waitBlePermission = false;
            checkBleAuthority();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(ccCallId)) {
            // Reports success with result 9910 to the CC caller that navigated here, on every
            // destroy, whether or not a device was connected.
            CC.sendCCResult(ccCallId, CCResult.success("result", 9910));
        }

        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Starts a BLE scan with scanFilterList, which is empty as initialised here, so no filtering
     * applies. When isBluetoothAvailable fails, the method returns without scanning.
     */
    private void dealScan(ScanSettings scanSettings) {
        if (isBluetoothAvailable()) {
            LogUtils.iTag(TAG, "开始扫描");
            bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
        }
    }

    /**
     * Needs a scanner and an adapter, and the adapter must be both enabled and in STATE_ON.
     */
    private boolean isBluetoothAvailable() {
        if (bluetoothLeScanner != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronized on the activity. Returns false when the adapter is missing or off, when the
     * scanner is null, or when no scan callback is set.
     */
    private synchronized boolean checkScanner() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothLeScanner == null) {
            return false;
        } else if (scanCallback == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * First half of the tip loop: shows step 2 and fades it out over 1500 ms, then hands over to
     * detailTranslateAnim. The two methods call each other through animation end listeners and
     * delayed posts, so the loop never stops by itself.
     */
    private void detailAlphaAnim(){
        binding.belowTv.setText("2、查看哑铃是否已被唤醒");
        binding.belowTv.animate().alpha(0).setDuration(1500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Moves the text 50 px down while it is invisible, so the next animation can slide
                // it back up into place.
                binding.belowTv.setTranslationY(50);
                detailTranslateAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Second half of the loop: shows step 3 and slides it up while fading it in over 1000 ms.
     */
    private void detailTranslateAnim(){
        binding.belowTv.setText("3、确保哑铃电量充足");
        binding.belowTv.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(1000)
                .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.belowTv.setTranslationY(0);
                // After the slide-in, step 3 holds for 1500 ms, then step 1 holds for 1500 ms, and
                // detailAlphaAnim begins again. One full cycle therefore takes about 1500 + 1000 +
                // 1500 + 1500 = 5500 ms.
                binding.belowTv.postDelayed(()->{
                    binding.belowTv.setText("1、与哑铃尽量靠近");
                    binding.belowTv.postDelayed(()->detailAlphaAnim(),1500);
                },1500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * super.onBackPressed already closes the activity through the overridden finish; the extra
     * finish call runs the same BleOperation reset again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.activity_down);
    }

    /**
     * Re-entered after the permission dialog, from onResume and from onActivityResult, so it
     * fetches the adapter afresh on each call.
     */
    private void checkBleAuthority() {
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            //手机不支持蓝牙
            ToastUitls.showShortToast(this,"不支持蓝牙");
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                //弹出对话框提示用户是后打开
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The user's answer arrives in onActivityResult under OPEN_BLE, which runs this
                // method again when Bluetooth was turned on.
                startActivityForResult(enabler, OPEN_BLE);
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "定位权限=" + XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION));
                // On Android 12+ the Bluetooth permissions were already settled in onCreate, so no
                // location permission is asked for here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android12及以上
                    onPermissionGranted();
                } else {
                    // Below Android 12 BLE scanning depends on location permission. The
                    // explanation dialog cannot be cancelled by tapping outside, so the user must
                    // pick either the button that requests the permission or the one that closes
                    // the screen.
                    if (!XXPermissions.isGranted(this,new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION})) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("定位权限使用说明", "Android6.0及其以上版本使用蓝牙需要获取位置权限");
                        MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要获取位置权限"), converText("点击获取"), converText("取消")).setCancelable(false).setOnCancelButtonClickListener((baseDialog, v) -> {
                            finish();
                            overridePendingTransition(0, R.anim.activity_down);
                            return false;
                        }).setOnOkButtonClickListener((baseDialog, v) -> {
                            XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        onPermissionGranted();
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("权限未正常授予"));
                                        finish();
                                        overridePendingTransition(0, R.anim.activity_down);
                                    }


                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                        waitBlePermission = true;
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                        finish();
                                        overridePendingTransition(0, R.anim.activity_down);
                                    }
                                }
                            });

                            return false;
                        }).show();
                    } else {
                        onPermissionGranted();
                    }
                }
            }
        }
    }

    /**
     * Android 12+ connects at once; Android 6 to 11 connects only when GPS is on and otherwise
     * offers the location settings; below Android 6 it connects without any check.
     */
    private void onPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
            connect();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!checkGPSIsOpen()) {
                    MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要打开定位功能"), converText("点击获取"), converText("取消")).setCancelable(false).setOnCancelButtonClickListener((baseDialog, v) -> {
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                        return false;
                    }).setOnOkButtonClickListener((baseDialog, v) -> {
                        // Handled in onActivityResult under REQUEST_CODE_OPEN_GPS; if GPS is still
                        // off when the user returns, no dialog reappears and connect() is not
                        // called.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                        return false;
                    }).show();
                } else {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
                    connect();
                }
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
                connect();
            }
        }
    }


    /**
     * 检查gps是否打开
     */
    private boolean checkGPSIsOpen() {
        // A null LocationManager is treated as GPS off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Only the GPS provider counts, so a device with only network location enabled reads as
        // off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Request codes that let onActivityResult tell the Bluetooth enable prompt apart from the
     * location settings screen.
     */
    private final int OPEN_BLE = 1102;
    private static final int REQUEST_CODE_OPEN_GPS = 1103;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_BLE) {//蓝牙
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "resultCode=" + resultCode);
            // RESULT_OK restarts the chain from checkBleAuthority so the permission and GPS checks
            // still run; any other result closes the screen.
            if (resultCode == RESULT_OK) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA3");
                checkBleAuthority();
            } else {
                finish();
                overridePendingTransition(0, R.anim.activity_down);
            }
        }else if (requestCode == REQUEST_CODE_OPEN_GPS) {//gps
            if (checkGPSIsOpen()) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA4");
                connect();
            }
        }
    }

    /**
     * Created on the thread that builds the activity; its pending callbacks and messages are
     * cleared in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Every exit path, including the delayed finish in connect() and the bindingState observer,
     * passes through here, so the shared BleOperation singleton is always reset to NOSTATE and
     * mode 2 before the activity closes.
     */
    @Override
    public void finish() {
        BleOperation.getInstance().setOperation("NOSTATE", "sadxcv");
        BleOperation.getInstance().setMode(2);
        super.finish();
        overridePendingTransition(0, R.anim.activity_down);
    }
}

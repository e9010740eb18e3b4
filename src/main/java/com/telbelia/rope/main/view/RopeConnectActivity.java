/*
 * Drives a screen that gets the Bluetooth and location access a rope scan needs, starts a filtered
 * BLE scan, and closes once the event bus reports a connection. onCreate sets up the layout, the
 * looping hint text and the event-bus observers. It then either goes straight to checkBleAuthority
 * or first asks for the Android 12 Bluetooth permissions. checkBleAuthority, onActivityResult and
 * onPermissionGranted form a chain of gates (adapter present, Bluetooth on, and below Android 12
 * location permission and GPS) whose last step is connect. The scanner and callback fields filled
 * by connect are read again by stopRopeScan in onDestroy, and each close path in this screen calls
 * finish, which resets the shared BleOperation state.
 */
package com.telbelia.rope.main.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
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
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.scan.ScanResultCallback;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.MessageDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.RopeConnectLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class RopeConnectActivity extends BaseActivity {


    /**
     * Request code for the location-source settings screen; onActivityResult tells it apart from
     * OPEN_BLE, which is 1102.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1103;

    private Activity activity;
    private BluetoothLeScanner bluetoothLeScanner;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Rebuilt on every connect call; its built form is the only entry put into scanFilterList.
     */
    private ScanFilter.Builder filter;
    /**
     * Cleared and refilled in connect, so repeated calls always pass exactly one filter to
     * startScan.
     */
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private ScanResultCallback scanCallback;
    private RopeConnectLayoutBinding binding;
    /**
     * Call id from the CC navigation that opened this screen, or empty when it was opened another
     * way; onDestroy sends a result back to it.
     */
    private String ccCallId;
    private String column;
    /**
     * Request code for the system enable-Bluetooth prompt started by checkBleAuthority.
     */
    private final int OPEN_BLE = 1102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarColor(RopeConnectActivity.this, getResources().getColor(R.color.white));

        // Synchronous CC call to the app component; its CCResult is not read here.
        CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call();

        LiveEventBus.get("revice20025", Long.class).observe(this, time -> {
            // If the Long time posted on this event is not on the same day as the device clock, as
            // TimeUtil.isOneDay judges it, a time_not_unify_dialog event is posted 500 ms later on
            // the UI thread; the observer is bound to this activity's lifecycle.
            if (!TimeUtil.isOneDay(time, System.currentTimeMillis())) {
                ViewUtils.runOnUiThreadDelayed(() -> LiveEventBus.get("time_not_unify_dialog", String.class).post("time_not_unify_dialog"), 500);
            }
        });
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.rope_connect_layout);
        column = getIntent().getStringExtra("column");
        ccCallId = CCUtil.getNavigateCallId(this);
        LogUtils.dTag("cc_log", "ccCallId=" + ccCallId);

        binding.animateLayout.setState(0);
        // Registering the animated layout as a lifecycle observer lets it receive this activity's
        // lifecycle callbacks after being reset to state 0.
        getLifecycle().addObserver(binding.animateLayout);
        binding.bindRipeTitle.setText("开启连接跳绳");
        binding.belowTv.setText("1、与跳绳尽量靠近");
        // Starts the three-step hint loop: step 1 stays for 1500 ms, then detailAlphaAnim takes
        // over.
        binding.belowTv.postDelayed(this::detailAlphaAnim, 1500);

        binding.connectClose.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.activity_down);
        });

        // From Android 12 (S) scanning and connecting need the runtime BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT permissions; older versions go straight to the adapter checks and
        // handle location there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)) {
                checkBleAuthority();
            } else {
                // Cancel closes the screen; the confirm button starts the system request for both
                // Bluetooth permissions.
                new DialogCenterFactory(this).showSyncDataDialog("取消", "设置", "FitMind请求获取蓝牙权限，以便连接到设备", () -> {
                    finish();
                }, () -> {
                    XXPermissions.with(RopeConnectActivity.this)
                            .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is false when only one of the two permissions was
                                    // granted; the screen then closes rather than continuing with
                                    // partial access.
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
                                    // never means the user chose not to be asked again, so the
                                    // app's permission settings page is opened and the screen
                                    // stays open; any other denial closes it.
                                    if (never) {
                                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
                                        ToastUitls.showShortToast(activity, converText("获取权限失败"));
                                        finish();
                                        overridePendingTransition(0, R.anim.activity_down);
                                    }
                                }
                            });
                });
            }
        } else {
            checkBleAuthority();
        }

        LiveEventBus.get("bindingState", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String messages) {
                // Only the exact value bindingStateConnect ends this screen, returning result code
                // 9910 to the caller before finishing.
                if (StringUtils.equals(messages, "bindingStateConnect")) {
                    ToastUitls.showShortToast(activity, "连接成功");
                    setResult(9910);
                    finish();
                    overridePendingTransition(0, R.anim.activity_down);

                }
            }
        });

    }


    /**
     * onDestroy clears any callbacks and messages queued on this handler.
     */
    private Handler handler = new Handler();

    /**
     * Starts a BLE scan unless the rope manager already reports a connection, it has no device
     * names, or there is no adapter; each of those cases returns silently and the screen keeps
     * waiting.
     */
    private void connect() {
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            return;
        }

        List<String> deviceNameList = RopeDeviceManager.getINSTANCE().getDeviceNameList();
        if (deviceNameList.isEmpty()) {
            return;
        }

        if (bluetoothAdapter == null) {
            return;
        }

        // Matches only advertisements that carry manufacturer-specific data under company ID
        // 0x2B9; the empty byte array adds no data bytes to compare.
        filter = new ScanFilter.Builder().setManufacturerData(0x2B9, new byte[]{});
        scanFilterList.clear();
        scanFilterList.add(filter.build());
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "bluetoothLeScanner为null");
        com.cj.base.log.LogUtils.showCoutomMessage("BluetoothLeScanner", "bluetoothLeScanner为null");
        // The scanner is only fetched while Bluetooth is enabled; when it is off the field keeps
        // its previous value and checkScanner below returns false, so no scan starts.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        //设置蓝牙LESCANMODE:
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();
        // The callback is a shared instance, fetched once and reused for every scan. It links a
        // bound rope through the rope service, which is handed to it here in case nothing has
        // started the service yet (the Bluetooth permission was granted on this screen).
        if (scanCallback == null) {
            scanCallback = ScanResultCallback.getInstance();
            scanCallback.setIOperBle(RopeInfoService.getInstance());
        }
        // checkScanner needs an enabled adapter, a scanner and a callback; dealScan then checks
        // the adapter state once more before starting.
        if (checkScanner()) {
            dealScan(settings);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!StringUtils.isEmpty(ccCallId)) {
            // Sends success with code 9910 to the CC caller whenever one launched this screen,
            // whether or not a rope connected.
            CC.sendCCResult(ccCallId, CCResult.success("result", 9910));
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // The scan is stopped only if a callback exists and Bluetooth is still usable; with
        // Bluetooth off the stopScan call is skipped.
        stopRopeScan();
    }

    @SuppressLint("MissingPermission")
    private void stopRopeScan() {
        if (scanCallback != null && isBluetoothAvailable()) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

    /**
     * 扫描设备
     */

    @SuppressLint("MissingPermission")
    private void dealScan(ScanSettings settings) {
        if (isBluetoothAvailable()) {
            LogUtils.iTag(TAG, "开始扫描");
            // Passes the single-entry filter list, so the shared callback only receives results
            // for matching advertisements.
            bluetoothLeScanner.startScan(scanFilterList, settings, scanCallback);
        }

    }

    /**
     * 判断蓝牙是否可用
     */
    private boolean isBluetoothAvailable() {
        // Stricter than checkScanner in that it also requires the adapter state to be STATE_ON,
        // but it does not look at the callback.
        return bluetoothLeScanner != null && bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }


    /**
     * 检查扫描是否可用同时检查扫描初始化参数
     */
    private synchronized boolean checkScanner() {
        // Checks the fields connect needs before calling dealScan; unlike isBluetoothAvailable it
        // also requires the callback and skips the STATE_ON check.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() && bluetoothLeScanner != null && scanCallback != null;

    }

    /**
     * Step 2 of the hint loop shows the second hint and fades it out over 1500 ms; when the fade
     * ends the text is moved 50 px down and detailTranslateAnim continues.
     */
    private void detailAlphaAnim() {
        binding.belowTv.setText("2、查看跳绳是否已被唤醒");
        binding.belowTv.animate().alpha(0).setDuration(1500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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

    private void detailTranslateAnim() {
        binding.belowTv.setText("3、确保跳绳电量充足");
        // Step 3 shows the third hint and slides it back to its resting position while fading it
        // in over 1000 ms.
        binding.belowTv.animate().translationY(0).alpha(1).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.belowTv.setTranslationY(0);
                // Holds step 3 for 1500 ms, shows step 1 for another 1500 ms, then restarts
                // detailAlphaAnim, so the loop repeats for as long as the view runs it; these
                // runnables are queued on the view rather than on handler.
                binding.belowTv.postDelayed(() -> {
                    binding.belowTv.setText("1、与跳绳尽量靠近");
                    binding.belowTv.postDelayed(RopeConnectActivity.this::detailAlphaAnim, 1500);
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.activity_down);
    }

    @Override
    public void finish() {
        // Resets the shared BleOperation singleton before leaving, so every path through finish,
        // including the refused and denied branches, leaves it with operation NOSTATE and mode 2.
        BleOperation.getInstance().setOperation("NOSTATE", "sadxcv");
        BleOperation.getInstance().setMode(2);
        super.finish();
        // Applies the slide-down exit animation after the activity is marked finishing.
        overridePendingTransition(0, R.anim.activity_down);
    }


    /**
     * Gate run from onCreate and again after Bluetooth is switched on; a missing adapter only
     * shows a toast and leaves the screen open, while Bluetooth off asks the system to enable it.
     */
    private void checkBleAuthority() {
        // 初始化蓝牙适配器
        BluetoothManager takeBtManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = takeBtManager.getAdapter();
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(this, "不支持蓝牙");
            return;
        }
        // 是否开启蓝牙
        if (bluetoothAdapter.isEnabled() == false) {
            //显示打开蓝牙对话框
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The answer arrives in onActivityResult under OPEN_BLE. On RESULT_OK that path runs
            // these checks again, including the location checks below.
            startActivityForResult(enableBtIntent, OPEN_BLE);
        } else {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "定位权限=" + XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION));
            // On Android 12 and later the Bluetooth permissions handled in onCreate replace the
            // location requirement, so the next step runs directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                onPermissionGranted();
            } else {
                // Below Android 12 both fine and coarse location must be granted; otherwise an
                // explanation dialog is shown and the permissions are requested from its confirm
                // button.
                if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                    onPermissionGranted();
                } else {
                    PermissionCommonUtil.INSTANCE.toShowTopDiglog("定位权限使用说明","Android6.0及其以上版本使用蓝牙需要获取位置权限");
                    MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要获取位置权限"), converText("点击获取"), converText("取消")).setCancelable(false).setOnCancelButtonClickListener((dialog, v) -> {
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                        return false;
                    }).setOnOkButtonClickListener((dialog, v) -> {
                        //申请定位权限
                        XXPermissions.with(RopeConnectActivity.this).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant closes the screen, as in the Bluetooth
                                // permission branch of onCreate.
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
                                // A permanent denial opens the app's permission settings and
                                // leaves the screen open; any other denial closes it.
                                if (never) {
                                    ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"));
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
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
                }

            }


        }
    }

    /**
     * 权限获取成功的回调方法
     */
    private void onPermissionGranted() {

        // On Android 12 and later the GPS switch is not checked, so the scan starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
            connect();
            return;
        }


        // From Android 6 (M) up to before 12 the GPS provider must also be on; if it is off the
        // user is sent to location settings and the answer comes back under REQUEST_CODE_OPEN_GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android6以上版本才需要检测并提示打开gps定位开关
            if (!checkGPSIsOpen()) {
                MessageDialog.show(this, converText("提示"), converText("Android6.0及其以上版本使用蓝牙需要打开定位功能"), converText("点击获取"), converText("取消")).setCancelable(false).setOnCancelButtonClickListener((dialog, v) -> {
                    finish();
                    overridePendingTransition(0, R.anim.activity_down);
                    return false;
                }).setOnOkButtonClickListener((dialog, v) -> {
                    //打开定位服务设置界面
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);

                    return false;
                }).show();

                return;
            } else {
                //开始扫描
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
                connect();
            }
        } else {
            //开始扫描
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA2");
            // Below Android 6 neither location permission nor the GPS switch is checked.
            connect();
        }
    }

    /**
     * 检查GPS是否打开
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        // Only the GPS provider counts, so location with just the network provider enabled is
        // reported as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_BLE) {
            //打开蓝牙请求
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "resultCode=" + resultCode);
            // Any result other than RESULT_OK closes the screen.
            if (resultCode == RESULT_OK)//打开蓝牙成功
            {
                //开始扫描
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA3");
                checkBleAuthority();
            } else {//打开蓝牙失败
                finish();
                overridePendingTransition(0, R.anim.activity_down);
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
            //打开GPS请求
            if (checkGPSIsOpen()) {
                //开始扫描
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "LALA4");
                connect();
            }
        }
    }
}

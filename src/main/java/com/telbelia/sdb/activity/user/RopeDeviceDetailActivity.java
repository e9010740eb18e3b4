/*
 * Shows one bound BLE device's details (name, connection state, battery, firmware version) and
 * offers connect, rename, unbind and firmware-check actions. onCreate reads the device bean and
 * type from the Intent, puts the MAC into colon form, and fills the labels from
 * RopeDeviceManager's record for that MAC. It then starts the permission and Bluetooth chain and
 * wires the click handlers and event-bus observers. Connect results arrive later on the
 * "bindingState" event, which re-reads the current bound device and swaps the connect and
 * check-update buttons. The fields macAddress, ropeType and state are rewritten by several of
 * these paths, so each handler sees whatever value the most recent path left.
 */
package com.telbelia.sdb.activity.user;

import android.Manifest;
import android.animation.Animator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.UpdateDialogManager;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.v3.MessageDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.RopeDetailLayoutBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executors;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RopeDeviceDetailActivity extends BaseActivity {

    private RopeDetailLayoutBinding viewBinding;
    /**
     * Created in onCreate as a NormalRopeCommand; obtainRopeInfo uses it to ask the connected
     * device for its battery level.
     */
    private RopeCommand ropeCommand;
    /**
     * Read from the "bean" Intent extra; onCreate checks it for null before reading the MAC and
     * name, and the rename result writes the new name back into it.
     */
    private UserEquipmentBean bean;
    /**
     * Lookup key for RopeDeviceManager, the scan action and the local delete after unbinding;
     * fixMacAddress turns it into colon-separated form before any of these use it.
     */
    private String macAddress;
    /**
     * Text for the connection-state label; each branch that decides connected or not sets it first
     * and then copies it into deviceState.
     */
    private String state;
    /**
     * Starts as the "ropeType" Intent extra, but the check-version click overwrites it with "10"
     * or "9", and later OTA actions and the download file name use the overwritten value.
     */
    private String ropeType;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Registered in onCreate so the rename screen's result can return the new name.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Target of the firmware download; it is assigned on the background thread in
     * downloadAndUpdate.
     */
    private File file;
    /**
     * Shared BleOperation instance; downloadAndUpdate marks it "bindOTA" before asking for the dfu
     * action.
     */
    private BleOperation operation = BleOperation.getInstance();

    /**
     * Tag used for every log line on this screen.
     */
    private final String TAG = "RopeInfoService";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        viewBinding = DataBindingUtil.setContentView(this, R.layout.rope_detail_layout);
        ropeCommand = new NormalRopeCommand();
        ropeType = getIntent().getStringExtra("ropeType");
        bean = getIntent().getParcelableExtra("bean");
        initView();
        // Asks component "componentAPP" to run action "getWebRealTime"; the call's result is not
        // read here.
        CC.obtainBuilder("componentAPP")
                .setActionName("getWebRealTime")
                .build()
                .call();
        if (bean != null) {
            macAddress = bean.getEquipmentMacA();
        }

        // Normalizes the MAC before the device lookup below so the key is in colon form.
        fixMacAddress();
        LogUtils.iTag(TAG, "绑定页面...macAddress="+macAddress);
        LogUtils.iTag(TAG, "绑定页面...保存的macAddress="+RopeDeviceManager.getINSTANCE()
                .getCurrentBindDevice().get().getMacAddress());
        // Looks up this MAC's device record; if anything in this block throws, the stack trace is
        // printed and the labels keep the defaults that initView set.
        try {
            //判断下连接状态，如果是连接的
            RopeBleDevice device = RopeDeviceManager.getINSTANCE().getDevice(macAddress);
            LogUtils.iTag(TAG, "绑定页面...device="+device.getStatus().get());
            // Status 1 is treated as connected: the connect button hides, check-update shows, and
            // the power is shown as a percentage, e.g. 85 becomes "85%".
            if (device.getStatus().get() == 1) {
                state = converText("已连接");
                viewBinding.clickConnect.setVisibility(View.GONE);
                viewBinding.checkVersion.setVisibility(View.VISIBLE);
                viewBinding.devicePower.setText(device.getPower().get() + "%");
            } else {
                state = converText("未连接");
                viewBinding.clickConnect.setVisibility(View.VISIBLE);
                viewBinding.checkVersion.setVisibility(View.GONE);
                // While disconnected, a stored power of 0 shows the unknown text instead of "0%";
                // any other value is shown as the last known reading.
                if (device.getPower().get() == 0) {
                    viewBinding.devicePower.setText("未知");
                } else {
                    viewBinding.devicePower.setText(device.getPower().get() + "%");
                }
            }
            // The version label is replaced only when the record holds a non-empty version, so it
            // otherwise stays at the default.
            if (!TextUtils.isEmpty(device.getLocalVersion())) {
                viewBinding.editionTv.setText(device.getLocalVersion());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean != null && !TextUtils.isEmpty(bean.getDeviceName())) {
            viewBinding.dumbbellName.setText(bean.getDeviceName());
        }

        // If the lookup block threw before assigning state, state is still null and the label is
        // set to empty text.
        viewBinding.deviceState.setText(state);
        // Starts the permission and Bluetooth-enable chain after the labels are filled, so the
        // screen already shows data while the dialogs are up.
        initBle();
        initClick();
        // Observers are bound to this activity's lifecycle; a "ropeOta" event asks RopeInfoService
        // for the bindOTA action with the current ropeType.
        LiveEventBus.get("ropeOta", String.class).observe(this, s -> {
            //开启ota
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"升级ota");
            RopeInfoService.getInstance().doAction("bindOTA",
                    new RopeAction().setType(ropeType));
        });
        // Handles the result of a connect attempt: it closes the loading dialog that the connect
        // click opened and decides connected versus not connected again from the manager's current
        // bound device.
        LiveEventBus.get("bindingState", String.class).observe(this, s -> {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"bindingState,=" + RopeDeviceManager.getINSTANCE()
                    .getCurrentBindDevice().get().getMacAddress() +"\t mac=" + macAddress);
            runOnUiThread(() -> {
                dismissEasyDialog();
                // Counts as connected only when the current bound device has this screen's MAC and
                // status 1; a different bound device counts as not connected.
                if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice() != null &&
                        TextUtils.equals(RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().getMacAddress(), macAddress) &&
                        RopeDeviceManager.getINSTANCE().
                                getCurrentBindDevice().get().getStatus().get() == 1) {
                    state = converText("已连接");
                    // Power is queried 500 ms after the connection is confirmed, through
                    // obtainRopeInfo.
                    viewBinding.getRoot().postDelayed(this::obtainRopeInfo, 500);
                    viewBinding.clickConnect.setVisibility(View.GONE);
                    viewBinding.checkVersion.setVisibility(View.VISIBLE);
                    viewBinding.devicePower.setText(RopeDeviceManager.getINSTANCE().
                            getCurrentBindDevice().get().getPower().get() + "%");
                    if (!TextUtils.isEmpty(RopeDeviceManager.getINSTANCE().
                            getCurrentBindDevice().get().getLocalVersion())) {
                        viewBinding.editionTv.setText(RopeDeviceManager.getINSTANCE().
                                getCurrentBindDevice().get().getLocalVersion());
                    }
                } else {
                    state = converText("未连接");
                    viewBinding.checkVersion.setVisibility(View.GONE);
                    viewBinding.clickConnect.setVisibility(View.VISIBLE);
                }
                viewBinding.deviceState.setText(state);
            });
        });
        // A non-empty name from the "modifyRopeDevice" event replaces the shown name; an empty one
        // is ignored.
        LiveEventBus.get("modifyRopeDevice", String.class).observe(this, s -> {
            //改名成功
            if (!TextUtils.isEmpty(s)) {
                viewBinding.dumbbellName.setText(s);
            }
        });
        // Only a RESULT_OK result that carries data updates the name; the "name" extra is stored
        // in bean and shown.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            bean.setDeviceName(result.getData().getStringExtra("name"));
                            viewBinding.dumbbellName.setText(result.getData().getStringExtra("name"));
                        }
                    }
                });
    }

    private void initClick() {
        // Connect click: repeated taps are filtered by AntiShakeUtils, and a second tap while the
        // loading dialog is open is ignored.
        viewBinding.clickConnect.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            LogUtils.iTag(TAG, "点击连接");
            // When a server time is stored (greater than 0) and TimeUtil.isOneDay returns false
            // for it and the device clock, the screen posts "time_not_unify_dialog" after 500 ms
            // and does not connect.
            if (TimeUtil.SERVICE_WEB_TIME > 0 &&
                    !TimeUtil.isOneDay(System.currentTimeMillis(), TimeUtil.SERVICE_WEB_TIME)) {
                ViewUtils.runOnUiThreadDelayed(() -> {
                    LiveEventBus.get("time_not_unify_dialog", String.class)
                            .post("time_not_unify_dialog");
                }, 500);
            } else {
                if (isEasyDialogShow()) {
                    return;
                }
                showEasyDialog();
                // Drops any current connection, normalizes the MAC again and asks RopeInfoService
                // to run "scan2" for it; the outcome comes back through the "bindingState"
                // observer.
                RopeDeviceManager.getINSTANCE().breakOff();
                fixMacAddress();
                RopeInfoService.getInstance().doAction("scan2",
                        new RopeAction().setMac(macAddress));
            }
        });

        // Opens the rename screen with id (as a string), bindId and name in a "bundle" extra; the
        // new name comes back through launcher.
        viewBinding.deviceNameLayout.setOnClickListener(view -> {
            if (isEasyDialogShow()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId()+"");
            bundle.putInt("bindId", bean.getBindId());
            bundle.putString("name", bean.getDeviceName());
            intent = new Intent(this, ModifyDeviceActivity.class);
            intent.putExtra("bundle", bundle);
            launcher.launch(intent);
            overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
        });

        // Unbinding only happens after the confirm button of the sync-data dialog, which calls
        // doUnbind.
        viewBinding.unbindDevice.setOnClickListener(view -> {
            if (isEasyDialogShow()) {
                return;
            }
            new DialogCenterFactory(this).showSyncDataDialog("取消", "确认",
                    "解绑当前设备",
                    null,
                    this::doUnbind);
        });

        // Firmware check: with no ropeType it only logs; otherwise it asks the server about the
        // current bound device's version.
        viewBinding.checkVersion.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            if (TextUtils.isEmpty(ropeType)) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG,"设备类型没有，不能查询service");
            } else {
                // ropeType is replaced by "10" when RopeUtil.isAdultRope() is true and by "9"
                // otherwise, and the field keeps that value for later events on this screen.
                if (RopeUtil.isAdultRope()) {
                    ropeType = String.valueOf(10);
                } else {
                    ropeType = String.valueOf(9);
                }
                // Sends the type and the current bound device's local version to updateFirmware;
                // the reply is handled on the callback below.
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                        .updateFirmware(ropeType,
                                RopeDeviceManager.getINSTANCE()
                                        .getCurrentBindDevice().get().getLocalVersion())
                        .compose(CommonRetrofitManager.getInstance()
                                .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {
                                    @Override
                                    public void onSuccessed(BaseData<FirmwareBean> bean) {
                                        if (bean.getCode() == 0) {
                                            // The version compared is the text in the version
                                            // label, not the device record; the update path runs
                                            // only when the server returns data and
                                            // LargeThenLocalVersion accepts the pair.
                                            if (bean.getData() != null && RopeUtil.LargeThenLocalVersion(
                                                    viewBinding.editionTv.getText().toString(),
                                                    bean.getData().getVersion())) {
                                                // Both branches copy the server's forceUpdate flag
                                                // into MyApplication.gContext.isOTAMust before
                                                // starting their update path.
                                                if (RopeUtil.isAdultRope()) {
                                                    //Boolean类型应该传全局变量中
                                                    MyApplication.gContext.isOTAMust = bean.getData().getForceUpdate();
                                                    // The dialog manager is created only once per
                                                    // screen; the "OTAPath" preference and the manager's
                                                    // URL are set on that first creation, and later
                                                    // checks reuse that manager as it is.
                                                    if (updateDialogManager == null) {
                                                        //设置本地文件的url
                                                        SPUtils.getInstance().put("OTAPath",bean.getData().getFlushbonadingPath());
                                                        updateDialogManager = new UpdateDialogManager(RopeDeviceDetailActivity.this,
                                                                bean.getData().getFlushbonadingPath());
                                                    }
                                                    // The manager is registered as the DFU progress
                                                    // listener before the update starts for the bound
                                                    // device's type.
                                                    DfuServiceListenerHelper.registerProgressListener(activity, updateDialogManager);
                                                    updateDialogManager.updateOTA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
                                                } else {
                                                    MyApplication.gContext.isOTAMust = bean.getData().getForceUpdate();
                                                    // In the other branch the firmware URL is stored on
                                                    // the bound device record, and "judgeVersion" is
                                                    // posted 500 ms later for its observers to act on.
                                                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setZipNetWorkAddress(bean.getData().getFlushbonadingPath());
                                                    LiveEventBus.get("judgeVersion", String.class).postDelay("judgeVersion", 500);
                                                }

                                            } else {
                                                // Shown when the server has no data or the version
                                                // comparison does not ask for an update.
                                                TelbeLiaToast2.show("已是最新版本");
                                            }
                                        } else {
                                            // A non-zero response code shows the server's message
                                            // instead.
                                            TelbeLiaToast2.show(bean.getMessage());
                                        }
                                    }

                                    // A failed request does nothing, so the user gets no message.
                                    @Override
                                    public void onFailed(String msg) {

                                    }
                                })));
            }
        });
    }

    /**
     * 不带":"号的mac地址，每两位自己加上":"
     */
    private void fixMacAddress() {
        // Runs only for a non-empty MAC without colons and inserts a colon after every pair of
        // characters; e.g. "AABBCCDDEEFF" (12 chars) walks i = 0, 2 … 10 and gives
        // "AA:BB:CC:DD:EE:FF", with no colon after the last pair since i == 10 == 12 - 2.
        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
            StringBuilder stringBuilder = new StringBuilder();
            char[] chars = macAddress.toCharArray();
            for (int i = 0; i < chars.length ; i+=2) {
                if (i == chars.length - 2) {
                    stringBuilder.append(chars[i]).append(chars[i + 1]);
                } else {
                    stringBuilder.append(chars[i]).append(chars[i + 1]).append(":");
                }
            }
            macAddress = stringBuilder.toString();
        }
    }

    /**
     * Downloads the firmware on a new cached-pool thread and then asks for the dfu action; it acts
     * only when the response code is 0 and the firmware path is non-empty.
     */
    private void downloadAndUpdate(BaseData<FirmwareBean> bean) {
        Executors.newCachedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                if (bean.getCode() == 0) {
                    String flushbonadingPath = bean.getData().getFlushbonadingPath();
                    if (!TextUtils.isEmpty(flushbonadingPath)) {
                        InputStream fos = null;
                        FileOutputStream fileOutputStream = null;
                        try {
                            // The firmware path is used directly as the download URL.
                            URL url = new URL(flushbonadingPath);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.connect();
                            conn.setReadTimeout(50000);
                            fos = conn.getInputStream();
                            //sd卡路径
                            File sd = Environment.getExternalStorageDirectory();
                            File homeDir = new File(sd, "sdb/firmWare");
                            if (!homeDir.exists()) {
                                homeDir.mkdirs();
                            }
                            file = new File(homeDir, ropeType + ".zip");
                            // Copies the stream in 1024-byte chunks until read returns -1.
                            byte[] bs = new byte[1024];
                            int len;
                            fileOutputStream = new FileOutputStream(file);
                            while ((len = fos.read(bs)) != -1) {
                                fileOutputStream.write(bs, 0, len);
                            }
                        } catch (Exception e) {
                            // A download error is printed and logged, and the finally block still
                            // closes whichever streams were opened.
                            e.printStackTrace();
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"下载异常=2" + e.getMessage());
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        //开启ota
                        operation.setOperation("bindOTA");
                        RopeInfoService.getInstance().doAction("dfu",
                                new RopeAction().setType(ropeType));

                    }
                }
            }
        });
    }

    private void initBle() {
        // On Android 12 and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions,
        // so both must be granted before the adapter is touched; older versions go straight to
        // openBle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (XXPermissions.isGranted(this,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT)) {
                openBle();
            } else {
                // The top explanation dialog stays up during the system request, and every
                // callback dismisses it.
                PermissionCommonUtil.INSTANCE.toShowTopDiglog("蓝牙权限使用说明",
                        "我们需要使用您的蓝牙权限用于绑定与连接设备");
                XXPermissions.with(this)
                        .permission(Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // A partial grant counts as failure: a toast is shown and the
                                // screen closes.
                                if (all) {
                                    openBle();
                                } else {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("权限未正常授予"));
                                    finish();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                OnPermissionCallback.super.onDenied(permissions, never);
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // When the permission is denied for good, the app's permission
                                // settings page opens and the screen stays open; any other denial
                                // closes the screen.
                                if (never) {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("被永久拒绝授权，请手动授予定位权限"));
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(RopeDeviceDetailActivity.this, permissions);
                                } else {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("获取权限失败"));
                                    finish();
                                }
                            }
                        });
            }
        } else {
            openBle();
        }
    }

    /** Gets the adapter and asks to turn Bluetooth on, or goes on to obtain() when it is on. */
    private void openBle() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // Without an adapter only a toast is shown, and the permission chain stops here.
        if (bluetoothAdapter ==null) {
            ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                    "不支持蓝牙");
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The answer to the enable request arrives in onActivityResult under OPEN_BLE.
                startActivityForResult(enableBtIntent, OPEN_BLE);
            } else {
                obtain();
            }
        }
    }

    /**
     * Checks the permissions still needed for scanning: the Bluetooth pair on Android 12 and
     * later, both location permissions below that.
     */
    private void obtain() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"定位权限=" + XXPermissions.isGranted(this,
                Manifest.permission.ACCESS_FINE_LOCATION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // When both Bluetooth permissions are already granted, nothing more happens in this
            // method.
            if (XXPermissions.isGranted(this,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT)) {

            } else {
                PermissionCommonUtil.INSTANCE.toShowTopDiglog("蓝牙权限使用说明",
                        "我们需要使用您的蓝牙权限用于绑定与连接设备");
                XXPermissions.with(this)
                        .permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .permission(Manifest.permission.BLUETOOTH_SCAN)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // A full grant restarts from initBle, which then finds the
                                // permissions and goes on to openBle.
                                if (all) {
                                    initBle();
                                } else {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("权限未正常授予"));
                                    finish();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                OnPermissionCallback.super.onDenied(permissions, never);
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (never) {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("被永久拒绝授权，请手动授予定位权限"));
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(RopeDeviceDetailActivity.this, permissions);
                                } else {
                                    ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                            converText("获取权限失败"));
                                    finish();
                                }
                            }
                        });
            }
        } else {
            // Below Android 12, scanning needs fine and coarse location; a non-cancelable dialog
            // explains this, and its cancel button closes the screen.
            if (!XXPermissions.isGranted(this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 没有定位权限，需要进行权限申请
                PermissionCommonUtil.INSTANCE.toShowTopDiglog("位置权限使用说明",
                        "Android6.0及其以上版本使用蓝牙需要获取位置权限");

                MessageDialog.show(this,
                                converText("提示"),
                                converText("Android6.0及其以上版本使用蓝牙需要获取位置权限"),
                                converText("点击获取"),
                                converText("取消"))
                        .setCancelable(false)
                        .setOnCancelButtonClickListener((baseDialog, v) -> {
                            finish();
                            return false;
                        })
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // The system request runs only after the user taps the dialog's OK
                            // button; a full grant moves on to the GPS check in
                            // onPermissionGranted.
                            XXPermissions.with(this)
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                            if (all) {
                                                onPermissionGranted();
                                            } else {
                                                ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                                        converText("权限未正常授予"));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                            if (never) {
                                                ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                                        converText("被永久拒绝授权，请手动授予定位权限"));
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(RopeDeviceDetailActivity.this, permissions);
                                            } else {
                                                ToastUitls.showShortToast(RopeDeviceDetailActivity.this,
                                                        converText("获取权限失败"));
                                                finish();
                                            }
                                        }
                                    });
                            return false;
                        })
                        .show();
            }
        }
    }
    /**
     * Puts the MAC in colon form in the same way as fixMacAddress, then sends the power query;
     * this method does not read the reply.
     */
    private void obtainRopeInfo() {
        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains(":")) {
            StringBuilder stringBuilder = new StringBuilder();
            char[] chars = macAddress.toCharArray();
            for (int i = 0; i < chars.length ; i+=2) {
                if (i == chars.length - 2) {
                    stringBuilder.append(chars[i]).append(chars[i + 1]);
                } else {
                    stringBuilder.append(chars[i]).append(chars[i + 1]).append(":");
                }
            }
            macAddress = stringBuilder.toString();
        }
        ropeCommand.getPower();
    }

    /**
     * Sets the default label texts through converText; onCreate overwrites name, power, version
     * and state afterwards when it has data.
     */
    private void initView() {
        viewBinding.statusBar.back.setOnClickListener(view -> finish());
        viewBinding.statusBar.titleTv.setText(converText("设备详情"));
        viewBinding.fixName.setText(converText("设备名称"));
        viewBinding.clickConnect.setText(converText("点击连接"));
        viewBinding.fixPower.setText(converText("设备电量"));
        viewBinding.devicePower.setText(converText("未知"));
        viewBinding.editionTv.setText(converText("未知"));
        viewBinding.fixState.setText(converText("连接状态"));
        viewBinding.fixType.setText(converText("设备型号"));
        viewBinding.fixEdition.setText(converText("固件版本"));
        viewBinding.checkVersion.setText(converText("检查更新"));
        viewBinding.unbindDevice.setText(converText("解绑设备"));
    }

    /**
     * Acts only when GPS is off on Android 6.0 and later: OK opens the location settings with
     * REQUEST_CODE_OPEN_GPS and cancel closes the screen. When GPS is on, nothing more happens.
     */
    private void onPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !checkGPSIsOpen()) {
            MessageDialog.show(this,
                            converText("提示"),
                            converText("Android6.0及其以上版本使用蓝牙需要打开定位功能"),
                            converText("点击获取"),
                            converText("取消"))
                    .setCancelable(false)
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setOnCancelButtonClickListener((baseDialog, v) -> {
                        finish();
                        return false;
                    })
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS);
                        return false;
                    });
        }
    }

    /**
     * 检查GPS是否打开
     * @return true表示开启
     */
    private boolean checkGPSIsOpen() {
        // A missing LocationManager counts as off, and only the GPS provider is checked, so
        // network-only location also returns false.
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        if (locationManager == null){
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Request codes checked by onActivityResult: 1303 for the location settings and 1301 for the
     * Bluetooth enable request.
     */
    private final int REQUEST_CODE_OPEN_GPS = 1303;
    private final int OPEN_BLE = 1301 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the enable request, -1 equals RESULT_OK, so only a successful enable goes on to
        // obtain; any other result stops the chain.
        if (requestCode == OPEN_BLE) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"resultCode=" + resultCode);
            //返回-1开启成功，返回0是没有开启
            if (resultCode == -1) {
                obtain();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
            // Coming back from location settings restarts from initBle only if GPS is now on.
            if (checkGPSIsOpen()) {
                initBle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loops with detailTranslateAnim: fade out over 1500 ms, jump down 50 px, then slide back up
     * while fading in over 1000 ms, a 2500 ms cycle. Each onAnimationEnd starts the other half, so
     * the loop keeps going.
     */
    private void detailAlphaAnim(TextView detail) {
        detail.setText("请将智能跳绳尽量靠近手机/平板，保持连接状态");
        detail.animate()
                .alpha(0)
                .setDuration(1500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The view is moved down 50 px before the slide starts so the next half
                        // has a distance to cover.
                        detail.setTranslationY(50);
                        detailTranslateAnim(detail);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    private void detailTranslateAnim(TextView detail) {
        // Swaps the text while the view is transparent, then animates translation back to 0 and
        // alpha to 1.
        detail.setText("请勿退出该页面");
        detail.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(1000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        detail.setTranslationY(0);
                        detailAlphaAnim(detail);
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
     * Unbinds on the server by bindId; a bindId of 0 gives a failure toast without any request.
     */
    private void doUnbind() {
        showProgressDialog();
        if (bean.getBindId() == 0) {
            dismissEasyDialog();
            ToastUitls.showShortToast(this, "解绑失败");
            return;
        }
        // The request body is just the bindId as JSON text, e.g. 42 becomes "42".
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).unbindRopeDevice(
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(bean.getBindId())))
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                            @Override
                            public void errorCallback(String message) {
                                dismiss();
                                TelbeliaToast.show(RopeDeviceDetailActivity.this, converText("解绑失败"), 0);
                            }

                            @Override
                            public void successCallback(BaseBean baseBean) {
                                // The progress dialog is closed before the response code is
                                // checked, on success and on error alike.
                                dismiss();
                                if (baseBean.getCODE() == 0) {
                                    TelbeliaToast.show(RopeDeviceDetailActivity.this, converText("解绑成功"), 1);
                                    LogUtils.iTag(TAG, "绑定页面...删除设备成功="+macAddress);
                                    // On code 0 the local record for this MAC is deleted, "close"
                                    // is posted to "deviceActivity" observers, and the screen
                                    // closes; any other code shows the server message.
                                    RopeDeviceManager.getINSTANCE().deleteDevice(macAddress);
                                    LiveEventBus.get("deviceActivity", String.class).post("close");
                                    finish();
                                } else {
                                    TelbeliaToast.show(RopeDeviceDetailActivity.this, converText(baseBean.getMESSAGE()), 0);
                                }
                            }
                        })));
    }
}

/*
 * Shows one bound smart dumbbell's details (name, battery, firmware version, connection state) and
 * lets the user connect, check for a firmware update, rename the device and unbind it. The
 * displayed values come from the DumbbellDeviceManager entry keyed by equipmentMacA, refreshed by
 * ontainInfo and judegeState whenever a LiveEventBus event or that entry's connection LiveData
 * fires. Connecting and finding the device go through a BLE scan: each scan start posts the shared
 * runnable on handler, and if nothing cancels it within SCAN_PERIOD it stops the scan and acts
 * according to the isUnbinding and isReConnect flags. Unbinding is a server request; only a CODE
 * of 0 clears the global Bluetooth state in MyApplication, the stored equipment and the device
 * manager entry, and then finishes with RESULT_OK.
 */
package com.telbelia.sdb.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.ble.text.BleDeal;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_ble.DumbbellUtil;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_dialog.v3.MessageDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ActivityUnbindDeviceBinding;
import com.telbelia.sdb.ui.ios.IOSAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout binding calls back into this activity through binding.setActivity, so public methods
 * such as doClick and dealUnbind are reachable from the layout.
 */
public class UnbindDeviceActivity extends BaseActivity {
    private static final int REQUEST_ENABLE_BT = 0x8C1;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private UnbindDeviceHandler handler;
    private ScanCallback scanCallback;
    private AlertDialog alert;
    private ProgressDialog progressDialog;
    private BlePermissionsUtil permissionsUtil;
    private IOSAlertDialog myDialog;
    private CustomDialog customConnectFailDialog;// 连接失败dialog

    private String equipmentMacA;
    private String equipmentMacB;
    private int groupId;
    private String equipmentName;
    private ActivityUnbindDeviceBinding binding;
    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult continues the connect
     * flow only when this code comes back with RESULT_OK.
     */
    private final int OPEN_BLE = 1102;
    /**
     * Read from the "usrId" extra (0 when absent); passed as "bindId" to ModifyDeviceActivity and
     * sent as the body of the unbind request in onlyUnbindDumbbell.
     */
    private int usrId;

    /**
     * Set to true only on the request-code 3980 result path and back to false in dealUnbind; it
     * makes dialogShow return at once and makes the scan timeout show the connection-failure
     * dialog instead.
     */
    private boolean isReConnect = false;// 是否是重连模式
    private View viewTempCache = null;// view缓存（用于变色）

    /**
     * The equipment record used by the rename dialog, the legacy scan match and unbindSuccess;
     * nulled after a successful unbind so the scan timeout stops offering the unbind choice.
     */
    private Equipment unbindDeviceTempCache = null;// 解绑对象缓存
    /**
     * Together with a non-null unbindDeviceTempCache, this gates both the "device not found"
     * choice in the timeout runnable and the request in unbindSuccess.
     */
    private boolean isUnbinding = false;// 是否正在解绑中(解绑标志)

    private final String otaLog = "ota升级";

    /**
     * Shows the connection-failure dialog on the UI thread, since it is called from the handler's
     * timeout runnable.
     */
    private void showReconnectFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns early while a failure dialog is still showing, so repeated timeouts
                // never stack several copies.
                if (customConnectFailDialog != null && customConnectFailDialog.isShow) {
                    return;
                }
                customConnectFailDialog = CustomDialog.show(UnbindDeviceActivity.this, R.layout.title_describe, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        TextView btnCancle = (TextView) v.findViewById(R.id.cancle);
                        TextView btnConfirm = (TextView) v.findViewById(R.id.sure);
                        TextView title = (TextView) v.findViewById(R.id.title);
                        TextView reason = (TextView) v.findViewById(R.id.reason);
                        // The reason text is four separately translated lines joined with
                        // newlines: a heading, then Bluetooth off, device too far away, and device
                        // not powered.
                        reason.setText(converText("可能的原因") + "\n" + converText("1.蓝牙未开启") + "\n" + converText("2.手机与智能哑铃距离太远") + "\n" + converText("3.智能哑铃未接通电源") + "\n");
                        title.setText(converText("连接失败"));
                        btnCancle.setText(converText("取消"));
                        btnConfirm.setText(converText("重试"));
                        // Cancel closes the progress dialog, the easy dialog and this dialog,
                        // leaving the screen idle.
                        btnCancle.setOnClickListener(v1 -> {
                            dismiss();
                            dismissEasyDialog();
                            dialog.doDismiss();
                        });
                        // Retry reruns the connect button's own handler via performClick, so the
                        // Bluetooth checks and the easy dialog are repeated exactly as for a user
                        // tap.
                        btnConfirm.setOnClickListener(v12 -> {
                            dialog.doDismiss();
                            dismissEasyDialog();
                            binding.clickConnect.performClick();
                        });
                    }
                }).setCancelable(false);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unbind_device);

        // The MACs, group id and name all come from the launching intent; int extras default to 0,
        // and a groupId of 0 never passes the dumbbell-state check below.
        usrId = getIntent().getIntExtra("usrId", 0);
        equipmentMacA = getIntent().getStringExtra("equipmentMacA");
        equipmentMacB = getIntent().getStringExtra("equipmentMacB");
        groupId = getIntent().getIntExtra("groupId", 0);
        equipmentName = getIntent().getStringExtra("equipmentName");
        long id = UserInfoManage.getInstance().getUserClient().getId();//用户的ID
        // The local equipment query for the current user is run twice; the first row wins, and the
        // serialized "Equipment" extra is used only when the query finds nothing.
        if (MainManager.getInstance().trainingPlanManager.selectEquipment2("N", id).size() > 0) {
            unbindDeviceTempCache = MainManager.getInstance().trainingPlanManager.selectEquipment2("N", id).get(0);
        } else {
            unbindDeviceTempCache = (Equipment) getIntent().getSerializableExtra("Equipment");
        }
        LogUtils.showCoutomMessage("BleMananger", "unbindDeviceTempCache=" + unbindDeviceTempCache);
        binding.setActivity(this);
        LogUtils.showCoutomMessage(TAG, "onCreate时size=" + MyApplication.connectBluetoothGattList.size());
        obtainBlueAdapter();
        initView();
        // The handler and the scan callback hold the activity only weakly, so queued messages or a
        // running scan do not keep a finished activity alive.
        handler = new UnbindDeviceHandler(UnbindDeviceActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ScanCallback(UnbindDeviceActivity.this);
        }
        // The LiveEventBus observers are bound to this activity's lifecycle and stop receiving
        // events once it is destroyed.
        LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connect) {
                //如果是智能哑铃，需要跟随智能哑铃的连接状态进行展示
                if (DumbbellUtil.getInstance().getGroupId() > 0 && DumbbellUtil.getInstance().getGroupId() == groupId) {
                    // Applied only when DumbbellUtil's current group id is positive and equals
                    // this screen's groupId, so state changes for another dumbbell group are
                    // ignored.
                    judegeState(connect);
                }
            }
        });
        //连接成功后，刷新设备信息
        LiveEventBus.get("connectSucceedBackToBindPager", DumbbellDeviceBean.class).observe(this, bean -> {
            // Only a connect event for equipmentMacA triggers a refresh; events for other MACs are
            // dropped.
            if (TextUtils.equals(bean.getMac(), equipmentMacA)) {
                ontainInfo();
            }
        });

        // Opening the rename screen passes usrId as "bindId" and the name currently shown; the new
        // name comes back through the "modifyRopeDevice" event observed just below.
        binding.deviceNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("bindId", usrId);
                b.putString("name", binding.dumbbellName.getText().toString());
                openActivity(ModifyDeviceActivity.class, b);
            }
        });
        // An empty name from the rename screen leaves the shown name unchanged.
        LiveEventBus.get("modifyRopeDevice", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) binding.dumbbellName.setText(s);
        });
        LiveEventBus.get("dumbbellConnectStateChange", String.class).observe(this, s -> {
            ontainInfo();
        });
        // One refresh runs at once so values already held by the device manager appear without
        // waiting for an event.
        ontainInfo();
        // The device's connection LiveData is observed only if the device is already registered at
        // creation; a device added later is picked up only through the events above.
        if (DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA) != null) {
            DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA).getIsConnect().observe(this, b -> {
                if (b) {
                    ontainInfo();
                }
            });
        }


        // Asks the server for the latest firmware matching the device's current version and starts
        // an OTA update when the server's version is newer.
        binding.checkVersion.setOnClickListener(view -> {
            // Clicks that AntiShakeUtils.isInvalidClick rejects are ignored, so a double tap does
            // not send two requests.
            if (AntiShakeUtils.isInvalidClick(view)) return;
            // requireNonNull throws if no device is registered under equipmentMacA; ontainInfo
            // makes this button visible only when such a device reports a non-empty version.
            CommonRetrofitManager.getInstance()
                    .createRetrofitService(AppNetService.class)
                    .updateFirmware("1", Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getVersion())
                    .compose(CommonRetrofitManager
                            .getInstance()
                            .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {

                                @Override
                                public void onSuccessed(BaseData<FirmwareBean> bean) {
                                    if (bean.getCode() == 0) {
                                        com.blankj.utilcode.util.LogUtils.dTag(otaLog, "哑铃本地版本号 = " + binding.editionTv.getText().toString());
                                        com.blankj.utilcode.util.LogUtils.dTag(otaLog, "哑铃网络版本号 = " + bean);
                                        // The local side of the comparison is the text in
                                        // editionTv as set by ontainInfo or judegeState, not a
                                        // fresh read from the device; with no data or a version
                                        // that is not newer, "已是最新版本" is shown.
                                        if (bean.getData() != null && RopeUtil.LargeThenLocalVersion(binding.editionTv.getText().toString(), bean.getData().getVersion())) {
                                            // A forceUpdate value of 1 is passed on as a forced
                                            // update; any other value means optional.
                                            BleDeal.INSTANCE.otaWork(equipmentMacA, binding.editionTv.getText().toString(), bean.getData().getForceUpdate() == 1, bean.getData().getFlushbonadingPath());
                                        } else {
                                            TelbeLiaToast2.show("已是最新版本");
                                        }
                                    } else {
                                        TelbeLiaToast2.show(bean.getMessage());
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                }
                            }))
                    );
        });


    }


    /**
     * Refreshes battery, firmware and connection display from the DumbbellDeviceManager entry for
     * equipmentMacA; with no entry it changes nothing.
     */
    private void ontainInfo() {
        if (DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA) != null) {

            LogUtils.showCoutomMessage("BleMananger", "获取信息");

            // An empty power string shows "未知"; otherwise a "%" is appended, so a power of "85" is
            // shown as "85%".
            if (!TextUtils.isEmpty(Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getPower())) {
                binding.setPower(Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getPower() + "%");
            } else {
                binding.setPower("未知");
            }
            if (!TextUtils.isEmpty(Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getVersion())) {
                binding.setEdition(Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getVersion());
            } else {
                binding.setEdition("未知");
            }

            // The version check button is shown only when a version string is known, since the
            // update request needs it.
            if (!TextUtils.isEmpty(Objects.requireNonNull(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA)).getVersion())) {
                binding.checkVersion.setVisibility(View.VISIBLE);
            } else {
                binding.checkVersion.setVisibility(View.GONE);
            }
            // Reads the current value of the device's connection LiveData rather than waiting for
            // the next change.
            boolean booleanValue = DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA).getIsConnect().getValue();
            binding.setConnect("点击连接");
            // When connected, isBound is set to false and the pending easy dialog is closed on the
            // UI thread; when not, isBound is true and the state reads "未连接".
            if (booleanValue) {// 已连接
                runOnUiThread(() -> {
                    dismissEasyDialog();
                });
                binding.setIsBound(false);
                binding.deviceState.setText("已连接");
            } else {// 没连接上
                binding.setIsBound(true);
                binding.deviceState.setText("未连接");
            }
        }
    }

    /**
     * Applies a connection state pushed by the dumbbell event; a connect is handed to
     * connectedOperate, while a disconnect resets state, battery and firmware to their unknown
     * texts and sets isBound to true.
     */
    private void judegeState(Boolean connect) {
        //第一步：如果是连接了，就关掉提示框
        if (connect) {
            // A connect that arrives while the failure dialog is open closes it, so the user is
            // not left looking at a stale error.
            if (customConnectFailDialog != null && customConnectFailDialog.isShow) {
                customConnectFailDialog.doDismiss();
            }
        }
        //第二步：常规的连接判断
        if (connect) {
            connectedOperate();
        } else {
            binding.deviceState.setText(converText("未连接"));
            binding.setIsBound(true);
            binding.setPower(converText("未知"));
            binding.setEdition(converText("未知"));
        }
    }

    /**
     * Every return to the screen cancels a pending scan timeout so it cannot fire for a scan
     * started before the activity was left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次进入也把扫描解绑的超时任务移除，避免误操作
        handler.removeCallbacks(runnable);
        // A fresh ProgressDialog is created on each resume; the scan, connect and unbind paths all
        // reach the current one through this field.
        progressDialog = new ProgressDialog(UnbindDeviceActivity.this);
    }

    /**
     * Only warns when the phone has no Bluetooth; the connect button fetches the adapter again
     * through BluetoothManager before using it.
     */
    private void obtainBlueAdapter() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {//当前设备不支持蓝牙，提示不能使用
            showToast(converText("当前设备不支持蓝牙"));
        }
    }

    /**
     * Sets the translated labels, the device name (with a generic fallback when the intent carries
     * none), the initial connection state and the back and connect buttons.
     */
    private void initView() {
        binding.deviceBanbenLayout.setVisibility(View.VISIBLE);
        binding.fixEdition.setText(converText("固件版本"));
        binding.statusBar.titleTv.setText(converText("设备详情"));
        binding.fixName.setText(converText("设备名称"));
        binding.unbindBalance.setText(converText("解除绑定"));
        if (!TextUtils.isEmpty(equipmentName)) {
            binding.dumbbellName.setText(equipmentName);
        } else {
            binding.dumbbellName.setText(converText("智能哑铃"));
        }
        binding.fixPower.setText(converText("设备电量"));
        binding.fixState.setText(converText("连接状态"));

        // 根据当前的连接状态刷新界面
        if (judge()) {// 已经连接上的状态
            // judge supplies the initial state from the device manager; with no registered device
            // it reads as disconnected.
            judegeState(true);
        } else {
            judegeState(false);
        }
        binding.statusBar.back.setOnClickListener(view -> finish());
        binding.setConnect(converText("点击连接"));
        // With Bluetooth off, the user is asked to enable it under OPEN_BLE and the flow resumes
        // in onActivityResult. From Android 12 on, without BLUETOOTH_CONNECT granted it returns
        // silently; before it the permission does not exist and the request is shown.
        binding.clickConnect.setOnClickListener(view -> {
            // 开启蓝牙
            // 判断蓝牙未开启的状态
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            // The adapter is fetched afresh on every tap, which also updates the field used by the
            // scan methods.
            bluetoothAdapter = bluetoothManager.getAdapter();
            // Checks if Bluetooth is supported on the device.
            if (bluetoothAdapter == null) {
                ToastUitls.showShortToast(UnbindDeviceActivity.this, "不支持蓝牙");
                return;
            }
            if (!bluetoothAdapter.isEnabled()) {// 扫描设备之前先确保蓝牙是开启的
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(UnbindDeviceActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivityForResult(intent, OPEN_BLE);
            } else {
                // With Bluetooth already on, the easy dialog is shown directly, the same step
                // onActivityResult takes once the user has turned Bluetooth on.
                if (permissionsUtil == null) {
                    permissionsUtil = new BlePermissionsUtil();
                }
                showEasyDialog();
            }
        });
    }

    /**
     * True only when a device is registered under equipmentMacA and its connection LiveData
     * currently holds true.
     */
    private boolean judge() {
        boolean booleanValue = false;
        if (DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA) != null) {
            booleanValue = DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA).getIsConnect().getValue();
        }
        return booleanValue;
    }


    /**
     * 连上之后的表现操作
     */
    private void connectedOperate() {
        // The UI changes are posted to the UI thread because this is also reached from event
        // callbacks.
        runOnUiThread(() -> {
            binding.setIsBound(false);
            binding.deviceState.setText(converText("已连接"));
            dismissEasyDialog();
            // Removing all callbacks also cancels the pending scan timeout, so a device that
            // connects within SCAN_PERIOD never triggers the not-found or reconnect-failure
            // dialogs.
            if (null != handler)
                handler.removeCallbacksAndMessages(null);//移除推迟任务
        });
        LogUtils.showCoutomMessage("测试", "已连接，打开通知");
        // Battery and firmware are read directly from the device manager entry without the
        // empty-value fallback that ontainInfo applies.
        binding.setPower(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA).getPower() + "%");
        binding.setEdition(DumbbellDeviceManager.INSTANCE.getDevice(equipmentMacA).getVersion());
    }
    /**
     * Starts a filtered BLE scan for the reconnect path run from onActivityResult; it posts the
     * shared timeout first, so after SCAN_PERIOD the scan is stopped and, in reconnect mode, the
     * failure dialog appears.
     */
    private void scanleDevce() {
        LogUtils.showCoutomMessage(TAG, "扫描开始");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0以上
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (null != bluetoothLeScanner) {//扫描
                //发送一个时间的任务，进行扫描解绑超时的任务
                handler.postDelayed(runnable, SCAN_PERIOD);//10秒后进行
                // 开启扫描时，只扫描带有指定厂商数据和服务的设备
                List<ScanFilter> filters = new ArrayList<>();
                LogUtils.showCoutomMessage(TAG, "扫描的groupId=" + groupId);
                //配置自己想要扫描的蓝牙（厂商ID和groupId对应的厂商数据）
                filters.add(new ScanFilter.Builder().setManufacturerData(120, HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(groupId)))
                        .setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))).build());
                // 创建扫描设置
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                bluetoothLeScanner.startScan(filters, settings, scanCallback);
            } else {
                LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止12");
                bluetoothLeScanner.stopScan(scanCallback);
            }
        } else {
            //发送一个时间的任务，进行扫描解绑超时的任务
            handler.postDelayed(runnable, SCAN_PERIOD);//10秒后进行
            // Before Android 5.0 only the service UUID can be filtered by the system, so
            // leScanCallback checks the group UID in the raw advertisement itself.
            bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
        }
    }


    /**
     * Handles clicks bound in the layout: rl_upper closes the screen and device_name_layout opens
     * an inline rename dialog.
     */
    public void doClick(View v) {

        switch (v.getId()) {
            case R.id.rl_upper:
                finish();
                break;
            case R.id.device_name_layout:// 点击设置设备名称布局
                AlertDialog.Builder builder = new AlertDialog.Builder(UnbindDeviceActivity.this);
                View view = getLayoutInflater().inflate(R.layout.alertdialog_modifyname, null, false);
                builder.setView(view);
                builder.setCancelable(true);
                alert = builder.create();
                EditText deviceName = (EditText) view.findViewById(R.id.editTextMin);
                TextView deviceTitle = (TextView) view.findViewById(R.id.titleTV);
                deviceTitle.setText("修改设备名称：");
                // The dialog is prefilled from unbindDeviceTempCache, so this branch needs that
                // record to be set.
                deviceName.setText(unbindDeviceTempCache.getEquipmentName());
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                    }
                });
                view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rename request is blocking HTTP, so it runs on a new thread; UI
                        // updates go back through runOnUiThread or the handler.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                                    obj.put("equipmentName", deviceName.getText().toString().trim());
                                    //上传新的设备名称到服务器
                                    String result = HttpUtil.executeHttpClient("https://fitness-api.example/user/config/updateEquipmentName.do", obj.toString());
                                    // HttpUtil.executeHttpClient reports failures as fixed
                                    // sentinel strings rather than exceptions; each failure sends
                                    // the handler a translated text under "memo", which it then
                                    // shows as a toast.
                                    if (result.equals("responsecode no 200") || result.equals("connection is failed")) {
                                        Message msg = new Message();
                                        Bundle bl = new Bundle();
                                        bl.putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n));
                                        msg.setData(bl);
                                        handler.sendMessage(msg);
                                    } else if (result.equals("response is null")) {
                                        Message msg = new Message();
                                        Bundle bl = new Bundle();
                                        bl.putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n));
                                        msg.setData(bl);
                                        handler.sendMessage(msg);
                                    } else {//成功
                                        // Any other string is parsed as JSON; a parse failure
                                        // lands in the catch below, where it is only printed and
                                        // the dialog stays open.
                                        JSONObject res = new JSONObject(result);
                                        if (res.getBoolean("result")) {
                                            // On server success the local database row is renamed
                                            // by the cached equipment id before the label is
                                            // updated, so both show the same trimmed name.
                                            MainManager.getInstance().trainingPlanManager.updateEquipmentName(deviceName.getText().toString().trim(), "" + unbindDeviceTempCache.getId());
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((TextView) findViewById(R.id.deviceName)).setText("设备名称：" + deviceName.getText().toString().trim());
                                                    Toast.makeText(UnbindDeviceActivity.this, "设备名称修改成功", Toast.LENGTH_SHORT).show();
                                                    alert.dismiss();
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(UnbindDeviceActivity.this, "设备名称修改失败，请稍后重试。" + "请确保网络畅通", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
                alert.show();
                break;
        }

    }
    /**
     * The flags are set before the user answers, so isUnbinding stays true and isReConnect false
     * even if the confirmation is cancelled.
     */
    public void dealUnbind() {
        this.isUnbinding = true;
        this.isReConnect = false;
        // Only the confirm action runs onlyUnbindDumbbell; no device scan or connection is needed
        // for this path.
        new DialogCenterFactory(this).showSyncDataDialog(
                "取消", "确认", "解绑当前设备",null,
                this::onlyUnbindDumbbell);
    }

    /**
     * Unbinds on the server alone and, on CODE 0, tears down all local Bluetooth state for this
     * dumbbell and finishes with RESULT_OK.
     */
    private void onlyUnbindDumbbell() {
        Log.e("jiebang", "unbindSuccess");
        // The JSON object is only written to the log; the request body sent below is the plain
        // decimal text of usrId with a JSON media type.
        JSONObject object = new JSONObject();
        try {
            object.put("uerId", usrId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        LogUtils.showCoutomMessage("LogInterceptor", "解绑上传=" + object.toString(), "i");
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .unBindDumbbellDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(usrId)))
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                            @Override
                            public void onSuccessed(BaseBean bean) {
                                // A non-zero CODE or a failed request leaves the screen as it is.
                                if (bean.getCODE() == 0) {
                                    runOnUiThread(() -> {

                                        LogUtils.showCoutomMessage("LogInterceptor", "解绑返回=" + bean);
                                        dismiss();
                                        if (bean.getCODE() == 0) {
                                            TelbeliaToast.show(UnbindDeviceActivity.this, converText("解绑成功"), 1);
                                            // The shared GATT may be null here; the try block
                                            // turns that into a printed exception so the global
                                            // lists are cleared only if disconnect succeeds.
                                            try {
                                                MyApplication.currentBluetoothGatt.disconnect();
                                                MyApplication.currentBluetoothGatt = null;
                                                MyApplication.mDeviceContainer.clear();
                                                MyApplication.connectBluetoothGattList.clear();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // The manager's GATT is closed before the entry is
                                            // deleted, so the connection for equipmentMacA is
                                            // released and the device no longer appears in later
                                            // lookups.
                                            DumbbellDeviceManager.INSTANCE.closeGatt(equipmentMacA);
                                            DumbbellDeviceManager.INSTANCE.deleteDevice(equipmentMacA);
                                            //业务逻辑更新
                                            unbindDeviceTempCache = null;//置为空
                                            // setResult must come before finish for the caller to
                                            // receive RESULT_OK.
                                            isUnbinding = false;//置为false
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            TelbeliaToast.show(UnbindDeviceActivity.this, bean.getMESSAGE(), 1);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        })));

    }

    /**
     * Starts an unbind through the device: if the shared GATT is connected and listed, it enables
     * notifications on the given characteristic; otherwise it scans for the device first.
     */
    private void doUnbind() {
        // 解绑设备
        /**************************** 开始解除绑定 **********************************/
        //(先连接--然后再发送解绑)或者直接发送解绑
        showProgressDialog();
        // All four checks must pass: a non-empty device container, a shared GATT with a device,
        // and that device found in the connected list.
        if (MyApplication.mDeviceContainer.size() > 0 && MyApplication.currentBluetoothGatt != null &&
                MyApplication.currentBluetoothGatt.getDevice() != null && MyApplication.
                connectBluetoothGattListContains(MyApplication.currentBluetoothGatt.getDevice()) != null) {
            progressDialog.setMessage("正在解绑...");
            LogUtils.showCoutomMessage(TAG, "主的蓝牙设备=" + MyApplication.currentBluetoothGatt.getDevice());
            //查看连接上的蓝牙设备，直接走解绑流程
            boolean flag = BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);
            // notifyManager is tried at most twice; after a second false the progress dialog is
            // closed, an error toast shown and BleManagerUtil.close releases the listener.
            if (!flag) {
                //失败时再尝试一次
                LogUtils.showCoutomMessage(TAG, "notifyManager点击第二次");
                flag = BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt);
                if (!flag) {
                    progressDialog.dismiss();
                    Toast.makeText(UnbindDeviceActivity.this, "抱歉，遇到未知异常，正在努力修复；若解绑失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                    //断开蓝牙的监听
                    BleManagerUtil.close();
                }
            }
        } else {
            //(该设备没连接上--直接先连上，后续操作)
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // The 1.5 s pause runs on a background thread, so the UI stays responsive
                        // before the scan begins.
                        Thread.sleep(1500L);
                        scanLeDevice(true);//自己，开始扫描
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * Handles the enable-Bluetooth prompt and request code 3980; both paths show the easy dialog,
     * and 3980 also starts a reconnect scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Declining the Bluetooth prompt returns a code other than RESULT_OK, and nothing further
        // happens.
        if (requestCode == OPEN_BLE && resultCode == RESULT_OK) {
            if (permissionsUtil == null) {
                permissionsUtil = new BlePermissionsUtil();
            }
            showEasyDialog();
        }
        if (requestCode == 3980) {
            LogUtils.showCoutomMessage("Permission", "onActivityResult...3980");
            // A second 3980 result while the easy dialog is already up is ignored, so two
            // reconnect scans are not started.
            if (isEasyDialogShow()) {
                return;
            }
            showEasyDialog();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // isReConnect is set before the scan so the timeout, if no device connects
                        // within SCAN_PERIOD, shows the reconnect failure dialog.
                        isReConnect = true;
                        Thread.sleep(1500L);
                        scanleDevce();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * With false it replaces the progress spinner by a choice between forced unbind and
     * wake-and-unbind; with true it shows the search spinner; in reconnect mode it does nothing.
     */
    private void dialogShow(boolean isProgressDialog) {
        if (isReConnect) return;
        if (isProgressDialog) {
            progressDialog.setMessage("正在查找该设备...（请唤醒哑铃）");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            // The first button label "强制解绑" is the OK button and runs forceToUnBound; the second,
            // "唤醒解绑", is the cancel button and runs awakenToBound.
            MessageDialog.show(this, converText("解绑当前设备"), converText("很抱歉，未能查找到您已绑定的设备；请检查设备是否已唤醒？"),
                    converText("强制解绑"), converText("唤醒解绑")).setOnCancelButtonClickListener((dialog, v) -> {
                awakenToBound();// 唤醒解绑---自己连接再解绑
                return false;
            }).setOnOkButtonClickListener((dialog, v) -> {
                forceToUnBound();// 强制解绑---直接解绑
                return false;
            });
        }

    }

    /**
     * Skips the device and only tells the server; unbindSuccess does nothing unless
     * unbindDeviceTempCache is still set.
     */
    private void forceToUnBound() {
        // 强制解绑
        isUnbinding = true;// 标记为正在解绑中
        LogUtils.showCoutomMessage(TAG, "强制解绑");
        // 解绑---
        unbindSuccess();
    }

    /**
     * Retries the search after the same 1.5 s pause as doUnbind, on a background thread; the new
     * scan posts a fresh timeout, so a second miss offers the same choice again.
     */
    private void awakenToBound() {
        // 唤醒解绑
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500L);
                    scanLeDevice(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private static final long SCAN_PERIOD = 10000;

    /**
     * Starts or stops the scan on whichever API the phone offers; every enabling call posts its
     * own timeout, so several enables without a stop leave several timeouts queued until onResume
     * or connectedOperate removes them.
     */
    private void scanLeDevice(final boolean enable) {
        try {
            LogUtils.showCoutomMessage(TAG, "扫描开始？=" + enable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0以上
                // The scanner is fetched each call, so stopping uses the scanner of the current
                // adapter state.
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                // 检查设备是否有 Bluetooth LE Scanner 支持
                if (null != bluetoothLeScanner) {//支持蓝牙低功耗扫描
                    if (enable) {
                        //发送一个时间的任务，进行扫描解绑超时的任务(10秒内没有扫描到设备，则弹出dialog，需要唤醒绑定)
                        handler.postDelayed(runnable, SCAN_PERIOD);//10秒后进行
                        //过滤条件--将服务和groupId的值对比
                        List<ScanFilter> filters = new ArrayList<>();
                        //配置自己想要扫描的蓝牙
                        filters.add(new ScanFilter.Builder().setManufacturerData(120, HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(groupId)))
                                .setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))).build());
                        // 创建扫描设置
                        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                        // The same filter as scanleDevce, so any result delivered to ScanCallback
                        // is treated as the bound device.
                        bluetoothLeScanner.startScan(filters, settings, scanCallback);
                    } else {
                        LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止13");
                        bluetoothLeScanner.stopScan(scanCallback);
                    }
                } else {//手机的蓝牙设备不支持蓝牙扫描
                    // On Android 5.0+ a null scanner falls back to the legacy scan, which reports
                    // through leScanCallback instead.
                    if (enable) {
                        //发送一个时间的任务，进行扫描解绑超时的任务(比如10秒)
                        handler.postDelayed(runnable, SCAN_PERIOD);//10秒后进行
                        bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                    } else {
                        bluetoothAdapter.stopLeScan(leScanCallback);
                    }
                }
            } else {//扫描
                if (enable) {
                    //发送一个时间的任务，进行扫描解绑超时的任务(比如10秒)
                    handler.postDelayed(runnable, SCAN_PERIOD);//10秒后进行
                    bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        } catch (Exception e) {
            // Exceptions such as a null adapter are only printed, so a failed start or stop leaves
            // the screen as it was.
            e.printStackTrace();
        }
    }

    /**
     * 扫描超时任务
     */
    private Runnable runnable = new Runnable() {
        // Runs SCAN_PERIOD after a scan start unless removed; it always stops the scan, then
        // offers the unbind choice while an unbind is pending and shows the failure dialog in
        // reconnect mode.
        @Override
        public void run() {
            scanLeDevice(false);
            LogUtils.showCoutomMessage(TAG, "扫描10秒够了....unbindDeviceTempCache" + unbindDeviceTempCache);
            LogUtils.showCoutomMessage(TAG, "扫描10秒够了....isUnbinding=" + isUnbinding);
            // After a successful unbind the cache is null, so a late timeout no longer shows the
            // not-found dialog.
            if (unbindDeviceTempCache != null && isUnbinding) {
                LogUtils.showCoutomMessage(TAG, "扫描10秒进来了....");
                //未扫描到设备
                dialogShow(false);
            }
            if (isReConnect) {
                showReconnectFailed();
            }
        }
    };

    /**
     * Sends the server unbind keyed by the cached equipment id and, on CODE 0, closes the
     * Bluetooth listener, deletes the stored equipment and clears the global device lists before
     * finishing.
     */
    private void unbindSuccess() {
        Log.e("jiebang", "unbindSuccess");
        if (unbindDeviceTempCache != null && isUnbinding) {
            JSONObject object = new JSONObject();
            try {
                // Unlike onlyUnbindDumbbell, this body is the JSON object itself, with "uerId" set
                // to the equipment record's id rather than usrId.
                object.put("uerId", unbindDeviceTempCache.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.showCoutomMessage("unbind", "解绑上传=" + object.toString(), "i");
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .unBindDumbbellDevice(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                    .compose(CommonRetrofitManager.getInstance()
                            .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                                @Override
                                public void onSuccessed(BaseBean bean) {
                                    if (bean.getCODE() == 0) {
                                        /***************** 解绑成功---去删除本地的信息并且去断开手机与设备的连接 **********************************/
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.setMessage("解绑成功！释放资源中...");
                                            }
                                        });
                                        // BleManagerUtil.close runs before the global lists are
                                        // cleared, so the listener is stopped first.
                                        BleManagerUtil.close();// 断开蓝牙的监听
                                        // 删除数据库数据
                                        MainManager.getInstance().trainingPlanManager.deleteEquipment();
                                        //清空存储的连接设备
                                        MyApplication.connectBluetoothGattList.clear();
                                        MyApplication.mDeviceContainer.clear();
                                        // The 2000 ms pause runs on whatever thread delivers this
                                        // callback and keeps the "releasing resources" message
                                        // visible before the dialog closes.
                                        try {
                                            Thread.sleep(2000L);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.dismiss();
                                                dismiss();
                                                TelbeliaToast.show(UnbindDeviceActivity.this, converText("解绑成功"), 1);
                                                //业务逻辑更新
                                                unbindDeviceTempCache = null;//置为空
                                                isUnbinding = false;//置为false
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {

                                }
                            })));
        }

    }

    /**
     * Back finishes the screen directly; for every other key false is returned and super.onKeyDown
     * is not called.
     */
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the scan here ends any scan still running when the screen goes away; its
        // exceptions are already caught inside scanLeDevice.
        scanLeDevice(false);//关闭扫描
        if (null != handler)
            handler.removeCallbacksAndMessages(null);//移除推迟任务
    }

    /**
     * Log tag shared by most log lines in this activity.
     */
    private static final String TAG = "BleMananger";

    /**
     * Legacy scan callback: the system only filters by service UUID, so each advertisement is
     * checked here for the group UID of unbindDeviceTempCache's id.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            String value = HexUtil.formatHexString(scanRecord);// 收到返回回来的广播数据
            Log.e("onLeScan", value);
            //把groupUid倒序拼接后，在广播数据中查找
            String[] split = BleGroupUid.getBleGroupUid(unbindDeviceTempCache.getId()).split(":");
            // The colon-separated UID is joined in reverse order to match byte order in the hex
            // dump; for a UID of "AA:BB:CC" the text searched for is "CCBBAA".
            String temp = "";
            for (int i = split.length - 1; i >= 0; i--) {
                temp = temp + split[i];
            }
            // On a match the scan is stopped before connectGatt, so one advertisement leads to one
            // connection attempt; the shared BleGattCallback then reports the connection.
            if (value.contains(temp)) {
                //广播匹配到目标设备
                progressDialog.setMessage("正在连接...");
                //不扫描
                scanLeDevice(false);
                //连接蓝牙
                device.connectGatt(UnbindDeviceActivity.this, false, BleGattCallback.getInstance().bluetoothGattCallback);
            }
        }
    };

    /**
     * Modern scan callback held only by weak reference, so a scan left running cannot keep a
     * destroyed activity in memory.
     */
    private static class ScanCallback extends android.bluetooth.le.ScanCallback {
        WeakReference<UnbindDeviceActivity> weakReference;

        public ScanCallback(UnbindDeviceActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            LogUtils.showCoutomMessage("测试", "扫描结果=" + result.getDevice().getAddress());
            //每次扫描结果的返回
            final UnbindDeviceActivity activity = weakReference.get();
            // Results arriving after the activity is gone or finishing are ignored.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // No per-result check is made here; the scan filter has already narrowed results to
            // this group's device.
            activity.progressDialog.setMessage("正在连接...");
            //不扫描
            activity.scanLeDevice(false);
            /**************************** 开始连接目标蓝牙设备 **********************************/
            result.getDevice().connectGatt(activity, false, BleGattCallback.getInstance().bluetoothGattCallback);
            // In reconnect mode stopLeDevice also stops the scan and connectGatt is called a
            // second time on the same device.
            if (activity.isReConnect) {
                //如果是重连模式，再连接一次
                activity.stopLeDevice();
                result.getDevice().connectGatt(activity, false, BleGattCallback.getInstance().bluetoothGattCallback);
            }
        }

        /**
         * Batch results and scan failures are passed to super only; a failed scan is noticed only
         * when the timeout runs.
         */
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * On Android 5.0+ this stops the scan through the bluetoothLeScanner field set by the last
     * scan start, and it uses no try block.
     */
    private void stopLeDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0以上
            bluetoothLeScanner.stopScan(scanCallback);
            LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止16");
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Handler held only by weak reference; besides running the scan timeout it shows toasts for
     * messages whose data carries a "memo" string.
     */
    private static class UnbindDeviceHandler extends Handler {
        WeakReference<UnbindDeviceActivity> weakReference;

        public UnbindDeviceHandler(UnbindDeviceActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final UnbindDeviceActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            try {
                // A memo of the number 911 additionally recolors the cached row's texts to white
                // and hides its state icon, when a row is cached.
                if (Integer.parseInt(msg.getData().getString("memo")) == 911) {
                    if (activity.viewTempCache != null) {
                        ((TextView) activity.viewTempCache.findViewById(R.id.deviceName)).setTextColor(Color.parseColor("#ffffffff"));
                        ((TextView) activity.viewTempCache.findViewById(R.id.deviceAddress)).setTextColor(Color.parseColor("#ffffffff"));
                        ImageView cursor1 = activity.viewTempCache.findViewById(R.id.deviceState);
                        cursor1.setVisibility(View.GONE);
                    }
                }
                // A numeric memo is looked up through getI18nDetail before being shown.
                Toast.makeText(activity, MainManager.getInstance().trainingPlanManager.getI18nDetail(msg.getData().getString("memo"), MyApplication.i18n), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // A memo that is not a number, such as the translated texts sent from the rename
                // thread, makes parseInt throw, and the memo text itself is shown instead.
                Toast.makeText(activity, msg.getData().getString("memo"), Toast.LENGTH_SHORT).show();
            }

        }
    }
}

/*
 * Scans for dumbbells that advertise one service UUID, lets the user connect up to two of them,
 * and binds them to the user's account and to each other. A scan window runs for 3 s, pauses for 2
 * s and repeats, filling the list with unpaired devices and with paired groups that DumbbellUtil
 * does not already list. Tapping an entry opens a GATT connection, and the shared BleGattCallback
 * then drives the MTU request, service discovery and the status shown in the list. Two new devices
 * are registered with the server, whose id then moves through device notification packets before a
 * final server call. A single paired device is bound by one server call with its group id, and
 * results are published through MyApplication fields and LiveEventBus events.
 */
package com.telbelia.sdb.activity.dumbell;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.permission.PermissionUtil;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_ble.DumbbellUtil;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_dialog.v3.MessageDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.bean.UIDevice;
import com.telbelia.sdb.databinding.ActivitySearchBinding;
import com.telbelia.sdb.utils.ble.SharedPreferencesUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State here is shared between Android callbacks and the singleton BleGattCallback, whose
 * listeners are set in callbacks(). The fields connectBluetoothGattList, bleGroupUid,
 * bleServiceUid and groupId carry progress from one step of the bind sequence to the next.
 */
public class SearchNewActivity extends BaseActivity {
    private DumbbellUtil dumbbellUtil = DumbbellUtil.getInstance();
    private ActivitySearchBinding binding;
    private SearchNewAdapter adapter;
    /**
     * Request codes for the enable-Bluetooth prompt and the location settings screen, matched in
     * onActivityResult.
     */
    private final int OPEN_BLE = 1102;
    private final int OPEN_GPS = 1103;
    private ObjectAnimator animator;
    /**
     * True at start and at each rescan. The first scan result after that removes the stale "未连接"
     * entries once, then clears the flag.
     */
    private boolean isSearch = true;
    /**
     * Holds the decimal server id after uploadToService or sureToBind. The descriptor-write
     * callback then replaces it with the converted value sent to the devices, and boundSuccess
     * stores that value in preferences.
     */
    private String bleGroupUid = "";
    /**
     * Keeps the same server id unconverted, so boundSuccess can still parse it as an integer for
     * Equipment.setId after bleGroupUid has been replaced.
     */
    private String bleServiceUid = "";
    /**
     * Intent extra; when it equals "openTrain", a successful bind also posts the startTrain event.
     */
    private String openTrain;
    /**
     * GATT of the single paired device, chosen in onServicesDiscovered and used by the direct-bind
     * branch of doClick.
     */
    private BluetoothGatt bindGroupIdGatt;
    /**
     * Last notification payload as hex text. An identical packet arriving again is ignored, so
     * each command step runs once per distinct packet. It is reset in onCreate.
     */
    private String boundCommandResponse = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        BleManagerUtil.close();
        openTrain = this.getIntent().getStringExtra("openTrain");
        binding.bind.setText(converText("绑定"));
        binding.scan.setText(converText("选取两支未配对或一对已配对的哑铃"));
        boundCommandResponse = "";
        progressDialog = new ProgressDialog(this);
        adapter = new SearchNewAdapter();
        RecyclerView deviceList = findViewById(R.id.deviceList);
        deviceList.setAdapter(adapter);
        // The Bluetooth setup runs only on API 21 and above. Without an adapter the method returns
        // before the click listener and the GATT callbacks are registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();

            if (bluetoothAdapter == null) {
                ToastUitls.showShortToast(this, "不支持蓝牙");
                return;
            }
            // With Bluetooth off, the system enable prompt is shown, and onActivityResult
            // continues with refreshView and openGps on RESULT_OK. Otherwise the location check
            // and the spinner start at once.
            if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), OPEN_BLE);
            } else {
                openGps();
                refreshView();
            }
        }
        // Toggles a device. Tapping a connected entry disconnects its GATT, and the
        // connection-state callback then updates the list. Other taps are refused when two GATTs
        // are connected, when a connected entry belongs to a paired group, or when one GATT is
        // connected and the tapped entry is paired or is that same device. Example: with one
        // unpaired dumbbell connected, tapping a second unpaired one connects it, while tapping a
        // paired one only shows the toast.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtils.showCoutomMessage("绑定", "点击=" +connectBluetoothGattList.size());
                UIDevice uiDevice = (UIDevice) adapter.getData().get(position);
                LogUtils.showCoutomMessage("绑定", "uiDevice=" + uiDevice.getStatus());
                // Uses contains, so any status text that includes the connected marker counts as
                // connected.
                if (uiDevice.getStatus().contains("已连接")) {
                    for (BluetoothGatt bluetoothGatt : connectBluetoothGattList) {
                        if (uiDevice.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                            LogUtils.showCoutomMessage("绑定", "uiDevice=取消gatt" + bluetoothGatt.getDevice().getAddress());
                            bluetoothGatt.disconnect();//断开连接
                        }
                    }
                } else {
                    //状态存在已连接 就不可以点击
                    if (connectBluetoothGattList.size() == 2) {
                        ToastUitls.showShortToast(activity, "请先取消已选取的哑铃");
                        return;
                    }else {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if ("已连接".equals(((UIDevice)adapter.getData().get(i)).getStatus()) && ((UIDevice)adapter.getData().get(i)).getGroupId() > 0) {
                                ToastUitls.showShortToast(activity, "请先取消已选取的哑铃");
                                return;
                            }
                        }
                    }
                    if (connectBluetoothGattList.size() == 1) {
                        UIDevice uiDevice1 = (UIDevice) adapter.getData().get(position);
                        // The scan callback builds paired entries with type 1 and all others with
                        // 0, so a paired entry cannot be joined to an unpaired dumbbell that is
                        // already connected.
                        if (uiDevice1.getType() == 1) {
                            ToastUitls.showShortToast(activity, "请先取消已选取的哑铃");
                            return;
                        }else {
                            //连接着，提示
                            if (connectBluetoothGattList.get(0).getDevice().getAddress().equals(uiDevice1.getBluetoothDevice().getAddress())) {
                                ToastUitls.showShortToast(activity, "请先取消已选取的哑铃");
                                return;
                            }
                        }
                    }

                    // Kept so onServicesDiscovered can check whether the tapped entry is paired.
                    clickPosition = position;
                    // stopScan also removes the pending stop and rescan runnables, so scanning
                    // stays off after a tap until scanLeDevice runs again.
                    stopScan();

                    runOnUiThread(() -> {
                        uiDevice.setStatus("正在连接...");
                        showProgressDialog();
                        adapter.notifyDataSetChanged();
                    });
                    BluetoothDevice bluetoothDevice = uiDevice.getBluetoothDevice();
                    // autoConnect false asks for a direct connection. Every GATT event goes to the
                    // shared BleGattCallback listeners set in callbacks().
                    bluetoothDevice.connectGatt(SearchNewActivity.this, false, BleGattCallback.getInstance().bluetoothGattCallback);
                }
            }
        });
        // Installs this activity's listeners on the BleGattCallback singleton; they are in place
        // before any tap can start a connection.
        callbacks();
    }

    /**
     * Location must be on before scanning. With it off, a dialog either finishes the activity or
     * opens location settings under OPEN_GPS. With it on, the location permission is checked, and
     * scan runs either directly or after the permission is granted under request code 3980.
     */
    private void openGps() {
        if (!PermissionUtil.isLocationEnabled(this)) {
            MessageDialog.show(this, converText("提示"), converText("在Android6.0及其以上版本扫描蓝牙必要打开系统定位"), converText("点击获取"), converText("取消"))
                    .setOnCancelButtonClickListener((dialog, v) -> {
                        finish();
                        return false;
                    })
                    .setOnOkButtonClickListener((dialog, v) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, OPEN_GPS);
                        return false;
                    });
        }else {
            //打开了gps 校验位置权限
            LogUtils.showCoutomMessage("测试", "有没有定位权限=" + permissionsUtil.haveLocationPermission(this));
            if (!permissionsUtil.haveLocationPermission(this)) {
                new DialogCenterFactory(this).showSyncDataDialog("取消", "设置","FitMind请求获取定位权限，以便连接到设备",null, () -> {
                    // The grant callback calls scan(), which checks the permission again before
                    // scanning.
                    permissionsUtil.askForLocationPermission(this, 3980, isHave -> {
                        if (isHave) {
                            LogUtils.showCoutomMessage("Permission", "FitMind定位权限拥有");
                            scan();
                        }
                    });
                });
            }else {
                scan();
            }
        }
    }
    /**
     * GATTs whose services were discovered. An entry is added only when no entry with the same
     * address exists, and the tap handler refuses new connections once the list holds two.
     * uploadService reads indexes 0 and 1.
     */
    public List<BluetoothGatt> connectBluetoothGattList = new ArrayList<>();
    private void callbacks() {
        BleGattCallback.getInstance().setIsNeedWork(false);
        // State values follow BluetoothProfile: 0 disconnected, 1 connecting, 2 connected, 3
        // disconnecting. Only the connected state starts further work; the other states update the
        // status of the matching list entry.
        BleGattCallback.getInstance().setOnConnectionStateChange(new BleGattCallback.ConnectionStateChangeListener() {
            @Override
            public void connectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
                Log.e("连接","connectionStateChange..newState=" + newState);
                if (newState == 0) {//断开连接
                    for (int i = 0; i < connectBluetoothGattList.size(); i++) {
                        LogUtils.showCoutomMessage("连接","mac=" + connectBluetoothGattList.get(i).getDevice().getAddress());
                    }
                    // Membership is tested by address, then the given object is removed.
                    if (connectBluetoothGattListContains(bluetoothGatt)) {
                        connectBluetoothGattList.remove(bluetoothGatt);
                    }
                    dismiss();
                    for (UIDevice uiDevice : adapter.getData()) {
                        if (uiDevice.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uiDevice.setStatus("连接已断开");
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        }
                    }
                    // Any disconnect hides the bind button, since binding needs both selected
                    // devices, or the paired one, to stay connected.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.bind.setVisibility(View.GONE);
                        }
                    });
                } else if (newState == 1) {//连接中
                    for (UIDevice uiDevice : adapter.getData()) {
                        if (uiDevice.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uiDevice.setStatus("连接中...");
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        }
                    }
                } else if (newState == 2) {//已连接
                    // The MTU request comes first. In this activity service discovery starts only
                    // from onMtuChanged, so the "已连接" status waits for the MTU result.
                    Log.v("gatt.requestMtu(128)", "" + bluetoothGatt.requestMtu(128));
                } else if (newState == 3) {//即将断开连接
                    for (UIDevice uiDevice : adapter.getData()) {
                        if (uiDevice.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uiDevice.setStatus("即将断开连接...");
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        }
                    }
                }
            }
        });

        // Runs after the MTU exchange: asks for high connection priority, then starts service
        // discovery, whose result is handled by the next listener.
        BleGattCallback.getInstance().setOnMtuChanged((bluetoothGatt, i, i1) -> {
            bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            Log.i("CONNECTED", "Attempting to start service discovery:" + bluetoothGatt.discoverServices());
        });
        // Completes a connection by marking the entry "已连接", recording the GATT once per address,
        // and deciding whether the bind button shows. The button appears with two connected GATTs,
        // or with one GATT whose tapped entry has a group id above 0. In that second case the GATT
        // becomes bindGroupIdGatt.
        BleGattCallback.getInstance().setOnServicesDiscovered((bluetoothGatt, status) -> {
            Log.e("连接","发现了服务setOnServicesDiscovered=" +String.valueOf(bluetoothGatt) + "...status=" + status);
            Log.e("连接","connectBluetoothGattListContains(gatt)=" +connectBluetoothGattListContains(bluetoothGatt));
            for (UIDevice uiDevice : adapter.getData()) {
                if (uiDevice.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                    runOnUiThread(() -> {
                        dismiss();
                        Log.e("连接","已连接");
                        uiDevice.setStatus("已连接");
                        adapter.notifyDataSetChanged();
                    });
                    break;
                }
            }
            if (!connectBluetoothGattListContains(bluetoothGatt)) {
                connectBluetoothGattList.add(bluetoothGatt);
            }
            Log.e("连接","connectBluetoothGattList个数=" +connectBluetoothGattList.size());

            runOnUiThread(() -> {
                LogUtils.showCoutomMessage("绑定","connectBluetoothGattList个数" + connectBluetoothGattList.size());
                //点击到已配对的哑铃，直接绑定
                boolean isBind = false;
                if (connectBluetoothGattList.size() == 1) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Every pass reads the entry at clickPosition, so the result depends only
                        // on the tapped entry.
                        UIDevice uiDevice = adapter.getData().get(clickPosition);
                        if (uiDevice.getGroupId() > 0) {
                            bindGroupIdGatt = bluetoothGatt;
                            isBind = true;
                        }
                    }
                }
                if (connectBluetoothGattList.size() == 2 || isBind) {
                    binding.bind.setVisibility(View.VISIBLE);
                } else {
                    binding.bind.setVisibility(View.GONE);
                }
            });
        });
        //设置启动绑定命令的回调
        BleGattCallback.getInstance().setOnDescriptorWrite((gatt, descriptor, status) -> {
            // On a successful descriptor write, the decimal id in bleGroupUid is converted by
            // BleGroupUid.getBleGroupUid and passed to boundBleDemo with the flag true;
            // boundSecondaryDevice later calls it with false. The returned string replaces
            // bleGroupUid. Integer.parseInt needs bleGroupUid to still hold the decimal server id
            // at this point.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bleGroupUid = BleGroupUid.getBleGroupUid(Integer.parseInt(bleGroupUid));
                Log.e("cj", "descriptorWrite=绑定主" + bleGroupUid);
                bleGroupUid = BleManagerUtil.boundBleDemo(bleGroupUid,true);
                Log.e("cj", "descriptorWrite=绑定主之后" + bleGroupUid);

                runOnUiThread(() -> progressDialog.setMessage("开始绑定..."));
            }
        });
        //设置特征值改变的回调
        BleGattCallback.getInstance().setOnCharacteristicChanged(new BleGattCallback.CharacteristicChangedListener() {

            // Splits each notification into tokens and compares them with lowercase text, so it
            // relies on HexUtil giving lowercase bytes separated by spaces. When the first token
            // is f0 and the second 01, a fourth token of f5 calls boundSecondaryDevice and 5f
            // calls obtainDumbbellUnit. When the first is 08 and the second 01, boundSuccess gets
            // qualityFlag "1" for a fourth token of 00, "0" for 01, and "" for anything else.
            // Packets with fewer than four tokens are recorded but not acted on.
            @Override
            public void characteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
                String temp = HexUtil.formatHexString(characteristic.getValue(), true);
                Log.e("lzf", "temp=" + temp);
                // The comparison with the previous payload comes before parsing, so the same
                // packet twice in a row triggers its step only once.
                if (!boundCommandResponse.equals(temp)) {
                    boundCommandResponse = temp;
                    String[] split = boundCommandResponse.split(" ");
                    if (split.length < 4) {
                        return;
                    }
                    if (split[0].equals("f0")) {
                        if (split[1].equals("01")) {
                            if (split[3].equals("f5")) {
                                boundSecondaryDevice(bluetoothGatt);
                            } else if (split[3].equals("5f")) {
                                BleManagerUtil.obtainDumbbellUnit();
                            }
                        }
                    } else if (split[0].equals("08")) {
                        if (split[1].equals("01")) {
                            String qualityFlag = "";
                            if (split[3].equals("00")) {
                                qualityFlag = "1";
                            } else if (split[3].equals("01")) {
                                qualityFlag = "0";
                            }
                            boundSuccess(bluetoothGatt, qualityFlag);
                        }
                    }
                }
            }
        });

    }

    /**
     * Spins the search icon one full turn per second without end; a repeat count of -1 is
     * ValueAnimator.INFINITE. onDestroy cancels it.
     */
    private void refreshView() {
        animator = ObjectAnimator.ofFloat(binding.bindSearch, "rotation", 0.0F, 360.0F);
        animator.setRepeatCount(-1);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Final step of the two-device bind. It stores bleGroupUid, then posts qualityFlag and the
     * access token. Any successful response, with no CODE check, saves an Equipment row holding
     * only MAC A and sets the DumbbellUtil group id. It then posts the connect and refresh events
     * and finishes. An error shows a failure toast.
     */
    private void boundSuccess(BluetoothGatt bluetoothGatt, String qualityFlag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("即将绑定成功");
            }
        });
        // The key joins a fixed prefix with the device's string form. The value is the converted
        // group uid, not the server id.
        SharedPreferencesUtil.put(this,"Fitmind-智能哑铃：" + bluetoothGatt.getDevice(), bleGroupUid);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("qualityFlag", qualityFlag);
            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonRetrofitManager.getInstance().postJson("https://api.server.example/user/config/bindingFitMindUnit.do", jsonObject.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        MyApplication.mDeviceContainer.add(bluetoothGatt.getDevice());
                        List<Equipment> equipments = new ArrayList<>();
                        Equipment equipment = new Equipment();
                        // bleServiceUid still holds the unconverted decimal id here, for example
                        // "42", while bleGroupUid now holds the converted value.
                        equipment.setId(Integer.parseInt(bleServiceUid));
                        // The MAC is stored with its octets reversed, e.g. "AA:BB:CC:DD:EE:FF"
                        // becomes "FFEEDDCCBBAA". It reads the address of the device just bound.
                        String[] address = bluetoothGatt.getDevice().getAddress().split(":");
                        String addressReverse = "";
                        for (int i = address.length - 1; i >= 0; i--) {
                            addressReverse += address[i];
                        }
                        equipment.setEquipmentMacA(addressReverse);
                        equipment.setEquipmentMacB(null);
                        equipment.setUserId(UserInfoManage.getInstance().getUserClient().getId());
                        equipment.setIsDelete("N");
                        equipments.add(equipment);
                        MainManager.getInstance().trainingPlanManager.insertEquipment(equipments);
                        dismiss();
                        progressDialog.dismiss();
                        // groupId was set from the same server id in uploadToService.
                        DumbbellUtil.getInstance().setGroupId(groupId);
                        LogUtils.showCoutomMessage("绑定成功","MyApplication.currentBluetoothGatt=" +MyApplication.currentBluetoothGatt);

                        LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).post(true);
                        LiveEventBus.get("closeAddDeviceList").post("closeAddDeviceList");
                        LiveEventBus.get("refreshPlan", String.class).post("refreshTextPlanNoGoal");
                        if (!TextUtils.isEmpty(openTrain) && "openTrain".equals(openTrain)) {
                            LiveEventBus.get("startTrain", String.class).post("startTrain");
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        dismiss();
                        progressDialog.dismiss();
                        TelbeliaToast.show(activity, "绑定失败", 0);
                    }
                });
    }

    /**
     * Handles the f0 01 … f5 packet when two GATTs are connected. If the packet came from
     * MyApplication.currentBluetoothGatt, which uploadToService set to the first device,
     * boundBleDemo is called with false and the bleGroupUid that the descriptor callback stored. A
     * packet from the other device leads to no further call here.
     */
    private void boundSecondaryDevice(BluetoothGatt gatt) {
        if (connectBluetoothGattList.size() == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("绑定中....");
                }
            });
            //判断是不是主
            if (MyApplication.currentBluetoothGatt.getDevice().getAddress().equals(gatt.getDevice().getAddress())) {
                Log.e("cj", "绑定从bleGroupUid=" + bleGroupUid);
                BleManagerUtil.boundBleDemo(bleGroupUid,false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("正在绑定...");
                    }
                });
            } else {
                connectBluetoothGattList.get(1).getDevice().getAddress().equals(gatt.getDevice().getAddress());
            }
        }
    }

    /**
     * Builds the registration body for the two connected GATTs. It holds both addresses with their
     * octets reversed, for example "11:22:33:44:55:66" becomes "665544332211", plus a fixed name,
     * type, service UUID and bingingTime. It needs two entries in connectBluetoothGattList; with
     * fewer, get(1) throws IndexOutOfBoundsException, which the JSONException catch does not
     * handle. It returns "" only after a JSONException.
     */
    String uploadService() {
        try {
            JSONObject jsonObject = new JSONObject();
            String[] addressa = connectBluetoothGattList.get(0).getDevice().getAddress().split(":");
            String addressReverseA = "";
            for (int i = addressa.length - 1; i >= 0; i--) {
                addressReverseA += addressa[i];
            }
            jsonObject.put("equipmentMacA",addressReverseA);
            String[] addressb = connectBluetoothGattList.get(1).getDevice().getAddress().split(":");
            String addressReverseB = "";
            for (int i = addressb.length - 1; i >= 0; i--) {
                addressReverseB += addressb[i];
            }
            jsonObject.put("equipmentMacB", addressReverseB);

            jsonObject.put("equipmentName","智能哑铃");
            jsonObject.put("equipmentType","INTELLIGENT_DUMBBELL");
            jsonObject.put("equipmentParameter","0000fb4d-0000-1000-8000-00805f9b34fb");
            // The timestamp is taken once and kept, so a retried bind sends the same value as the
            // first attempt.
            if (bingingTime == 0) {
                bingingTime = System.currentTimeMillis();
            }
            jsonObject.put("bingingTime", bingingTime);
            LogUtils.showCoutomMessage("LogInterceptor","绑定接口上传=" + jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Set on first use in uploadService or doClick and reused afterwards.
     */
    long bingingTime;
    /**
     * Group id handed to DumbbellUtil: the server id in the two-device path, or the connected
     * entry's group id in the paired path. The scan callback's local groupId shadows this field.
     */
    int groupId;
    /**
     * Handles the back area and the bind button. Binding first stops scanning. With two connected
     * GATTs it starts the registration chain in uploadToService; otherwise it binds the paired
     * group of the connected entry with one server call.
     */
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_upper) {
            finish();
        } else if (id == R.id.bind) {
            //绑定或重新绑定
            try {
                stopScan();
                LogUtils.showCoutomMessage("绑定","确认绑定=" + connectBluetoothGattList);
                if (connectBluetoothGattList.size() == 2) {
                    showProgressDialog();
                    uploadToService();
                }

                //已配对的哑铃直接用户接口绑定
                else {
                    showProgressDialog();
                    // Takes the group id of the last entry whose status is exactly "已连接". With no
                    // such entry, groupId keeps its previous value, which is 0 if it was never
                    // set.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if ("已连接".equals(adapter.getData().get(i).getStatus())) {
                            groupId = adapter.getData().get(i).getGroupId();
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    if (bingingTime == 0) {
                        bingingTime = System.currentTimeMillis();
                    }
                    jsonObject.put("bingingTime",bingingTime);
                    jsonObject.put("equipmentId",groupId);
                    LogUtils.showCoutomMessage("LogInterceptor", "上传绑定=" + jsonObject.toString());
                    CommonRetrofitManager.getInstance().postJson("https://api.server.example/user/config/bindingEquipment.do", jsonObject.toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseBody>() {
                                @Override
                                public void accept(ResponseBody responseBody) throws Throwable {
                                    dismiss();
                                    JSONObject result = new JSONObject(responseBody.string());
                                    // Only CODE 0 counts as success; any other code shows the
                                    // server's MESSAGE. On success the paired GATT becomes the
                                    // app-wide current GATT and is added to the app's lists before
                                    // the events are posted.
                                    if (result.getInt("CODE") == 0) {
                                        MyApplication.currentBluetoothGatt = bindGroupIdGatt;
                                        MyApplication.mDeviceContainer.add(bindGroupIdGatt.getDevice());
                                        MyApplication.connectBluetoothGattList.add(bindGroupIdGatt);
                                        DumbbellUtil.getInstance().setGroupId(groupId);
                                        LogUtils.showCoutomMessage("绑定成功","MyApplication.currentBluetoothGatt=" +MyApplication.currentBluetoothGatt);

                                        LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).post(true);

                                        LiveEventBus.get("closeAddDeviceList", String.class).post("closeAddDeviceList");
                                        TelbeliaToast.show(activity, "绑定成功", 1);
                                        if (!TextUtils.isEmpty(openTrain) && "openTrain".equals(openTrain)) {
                                            LiveEventBus.get("startTrain", String.class).post("startTrain");
                                        }
                                        finish();
                                    } else {
                                        TelbeliaToast.show(activity, result.getString("MESSAGE"), 0);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    dismiss();
                                    TelbeliaToast.show(activity, "绑定失败", 0);
                                }
                            });
                }
            } catch (Exception e) {
                // Exceptions thrown while building or sending the request are only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * First step of the two-device bind, registering both addresses. On CODE 0 the returned
     * RESULT.id fills bleGroupUid, bleServiceUid and groupId; for example, id 42 gives "42", "42"
     * and 42. The first connected GATT becomes MyApplication.currentBluetoothGatt, both GATTs
     * replace the app's list, and notifyManager is called with true on that current GATT.
     */
    private void uploadToService() {
        CommonRetrofitManager.getInstance().postJson("https://api.server.example/user/config/bindingEquipment.do", uploadService())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        dismiss();
                        JSONObject result = new JSONObject(responseBody.string());
                        if (result.getInt("CODE") == 0) {
                            LogUtils.showCoutomMessage("BleMananger","服务器给的id=" + result.getJSONObject("RESULT").getInt("id"));
                            //第一次上传服务，服务器返回id ，绑定4E
                            bleGroupUid = "" + result.getJSONObject("RESULT").getInt("id");
                            bleServiceUid = "" + result.getJSONObject("RESULT").getInt("id");
                            groupId = result.getJSONObject("RESULT").getInt("id");
                            LogUtils.showCoutomMessage("绑定","connectBluetoothGattList=" + connectBluetoothGattList.get(0).getDevice().getAddress());
                            LogUtils.showCoutomMessage("绑定","connectBluetoothGattList=" + connectBluetoothGattList.get(1).getDevice().getAddress());
                            MyApplication.currentBluetoothGatt = connectBluetoothGattList.get(0);
                            MyApplication.connectBluetoothGattList.clear();
                            MyApplication.connectBluetoothGattList.add(connectBluetoothGattList.get(0));
                            MyApplication.connectBluetoothGattList.add(connectBluetoothGattList.get(1));
                            BleManagerUtil.notifyManager(true,"0000fb4e-0000-1000-8000-00805f9b34fb",MyApplication.currentBluetoothGatt);
                        } else {
                            TelbeliaToast.show(activity, result.getString("MESSAGE"), 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        TelbeliaToast.show(activity, "绑定失败", 0);
                        dismiss();
                    }
                });
    }

    private BlePermissionsUtil permissionsUtil = new BlePermissionsUtil();
    /**
     * Asks for the location permission if it is missing and calls itself again after a grant.
     * Otherwise, with Bluetooth on, it re-adds each connected GATT as an "已连接" entry and starts
     * the scan cycle. A null adapter, Bluetooth off or a null list adapter stop here without a
     * message.
     */
    private void scan() {
        if (!permissionsUtil.haveLocationPermission(this)) {
            new DialogCenterFactory(this).showSyncDataDialog("取消", "设置","FitMind请求获取定位权限，以便连接到设备",null, () -> {
                permissionsUtil.askForLocationPermission(this, 3980, isHave -> {
                    if (isHave) {
                        LogUtils.showCoutomMessage("Permission", "FitMind定位权限拥有");
                        scan();
                    }
                });
            });
        }else {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && adapter != null) {
                if (connectBluetoothGattList.size() > 0) {
                    for (BluetoothGatt bluetoothGatt : connectBluetoothGattList) {
                        adapter.addData(new UIDevice("Dumbbell", bluetoothGatt.getDevice(), "已连接",0));
                    }
                }
                scanLeDevice();
            }
        }
    }

    /**
     * Posts the same body as uploadToService to the forced-unbundling endpoint. On CODE 0 it
     * stores the returned id in bleGroupUid and bleServiceUid, makes the first connected GATT
     * current and calls notifyManager. It does not set groupId or the app's GATT list, and
     * failures show no message.
     */
    private void sureToBind() {
        CommonRetrofitManager.getInstance().postJson("https://api.server.example/user/config/forcedUnbundling.do", uploadService())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        JSONObject result = new JSONObject(responseBody.string());
                        if (result.getInt("CODE") == 0) {
                            bleGroupUid = "" + result.getJSONObject("RESULT").getInt("id");
                            bleServiceUid = "" + result.getJSONObject("RESULT").getInt("id");
                            MyApplication.currentBluetoothGatt = connectBluetoothGattList.get(0);
                            BleManagerUtil.notifyManager(true,"0000fb4e-0000-1000-8000-00805f9b34fb",MyApplication.currentBluetoothGatt);
                            TelbeliaToast.show(getBaseContext(), result.getString("MESSAGE"), 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }
    /**
     * 是否存在于列表
     */
    private boolean contains(BluetoothDevice device) {
        // Matches by MAC address, so a device seen in many scan results is listed once.
        for (UIDevice uiDevice : adapter.getData()) {
            if (uiDevice.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each scan window lasts SCAN_PERIOD, and the next one starts SCAN_SPACE after it ends.
     */
    private static final long SCAN_PERIOD = 3000L;
    private static final long SCAN_SPACE = 2000L;
    private BluetoothAdapter bluetoothAdapter = null;
    private boolean scanning = false;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private Handler handler = new Handler();
    /**
     * One scan window; the flag records whether any result arrived. After SCAN_PERIOD, a window
     * with no result at all clears the whole list, connected entries included. The list is then
     * reapplied, the spinner hidden, scanning stopped and a rescan scheduled.
     */
    private void scanLeDevice() {
        LogUtils.showCoutomMessage("time", "开始");
        isHaveSearchCallback = false;
        startScan();
        setViewVisibe();
        // Removes any pending stop or rescan, so only one timer chain is alive.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.showCoutomMessage("time", "停止" + adapter.getData() + "...标志位=" +isHaveSearchCallback);
                runOnUiThread(()->{
                    //设置一个标志位判断有没有搜索到蓝牙
                    if (!isHaveSearchCallback) {
                        //如果是扫描过程中，什么都搜不到，把自己的清空
                        adapter.getData().clear();
                    }
                    adapter.setList(adapter.getData());
                    setViewGone();
                    // stopScan clears the handler's callbacks, so reScanDevice must be posted
                    // after it, as here; the reverse order would cancel the rescan.
                    stopScan();
                    reScanDevice();
                });
            }
        },SCAN_PERIOD);
    }

    private void setViewVisibe() {
        binding.bindSearch.setVisibility(View.VISIBLE);
    }

    private void setViewGone() {
        binding.bindSearch.setVisibility(View.GONE);
    }

    private void startScan() {
        scanning = true;
        LogUtils.showCoutomMessage("startScan", "startScan");
        // Only devices that advertise this service UUID are reported.
        final UUID[] serviceUUIDs = { UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb") };
        bluetoothAdapter.startLeScan(serviceUUIDs,leScanCallback);
    }
    /**
     * Also cancels every pending handler runnable, which ends the periodic cycle until
     * scanLeDevice is called again.
     */
    private void stopScan() {
        scanning = false;
        handler.removeCallbacksAndMessages(null);
        bluetoothAdapter.stopLeScan(leScanCallback);
    }
    /**
     * 把已连接的设备加入列表
     */
    private void clearAdapterData() {
        // Appends an "已连接" entry for each connected GATT, as the loop in scan() does; it removes
        // nothing.
        if (connectBluetoothGattList.size() > 0) {
            for (BluetoothGatt bluetoothGatt : connectBluetoothGattList) {
                adapter.addData(new UIDevice("Dumbbell", bluetoothGatt.getDevice(), "已连接",0));
            }
        }

    }
    /**
     * Schedules the next window after SCAN_SPACE. Setting isSearch makes that window's first
     * result prune the "未连接" entries.
     */
    private void reScanDevice() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSearch = true;
                scanLeDevice();
            }
        }, SCAN_SPACE);
    }

    /**
     * Stops the timer chain, the scan and the animation, then closes each GATT that
     * MyApplication.connectBluetoothGattList does not contain. GATTs handed over to that list stay
     * open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        if (animator != null) {
            animator.cancel();
        }
        for (BluetoothGatt bluetoothGatt : connectBluetoothGattList) {
            if (!MyApplication.connectBluetoothGattList.contains(bluetoothGatt)) {
                bluetoothGatt.close();
            }
        }
    }

    private int clickPosition;
    /**
     * Records that a result arrived, then needs at least 15 record bytes because it reads indexes
     * 10 to 14. Bytes 11 to 14 combine into a group id, and byte 10 equal to 0x01 adds the device
     * as "未连接". A group id above 0 that DumbbellUtil does not list adds a "已配对" entry of type 1,
     * once per device and once per group. Example: two devices advertising group 7 give one paired
     * entry, because containsGroupId blocks the second.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            // Set before the length check, so even a short record keeps the list from being
            // cleared when the window ends.
            isHaveSearchCallback = true;
            if (scanRecord == null || scanRecord.length < 15) {
                return;
            }
            //扫描到的组号
            int groupId = HexUtil.unsignedBytesToInt(scanRecord[11], scanRecord[12], scanRecord[13], scanRecord[14]);
            LogUtils.showCoutomMessage("搜索","扫描结果=" + "bluetoothDevice：" + bluetoothDevice.getAddress() + "groupId=" + groupId +"状态=" + scanRecord[10]);
            //第一次进来刷新界面

            if (isSearch) {
                // The prune is requested before this result's additions, and runOnUiThread keeps
                // that order, so the device just found is not pruned by its own result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Iterator<UIDevice> iterator = adapter.getData().iterator();
                        while (iterator.hasNext()) { // 使用迭代器进行遍历
                            UIDevice next = iterator.next();
                            if (next.getStatus().equals("未连接")) {
                                iterator.remove(); // 使用迭代器的remove方法删除元素
                            }
                        }
                        adapter.notifyDataSetChanged();
                        isSearch = false;
                    }
                });
            }

            if (scanRecord[10] == 0x01) {
                runOnUiThread(() -> {
                    if (!contains(bluetoothDevice)) {
                        adapter.addData(new UIDevice("Dumbbell", bluetoothDevice, "未连接",0));
                    }
                });
            }

            LogUtils.showCoutomMessage("搜索","dumbbellUtil.getGroupIds()=" + dumbbellUtil.getGroupIds());
            // A null group id list from DumbbellUtil means no paired entries are added.
            if (groupId > 0) {
                //不包含组号都显示
                if (dumbbellUtil.getGroupIds() != null && !dumbbellUtil.getGroupIds().contains(groupId)) {
                    runOnUiThread(() -> {
                        if (!contains(bluetoothDevice)) {
                            if (!containsGroupId(groupId)) {
                                adapter.addData(new UIDevice("Dumbbell", bluetoothDevice, "已配对",1,groupId));
                            }
                        }
                    });
                }
            }
        }
    };
    /**
     * Called only with group ids above 0, so entries built with 0 never match; this keeps one
     * paired entry per group.
     */
    private boolean containsGroupId(int groupId) {
        for (UIDevice uiDevice : adapter.getData()) {
            if (uiDevice.getGroupId() == groupId) {
                return true;
            }
        }
        return false;
    }
    private ProgressDialog progressDialog;
    /**
     * Sets progressDialog up as a spinner that the Back key cannot cancel, with a starting
     * message, and shows it.
     */
    private void dialogShow() {
        progressDialog.setMessage("即将开始绑定...");
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置圆形进度条
        progressDialog.setIndeterminate(false);// 设置进度条是否为不明确
        progressDialog.show();
    }
    private boolean isHaveSearchCallback;
    /**
     * Continues setup after the system screens. RESULT_OK (-1) from the Bluetooth prompt starts
     * the spinner and the location check, and any other result finishes the activity. After
     * location settings or the 3980 permission request, scan runs only if location is on or the
     * permission is held; otherwise a toast is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("onActivityResult", "requestCode：" +requestCode+ "；resultCode：" + resultCode+"；data：" + data);
        if (requestCode == OPEN_BLE) {
            LogUtils.showCoutomMessage(TAG,"resultCode=" + resultCode);
            if (resultCode == -1) {
                refreshView();
                openGps();

            }else {
                finish();
            }
        }else if (requestCode == OPEN_GPS) {
            if (!PermissionUtil.isLocationEnabled(this)) {
                TelbeliaToast.show(this, "请开启定位权限", 0);
            }else {
                scan();
            }
        }else if (requestCode == 3980) {
            if (!permissionsUtil.haveLocationPermission(this)) {
                TelbeliaToast.show(this, "FitMind请求定位权限失败", 0);
            }else {
                scan();
            }
        }
    }
    /**
     * For request code 6004 with coarse location first in the list, a grant asks
     * BleManagerUtil.requestOpenBle for an adapter and scans if it is enabled. Every other outcome
     * calls requestOpenBle again without scanning. permissions[0] and grantResults[0] are read
     * without a length check, so an empty result for 6004 throws.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("onRequestPermissionsResult", "requestCode：" +requestCode);
        for (int i = 0; i < permissions.length; i++) {
            Log.v("onRequestPermissionsResult", "permissions["+ i + "]：" +permissions[i]);
        }
        for (int i = 0; i < grantResults.length; i++) {
            Log.v("onRequestPermissionsResult", "grantResults["+ i + "]：" +grantResults[i]);
        }
        if (requestCode == 6004) {
            if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    bluetoothAdapter = BleManagerUtil.requestOpenBle(this);
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        scanLeDevice();
                    }else {
                        bluetoothAdapter = BleManagerUtil.requestOpenBle(this);
                    }
                } else {
                    bluetoothAdapter = BleManagerUtil.requestOpenBle(this);
                }
            }else {
                bluetoothAdapter = BleManagerUtil.requestOpenBle(this);
            }
        }
    }

    /**
     * The Back key stops the scan timers and finishes. Other keys return false without calling
     * super, so they get no default handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopScan();
            finish();
            return true;
        }
        return false;
    }
    /**
     * Matches by device address rather than by object, so a new GATT for the same dumbbell counts
     * as present.
     */
    public boolean connectBluetoothGattListContains(BluetoothGatt bluetoothGatt) {
        for (BluetoothGatt bluetoothGatt1 : connectBluetoothGattList) {
            if (bluetoothGatt1.getDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                return true;
            }
        }
        return false;
    }

}

package com.telbelia.sdb.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.exercise.BluetoothHelp;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.HttpUtil;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.builder.RetrofitEngine;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.ReusableAdapter;
import com.telbelia.sdb.databinding.ActivitySearchDeviceBinding;
import com.telbelia.sdb.ui.ios.IOSAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定设备
 */
public class SearchDeviceActivity extends BaseActivity {
    /**
     * Log tag for LogUtils output, also read by the static listener classes through their activity
     * reference.
     */
    private final String TAG = "bindingEquipment";

    /**
     * Request code used when opening the location settings page; onActivityResult does not check
     * it, so after returning, onResume runs checkSystemGPSLocation again and continues from there.
     */
    private final int PRIVATE_CODE = 1312;//打开定位设置页的请求码

    /**
     * Interval in milliseconds for two jobs in scanLeDevice: resetting isDelete so the list is
     * rebuilt, and refreshing the "too few devices" hint.
     */
    private final static long SCAN_PERIOD = 3000;//3秒搜索一次

    private final static int REFRESHLIST = 1133;//刷新列表

    private final static int FAILURE_BLUETOOTH = 6003;//请求蓝牙权限失败

    /**
     * Request code for the system Bluetooth settings page opened by the "open" button of the
     * permission dialog.
     */
    private final static int SYSTEM_SETTINGS = 6004;//系统设置页

    /**
     * When a result with this code comes back with RESULT_OK, onActivityResult runs userDeviceList
     * again and the search starts over.
     */
    private final static int RESTARTSCAN = 5522;//重新启动设备扫描

    private final static int USER_DEVICE_LIST = 6007;//查询到未绑定的设备


    /**
     * Last notification string that took part in the bind exchange; characteristicChanged skips a
     * notification equal to it, and nothing in this activity resets it.
     */
    private String boundCommandResponse = "";//设备返回的响应

    /**
     * Data list handed to the ReusableAdapter in goBind and searched by isContains; it is cleared
     * by goBind, by the first scan result after each isDelete reset and when Bluetooth turns off.
     */
    private List<BluetoothHelp> bluetoothHelps = new ArrayList<>();//蓝牙

    /**
     * Devices the user tapped to pair, at most two; index 0 supplies equipmentMacA and index 1
     * supplies equipmentMacB, and the disconnect handler reconnects only devices listed here.
     */
    private List<BluetoothHelp> selectedBluetooth = new ArrayList<>();

    /**
     * Filled from the local store by userDeviceList; a non-empty result makes it stop scanning
     * instead of building the bind list.
     */
    private List<Equipment> unbindDevices = new ArrayList<>();

    /**
     * While false, the next scan result clears bluetoothHelps before it is handled and sets this
     * to true; the scan timer sets it back to false every SCAN_PERIOD, so the list holds only
     * devices seen in the latest period.
     */
    private boolean isDelete;

    /**
     * Id from the server's data.id after a bind request; it is passed through
     * BleGroupUid.getBleGroupUid for every boundBle command and sent as "uerId" when bindFail
     * reports to the server.
     */
    private int bleGroupUid = 0;//返回的设备唯一id

    private ListView listBluetooth;

    private SearchDeviceHandler handler;

    /**
     * Each listener field keeps one instance for the life of the activity; onResume installs them
     * on the BleGattCallback singleton, and each holds the activity only weakly.
     */
    private LeScanCallbackClass leScanCallback;

    private CharacteristicChangedListener characteristicChangedListener;

    private DescriptorWriteListener descriptorWriteListener;

    private ServicesDiscoveredListener servicesDiscoveredListener;

    private MtuChangedListener mtuChangedListener;

    private ConnectionStateChangeListener connectionStateChangeListener;

    //构造Dialog对象
    private ProgressDialog progressDialog;
    private LinearLayout searchResults;
    /**
     * True between scanLeDevice(true) and scanLeDevice(false); both the isDelete timer and the
     * hint thread stop looping once it is false.
     */
    private boolean mScanning = false;
    private BluetoothAdapter mBluetoothAdapter = null;
    private ActivitySearchDeviceBinding binding;
    /**
     * Confirmation dialog for a device already bound by another user, built on the first such
     * response and reused afterwards.
     */
    private IOSAlertDialog myDialog;
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data binding is used only for the bind button's visibility; every other view is
        // found by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_device);
        listBluetooth = (ListView) findViewById(R.id.listBluetooth);
        //蓝牙列表显示层
        searchResults = (LinearLayout) findViewById(R.id.searchResults);
        //初始化数据
        handler = new SearchDeviceHandler(this);
        leScanCallback = new LeScanCallbackClass(this);
        characteristicChangedListener = new CharacteristicChangedListener(this);
        descriptorWriteListener = new DescriptorWriteListener(this);
        servicesDiscoveredListener = new ServicesDiscoveredListener(this);
        mtuChangedListener = new MtuChangedListener(this);
        connectionStateChangeListener = new ConnectionStateChangeListener(this);

        progressDialog = new ProgressDialog(this);
        // When the phone has no Bluetooth adapter only a toast is shown, and the activity
        // continues with a null adapter.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showToast("当前设备不支持蓝牙");
        }
        // Register for broadcasts on BluetoothAdapter state change
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        this.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Button btn_bind = (Button) findViewById(R.id.bind);
        // Labels are translated through getI18nDetailByText on every resume, so a language change
        // shows up after returning to the screen.
        btn_bind.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("绑定", MyApplication.i18n));
        TextView tv_deviceTypeNameTop = (TextView) findViewById(R.id.deviceTypeNameTop);
        tv_deviceTypeNameTop.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("设备管理", MyApplication.i18n));
        // The selection is dropped on each resume, so coming back from a settings page or dialog
        // starts the pairing choice from scratch.
        selectedBluetooth.clear();
        // Installing the listeners on each resume routes the singleton GATT callback's connection,
        // MTU, discovery, descriptor and notification events to this activity.
        BleGattCallback.getInstance().setOnConnectionStateChange(connectionStateChangeListener);
        BleGattCallback.getInstance().setOnMtuChanged(mtuChangedListener);
        BleGattCallback.getInstance().setOnServicesDiscovered(servicesDiscoveredListener);
        BleGattCallback.getInstance().setOnDescriptorWrite(descriptorWriteListener);
        BleGattCallback.getInstance().setOnCharacteristicChanged(characteristicChangedListener);
        // When GPS is off a dialog appears and the permission check and scan wait for the next
        // onResume, which follows a return from the settings page.
        if (checkSystemGPSLocation()) {
            checkBluetoothPermission();
        }
    }

    //判断系统是否开启GPS定位
    private AlertDialog dialog;

    /**
     * Returns whether the GPS provider is on; when it is off it also shows a dialog whose positive
     * button opens the location settings with PRIVATE_CODE.
     */
    public boolean checkSystemGPSLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enable) {
            //提示用户打开GPS
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(R.string.ty_notify_location_setup_bluetooth)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.setup,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, PRIVATE_CODE); // 设置完成后返回到原来的界面

                                    dialog.dismiss();
                                }
                            });

            // The dialog is built only once and reused, so repeated resumes with GPS off never
            // create a second dialog.
            if (null == dialog) {
                dialog = builder.create();
            }

            // The isShowing check keeps a dialog that is already on screen from being shown again.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return enable;
    }

    /**
     * Click handler for the back row and the bind button, tied to the views by id.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_upper:
                finish();
                break;
            case R.id.bind:
                // Binding starts only with exactly two selected devices; the listener is called
                // directly with a null dialog, which SureOnClickListener never reads.
                if (selectedBluetooth.size() == 2) {
                    //----------------开始执行绑定的流程-------------
                    //进行绑定流程
                    sureOnClickListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                } else {
                    Toast.makeText(this, "请选择您要绑定在一起的两个设备，每次只能绑定两个哦。", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity; other keys return false without reaching the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * banding操作失败,向服务器返回绑定的信息，并作后台提示
     */
    public synchronized void bindFail() {
        // Runs on its own thread because HttpUtil.executeHttpClient performs a blocking network
        // call, which the main thread does not allow.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String url = "https://api.server.example/user/config/bundleEquipmentFail.do";
                    JSONObject jsonObject = new JSONObject();
                    // The failed pairing is reported by its server id; before any successful bind
                    // request the field still holds 0.
                    jsonObject.put("uerId", bleGroupUid);
                    String responseStr = HttpUtil.executeHttpClient(url, jsonObject.toString());

                    // HttpUtil reports transport failures as these fixed strings instead of
                    // throwing; the Message has what 0, so SearchDeviceHandler shows its memo
                    // through the default branch.
                    if (responseStr.equals("responsecode no 200") || responseStr.equals("connection is failed")) {
                        Message message = new Message();
                        message.getData().putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n));
                        handler.sendMessage(message);
                    } else if (responseStr.equals("response is null")) {
                        Message message = new Message();
                        message.getData().putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n));
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs whether the report succeeded or threw;
                    // selectedBluetooth is cleared before BleManagerUtil.close so the disconnect
                    // callbacks that follow find no selected device to reconnect.
                    selectedBluetooth.clear();
                    BleManagerUtil.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast appears only while the progress dialog is still showing,
                            // so several listeners calling bindFail for one attempt show it only
                            // once.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                dismiss();
                                Toast.makeText(SearchDeviceActivity.this, "绑定失败，请稍后重试。确保蓝牙已解绑其他相关设备...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    //刷新列表，重新扫描绑定
                    userDeviceList();
                }
            }
        }.start();
    }


    @SuppressLint("MissingPermission")
    private void userDeviceList() {
        // Runs off the UI thread; goBind posts its view work back with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                userDeviceListSubmethod();
                //执行查询未绑定的设备信息
                unbindDevices.clear();
                // The list is replaced by the selectEquipment("N") result rather than added to.
                unbindDevices.addAll(MainManager.getInstance().trainingPlanManager.selectEquipment("N"));
                // Stored unbound equipment stops the scan; only an empty result leads to building
                // the bind list and scanning.
                if (unbindDevices.size() > 0) {
                    scanLeDevice(false);
                    handler.sendEmptyMessage(USER_DEVICE_LIST);
                } else {
                    goBind();
                    // With Bluetooth off, the system enable request is sent with code 3344, and
                    // onActivityResult starts the scan once the user agrees.
                    if (!mBluetoothAdapter.isEnabled()) {
                        //如果未开启蓝牙提示并开启
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 3344);
                    } else {
                        //1.----绑定--开始扫描
                        scanLeDevice(true);
                    }
                }
            }

            private void userDeviceListSubmethod() {
            }
        }.start();
    }

    private ReusableAdapter<BluetoothHelp> adapter;

    /**
     * Empties both device lists, then on the UI thread shows the hint and next views, starts the
     * radar animation and puts a new adapter and click handler on the list view, replacing any
     * from an earlier call.
     */
    private void goBind() {
        LogUtils.showCoutomMessage(TAG, "goBind", "i");
        bluetoothHelps.clear();
        unbindDevices.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.topHint).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_next).setVisibility(View.VISIBLE);
                //----扫描蓝牙时的动画
                Animation animation = AnimationUtils.loadAnimation(SearchDeviceActivity.this, R.anim.radar_scan);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);//匀速
                findViewById(R.id.bindSearch).startAnimation(animation);

                //蓝牙列表显示层
                adapter = new ReusableAdapter<BluetoothHelp>(bluetoothHelps, R.layout.item_bluetooth_list_bind) {
                    @Override
                    public void bindView(ReusableAdapter.ViewHolder holder, BluetoothHelp obj) {
                        holder.setText(R.id.deviceName, obj.getBluetoothName());
                        holder.setText(R.id.deviceAddress, obj.getBluetoothDevice().getAddress());
                        // Only the state "未连接" draws the row as unselected; any other state string
                        // shows the state marker and the highlight color.
                        if (obj.getBluetoothState().equals("未连接")) {
                            holder.setVisibility(R.id.deviceState, View.INVISIBLE);
                            holder.setTextColor(R.id.deviceName, Color.parseColor("#3d3c3c"));
                            holder.setTextColor(R.id.deviceAddress, Color.parseColor("#3d3c3c"));
                        } else {
                            holder.setVisibility(R.id.deviceState, View.VISIBLE);
                            holder.setTextColor(R.id.deviceName, Color.parseColor("#B81E35"));
                            holder.setTextColor(R.id.deviceAddress, Color.parseColor("#B81E35"));
                        }
                        // Signal buckets: -80 or higher shows four bars, -95 to -81 shows two and
                        // below -95 shows one; for example rssi -90 gets two bars, and the rows
                        // reset with -99 get one.
                        if (obj.getRssi() >= -80) {//四格
                            holder.setImageResource(R.id.rssi, R.mipmap.rssi_four);
                        } else if (obj.getRssi() >= -95 && obj.getRssi() < -80) {
                            holder.setImageResource(R.id.rssi, R.mipmap.rssi_two);
                        } else if (obj.getRssi() < -95) {
                            holder.setImageResource(R.id.rssi, R.mipmap.rssi_one);
                        }
                    }
                };
                listBluetooth.setAdapter(adapter);
                listBluetooth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            LogUtils.showCoutomMessage("check", "bluetoothHelps.size=" + bluetoothHelps.size());
                            // Choosing needs at least two scanned devices, because a pair is
                            // always bound together.
                            if (bluetoothHelps.size() > 1) {
                                //更换设备状态的标记（点击）
                                scanLeDevice(false);
                                //进行保存数据流程
                                BluetoothHelp bluetoothHelp = bluetoothHelps.get(position);
                                // Whether the tap selects or deselects is read from the row's
                                // state marker visibility, not from selectedBluetooth.
                                if (view.findViewById(R.id.deviceState).getVisibility() != View.VISIBLE) {
                                    // Selection is allowed only while fewer than two are chosen
                                    // and the device is neither in mDeviceContainer nor in the
                                    // connected GATT list; every other case falls through to the
                                    // full reset below.
                                    if (selectedBluetooth.size() < 2 &&
                                            !MyApplication.mDeviceContainer.contains(bluetoothHelp.getBluetoothDevice()) &&
                                            MyApplication.connectBluetoothGattListContains(bluetoothHelp.getBluetoothDevice()) == null) {
                                        //点击（未选中-->已选中）
                                        bluetoothHelp.setBluetoothState("已连接");
                                        if (!selectedBluetooth.contains(bluetoothHelp)) {
                                            selectedBluetooth.add(bluetoothHelp);
                                        }
                                        ((TextView) view.findViewById(R.id.deviceName)).setTextColor(Color.parseColor("#B81E35"));
                                        ((TextView) view.findViewById(R.id.deviceAddress)).setTextColor(Color.parseColor("#B81E35"));
                                        view.findViewById(R.id.deviceState).setVisibility(View.VISIBLE);
                                        //蓝牙连接
                                        bluetoothHelp.getBluetoothDevice().connectGatt(SearchDeviceActivity.this, false, BleGattCallback.getInstance().bluetoothGattCallback);
                                    } else {
                                        //2.-2-超过两个蓝牙被选中的状态
                                        selectedBluetooth.clear();
                                        //断开连接的蓝牙
                                        BleManagerUtil.close();
                                        // Every row is redrawn as unselected with rssi -99, which
                                        // the bucket code above shows as one bar.
                                        for (int i = 0; i < bluetoothHelps.size(); i++) {
                                            BluetoothHelp bluetoothHelp1 = bluetoothHelps.get(i);
                                            adapter.update(i, new BluetoothHelp(bluetoothHelp1.getBluetoothName(), "未连接", bluetoothHelp1.getBluetoothDevice(), -99));
                                        }
                                        Toast.makeText(SearchDeviceActivity.this, "提示：仅且只能选择两个设备进行绑定。稍后请重新选择。", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    //（选中-->未选中）
                                    BluetoothGatt gatt = MyApplication.connectBluetoothGattListContains(bluetoothHelp.getBluetoothDevice());
                                    // A device can be deselected only after it is connected and
                                    // has discovered services; it is removed from
                                    // selectedBluetooth before disconnect so the disconnect
                                    // handler does not reconnect it.
                                    if (MyApplication.mDeviceContainer.contains(bluetoothHelp.getBluetoothDevice()) && gatt != null) {
                                        bluetoothHelp.setBluetoothState("未连接");
                                        if (selectedBluetooth.contains(bluetoothHelp)) {
                                            selectedBluetooth.remove(bluetoothHelp);
                                        }
                                        ((TextView) view.findViewById(R.id.deviceName)).setTextColor(Color.parseColor("#3d3c3c"));
                                        ((TextView) view.findViewById(R.id.deviceAddress)).setTextColor(Color.parseColor("#3d3c3c"));
                                        view.findViewById(R.id.deviceState).setVisibility(View.INVISIBLE);
                                        gatt.disconnect();
                                    } else {
                                        Toast.makeText(SearchDeviceActivity.this, "该蓝牙还未准备就绪，请稍后。", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                //2.更改绑定按钮的可视状态
                                if (selectedBluetooth.size() > 1) {
                                    binding.bind.setVisibility(View.VISIBLE);
                                } else {
                                    binding.bind.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(SearchDeviceActivity.this, "提示：仅且只能选择两个设备进行绑定。当前只扫描到一个设备；请稍后。", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(SearchDeviceActivity.this, "Unknown：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void scanLeDevice(final boolean enable) {
        if (handler != null) {
            // Each call, even with enable false, posts a runnable that first runs after
            // SCAN_PERIOD and reposts itself while mScanning is true, clearing isDelete each time;
            // once mScanning is false it stops.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mScanning) {
                        isDelete = false;
                        handler.postDelayed(this, SCAN_PERIOD);
                    }
                }
            }, SCAN_PERIOD);
        }
        // The flag is set after the post, and the runnable first runs one period later, so it
        // reads the value set by this call.
        mScanning = enable;
        if (enable) {
            //扫描到的设备不足两个时显示提示
            new Thread(() -> {
                try {
                    Thread.sleep(SCAN_PERIOD);
                    while (mScanning) {
                        //传递UI线程信息
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bluetoothHelps.size() < 2) {
                                    findViewById(R.id.openBle).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.openBle).setVisibility(View.GONE);
                                }
                            }
                        });
                        Thread.sleep(SCAN_PERIOD);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
            //指定扫描的 uuid设备
            mBluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
        } else {
            // Stopping is skipped when the adapter is missing or off.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(leScanCallback);
            }
        }
    }

    private void dialogShow(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("devlog", "requestCode：" + requestCode + "；resultCode：" + resultCode + "；data：" + data);
        // 3344 is the Bluetooth enable request sent by userDeviceList; a refusal leaves the screen
        // without a scan.
        if (requestCode == 3344 && resultCode == Activity.RESULT_OK) {
            //如果打开蓝牙则进行蓝牙扫描的操作
            scanLeDevice(true);
        }

        if (requestCode == RESTARTSCAN && resultCode == Activity.RESULT_OK) {
            userDeviceList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Linear search of bluetoothHelps by BluetoothDevice equality, which compares hardware
     * addresses; it locks on the activity while it iterates.
     */
    private boolean isContains(BluetoothDevice device) {
        LogUtils.showCoutomMessage("device", "device=" + device, "i");
        synchronized (this) {
            for (Iterator<BluetoothHelp> itr = bluetoothHelps.iterator(); itr.hasNext(); ) {
                BluetoothHelp bluetoothHelp = itr.next();
                LogUtils.showCoutomMessage("device", "device=" + device, "i");
                if (bluetoothHelp.getBluetoothDevice().equals(device)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Static class with a weak reference so pending scan callbacks do not keep a finished activity
     * alive.
     */
    private static class LeScanCallbackClass implements BluetoothAdapter.LeScanCallback {
        WeakReference<SearchDeviceActivity> weakReference;

        public LeScanCallbackClass(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, final int rssi, byte[] bytes) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;
            // Reads byte 10 of the advertising record, so every record is expected to be at least
            // 11 bytes long.
            LogUtils.showCoutomMessage(_this.TAG, bluetoothDevice.getAddress() + ((int) bytes[10]));
            // The first result after the timer resets isDelete empties the list directly, without
            // going through the adapter.
            if (!_this.isDelete) {
                _this.bluetoothHelps.clear();
                _this.isDelete = true;
            }
            // A value of 1 at byte 10 adds the device to the list if it is not there yet; any
            // other value removes it.
            if (bytes[10] == 1) {
                _this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.showCoutomMessage(_this.TAG, "bluetoothHelps=" + _this.bluetoothHelps.toString());
                        // Before goBind has created the adapter, scan results are dropped.
                        if (!_this.isContains(bluetoothDevice) && _this.adapter != null) {
                            _this.adapter.add(new BluetoothHelp("Fitmind-智能哑铃", "未连接", bluetoothDevice, rssi));
                        }
                    }
                });
            } else {
                //得不到信息的（移除列表的蓝牙）
                _this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (_this.isContains(bluetoothDevice) && _this.adapter != null) {
                            _this.adapter.delete(new BluetoothHelp("Fitmind-智能哑铃", "未连接", bluetoothDevice, rssi));
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The bind listener field is cleared first, so bind clicks after destruction have no
        // listener to start.
        sureOnClickListener = null;
        super.onDestroy();
        // Stopping the scan before clearing the handler removes the timer runnable that
        // scanLeDevice just posted.
        scanLeDevice(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
            }
            alert = null;
        }
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * 设备已被其他用户绑定时，确认后强制绑定
     */
    private void sureToBind(String jsonStr) {
        // Sends the same JSON as the first bind request, to the force endpoint, after the user
        // confirms the "already bound" dialog.
        String urlPath = "https://api.server.example/user/config/forcedUnbundling.do";
        // The callbacks are moved to an IO thread, so the wait loop and BLE calls below do not
        // block the UI thread.
        CommonRetrofitManager.getInstance().postJson(urlPath, jsonStr)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // An id of 0 or less counts as a failed bind and ends the flow in
                        // bindFail.
                        if (jsonObject.getJSONObject("data").getInt("id") <= 0) {
                            bindFail();
                            return;
                        }
                        // Keeps this IO thread waiting until mDeviceContainer has caught up with
                        // the selection.
                        do {
                            bleGroupUid = jsonObject.getJSONObject("data").getInt("id");
                        } while (MyApplication.mDeviceContainer.size() < selectedBluetooth.size() || bleGroupUid <= 0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.showCoutomMessage("bindingEquipment", "初始化即将完成...");
                            }
                        });

                        // connectBluetoothGattList is filled in the order connections complete, so
                        // index 0 is the first device to connect, not necessarily
                        // selectedBluetooth entry 0.
                        MyApplication.currentBluetoothGatt = MyApplication.connectBluetoothGattList.get(0);
                        //进行绑定流程
                        if (!BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {
                            if (!BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {
                                LogUtils.showCoutomMessage("lost", "banging失败", "i");
                                bindFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any error from the request or the JSON parsing ends the flow in bindFail.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        bindFail();
                    }
                });
    }

    /*开始绑定步骤*/
    private static class SureOnClickListener implements DialogInterface.OnClickListener {

        WeakReference<SearchDeviceActivity> weakReference;

        public SureOnClickListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            SearchDeviceActivity activity = weakReference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.showProgressDialog();
            //使用进度条显示处理进度
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        String urlPath = "https://api.server.example/user/config/bindingEquipment.do";
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                        // The MAC is rebuilt with its byte groups in reverse order and no colons;
                        // for example "AA:BB:CC:DD:EE:FF" becomes "FFEEDDCCBBAA".
                        String[] splitA = activity.selectedBluetooth.get(0).getBluetoothDevice().getAddress().split(":");
                        String equipmentMacA = "";
                        //MAC地址按字节倒序拼接
                        for (int i = splitA.length - 1; i >= 0; i--) {
                            equipmentMacA += splitA[i];
                        }
                        jsonObject.put("equipmentMacA", equipmentMacA);
                        String[] splitB = activity.selectedBluetooth.get(1).getBluetoothDevice().getAddress().split(":");
                        String equipmentMacB = "";
                        for (int i = splitB.length - 1; i >= 0; i--) {
                            equipmentMacB += splitB[i];
                        }
                        jsonObject.put("equipmentMacB", equipmentMacB);
                        jsonObject.put("equipmentName", "Fitmind-智能哑铃");
                        // Type and parameter are fixed values, and the parameter equals the scan
                        // filter UUID.
                        jsonObject.put("equipmentType", "INTELLIGENT_DUMBBELL");//固定类型
                        jsonObject.put("equipmentParameter", "0000fb4d-0000-1000-8000-00805f9b34fb");//固定参数
                        LogUtils.showCoutomMessage("bindingEquipment", jsonObject.toString());
                        String responseStr = HttpUtil.executeHttpClient(urlPath, jsonObject.toString());
                        LogUtils.showCoutomMessage("bindingEquipment", "绑定服务器返回" + responseStr);
                        // These fixed strings are HttpUtil's failure results; the user gets a
                        // translated message through SearchDeviceHandler and the flow stops
                        // without bindFail.
                        if (responseStr.equals("responsecode no 200") || responseStr.equals("connection is failed")) {
                            Message message = new Message();
                            message.getData().putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n));
                            activity.handler.sendMessage(message);
                        } else if (responseStr.equals("response is null")) {
                            Message message = new Message();
                            message.getData().putString("memo", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("服务器数据返回为空", MyApplication.i18n));
                            activity.handler.sendMessage(message);
                        } else {
                            //服务器有返回
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.showCoutomMessage("bindingEquipment", "正在初始化（请唤醒哑铃）...");
                                }
                            });
                            JSONObject responseObject = new JSONObject(responseStr);
                            //-------------服务器返回本体数据-----------
                            if (responseObject.getBoolean("result")) {
                                if (responseObject.getJSONObject("data").getInt("id") <= 0) {
                                    activity.bindFail();
                                    return;
                                }
                                //等待两个设备都发现服务
                                do {
                                    // The id is read again on every pass but never changes, so
                                    // this only waits. The loop exits once mDeviceContainer holds
                                    // at least as many devices as were selected. An id of 0 or
                                    // less ends the flow with bindFail before the wait.
                                    activity.bleGroupUid = responseObject.getJSONObject("data").getInt("id");
                                } while (MyApplication.mDeviceContainer.size() < activity.selectedBluetooth.size() || activity.bleGroupUid <= 0);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.showCoutomMessage("bindingEquipment", "初始化即将完成...");
                                    }
                                });

                                MyApplication.currentBluetoothGatt = MyApplication.connectBluetoothGattList.get(0);
                                //进行绑定流程
                                if (!BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {
                                    if (!BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {
                                        LogUtils.showCoutomMessage("lost", "banging失败", "i");
                                        activity.bindFail();
                                    }
                                }
                            } else if (responseObject.getString("code").equals("40003")) {
                                //弹框，提示用户重新绑定
                                activity.runOnUiThread(() -> {
                                    if (activity.myDialog == null) {
                                        activity.myDialog = new IOSAlertDialog(activity).builder();
                                    }
                                    activity.myDialog.setGone().setTitle(activity.converText("提示")).setMsg(activity.converText("该哑铃已被其他用户绑定，确认继续绑定吗") + "?").
                                            setNegativeButton(activity.converText("取消"), null).setPositiveButton(activity.converText("确认"), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    activity.sureToBind(jsonObject.toString());
                                                }
                                            }).show();
                                });

                            } else {
                                //绑定失败，请求错误
                                Message message = Message.obtain();
                                message.getData().putString("memo", responseObject.getString("memo"));
                                activity.handler.sendMessage(message);

                                activity.bindFail();
                            }


                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        activity.bindFail();
                    }

                }
            }.start();
        }
    }

    /**
     * Created during construction with the activity itself; onDestroy sets it to null.
     */
    private SureOnClickListener sureOnClickListener = new SureOnClickListener(this);

    /**
     * Parses each notification as space-separated lower-case hex bytes, comparing the first two
     * bytes to pick either the unit report or the bind-response handling.
     */
    private static class CharacteristicChangedListener implements BleGattCallback.CharacteristicChangedListener {
        //------------3.进行监听特征值的变化-------
        WeakReference<SearchDeviceActivity> weakReference;

        public CharacteristicChangedListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void characteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;

            LogUtils.showCoutomMessage(_this.TAG, "characteristicChanged");
            //发生变化的数据
            try {
                final String notifyStr = HexUtil.formatHexString(characteristic.getValue(), true);
                LogUtils.showCoutomMessage("bindflow", gatt.getDevice() + "：" + notifyStr);
                //===============本体数据解析的操作============
                String[] strArray = notifyStr.split(" ");
                // A notification starting 08 01 carries the unit; byte 3 of 00 maps to qualityFlag
                // "1", 01 maps to "0" and any other value leaves it empty, so "08 01 xx 00"
                // uploads "1".
                if (strArray[0].equals("08") && strArray[1].equals("01")) {
                    //单位
                    String qualityFlag = "";
                    if (strArray[3].equals("00")) {
                        qualityFlag = "1";
                    } else if (strArray[3].equals("01")) {
                        qualityFlag = "0";
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("qualityFlag", qualityFlag);
                        jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.showCoutomMessage("upload", "上传单位=" + jsonObject.toString(), "i");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    //创建一个Retrofit实例
                    RetrofitEngine.Builder builder = new RetrofitEngine.Builder();
                    builder.setFactory("string");
                    // The upload is asynchronous; the activity finishes only after a response body
                    // has been read, and a failed call does nothing.
                    builder.create().requestNetWork().uploadFitMindUnit(body).enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                LogUtils.showCoutomMessage(_this.TAG, "单位上传response=" + response.body().string(), "i");
                                _this.finish();
                            } catch (Exception e) {
                                LogUtils.showCoutomMessage(_this.TAG, "单位上传异常response=" + e.getMessage(), "i");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable
                                t) {

                        }
                    });
                } else {
                    // Every other notification first updates the progress text, then this callback
                    // thread sleeps 500 ms before comparing it with the last response.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.progressDialog.setMessage("...");
                        }
                    });
                    Thread.sleep(500);
                    // A notification identical to the previous one handled is ignored, so repeated
                    // device responses are acted on once.
                    if (!activity.boundCommandResponse.equals(notifyStr)) {
                        //不重复处理相同的响应
                        activity.boundCommandResponse = notifyStr;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.progressDialog.setMessage("....");
                            }
                        });
                        String[] strArray2 = activity.boundCommandResponse.split(" ");
                        // Only responses starting f0 01 continue the exchange: byte 3 of f5 sends
                        // the next bound command, 5f means success, and any other value or prefix
                        // ends in bindFail.
                        if (strArray2[0].equals("f0") && strArray2[1].equals("01")) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.progressDialog.setMessage(".....");
                                }
                            });
                            if (strArray2[3].equals("f5")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.showCoutomMessage("bindingEquipment", "绑定中...");
                                    }
                                });
                                //==============正在绑定过程===============
                                Log.v("绑定中...", MyApplication.connectBluetoothGattList.toString());
                                //等待两个设备都连接上
                                do {
                                    // Once both GATTs are connected, only the notification from
                                    // the current GATT sends the bound command; the loop breaks
                                    // after that single check.
                                    if (MyApplication.connectBluetoothGattList.size() == 2) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtils.showCoutomMessage("bindingEquipment", "绑定中...");
                                            }
                                        });
                                        if (MyApplication.currentBluetoothGatt.getDevice().getAddress().equals(gatt.getDevice().getAddress())) {
                                            boolean boundState = BleManagerUtil.boundBle(BleGroupUid.getBleGroupUid(activity.bleGroupUid), false);
                                            LogUtils.showCoutomMessage("bindingEquipment", "boundState=" + boundState);
                                            // boundBle gets one retry, and a second failure ends
                                            // the flow with bindFail. Unlike the
                                            // descriptor-write step, this call passes false as the
                                            // second argument.
                                            if (!boundState) {
                                                boundState = BleManagerUtil.boundBle(BleGroupUid.getBleGroupUid(activity.bleGroupUid), false);
                                            }
                                            if (!boundState) {
                                                activity.bindFail();
                                                return;
                                            }
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.progressDialog.setMessage("正在绑定...");
                                                }
                                            });
                                        } else {
                                            MyApplication.connectBluetoothGattList.get(1).getDevice().getAddress().equals(gatt.getDevice().getAddress());
                                        }
                                        break;
                                    }
                                } while (MyApplication.connectBluetoothGattList.size() <= 2);
                            } else if (strArray2[3].equals("5f")) {
                                //绑定成功
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.showCoutomMessage("bindflow", "即将绑定成功");
                                        for (BluetoothHelp bluetoothHelp : activity.selectedBluetooth) {
                                            activity.adapter.delete(bluetoothHelp);
                                        }
                                    }
                                });
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.dismiss();
                                        LogUtils.showCoutomMessage("bindflow", "绑定成功时size=" + MyApplication.connectBluetoothGattList.size());
                                        MyApplication.mDeviceContainer.add(gatt.getDevice());
                                        for (BluetoothHelp bluetoothHelp : activity.selectedBluetooth) {
                                            activity.adapter.delete(bluetoothHelp);
                                        }
                                        activity.selectedBluetooth.clear();
                                        BleManagerUtil.obtainDumbbellUnit();
                                    }
                                });
                            } else {
                                //绑定失败
                                activity.bindFail();
                            }
                        } else {
                            Log.e("notifyStr", strArray2.toString());
                            //绑定失败
                            activity.bindFail();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                //绑定失败
                activity.bindFail();
            }
        }
    }

    /**
     * Handles the descriptor write started by notifyManager; on success it sends the first bound
     * command with true as the second argument, retrying once.
     */
    private static class DescriptorWriteListener implements BleGattCallback.DescriptorWriteListener {

        WeakReference<SearchDeviceActivity> weakReference;

        public DescriptorWriteListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        //------------2.进行监听descriptor的变化-------
        @Override
        public void descriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;

            LogUtils.showCoutomMessage("bindflow", "descriptorWrite");
            // Any status other than success ends the flow without sending a bound command.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //----------设置Descriptor成功后-----------
                _this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _this.progressDialog.setMessage("开始绑定....");
                    }
                });
                Log.v("bleGroupUid", BleGroupUid.getBleGroupUid(_this.bleGroupUid));
                if (!BleManagerUtil.boundBle(BleGroupUid.getBleGroupUid(_this.bleGroupUid), true)) {
                    if (!BleManagerUtil.boundBle(BleGroupUid.getBleGroupUid(_this.bleGroupUid), true)) {
                        activity.bindFail();
                    }
                }
            } else {
                activity.bindFail();
            }
        }
    }

    /**
     * Successful discovery puts the device into mDeviceContainer once; the bind request threads
     * wait for this container to reach the selection size.
     */
    private static class ServicesDiscoveredListener implements BleGattCallback.ServicesDiscoveredListener {

        WeakReference<SearchDeviceActivity> weakReference;

        public ServicesDiscoveredListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void servicesDiscovered(BluetoothGatt gatt, int status) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;

            //------------1.进行监听gatt服务发生的变化----
            LogUtils.showCoutomMessage("bindflow", "servicesDiscovered");
            // 判断status是否为GATT_SUCCESS，只有为GATT_SUCCESS，才能进行后面一系列操作
            LogUtils.showCoutomMessage("check", gatt.getDevice() + "---" + status + "---" + MyApplication.mDeviceContainer.size());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //如果是新的设备，添加到已经容器里面
                if (!MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                    MyApplication.mDeviceContainer.add(gatt.getDevice());
                }

            } else {
                // A failed discovery ends the whole attempt, not just this device's connection.
                activity.bindFail();
            }
        }
    }

    /**
     * Runs after the MTU request made on connect and continues the chain with service discovery;
     * the MTU status is not checked.
     */
    private static class MtuChangedListener implements BleGattCallback.MtuChangedListener {

        WeakReference<SearchDeviceActivity> weakReference;

        public MtuChangedListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void mtuChanged(BluetoothGatt gatt, int mtu, int status) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;

            LogUtils.showCoutomMessage("bindflow", "servicesDiscovered");
            //设置优先级
            Log.e("check", "调用了discoverServices");
            // High connection priority is requested before discovery, and discoverServices
            // returning false means discovery never starts, so the attempt ends in bindFail.
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            if (!gatt.discoverServices()) {
                //绑定失败
                activity.bindFail();
            }
        }
    }

    /**
     * Tracks connections: a connect records the GATT and asks for a 128-byte MTU, and a disconnect
     * closes it, removes it from both shared lists and reconnects it if it is still selected.
     */
    private static class ConnectionStateChangeListener implements BleGattCallback.ConnectionStateChangeListener {

        WeakReference<SearchDeviceActivity> weakReference;

        public ConnectionStateChangeListener(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void connectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity == null || _this.isFinishing())
                return;

            //-------------连接状态相对应的解绑 重连 和取消操作-------------
            LogUtils.showCoutomMessage("bindflow", "connectionStateChange" + gatt.getDevice());

            LogUtils.showCoutomMessage("check", "ConnectionStateChangeListener~~~newState=" + newState + "~~~status=" + status);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTING:
                    //正在连接
                    _this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.progressDialog.setMessage("连接中....");
                        }
                    });
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    //连接成功
                    if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) == null) {
                        MyApplication.connectBluetoothGattList.add(gatt);
                    }
                    Log.v("gatt.requestMtu(128)", gatt.requestMtu(128) + "");
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    //正在断开连接
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    //已经断开连接
                    gatt.close();
                    if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) != null) {
                        //解绑
                        MyApplication.connectBluetoothGattList.remove(gatt);
                        if (MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                            MyApplication.mDeviceContainer.remove(gatt.getDevice());
                        }
                    }

                    Log.v("STATE_DISCONNECTED", _this.selectedBluetooth + "");
                    //已选中的设备断开后重连
                    for (BluetoothHelp b : activity.selectedBluetooth) {
                        if (b.getBluetoothDevice().getAddress().equals(gatt.getDevice().getAddress())) {
                            gatt.getDevice().connectGatt(activity, false, BleGattCallback.getInstance().bluetoothGattCallback);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Restarts scanning when Bluetooth turns on and drops the lists and connections when it turns
     * off; other states, including the default 0 for a missing extra, are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                return;
            }
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    scanLeDevice(true);
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // The UI reset is posted to the UI thread; progressDialog is set in onCreate,
                    // so this branch runs whenever the activity exists.
                    if (progressDialog != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    if (adapter != null) {
                                        adapter.clear();
                                    }
                                    Toast.makeText(SearchDeviceActivity.this, "手机蓝牙已关闭，正在初始化；请稍后。", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    // The connections and lists are cleared after the UI reset is posted, since
                    // the adapter is gone with Bluetooth off.
                    BleManagerUtil.close();
                    selectedBluetooth.clear();
                    bluetoothHelps.clear();
                    break;
            }
        }
    };

    /**
     * Created in onCreate on the main thread, so handleMessage runs on the UI thread and lets the
     * worker threads show dialogs and toasts through it.
     */
    private static class SearchDeviceHandler extends Handler {
        WeakReference<SearchDeviceActivity> weakReference;

        public SearchDeviceHandler(SearchDeviceActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SearchDeviceActivity activity = weakReference.get();
            final SearchDeviceActivity _this = activity;
            if (activity != null) {
                switch (msg.what) {
                    case REFRESHLIST:
                        break;
                    case USER_DEVICE_LIST:
                        break;
                    // Shows a permission dialog whose buttons either open the Bluetooth settings
                    // or finish the screen.
                    case FAILURE_BLUETOOTH:
                        //提示蓝牙的权限
                        AlertDialog dialog = new AlertDialog.Builder(_this, 3)
                                .setTitle("“fitmind”" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("请求蓝牙权限失败", MyApplication.i18n))
                                .setMessage(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("更改权限配置", MyApplication.i18n))
                                .setCancelable(false)
                                .setPositiveButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("手动打开", MyApplication.i18n),
                                        new SearchDeviceActivity.DialogOnClickListener(_this, "open"))
                                .setNegativeButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("狠心拒绝", MyApplication.i18n),
                                        new SearchDeviceActivity.DialogOnClickListener(_this, "refuse"))
                                .create();
                        dialog.show();
                        break;
                    // Messages with what 0 from bindFail and the bind request land here; the memo
                    // is translated, shown only when the translation is not empty, and shown
                    // untranslated if translation throws.
                    default:
                        if (activity.progressDialog != null)
                            activity.progressDialog.dismiss();
                        try {
                            Bundle bundle = msg.getData();
                            String responseStr = bundle.getString("memo");
                            String str = MainManager.getInstance().trainingPlanManager.getI18nDetail(responseStr, MyApplication.i18n);
                            if (!TextUtils.isEmpty(str)) {
                                _this.showToast(_this, str);
                            }
                            if (activity.progressDialog != null)
                                activity.progressDialog.dismiss();
                        } catch (Exception e) {
                            _this.showToast(_this, msg.getData().getString("memo"));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Handles the two buttons of the Bluetooth permission dialog, telling them apart by the flag
     * string given when it was built.
     */
    private static class DialogOnClickListener implements DialogInterface.OnClickListener {
        String flag;

        WeakReference<SearchDeviceActivity> weakReference;

        public DialogOnClickListener(SearchDeviceActivity activity, String flag) {
            this.weakReference = new WeakReference<>(activity);
            this.flag = flag;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            SearchDeviceActivity activity = weakReference.get();
            if (activity == null || activity.isFinishing())
                return;

            switch (flag) {
                case "open":
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    activity.startActivityForResult(intent, SYSTEM_SETTINGS);
                    break;
                case "refuse":
                    // finish is called before the toast, and the toast is still shown because the
                    // activity context stays usable until it is destroyed.
                    activity.finish();
                    activity.showToast(activity, "“fitmind”" + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("请求蓝牙被拒绝，（抱歉）无法继续进行。", MyApplication.i18n));
                    break;
            }
        }
    }

    /**
     * From Android 6.0, BLE scanning needs the fine location permission, so it is requested with
     * code 7 before any scan; older versions go straight to userDeviceList.
     */
    private void checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断定位权限
            if (ContextCompat.checkSelfPermission(SearchDeviceActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.showCoutomMessage("bindingEquipmentLOCATION", "没有定位权限");
                //请求定位的权限-----------------
                ActivityCompat.requestPermissions(SearchDeviceActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);
            } else {
                LogUtils.showCoutomMessage("bindingEquipmentLOCATION", "有定位权限");
                //初始化
                userDeviceList();
            }
        } else {
            userDeviceList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant continues into userDeviceList; a denial only shows a toast, and the next
        // onResume asks again.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                userDeviceList();
            } else {
                showToast("定位权限已经拒绝！Android版本高于6.0时必须开启定位权限才可以扫描蓝牙");
            }
        }
    }
}

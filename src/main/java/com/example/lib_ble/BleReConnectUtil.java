/*
 * Reconnects an activity to the user's dumbbell over Bluetooth LE and reports the outcome to a
 * shared IBleState. connectBLE loads the user's equipment and either asks the system to enable
 * Bluetooth or runs scan, which stops any scan, waits 1.5 seconds and starts a fb4d-filtered scan
 * guarded by a 10-second timeout. A result whose advertised group id DumbbellUtil holds triggers
 * one connectGatt through the shared BleGattCallback, whose listeners, registered in the
 * constructor, cache the gatt in MyApplication, request a larger MTU and high priority, and record
 * the device after service discovery. Lifecycle callbacks start the scan on create, subscribe once
 * to a connect-state event on resume and stop timers and scanning on destroy.
 */
package com.example.lib_ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.HexUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙重连
 */
public class BleReConnectUtil implements DefaultLifecycleObserver {
    /**
     * Request code for the system enable-Bluetooth dialog opened in connectBLE; this class reads
     * no activity result, so no scan starts here after the user turns Bluetooth on.
     */
    public static final int REQUEST_ENABLE_BT = 8801;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private MyScanCallback scanCallback;
    private ConnectionStateChangeListener connectionStateChangeListener;
    private MtuChangedListener mtuChangedListener;
    private ServicesDiscoveredListener servicesDiscoveredListener;
    private Activity activity;
    private static final String TAG = "BleMananger";
    /**
     * Static, so setStateListener on any instance replaces the listener for all of them, and the
     * static nested listeners can reach it without an outer instance.
     */
    private static IBleState iBleState;
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private List<Equipment> equipmentList;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds a scan may run before runnable stops it and reports "timeout".
     */
    private final int SCAN_PERIOD = 10000;
    /**
     * Set on the first matching scan result so later results while the connect is pending don't
     * open a second gatt; only connectBLE resets it to false.
     */
    public boolean isConnecting = false;
    private boolean isOnCreateScan;
    /**
     * Makes onResume register its LiveEventBus observer once per instance, since onResume runs on
     * every return to the foreground.
     */
    private boolean isConnectStateObserved;


    /**
     * Registers the three listeners on the shared BleGattCallback instance whose
     * bluetoothGattCallback later goes to connectGatt; the listeners hold the activity only
     * weakly.
     */
    public BleReConnectUtil(Activity activity, boolean isOnCreateScan) {
        this.activity = activity;
        scanCallback = new MyScanCallback();
        connectionStateChangeListener = new ConnectionStateChangeListener(activity);
        mtuChangedListener = new MtuChangedListener(activity);
        servicesDiscoveredListener = new ServicesDiscoveredListener(activity);
        BleGattCallback.getInstance().setOnConnectionStateChange(connectionStateChangeListener);
        BleGattCallback.getInstance().setOnMtuChanged(mtuChangedListener);
        BleGattCallback.getInstance().setOnServicesDiscovered(servicesDiscoveredListener);
        this.isOnCreateScan = isOnCreateScan;

    }


    public void setStateListener(IBleState connectState) {
        this.iBleState = connectState;
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        // With isOnCreateScan false, nothing scans until the caller calls connectBLE itself.
        if (isOnCreateScan) {
            connectBLE();
        }
    }

    /*查询用户的器械，开启蓝牙后扫描连接*/
    public void connectBLE() {
        // Clearing the flag and every pending handler message starts the attempt fresh, so a
        // timeout posted by an earlier scan cannot fire into this one.
        isConnecting = false;
        handler.removeCallbacksAndMessages(null);
        LogUtils.showCoutomMessage(TAG, "startTime=" + System.currentTimeMillis());
        long userId = UserInfoManage.getInstance().getUserClient().getId();
        equipmentList = MainManager.getInstance().trainingPlanManager.selectEquipment2("N", userId);
        LogUtils.showCoutomMessage(TAG, "equipmentList=" + equipmentList);
        // With no equipment nothing is scanned and iBleState gets no callback.
        if (equipmentList.size() > 0) {
            //创建扫描器
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            //1.判断设备是否支持蓝牙
            if (bluetoothAdapter == null) {
                ToastUitls.showShortToast(MyApplication.getContext(), MyApplication.converText("当前设备不支持蓝牙"));
                return;
            }
            //2.判断是否开启了蓝牙 如果系统没有开启蓝牙 软件是不能使用蓝牙的
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                scan();
            }
        }
        LogUtils.showCoutomMessage("time", "startTime=" + System.currentTimeMillis());
    }

    /**
     * Stopping first avoids starting a second scan with the same callback while one runs; the
     * 1.5-second timer runs on the io scheduler and is observed on the main thread, where
     * scanLeDevice(true) posts the timeout on the main-looper handler. Timer errors are dropped.
     */
    private void scan() {
        scanLeDevice(false);
        //先停止扫描，1.5秒后重新开始扫描
        Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        scanLeDevice(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });

    }

    /**
     * Timeout after SCAN_PERIOD: stops whichever scan API the API level uses, then reports
     * "timeout"; the handler is cleared only when a listener is set.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT > 21) {
                if (bluetoothLeScanner != null) {
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止4");
                    bluetoothLeScanner.stopScan(scanCallback);
                }
            } else {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
            if (iBleState != null) {
                iBleState.connectError("timeout");
                handler.removeCallbacksAndMessages(null);
            }
        }

    };


    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            LogUtils.showCoutomMessage(TAG, "onScanResult=" + result.getDevice().getAddress() + "..."+isConnecting);
            super.onScanResult(callbackType, result);
            // The raw advertisement is read by index: bytes 11 to 14 are combined by
            // HexUtil.unsignedBytesToInt into the group id, and the length test requires at least
            // 16 bytes although index 14 is the last one read.
            byte[] scanByteArr = result.getScanRecord().getBytes();
            //广播数据第11到14字节是groupId
            if (scanByteArr.length > 15) {
                int manager1 = HexUtil.unsignedBytesToInt(scanByteArr[11], scanByteArr[12], scanByteArr[13], scanByteArr[14]);
                LogUtils.showCoutomMessage(TAG, "扫描到的mac=" + result.getDevice().getAddress() + "...扫描到的groupId=" + manager1 + "..."+isConnecting);
                for (int i = 0; i < DumbbellUtil.getInstance().getGroupIds().size(); i++) {
                    LogUtils.showCoutomMessage(TAG, "保存的groupId=" + DumbbellUtil.getInstance().getGroupIds().get(i));
                }
                // The match is against the group ids held by DumbbellUtil, not against
                // equipmentList, and the scan filter only checked the fb4d service, so other
                // devices with that service are dropped here.
                if (DumbbellUtil.getInstance().getGroupIds().contains(manager1)) {
                    if (!isConnecting) {
                        isConnecting = true;
                        // Stopping the scan also removes the pending timeout, so a device found in
                        // time gets no "timeout" report; the group id is handed to BleGattCallback
                        // before connectGatt, which is called with autoConnect true.
                        scanLeDevice(false);
                        BleGattCallback.getInstance().setGroupId(manager1);
                        BluetoothGatt connect = result.getDevice().connectGatt(activity, true, BleGattCallback.getInstance().bluetoothGattCallback);
                        // connect() is called while building the log text, so it runs whatever the
                        // log settings are; deleting this line would also drop that second connect
                        // request on the new gatt.
                        LogUtils.showCoutomMessage(TAG, "connect=" + connect.connect(), "i");

                    }

                }

            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            LogUtils.showCoutomMessage(TAG, "onBatchScanResults ... results=" + results);
        }

        /**
         * A failed scan is only logged; iBleState hears about it only when the timeout runnable
         * fires, 10 seconds after the start.
         */
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            LogUtils.showCoutomMessage(TAG, "onScanFailed ... errorCode=" + errorCode);
        }
    }


    /**
     * Each listener keeps the activity in a WeakReference because it is handed to the shared
     * BleGattCallback instance; a cleared or finishing activity makes the callback return early.
     */
    private static class MtuChangedListener implements BleGattCallback.MtuChangedListener {
        private WeakReference<Activity> weakReference;

        MtuChangedListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Runs after the MTU request made in connectionStateChange is answered, and asks for high
         * connection priority whatever the status value.
         */
        @Override
        public void mtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Activity persenter = weakReference.get();
            if (persenter == null || persenter.isFinishing()) {
                return;
            }
            //设置当前请求高优先级
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            LogUtils.showCoutomMessage(TAG, "mtuChanged=", "i");
        }
    }

    private static class ConnectionStateChangeListener implements BleGattCallback.ConnectionStateChangeListener {
        private WeakReference<Activity> weakReference;

        ConnectionStateChangeListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void connectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            LogUtils.showCoutomMessage("测试", "状态子=" + status + "newState=" + newState + "...BondState" + gatt.getDevice().getBondState());
            // A finishing activity means the state change is ignored entirely, including the close
            // and cache cleanup on disconnect below.
            Activity persenter = weakReference.get();
            if (persenter == null || persenter.isFinishing()) {
                return;
            }
            //连接成功
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //连接成功后缓存一下gatt
                if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) == null) {
                    // The gatt is added only when no cached gatt has the same device, so repeated
                    // connect events don't duplicate entries; it then becomes
                    // currentBluetoothGatt, which BleMananger.isConnected and unBind read.
                    MyApplication.connectBluetoothGattList.add(gatt);
                }
                MyApplication.currentBluetoothGatt = gatt;
                LogUtils.showCoutomMessage(TAG, "MyApplication.currentBluetoothGatt内存地址=" + MyApplication.currentBluetoothGatt.toString());
                // Success is delivered on the UI thread, while the disconnect report below runs on
                // whichever thread calls this listener.
                persenter.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.showCoutomMessage(TAG, "发现=绑定", "i");
                        ToastUitls.showShortToast(persenter, MyApplication.converText("哑铃已连接"));
                        if (iBleState != null) {
                            iBleState.connectSuccess();
                        }
                    }
                });
                // LOLLIPOP is API 21, the first level with requestMtu; the answer comes back
                // through mtuChanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //请求最大传输单元
                    gatt.requestMtu(128);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // On disconnect the gatt is closed and dropped from the cached list and from
                // mDeviceContainer, so isConnected turns false, before the listener hears
                // "disconnected".
                gatt.close();
                if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) != null) {
                    //从蓝牙缓存队列中移除
                    MyApplication.connectBluetoothGattList.remove(gatt);
                    if (MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                        MyApplication.mDeviceContainer.remove(gatt.getDevice());
                    }
                }
                //通知连接已断开
                if (iBleState != null) {
                    iBleState.connectError("disconnected");
                }
            }
        }
    }

    /**
     * The handler is cleared and set to null first, which is why the stop branch of scanLeDevice
     * checks it for null; the scan is stopped last so no result arrives for the destroyed
     * activity.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        scanLeDevice(false);
    }


    /**
     * onPause, onStart and onStop do nothing.
     */
    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (isConnectStateObserved) {
            return;
        }
        isConnectStateObserved = true;
        // LiveEventBus ties the observer to the owner's lifecycle; true reports success on the UI
        // thread, and false reports "disconnected" at once.
        LiveEventBus.get("DUMBBELL_CONNECT_STATE", Boolean.class).observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnect) {
                if (isConnect) {
                    if (activity != null && !activity.isFinishing()) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.showCoutomMessage(TAG, "发现=绑定", "i");
                                // The connected toast shows only when the activity's simple class
                                // name is DumbellConnectActivity, while connectSuccess is sent for
                                // any activity.
                                if (BleReConnectUtil.this.activity.getClass().getSimpleName().equals("DumbellConnectActivity")) {
                                    ToastUitls.showShortToast(activity, MyApplication.converText("哑铃已连接"));
                                }
                                if (iBleState != null) {
                                    iBleState.connectSuccess();
                                }
                            }
                        });
                    }
                } else {
                    if (iBleState != null) {
                        iBleState.connectError("disconnected");
                    }
                }
            }
        });
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    //扫描蓝牙回调5.0之下
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            //scanRecord是一个字节数组,所以我们要转换成字符串
            String scanRecord_string = HexUtil.formatHexString(scanRecord);
            LogUtils.showCoutomMessage(TAG, scanRecord_string);
            // Legacy path: the record is compared as a hex string against each equipment's group
            // uid, whose colon-separated parts are joined in reverse order, e.g. "01:02:03"
            // becomes "030201"; unlike MyScanCallback it matches against equipmentList.
            if (!isConnecting) {
                for (Equipment equipment : equipmentList) {
                    String bleGroupUid = BleGroupUid.getBleGroupUid(equipment.getId());
                    String regex = ":";
                    String[] split = bleGroupUid.split(regex);
                    String value = "";
                    for (int i = split.length - 1; i >= 0; i--) {
                        value += split[i];
                    }

                    if (scanRecord_string.contains(value)) {
                        isConnecting = true;
                        //扫到了就停止扫描
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            scanLeDevice(false);
                        }
                        device.connectGatt(activity, true, BleGattCallback.getInstance().bluetoothGattCallback);

                    }
                }

            }

        }

    };

    /**
     * Above API 21 with a scanner it uses BluetoothLeScanner, while API 21 itself, older levels
     * and a null scanner fall back to the legacy startLeScan with the same fb4d UUID. Each start
     * removes any pending timeout and posts a new 10-second one; the scanner stop path also
     * removes the pending timeout.
     */
    private void scanLeDevice(boolean enable) {
        try {
            if (Build.VERSION.SDK_INT > 21) {
                if (bluetoothAdapter == null) {
                    return;
                }
                // The scanner is fetched fresh on each call, since the adapter returns null for it
                // while Bluetooth is off.
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    LogUtils.showCoutomMessage(TAG, "enable=" + enable);
                    if (enable) {
                        LogUtils.showCoutomMessage(TAG, "扫描");
                        scanFilterList.clear();
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, SCAN_PERIOD);
                        // Only the service UUID is filtered; the group id check happens in
                        // onScanResult.
                        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))).build();
                        scanFilterList.add(filter);

                        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                        bluetoothLeScanner.startScan(scanFilterList, settings, scanCallback);
                    } else {
                        // handler may already be null here when onDestroy calls this.
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止5");
                        bluetoothLeScanner.stopScan(scanCallback);
                    }
                } else {
                    if (enable) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, SCAN_PERIOD);
                        bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                    } else {
                        bluetoothAdapter.stopLeScan(leScanCallback);
                    }
                }

            } else {
                if (enable) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, SCAN_PERIOD);
                    bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        } catch (Exception e) {
            // Exceptions from the Bluetooth calls are printed and swallowed, so a failed start or
            // stop reaches neither the caller nor iBleState.
            e.printStackTrace();
        }
    }


    /*服务发现回调*/
    private static class ServicesDiscoveredListener implements BleGattCallback.ServicesDiscoveredListener {
        private WeakReference<Activity> weakReference;

        ServicesDiscoveredListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Adds the device to mDeviceContainer once, whatever the status; a non-empty container is
         * one of the conditions BleMananger.isConnected checks.
         */
        @Override
        public void servicesDiscovered(BluetoothGatt gatt, int status) {
            Activity persenter = weakReference.get();
            if (persenter == null || persenter.isFinishing()) {
                return;
            }
            LogUtils.showCoutomMessage(TAG, "MyApplication.mDeviceContainer=" + MyApplication.mDeviceContainer, "i");
            LogUtils.showCoutomMessage(TAG, "gatt.getDevice()=" + gatt.getDevice(), "i");
            if (!MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                MyApplication.mDeviceContainer.add(gatt.getDevice());
            }
        }
    }

}

/*
 * Drives a filtered Bluetooth LE scan for the signed-in user's equipment, and an unbind step on
 * the live connection. reConnect asks the adapter to switch on, loads the user's equipment with
 * the "N" flag, and builds one scan filter per item from its group uid plus the fb4d service UUID.
 * Results go to BleScanCallback together with the caller's IBleState. Connection state is read
 * from static fields in MyApplication, and unBind sends a notify request on fb4e when connected,
 * otherwise reconnecting first and then calling itself again.
 */
package com.example.lib_ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.example.lib_ble.ble.BleBluetoothGattCallback;
import com.example.lib_ble.ble.BleScanCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleMananger {
    private final String TAG = getClass().getSimpleName();
    private BluetoothAdapter bluetoothAdapter;
    private BleBluetoothGattCallback gattCallback;
    private BluetoothLeScanner bluetoothLeScanner;
    private BleScanCallback bleScanCallback;
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private final int SCAN_TIME = 5000;
    private IBleState connectState;
    private IBleUnindState unbindState;
    private List<Equipment> equipmentList;
    /**
     * Lazily created by getInstance; the private constructor keeps every caller on the one shared
     * instance.
     */
    private static BleMananger bleMananger;

    private BleMananger() {
        // The scan callback is only built from API 21 on; startScan runs only above 21, so it
        // never reaches a null callback.
        if (Build.VERSION.SDK_INT >= 21) {
            bleScanCallback = new BleScanCallback();
        }
    }

    /**
     * Gets the default adapter and asks it to switch on, returning without waiting for that to
     * finish; with no adapter it shows a toast and leaves bluetoothAdapter null, which makes
     * startScan do nothing.
     */
    private void openBle() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //2.初始化蓝牙 不支持蓝牙提示弹出
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(MyApplication.getContext(), MyApplication.converText("当前设备不支持蓝牙"));
            return;
        }
        //3.判断是否支持蓝牙 开启
        if (!bluetoothAdapter.isEnabled()) {
            //开启蓝牙
            bluetoothAdapter.enable();
        }
    }

    /*重连*/
    public void reConnect(IBleState connectState) {
        // The listener is stored before scanning because startScan hands this field to the scan
        // callback.
        this.connectState = connectState;
        //根据用户的id查询对应的器械
        openBle();
        long userId = UserInfoManage.getInstance().getUserClient().getId();
        equipmentList = MainManager.getInstance().trainingPlanManager.selectEquipment2("N", userId);
        LogUtils.showCoutomMessage("equipmentList", "equipmentList=" + equipmentList, "i");
        // If the adapter is missing, the scanner is null or the API level is 21 or lower,
        // startScan does nothing and connectState hears nothing back.
        startScan(equipmentList);
    }


    /*连接且是活跃状态*/
    public boolean isConnected() {
        // Connected means all four hold: some device is in mDeviceContainer, a current gatt
        // exists, it has a device, and that device also appears in the connected gatt list; a link
        // removed from either list reads as not connected.
        return MyApplication.mDeviceContainer.size() > 0 && MyApplication.currentBluetoothGatt != null && MyApplication.currentBluetoothGatt.getDevice() != null && MyApplication.connectBluetoothGattListContains(MyApplication.currentBluetoothGatt.getDevice()) != null;
    }

    private void log() {
        LogUtils.showCoutomMessage("状态", "MyApplication.mDeviceContainer.size()=" + MyApplication.mDeviceContainer.size());
        LogUtils.showCoutomMessage("状态", "MyApplication.currentBluetoothGatt=" + MyApplication.currentBluetoothGatt);

    }


    /*按器械的groupId过滤并开始扫描*/
    private void startScan(List<Equipment> equipmentList) {
        if (Build.VERSION.SDK_INT > 21 && bluetoothAdapter != null) {
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                // Filters are rebuilt on every call, so equipment removed since the last scan is
                // no longer matched.
                scanFilterList.clear();
                for (Equipment equipment : equipmentList) {
                    // Each filter needs both the manufacturer data under id 0x78, taken as the
                    // byte-reversed group uid of that equipment, and the fb4d service UUID.
                    ScanFilter filter = new ScanFilter.Builder()
                            .setManufacturerData(0x78, HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(equipment.getId()))).setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")))
                            .build();
                    scanFilterList.add(filter);
                }
                ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();
                bleScanCallback.setListener(connectState);
                bleScanCallback.clearConnectedAddresses();
                bluetoothLeScanner.startScan(scanFilterList, settings, bleScanCallback);
            }
        }

    }

    /**
     * 静态单例模式
     */
    public static BleMananger getInstance() {
        if (bleMananger == null) {
            synchronized (BleMananger.class) {
                if (bleMananger == null) {
                    bleMananger = new BleMananger();
                }
            }
        }
        return bleMananger;
    }

    /*解绑器械*/
    public void unBind(IBleUnindState unbindState) {
        openBle();
        this.unbindState = unbindState;
        // When not connected, the else branch reconnects and on connectSuccess calls unBind again
        // with the same listener, so the notify request is only sent over a live link;
        // connectError ends with unbindState.failure().
        if (isConnected()) {
            // A true result ends the work here; a false one is retried once, and a second false
            // closes the connection through BleManagerUtil.close without calling unbindState.
            if (BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {

            } else {
                LogUtils.showCoutomMessage(TAG, "notifyManager点击第二次");
                if (BleManagerUtil.notifyManager(true, "0000fb4e-0000-1000-8000-00805f9b34fb", MyApplication.currentBluetoothGatt)) {

                } else {
                    /*断开连接*/
                    BleManagerUtil.close();
                }

            }

        } else {
            reConnect(new IBleState() {
                @Override
                public void connectSuccess() {
                    //重新调用解绑
                    unBind(unbindState);
                }

                @Override
                public void connectError(String msg) {
                    unbindState.failure();
                }
            });
        }

    }

}

/*
 * Handles each Bluetooth LE scan result for ropes as a process-wide singleton. onScanResult drops
 * records with a1 at hex offset 30 and stops scanning during a bindOTA operation. Otherwise it
 * matches the sender's address against the bound-device list and the OTA list from
 * RopeDeviceManager. A bound rope triggers either an ota_update2 event or, when no rope is
 * connected yet, a server-time check that ends in a connect or a one-time time_not_unify_dialog
 * event. An address in the OTA list posts OTA_Again. RopeInfoService.isConnect and the static
 * isShowDialog are state shared with other code.
 */
package com.cj.common.ropeble.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.info.IServiceTimeCallback;
import com.cj.common.utils.TimeUtil;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Set;

public class ScanResultCallback extends ScanCallback {
    /**
     * Receives connect and stop-scan requests. It may stay null, and then those steps are skipped.
     */
    private IOperBle operBle;
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private final String TAG = "RopeInfoService";
    private BleOperation operation;

    /**
     * Construction fires a synchronous getWebRealTime request to componentAPP once, when the
     * singleton is first used.
     */
    private ScanResultCallback() {
        operation = BleOperation.getInstance();
        CC.obtainBuilder("componentAPP")
                .setActionName("getWebRealTime")
                .build()
                .call();
    }

    public static ScanResultCallback getInstance() {
        return ScanResultCallback.SingletonInstance.INSTANCE;
    }

    public void setIOperBle(IOperBle operBle) {
        this.operBle = operBle;
    }

    @Override
    public void onScanResult(int callBackType, final ScanResult result) {
        super.onScanResult(callBackType, result);

        LogUtils.iTag(TAG, "扫描结果：蓝牙搜索,mac address=" + result.getDevice().getAddress() + "\t operation=" + operation.getOperation() + "\t 绑定过的设备列表=" + RopeDeviceManager.getINSTANCE().getDeviceNameList() );
        // Hex form of the whole raw record. At two characters per byte, character 30 starts byte
        // 15.
        String service_data = HexUtil.encodeHexStr(result.getScanRecord().getBytes());
        byte[] data = result.getScanRecord().getManufacturerSpecificData(697);
        // Stays 0 when the record has no data under id 697 or that data is empty, so the subtype 9
        // branch cannot match.
        int subtype = 0;
        if (null != data && data.length > 0) {
            subtype = RopeUtil.getHeight4(data[0]);
        }
        LogUtils.iTag("BluetoothLeScanner", "扫描结果, mac address" + result.getDevice().getAddress() + ",subtype=" + subtype);
        // Records whose byte 15 encodes as a1 are ignored entirely.
        if (service_data.startsWith("a1", 30)) return;
        // During a bindOTA operation no connection is made. The scan is stopped and the bound
        // device's GATT is closed, and the result is dropped even when operBle is null.
        if (operation.getOperation().equals("bindOTA")) {
            if (operBle != null) {
                operBle.operStopScan();
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().closeGatt();
            }
            return;
        }
        //判断当前搜索的设备是否绑定过，如果绑定过，就去连接
        List<String> deviceName = RopeDeviceManager.getINSTANCE().getDeviceNameList();
        Set<String> otaMacList = RopeDeviceManager.getINSTANCE().getDeviceOTAList();
        // Bound addresses are compared with exact, case-sensitive equals, unlike the OTA list
        // below.
        if (deviceName != null && deviceName.size() > 0) {
            for (String address : deviceName) {
                if (!TextUtils.isEmpty(address) && address.equals(result.getDevice().getAddress())) {
                    //绑定过，扫描到了设备，就进行连接
                    LogUtils.iTag("BluetoothLeScanner", "扫描结果, mac address2=" + RopeInfoService.isConnect );
                    LogUtils.iTag("BluetoothLeScanner", "收到getIsNotConnectRope=" + applicationScopeViewModel.getIsNotConnectRope());
                    // This return also skips the OTA list check.
                    if (applicationScopeViewModel.getIsNotConnectRope()) return;
                    try {
                        // A subtype 9 rope whose stored type is 9 goes to ota_update2 instead of
                        // being connected. Any exception in this lookup is printed, and the flow
                        // falls through to the connect step.
                        if (subtype == 9) {
                            if (TextUtils.equals(RopeDeviceManager.getINSTANCE().getDevice(result.getDevice().getAddress()).getType(), "9")) {
                                LiveEventBus.get("ota_update2", BluetoothDevice.class).post(result.getDevice());
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //如果已经连接上了，就不需要
                    if (!RopeInfoService.isConnect) {
                        LogUtils.iTag("BluetoothLeScanner", "去连接=" + operBle + "...SERVICE_WEB_TIME=" + TimeUtil.SERVICE_WEB_TIME);
                        // Set before the asynchronous call, so scan results that keep arriving
                        // until the scan stops do not start a second connection. Nothing in this
                        // class sets it back to false.
                        RopeInfoService.isConnect = true;
                        CC.obtainBuilder("componentAPP")
                                .setActionName("getWebRealTimeCallback")
                                .setTimeout(300)
                                .build()
                                .callAsync((cc, result2) -> {
                                    LogUtils.iTag("BluetoothLeScanner", "timeCallback...SERVICE_WEB_TIME=" + TimeUtil.SERVICE_WEB_TIME);
                                    // A known server time on a different day from the phone's
                                    // clock blocks connecting. A time of 0 or less, or one on the
                                    // same day, lets the connection go ahead.
                                    if (TimeUtil.SERVICE_WEB_TIME > 0 && !TimeUtil.isOneDay(System.currentTimeMillis(), TimeUtil.SERVICE_WEB_TIME)) {
                                        // isShowDialog limits the dialog event to one post until
                                        // the connect path clears it.
                                        if (!isShowDialog) {
                                            LiveEventBus.get("time_not_unify_dialog", String.class).post("time_not_unify_dialog");
                                            isShowDialog = true;
                                        }
                                    } else {
                                        if (operBle != null) {
                                            isShowDialog = false;
                                            // operConnectAndStopScan receives the address from
                                            // this scan result.
                                            operBle.operConnectAndStopScan(result.getDevice().getAddress());
                                        }
                                    }
                                });

                    }

                    // Only the first matching bound address is handled.
                    break;
                }
            }
        }
        // isConnect is already set above by then, so an address that just started a connection
        // does not also post OTA_Again.
        if (!otaMacList.isEmpty()) {
            for (String otaMac : otaMacList) {
                // OTA addresses are compared ignoring case.
                if (!TextUtils.isEmpty(otaMac) && otaMac.equalsIgnoreCase(result.getDevice().getAddress())) {
                    //去重新升级
                    if (!RopeInfoService.isConnect) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "重新升级");
                        LiveEventBus.get("OTA_Again", String.class).post(result.getDevice().getAddress());
                        if (operBle != null)
                            operBle.operStopScan();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static and public, so other code can clear it and allow the dialog event again.
     */
    public static boolean isShowDialog;

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onBatchScanResults");
    }

    @Override
    public void onScanFailed(int i) {
        super.onScanFailed(i);
        com.cj.base.log.LogUtils.showCoutomMessage("BluetoothLeScanner", "onScanFailed..." + i);
    }

    /**
     * With a cached server time above 0, the callback runs at once. Otherwise the method only
     * fires a synchronous request, and the callback is not called.
     */
    private void getWebRealTime(IServiceTimeCallback serviceTimeCallback) {
        if (TimeUtil.SERVICE_WEB_TIME > 0) {
            serviceTimeCallback.timeCallback(TimeUtil.SERVICE_WEB_TIME);
        } else
            CC.obtainBuilder("componentAPP")
                    .setActionName("getWebRealTime")
                    .build()
                    .call();
    }

    /**
     * Holder class: the JVM creates INSTANCE once, on first use, under class-initialization
     * locking.
     */
    private static class SingletonInstance {
        private static final ScanResultCallback INSTANCE = new ScanResultCallback();
    }

}

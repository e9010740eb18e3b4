/*
 * Builds hex command frames for a jump rope device and writes them over BLE to the currently bound
 * device. Each public action asks an abstract builder for its hex string and passes it to
 * sendCommand. Most actions then record the string in the application-scope view model's BLE log
 * and in logcat. Subclasses supply the frame contents, and a null or empty string from a builder
 * means nothing is written. The listener and flag are static, so every instance shares them, and
 * the listener is dropped after the first value delivered to it.
 */
package com.example.lib_ble.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ble.CRCUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.example.lib_ble.callback.rope.RopeCommandListener;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;

import java.util.UUID;

public abstract class RopeCommand {


    protected static final String TAG = "RopeInfoService";
    /**
     * Static, so one pending listener is shared by all RopeCommand instances; addListener replaces
     * any earlier one and setListenerValue clears it after a single callback.
     */
    private static RopeCommandListener listener;
    /**
     * Static like the listener: setFlag on any instance changes what getFlag returns on every
     * other instance.
     */
    private static String flag="";
    /**
     * Last BLE log entry; addTextBle replaces it with a clone of itself for each new entry.
     */
    private BleTestBean bleTestBean;
    /**
     * Fetched lazily from MyApplication on first use by addTextBle, senOTa or sendNotOta.
     */
    private SharedViewModel applicationScopeViewModel;

    // 指令发送

    /**
     * 清除跳绳数据
     */
    public void cleanData() {
        // The CRC is computed over the payload only, and the frame is laid out as fixed prefix,
        // then CRC, then payload, the same layout the subclass builders use.
        String crc = CRCUtil.crc_16_CCITT_False("a300");
        String command = "5000020002" + crc + "a300";
        sendCommand(command);
        addTextBle("清除数据");
        LogUtils.iTag(TAG,"发送给硬件指令，清除数据="+command);

    }


    /**
     * 震动寻绳
     */
    public void moveTextSeekRope() {
        String command = moveForText();
        sendCommand(command);
        addTextBle("发送震动寻绳指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，震动寻绳="+command);
    }

    protected abstract String moveForText();



    /**
     * Marks in the shared view model that an OTA answer was sent; sendNotOta sets the same flag to
     * true, so the flag records that an answer went out, not which one.
     */
    public void senOTa() {
        String command = sendCommandOTA();
        sendCommand(command);
        LogUtils.iTag(TAG,"发送给硬件指令，ota升级指令="+command);
        if (applicationScopeViewModel ==null){
             applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        }
        applicationScopeViewModel.setIsSendOTAUpdate(true);
    }

    protected abstract String sendCommandOTA();


    /**
     * 设置跳绳硬件时间
     */
    public void setRopeTime() {
        // A subclass may return null here, as ScreenRopeCommand does; sendCommand then writes
        // nothing, but the log lines below still run.
        String command = sendCommandTime();
        sendCommand(command);
        addTextBle("设置跳绳硬件时间指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，设置跳绳硬件时间="+command);

    }

    protected abstract String sendCommandTime();

    /**
     * 获取电量
     */
    public void getPower() {
        // With a null builder result the log entry still records the attempt, showing "null" as
        // the command.
        String command = sendCommandPower();
        sendCommand(command);
        addTextBle("获取电量指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，获取电量指令="+command);
    }

    protected abstract String sendCommandPower();


    /**
     * 设置体重
     */
    public void setWeight() {
        String command = sendCommandWeight();
        sendCommand(command);
        addTextBle("设置体重="+command);
    }

    public void sendReStart() {
        String command = sendCommandRestart();
        sendCommand(command);
        addTextBle("发送继续指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，继续操作="+command);

    }
    public void sendPause() {

        String command = sendCommandPause();
        sendCommand(command);
        addTextBle("发送暂停的指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，暂停操作="+command);

    }
    public void sendStop() {
        String command = sendCommandStop();
        sendCommand(command);
        addTextBle("发送停止的指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，停止操作="+command);

    }
    /**
     * workType and numberValue are handed to the builder unchanged; whether they shape the frame
     * is up to the subclass.
     */
    public void start(int workType, int numberValue) {
        String command = sendCommandStart(workType, numberValue);
        sendCommand(command);
        addTextBle("发送开始的指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，开始操作="+command);
    }
    /**
     * 认领数据指令
     */
    public void claimOfflineData() {
        String command = sendCommandGetOfflineData();
        sendCommand(command);
        addTextBle("发送认领数据的指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，认领数据操作="+command);

    }


    public void sendNotOta() {
        String command = sendCommandNotOta();
        sendCommand(command);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"发送给硬件指令，不升级操作="+command);
        addTextBle("发送不升级的指令="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，不升级操作="+command);
        if (applicationScopeViewModel ==null){
            applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        }
        applicationScopeViewModel.setIsSendOTAUpdate(true);
    }

    protected abstract String sendCommandNotOta();

    public void sendCheckOfflineData() {
        String command = sendCommandCheckOfflineData();
        sendCommand(command);
        addTextBle("发送检测离线数据="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，检测离线数据="+command);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"发送给硬件指令，检测离线数据="+command);
    }

    protected abstract String sendCommandCheckOfflineData();


    protected abstract String sendCommandChangeWorkMode(int workModeType, int numberValue);

    protected abstract String sendCommandStart(int workModeType, int numberValue);

    protected abstract String sendCommandPause();

    protected abstract String sendCommandRestart();

    protected abstract String sendCommandGetOfflineData();

    protected abstract String sendCommandWeight();

    protected abstract String sendCommandStop();


    /**
     * 切换跳绳工作模式
     */
    public void sendChangeWorkMode(int workModeType, int numberValue) {
        String command = sendCommandChangeWorkMode(workModeType, numberValue);
        sendCommand(command);
        addTextBle("切换跳绳硬件工作模式="+command);
        LogUtils.iTag(TAG,"发送给硬件指令，切换跳绳硬件工作模式="+command);
    }

    // 预设参数设置

    /**
     * 预设参数设置
     */
    public void setValue(int countValue, int timeValue, int heartRateValue) {
        // -1 is passed as style. This overload also records the preset count and time in the BLE
        // log, which the four-argument overload does not.
        String command = sendCommandValue(countValue, timeValue, heartRateValue, -1);
        sendCommand(command);
        addTextBle("设置预设值="+command+",设置的个数="+countValue+",设置的时间="+timeValue);
        LogUtils.iTag(TAG,"发送给硬件指令，设置预设值="+command);

    }

    public void setValue(int countValue, int timeValue, int heartRateValue,int style) {
        String command = sendCommandValue(countValue, timeValue, heartRateValue, style);
        sendCommand(command);
        LogUtils.iTag(TAG,"发送给硬件指令，设置预设值="+command);

    }

    protected abstract String sendCommandValue(int countValue, int timeValue, int heartRateValue,int style);

    /**
     * 获取硬件系统信息
     */
    public void obtainSystemInfo() {
        String command = sendCommandSystemInfo();
        sendCommand(command);
    }

    protected abstract String sendCommandSystemInfo();

    /**
     * Preconditions are checked in order: a non-empty command, a bound device, and a GATT
     * connection on it. Any miss returns silently, before anything is logged.
     */
    protected void sendCommand(String command) {
        if (TextUtils.isEmpty(command)) return;
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() == null) return;
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt() == null)
            return;
        BluetoothGatt bluetoothGatt = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt();
        // The service and characteristic are looked up by fixed UUIDs on each call, so a device
        // whose GATT lacks the service only produces the error log below.
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString("D241FB50-798D-467C-BDA3-FB606A0741A0"));
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "发送命令=" + command);
        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString("D241FB62-798D-467C-BDA3-FB606A0741A0"));
            // The hex text is converted to bytes and stored on the characteristic first, because
            // writeCharacteristic(characteristic) sends the value already set on it.
            characteristic.setValue(HexUtil.hexStr2bytes(command));
            //切换为忙碌状态
            RopeUtil.changeIsBusy(bluetoothGatt);
            // The logged boolean is writeCharacteristic's result: false means Android did not
            // start the write, and nothing here retries it.
            LogUtils.iTag(TAG, "发送给硬件指令=" + bluetoothGatt.writeCharacteristic(characteristic)+"指令command="+command);
        } else {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"异常:bluetoothGattService=null");
        }
    }

    public void addListener(RopeCommandListener listener) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "事件包...e,addListener="+listener);
        RopeCommand.listener = listener;
    }

    /**
     * Delivers value to the pending listener once and then drops it, so a second value arriving
     * before the next addListener is ignored.
     */
    public void setListenerValue(int value) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "事件包...e,listener="+listener);
        if (listener != null) {
            listener.commandCallback(value);
            listener = null;
        }
    }

    /**
     * Appends a sent-command entry to the view model's BLE log, with type 0 and the current time
     * in milliseconds.
     */
    private void addTextBle(String content) {
        if(bleTestBean==null){
            bleTestBean = new BleTestBean();
        }
        try {
             // The bean is swapped for its clone before being changed. If clone throws, the same
             // instance is changed and added again.
             bleTestBean=(BleTestBean) bleTestBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if(applicationScopeViewModel==null){
            applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        }
        bleTestBean.setType(0);
        bleTestBean.setInfo(content);
        bleTestBean.setTime(System.currentTimeMillis());
        applicationScopeViewModel.addBleTextInfo(bleTestBean);
    }

    public  void setFlag(String flag1) {

        flag = flag1;
    }
    public String getFlag() {

        return flag;
    }
}

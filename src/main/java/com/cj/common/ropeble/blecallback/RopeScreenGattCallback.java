/*
 * Handles notifications from a rope device with a screen on two GATT characteristics. It
 * reassembles multi-frame messages, where byte 1 holds the total frame count (high nibble plus
 * one) and the frame index (low nibble), and bytes 5–6 act as a message key. Completed event
 * messages go to BleMsgFactory, and some types also update command state, the bound device or the
 * offline record count. Completed data messages are either live jump samples, routed by
 * dealRealData according to operation.getOperation(), or offline records that dealOfflineData
 * collects until sureToClaim hands them to ropeDataUpload. Both channels share one buffer and the
 * inherited isFirstCrc, so a new key on either channel clears a partial message from the other.
 * The 3-second end-of-jumping check and the 5-second offline claim both run on the inherited
 * handler.
 */
package com.cj.common.ropeble.blecallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.billy.cc.core.component.CC;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.bledeal.BleMsgFactory;
import com.cj.common.ropeble.bledeal.RopeSaveFileUtil;
import com.cj.common.ropeble.statistic.RopeCalcSegmentDataUtil;
import com.cj.common.ropeble.statistic.RopeScrrenDataUpload;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 有屏幕跳绳设备
 */
public class RopeScreenGattCallback extends RopeBluetoothGattCallback {


    protected final String TAG = "RopeInfoService";
    /**
     * Text of the last frame that was accepted; a notification identical to it is dropped before
     * any channel or type handling.
     */
    private String lastHexString;
    /**
     * Index of the last frame appended; a later frame is appended only when its index is exactly
     * one more, so a gap or a reordered frame stops the reassembly.
     */
    private int lastFrameNumber;
    /**
     * Reassembly buffer shared by both characteristics. On the event channel it holds only the
     * bytes from offset 7 of each frame; on the data channel it holds the whole first frame,
     * header included, plus the bytes from offset 7 of each later frame.
     */
    private final ArrayList<Byte> bleDataList = new ArrayList<>(28);
    /**
     * Arrival time of a message's first frame; later frames are considered only within 10000 ms of
     * it.
     */
    protected long lastSplicingTime = 0L;
    /**
     * One-second ticks counted by TimeRunnable since the last type-7 data packet.
     */
    private int time;
    private RopeCalcSegmentDataUtil ropeCalcSegmentDataUtil;

    /**
     * Installs the command object and upload helper used by every command and ropeDataUpload call
     * here. It also creates the single TimeRunnable instance that the later removeCallbacks call
     * must match.
     */
    public RopeScreenGattCallback(Handler mHandler, IOperBle operBle, BleOperation operation) {
        super(mHandler, operBle, operation);
        command = new ScreenRopeCommand();
        LogUtils.showCoutomMessage(TAG, "初始化RopeScreenGattCallback");
        timeRunnable = new TimeRunnable();
        ropeDataUpload = new RopeScrrenDataUpload();
    }

    @Override
    protected void dealDisconnectUpload() {
        super.dealDisconnectUpload();
        // After the superclass handling, the collected jump record is uploaded on disconnect,
        // except while a training mode is active.
        if (applicationScopeViewModel.getIsInTrain()) {
            return;
        }
        com.blankj.utilcode.util.LogUtils.iTag("上传跳绳记录", "和app断开了...上传dealDisconnectUpload");
        ropeDataUpload.upload();

    }


    /**
     * Start timestamp in milliseconds (device seconds × 1000). The live path and dealOfflineData
     * both write it; dealRealData and the offline record string read it.
     */
    private long beginTime;//开始时间
    /**
     * Jump count from the latest live data packet; dealRealData reads this field rather than a
     * parameter, including when TimeRunnable calls it.
     */
    private int num;//个数
    private TimeRunnable timeRunnable;

    /**
     * 蓝牙数据接收处理
     *
     * @param gatt           The GATT database object
     * @param characteristic The characteristic that was read by the device
     */

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        byte[] data = characteristic.getValue();
        String hexString = HexUtil.formatHexString(characteristic.getValue(), true);
        // Frames of 7 bytes or fewer are dropped, because the type byte at offset 7 and the key at
        // offsets 5–6 are read below.
        if (data.length <= 7) {
            return;
        }

        // Byte 1 packs the frame layout. For example, 0x21 gives sum = 2 + 1 = 3 frames and
        // frameNumber = 1, the second frame.
        int sum = ((data[1] & 0xf0) >> 4) + 1;//总包数
        int frameNumber = ((data[1] & 0xf));//第几包
        // The spaced hex text gives the type (byte 7) and a key built from bytes 5 and 6 as text,
        // e.g. "3a" + "0f" = "3a0f". A key that differs from isFirstCrc marks a new message.
        String[] split = hexString.split(" ");
        String dataType = split[7];
        String crc = split[5] + split[6];
        // An exact repeat of the last accepted frame is ignored on both channels; a different
        // frame with the same key still reaches the continuation logic.
        if (TextUtils.equals(lastHexString, hexString)) {
            return;
        }

        if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB63-798D-467C-BDA3-FB606A0741A0")) {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "事件包...数据包event原始值" + hexString + ",总拆包数=" + sum + ",type=" + dataType);
            // A new key starts a message, and the buffer is restarted with this frame's payload
            // from offset 7 onward.
            if (!TextUtils.equals(isFirstCrc, crc)) {//假如是第一包
                isFirstCrc = crc;
                bleDataList.clear();
                for (int i = 7; i < data.length; i++) {
                    bleDataList.add(data[i]);
                }
                lastSplicingTime = System.currentTimeMillis();
                //如果只有一包，直接处理
                if (sum == 1) {
                    // With a single frame the payload is already complete. The characteristic
                    // value is replaced by the payload, so BleMsgFactory and the getIntValue reads
                    // below see the type byte at offset 0. The message is dispatched keyed by that
                    // first byte as text.
                    characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                    BleMsgFactory.getINSTANCE().dealMessage(HexUtil.byte2String(bleDataList.get(0)), characteristic);
                }
                lastHexString = hexString;
                lastFrameNumber = frameNumber;
            } else if (System.currentTimeMillis() - lastSplicingTime < 10000) {//距第一包不超过10秒的后续分包
                //假如跟上一包是挨着的，继续加数据
                int index = frameNumber + 1;
                // Only the next frame in order is appended. With sum = 3, frames 0, 1 and 2 are
                // appended one by one; a repeated frame 1, or a jump from 0 to 2, is not appended.
                if (index <= sum && frameNumber == lastFrameNumber + 1) {
                    for (int i = 7; i < data.length; i++) {
                        bleDataList.add(data[i]);
                    }
                    lastHexString = hexString;
                    lastFrameNumber = frameNumber;
                }

                if (index == sum) {//假如已经没有了，处理事件
                    // index == sum means this notification carries the last frame index, so the
                    // buffer contents replace the characteristic value and are dispatched.
                    characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                    hexString = HexUtil.formatHexString(characteristic.getValue(), true);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "数据包原始值22...事件包=" + hexString);
                    BleMsgFactory.getINSTANCE().dealMessage(HexUtil.byte2String(bleDataList.get(0)), characteristic);
                }
            }
            // Reset before the type branches; only the ff and f3 branches set a new value.
            command.setListenerValue(0);//表示没有更新
            LogUtils.showCoutomMessage(TAG, "数据包event原始值,拼装后的值=" + HexUtil.formatHexString(bleDataList, true));
            // dataType comes from the raw frame's byte 7. getIntValue below reads the
            // characteristic's current value, which is the assembled payload only when this
            // notification completed a message, and the raw frame otherwise.
            if ("e8".equals(dataType)) {
                int sourceType = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);
                isReceiveF8 = true;
            } else if (TextUtils.equals(dataType, "e5")) {
                Handler mHandler = checkHandler;
            } else if ("f8".equals(dataType)) {
                isReceiveF8 = true;
            } else if ("fe".equals(dataType)) {
                LogUtils.showCoutomMessage(TAG, "离线数据=" + HexUtil.formatHexString(characteristic.getValue(), true));
                // For fe, status at offset 1 must be 0 and period at offset 2 must be 2. The
                // record count is then a little-endian uint16 at offsets 3–4; for example, bytes
                // 0x05 0x00 give 5.
                int status = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
                int period = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2);
                if (status == 0 && period == 2) {
                    LogUtils.showCoutomMessage(TAG, "离线数据个数=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3));
                    command.setWeight();
                    //离线数据个数
                    ropeOffLineCount = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3);
                    // A positive count flags pending offline data and announces it;
                    // dealOfflineData then accepts records until this many are stored.
                    if (ropeOffLineCount > 0) {
                        applicationScopeViewModel.setIsHaveOffline(true);
                        LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).post("ScreenRopeHaveOfflineData");
                    }
                }
            } else if ("ff".equals(dataType)) {

                LogUtils.showCoutomMessage(TAG, "事件包...e...ff");
                try {
                    // Any exception from reading offset 4, which can lie past the end of a short
                    // value, or from setListenerValue is logged here instead of leaving the
                    // callback.
                    command.setListenerValue(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4));
                } catch (Exception e1) {
                    LogUtils.showCoutomMessage(TAG, "事件包...e...ff,ERROR,e = " + e1.getMessage());
                    e1.printStackTrace();

                }

            } else if (!"e9".equals(dataType)) {
                if ("e6".equals(dataType)) {//普通模式切换成功
                    // On a mode switch, the mode byte at offset 2 replaces the bound device's
                    // mode. Its temporary values and train time are then reset, and both saved
                    // data files are deleted before listeners get e6package.
                    int mode1 = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2);
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNoZeroWorkMode(RopeUtil.getMode(mode1));
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTempValClean();
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
                    //清掉保存的数据文件
                    RopeSaveFileUtil.deleteSaveFile(1);
                    RopeSaveFileUtil.deleteSaveFile(2);
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode();
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "事件包...e6跳绳切换切换了模式=" + RopeUtil.getModeString(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2)));
                    LiveEventBus.get("e6package").post("e6package");
                } else if ("ea".equals(dataType)) {//推送预设值
                    LogUtils.showCoutomMessage(TAG, "事件包...推送预设值=" + hexString);
                    // Preset values are little-endian uint16s: the set time at offsets 7–8 and the
                    // set number at offsets 5–6.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 7));
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 5));
                } else if ("a1".equals(dataType)) {
                    command.start(0, 0);
                } else if ("f6".equals(dataType)) {
                    int sourceType = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2);

                } else if ("f2".equals(dataType)) {
                    LogUtils.showCoutomMessage(TAG, "有屏幕款测试==，收到了f2，=" + command.getFlag());
                    // The move runs unless the flag is exactly "no". The flag is then cleared to
                    // an empty string, so the next f2 triggers the move again.
                    if (!TextUtils.equals(command.getFlag(), "no")) {
                        LogUtils.showCoutomMessage(TAG, "震动，flag!=no");
                        command.moveTextSeekRope();
                    }
                    command.setFlag("");
                } else if ("f3".equals(dataType)) {//设置跳绳状态返回
                    LogUtils.showCoutomMessage(TAG, "事件包...e...f3");
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "发送停止指令返回" + hexString);
                    // The status byte at offset 1 is stored first. A pending "start" flag then
                    // resends start and leaves the flag set; a pending "move" flag runs
                    // moveTextSeekRope once and clears the flag to null.
                    command.setListenerValue(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1));//0表示没有更新,不是零表示已更新
                    if (!TextUtils.isEmpty(command.getFlag())) {
                        if (command.getFlag().equals("start")) {
                            command.start(0, 0);
                        } else if (command.getFlag().equals("move")) {

                            command.moveTextSeekRope();
                            command.setFlag(null);
                        }
                    }
                } else if ("f7".equals(dataType)) {//设置重量

                    LogUtils.showCoutomMessage(TAG, "设置体重返回" + hexString);
                }
            }
        }

        /*普通数据包*/
        if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB61-798D-467C-BDA3-FB606A0741A0")) {
            // Unlike the event channel, a new key on the data channel stores the whole first
            // frame, including its 7-byte header, so the later offsets count from the start of the
            // raw frame.
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "数据包原始值11=" + hexString);
            if (!TextUtils.equals(isFirstCrc, crc)) {
                isFirstCrc = crc;
                bleDataList.clear();
                for (byte b : data) {
                    bleDataList.add(b);
                }
                lastSplicingTime = System.currentTimeMillis();
                lastHexString = hexString;
                lastFrameNumber = frameNumber;
            }
            // Processing continues for a single-frame message, or for a frame whose index differs
            // from the last one stored, within 10 s of the first. With sum = 2, frame 0 only
            // starts the buffer; frame 1 differs, is appended, sets lastFrameNumber to 1 and
            // completes the message because index 2 == sum. With sum = 1, frame 0 completes at
            // once because index 1 == sum and it equals lastFrameNumber.
            if ((sum == 1 || frameNumber != lastFrameNumber) && System.currentTimeMillis() - lastSplicingTime < 10000) {
                int index = frameNumber + 1;
                if (index <= sum && frameNumber == lastFrameNumber + 1) {
                    lastHexString = hexString;
                    for (int i = 7; i < data.length; i++) {
                        bleDataList.add(data[i]);
                    }
                    lastFrameNumber = frameNumber;
                }
                if (index == sum && frameNumber == lastFrameNumber) {//假如已经没有了，处理事件
                    characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                    hexString = HexUtil.formatHexString(characteristic.getValue(), true);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "数据包原始值22=" + hexString);
                    // headerIndex 9 puts the packet type at offset 10. The other fields sit at
                    // fixed offsets: count uint16 at 11, start seconds uint32 at 13, average heart
                    // rate at 17, average speed at 18, calorie at 20, time at 22, real-time speed
                    // at 23 and heart rate at 25.
                    headerIndex = 9;
                    int dataType1 = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 1);
                    // Packets that RopeUtil does not treat as online go to dealOfflineData, which
                    // reads its own offsets from the same assembled value, and nothing below runs
                    // for them.
                    if (!RopeUtil.isOnlinePackage(dataType1)) {
                        dealOfflineData(characteristic);
                        return;
                    }
                    beginTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, headerIndex + 4) * 1000L;
                    int isStart = 0;
                    int isPause = 0;
                    if (dataType1 == 1) {//开始跳；
                        isStart = 1;

                    } else if (dataType1 == 0) {//停止包；
                        isPause = 1;
                    } else if (dataType1 == 7) {
                        //3秒内没有新数据时执行上传跳绳记录
                        handler.removeCallbacks(timeRunnable);
                        // Each type-7 packet cancels the pending TimeRunnable and restarts its
                        // count from zero, so the 3-second deadline counts from the latest such
                        // packet.
                        time = 0;
                        handler.postDelayed(timeRunnable, 1000);
                    }
                    LogUtils.showCoutomMessage(TAG, "什么包=" + dataType1);
                    num = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 2);//个数

                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13).intValue();
                    double calorie;
                    // Calorie is read only when RopeUtil.getLow4 of byte 1 is 1. It is a uint16 at
                    // offset 20 in tenths, e.g. 0x2C 0x01 gives 300 / 10.0 = 30.0; otherwise 0 is
                    // passed on.
                    int isUpdateCalorie = RopeUtil.getLow4(data[1]);
                    if (isUpdateCalorie == 1) {
                        calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 11) / 10.0;
                    } else {
                        calorie = 0;
                    }
                    int times = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13);//时间
                    int avgSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 9);//平均速率
                    int realTimeSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 14);//实时速率
                    Integer realTimeBPM = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 16);//实时心率
                    // Same field as beginTime: device seconds times 1000, e.g. 1000 s gives
                    // 1000000 ms. The 1000L keeps the product in long arithmetic.
                    long timestamp = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, headerIndex + 4) * 1000L;
                    Integer flowAvgBpm = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 8);

                    String msgString = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 0)
                            + ",跳绳类型=" + RopeUtil.getDataType(dataType1) + ",个数=" + num
                            + ",时间=" + timestamp
                            + ",时间解析=" + format.format(timestamp)
                            + "平均心率=" + flowAvgBpm
                            + "平均速率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 9)
                            + ",卡路里=" + calorie
                            + ",时间=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13)
                            + ",实时速率=" + realTimeSpeed
                            + ",实时心率=" + realTimeBPM
                            + ",在哪种模式=" + operation.getOperation();

                    LogUtils.showCoutomMessage(TAG, "数据包=有屏幕跳绳,长度=" + msgString);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "普通款跳绳数据包,实时速率,有屏幕款=" + ",跳绳类型=" + RopeUtil.getDataType(dataType1) + ",个数=" + num
                            + ",卡路里=" + calorie
                            + "在不在模式内=" + operation.getOperation()
                            + "在不在模式内2=" + applicationScopeViewModel.getIsInTrain()
                            + "时间戳=" + TimeUtil2.showYearMonthDayHourMinuteMill(System.currentTimeMillis()) + "原始数据=" + hexString);
                    // Type-0 packets are not forwarded here, so in this class dealRealData sees
                    // type 0 only from TimeRunnable.
                    if (dataType1 != 0) {
                        dealRealData(dataType1, calorie, times, avgSpeed, isStart, realTimeSpeed, isPause);
                        dealRealStartTimeData(dataType1,timestamp);
                    }

                }
            }
        }
    }

    /**
     * Forwards the device start timestamp to ropeHardwareStartTime listeners, only while the
     * operation is "start" and the packet counts as online.
     */
    private void dealRealStartTimeData(int dataType1,long timestamp) {
        switch (operation.getOperation()) {
            case "start":

                if (RopeUtil.isOnlinePackage(dataType1)) {
                    LiveEventBus.get("ropeHardwareStartTime",Long.class).post(timestamp);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理离线数据
     *
     * @param characteristic ble原始内容观察者
     */
    private void dealOfflineData(BluetoothGattCharacteristic characteristic) {
        // Offline record layout in the assembled data-channel value: flag at 10 (its low nibble
        // picks the mode and segment layout), count uint16 at 11, end seconds uint32 at 13,
        // average heart rate uint16 at 18, calorie tenths at 20, interruptions at 22 and real
        // duration at 23.
        Integer flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 10);
        int interruptNumber = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 22);
        int secondBpm = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18);

        double secondCalorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 20) / 10.0;
        long timestamp = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 13) * 1000L;
        int secondNumber = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        int realSecondTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 23);
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "离线数据包=" + HexUtil.formatHexString(characteristic.getValue(), true) +
                "，类型=" + RopeUtil.getOfflineMode(flag & 0xf)
                + ",卡路里="
                + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 6) + ",开始时间="
                + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 6)
                + ",计数个数=" + secondNumber + ",预设个数=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 10)
                + ",绊绳个数=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 11) + "时间戳="
                + timestamp + "时间格式化="
                + TimeUtil2.showYearMonthDayHourMinuteMill(timestamp)

                + ",心率超时=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 17)
                + ",实际时长=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18)
                + "\t ropeOffLineCount,=" + ropeOffLineCount + "\t ropeOfflineCountData.size()=" + ropeOfflineCountData.getList().size()

        );

        // Records are accepted while the stored count is below the announced count. Each
        // record re-arms a 5000 ms timer that claims whatever has arrived if no further record
        // comes.
        if (ropeOfflineCountData.getList().size() < ropeOffLineCount) {


            // The same offlineCheckRunnable is reused, and its callback is reset each time.
            // Removing it before posting leaves at most one pending claim from this path.
            offlineCheckRunnable.setOfflineDataTimeCallback(new OfflineCheckRunnable.OfflineDataTimeCallback() {
                @Override
                public void offlineTimeOutCallback() {
                    LogUtils.showCoutomMessage(TAG, "时间到,认领吧");
                    sureToClaim();
                }
            });
            handler.removeCallbacks(offlineCheckRunnable);
            handler.postDelayed(offlineCheckRunnable, 5000);
            int realTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18);//实时时间
            int type = RopeUtil.getOfflineTrainType(flag);//模式
            String key = "10006&" + secondNumber + "&" + realTime;
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "收到离线数据" + key);


            String value;
            StringBuilder String1 = new StringBuilder();
            // Per-segment values follow the fixed fields as 2-byte pairs. They start at offset 32
            // when the flag's low nibble is 4 (begin time uint32 at 25), and at 34 otherwise
            // (begin time at 27). The i + 1 < length test drops an odd trailing byte, so a 38-byte
            // value starting at 34 yields two values joined as "a,b".
            if (characteristic.getValue().length >= 32) {
                if ((flag & 0xf) == 4) {
                    for (int i = 32; i + 1 < characteristic.getValue().length; i += 2) {
                        String1.append(HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1])).append(",");
                    }
                    beginTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 25) * 1000L;
                } else if (characteristic.getValue().length >= 34) {
                    for (int i = 34; i + 1 < characteristic.getValue().length; i += 2) {
                        String1.append(HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1])).append(",");
                    }
                    // When the value is too short for the chosen layout, beginTime keeps whatever
                    // value it held before and goes into this record.
                    beginTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 27) * 1000L;
                }
                if (String1.length() > 0) {
                    value = String1.deleteCharAt(String1.length() - 1).toString();
                } else {
                    value = "";
                }
            } else {
                value = "";
            }


            // A record has nine '&'-separated fields: count, begin time, end time, calorie,
            // duration, average heart rate, the comma list of segment values (possibly empty),
            // interruptions and training type.
            String value1 = secondNumber + "&" + beginTime + "&" + timestamp + "&" + secondCalorie
                    + "&" + realSecondTime + "&" + secondBpm + "&" + value + "&" + interruptNumber + "&" + type;
            com.blankj.utilcode.util.LogUtils.iTag(TAG,
                    "离线数据包最终，个数=" + secondNumber + ",beginTime=" + beginTime
                            + ",endTime=" + timestamp + ",calorie=" + secondCalorie + ",costTime=" + realSecondTime
                            + ",averageBPM=" + secondBpm + ",segmentData=" + value + "，interruptNumber=" + interruptNumber + ",trainType=" + type);
            ropeOfflineCountData.countData(value1);

        }
        // Reaching exactly the announced count claims at once instead of waiting for the timer;
        // with a count of 0, no claim happens here.
        if (ropeOffLineCount > 0 && ropeOfflineCountData.getList().size() == ropeOffLineCount) {
            sureToClaim();
        }
    }

    private void sureToClaim() {
        // Cancels the pending 5000 ms timer, so a claim reached by count is not repeated by the
        // timer. It then sends the weight, marks the sync as done, and switches ropeDataUpload to
        // the offline records to show their sum and store it in offlineOriginList.
        handler.removeCallbacks(offlineCheckRunnable);
        command.setWeight();
        // The registered listener sends sendChangeWorkMode(0, 1) only when command notifies it,
        // not at this point.
        command.addListener(state -> {
            com.blankj.utilcode.util.LogUtils.iTag("切换跳绳模式", "切换跳绳模式2");
            command.sendChangeWorkMode(0, 1);
        });
        applicationScopeViewModel.setIsSyncOfflineDataOver(true);
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "上传离线数据..个数=个数相等");
        ropeDataUpload.changeRopeCountModel(ropeOfflineCountData, "offLine");
        ropeDataUpload.showOfflineDialog(ropeDataUpload.sumData());
        MyApplication.gContext.offlineOriginList = ropeDataUpload.sumData();
        // Outside training, the ComponentRope showOfflineCallback action is called and the upload
        // helper is switched back to the live ropeCountData. In training, it stays on the offline
        // records.
        if (!applicationScopeViewModel.getIsInTrain()) {
            CC.obtainBuilder("ComponentRope")
                    .setActionName("showOfflineCallback")
                    .build()
                    .call();
            ropeDataUpload.changeRopeCountModel(ropeCountData, null);
        }
    }

    /**
     * Routes one live sample by operation state: "start" publishes a seven-field string, and
     * "NOSTATE" adds the sample to ropeCountData and the bound device totals. It is synchronized
     * because both the GATT callback and TimeRunnable on the handler enter it.
     */
    private synchronized void dealRealData(int dataType1,
                                           double calorie,
                                           int times,
                                           int v,
                                           int isStart,
                                           int realTimeSpeed,
                                           int isPause) {

        com.blankj.utilcode.util.LogUtils.iTag("dealRealData状态", "operation.getOperation()=" + operation.getOperation());
        switch (operation.getOperation()) {
            case "start":
                // Field order is count, type, real-time speed, calorie, time, begin time and
                // average speed.
                String ropeNumStr = num + "&" + dataType1 + "&" + realTimeSpeed + "&"
                        + calorie + "&" + times + "&"
                        + beginTime + "&" + v;
                LiveEventBus.get("ropeNum", String.class).post(ropeNumStr);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "msg.arg1=发送给模式的数据=" + ropeNumStr);
                if (RopeUtil.isOnlinePackage(dataType1)) {
                    intentRopeNum.putExtra("ropeInfo", ropeNumStr);
                    LocalBroadcastManager.getInstance(MyApplication.gContext).sendBroadcast(intentRopeNum);
                }


                break;
            case "NOSTATE":
                // Type-3 samples are not recorded. The record order differs from the "start"
                // string: count, begin time, real-time speed, start flag, pause flag, time,
                // calorie and average speed.
                if (dataType1 != 3) {
                    String value = num + "&" + beginTime + "&" + realTimeSpeed + "&" + isStart + "&" + isPause + "&" + times
                            + "&" + calorie + "&" + v;
                    ropeCountData.countData(value);

                    UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
                    uploadRecodeBean.setNumber(num);
                    uploadRecodeBean.setCalorie((float) calorie);
                    uploadRecodeBean.setTrainingTime(times);
                    uploadRecodeBean.setTrainingType(8);
                    LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadRecodeBean);

                    LogUtils.showCoutomMessage(TAG, "设置跳绳，之前的number=" + num);
                    // Each recorded sample adds its num and calorie to the bound device's running
                    // totals.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().addNoStopNumber(num);
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().addNoStopCalorie((float) calorie);

                }
                LogUtils.showCoutomMessage(TAG, "设置在不在模式接受数据...=" + applicationScopeViewModel.getIsInTrain() + "binary=" + dataType1);
                LogUtils.showCoutomMessage(TAG, "上传跳绳记录...=" + applicationScopeViewModel.getIsInTrain() + "，binary=" + dataType1);
                //不在模式中,上传跳绳记录
                if (dataType1 == 0) {
                    // Only a type-0 call reaches this point, which in this class comes from
                    // TimeRunnable. Outside training, it stops the device timer and uploads the
                    // record.
                    if (!applicationScopeViewModel.getIsInTrain()) {
                        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().stopTimer();
                        com.blankj.utilcode.util.LogUtils.iTag("上传跳绳记录", "停跳上传");
                        LogUtils.showCoutomMessage(TAG, "list个数=,上传跳绳记录");
                        ropeDataUpload.upload();
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Counts one-second ticks on the handler after a type-7 packet. On the third tick it calls
     * dealRealData as a type-0 stop, with the start and pause flags set and zero calorie, time and
     * speeds, and then stops reposting.
     */
    private class TimeRunnable implements Runnable {

        @Override
        public void run() {
            time++;
            // For example, posted at t = 0, it ticks at 1, 2 and 3 s; the third tick resets time
            // to 0 and fires the stop about 3 s after the last type-7 packet.
            if (time == 3) {
                time = 0;
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "msg.arg1，3秒时间到，上传跳绳记录，上传");
                dealRealData(0, 0, 0, 0, 1, 0, 1);
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 1000);
            }
            LogUtils.showCoutomMessage(TAG, "msg.arg1=" + time);
            LogUtils.showCoutomMessage(TAG, "msg.arg1，上传跳绳记录，时间=" + time);
        }
    }




}

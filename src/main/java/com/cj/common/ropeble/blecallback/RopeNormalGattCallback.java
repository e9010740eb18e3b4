/*
 * Turns notifications from a rope device's GATT characteristics into in-app events, uploads and
 * device commands. onCharacteristicChanged reads the frame count and frame index from byte 1 and
 * uses bytes 5 and 6 as a check value that marks a new message. It gathers payload bytes across
 * frames into bleDataList, then puts the assembled bytes back into the characteristic before
 * parsing. For the characteristic whose UUID ends in 63, dealEventDataPacket switches on a type
 * byte; for the one ending in 61, records go either to dealRealData or to dealOfflineData. Several
 * fields carry state between notifications: the check value, last frame index and splice time, the
 * segment buffer partValue/partDestPos, and the offline list, which is counted against
 * ropeOffLineCount.
 */
package com.cj.common.ropeble.blecallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.network.netversion.INoticeFirmwareVersion;
import com.cj.common.network.netversion.IRopeObtainNetDao;
import com.cj.common.network.netversion.NoticeFirmWareVersionImpl;
import com.cj.common.network.netversion.RopeNetVersionDao;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.statistic.RopeDataUpload;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * Uses a NormalRopeCommand as its command and keeps its own RopeDataUpload. The handler passed in
 * is shared by TimeRunnable, the offline timeout and the delayed command sends.
 */
public class RopeNormalGattCallback extends RopeBluetoothGattCallback {

    /**
     * Posted on handler when a status-7 real-time record arrives. It counts seconds through the
     * field time.
     */
    private TimeRunnable timeRunnable;
    /**
     * Next write offset into partValue. It is reset to 0 when a segment completes or when a copy
     * would overflow.
     */
    int partDestPos = 0;
    /**
     * Collects segment bytes spread over several e8 packets. It is allocated with lenth - 18 bytes
     * only while null, and set back to null once complete.
     */
    private byte[] partValue;
    /**
     * The last accepted notification as formatted hex. An identical repeat is dropped before any
     * parsing.
     */
    private String lastHexString;
    private int length;
    private SharedViewModel applicationScopeViewModel;
    private BleTestBean bleTestBean;
    /**
     * Seconds counted by TimeRunnable. The local time in onCharacteristicChanged shadows this
     * field.
     */
    private int time = 0;
    /**
     * Start time in milliseconds, taken as a 32-bit seconds field times 1000.
     */
    private long beginTime;
    private long endTime;
    private int interruptNumber;
    //分段数据
    private String segmentData;
    /**
     * Set when an e8 packet has no pending segment bytes, or when its segment just completed.
     */
    private boolean isUpload;
    /**
     * Count from the latest real-time record. dealRealData reads this field rather than a
     * parameter.
     */
    private int num = 0;
    /**
     * Index of the last frame appended. A continuation frame is taken only if its index is exactly
     * one more than this.
     */
    private int lastFrameNumber;
    /**
     * Payload being reassembled. The capacity 28 is only an initial size; the list grows as frames
     * are added.
     */
    private final ArrayList<Byte> bleDataList = new ArrayList<>(28);
    private INoticeFirmwareVersion noticeFirmWareVersion = new NoticeFirmWareVersionImpl();

    /**
     * The command must be created here, because the e5, f8 and fe handlers and sureToClaim all
     * send through it.
     */
    public RopeNormalGattCallback(Handler handler, IOperBle iOperBle, BleOperation operation) {
        super(handler, iOperBle, operation);
        command = new NormalRopeCommand();
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
        bleTestBean = new BleTestBean();
        timeRunnable = new TimeRunnable();
        ropeDataUpload = new RopeDataUpload();
    }

    @Override
    protected void dealDisconnectUpload() {
        super.dealDisconnectUpload();
        if (!applicationScopeViewModel.getIsInTrain()) {
            ropeDataUpload.upload();

        }

    }

    @Override
    public void todoFailLogic() {
        super.todoFailLogic();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {

        byte[] value = characteristic.getValue();
        String hexString = HexUtil.formatHexString(value, true);
        // Bytes 5 to 7 are read below, so frames of 7 bytes or fewer are ignored entirely.
        if (value.length > 7) {
            int packTotal = ((value[1] & 0xF0) >> 4) + 1;
            int currentFramNumber = value[1] & 0x0f;
            LogUtils.iTag("RopeInfoService", "普通款跳绳数据包=" + hexString);
            String[] split = hexString.split(" ");
            //第五、六位是校验位
            String crc = split[5] + split[6];

            // This check runs before both UUID branches. lastHexString changes only when a frame
            // is accepted, so a repeat of a rejected frame is not dropped here.
            if (TextUtils.equals(lastHexString, hexString)) {
                return;
            }
            // Event frames: the payload starts at byte 7 of each frame, so the header is never
            // copied.
            if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB63-798D-467C-BDA3-FB606A0741A0")) {


                LogUtils.iTag("RopeInfoService", "<--收到硬件回复,预加载=" + hexString + ",crc=" + crc);
                // The type byte comes from frame 0 only. Later frames keep the type that the first
                // frame set.
                if (currentFramNumber == 0) {
                    type = split[7];
                }
                // A changed check value starts a new message: the buffer is cleared and the
                // 10-second splice window restarts. A single-frame message (packTotal 1) is
                // dispatched at once.
                if (!TextUtils.equals(isFirstCrc, crc)) {
                    isFirstCrc = crc;
                    bleDataList.clear();
                    for (int i = 7; i < value.length; i++) {

                        bleDataList.add(value[i]);
                    }
                    lastSplicingTime = System.currentTimeMillis();
                    if (packTotal == 1) {
                        // The value is replaced with the payload, so dealEventDataPacket's offsets
                        // count from the payload start. The raw frame is passed separately as
                        // value for checks on byte 1.
                        characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                        dealEventDataPacket(characteristic, gatt, value);
                    }
                    lastHexString = hexString;
                    lastFrameNumber = currentFramNumber;
                } else {
                    // Same check value means a continuation frame. It is used only within 10
                    // seconds of the message's first frame.
                    long temp = System.currentTimeMillis() - lastSplicingTime;
                    if (temp < 10000) {
                        //包个数小于总体的包个数，并且包序号递增
                        if ((currentFramNumber + 1) <= packTotal && currentFramNumber == (lastFrameNumber + 1)) {
                            for (int i = 7; i < value.length; i++) {

                                bleDataList.add(value[i]);
                            }
                            lastHexString = hexString;
                            lastFrameNumber = currentFramNumber;
                        }
                        // Dispatch depends only on this frame's index being the last one, whether
                        // or not the append above took place.
                        if ((currentFramNumber + 1) == packTotal) {
                            characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                            hexString = HexUtil.formatHexString(characteristic.getValue(), true);
                            LogUtils.iTag("RopeInfoService", "数据包原始值22..." + "事件包=" + hexString);
                            dealEventDataPacket(characteristic, gatt, value);
                        }
                    }

                }

            }
            // Record frames: the first frame is kept whole, header included, and later frames add
            // bytes from 7 on. Offsets below therefore count from the start of the first frame.
            if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB61-798D-467C-BDA3-FB606A0741A0")) {
                LogUtils.iTag("RopeInfoService", "无屏幕款...数据包原始值11=" + hexString);
                // Only the else branch dispatches. Records on this characteristic are parsed once
                // a later frame with the same check value completes the message.
                if (!TextUtils.equals(isFirstCrc, crc)) {
                    isFirstCrc = crc;
                    bleDataList.clear();
                    for (byte e : value) {
                        bleDataList.add(e);
                    }
                    lastSplicingTime = System.currentTimeMillis();
                    lastHexString = hexString;
                    lastFrameNumber = currentFramNumber;
                } else {
                    long temp = System.currentTimeMillis() - lastSplicingTime;
                    if (temp < 10000) {
                        if ((currentFramNumber + 1) <= packTotal && currentFramNumber == (lastFrameNumber + 1)) {
                            lastHexString = hexString;
                            for (int i = 7; i < value.length; i++) {
                                bleDataList.add(value[i]);
                            }
                            lastFrameNumber = currentFramNumber;
                        }
                        if ((currentFramNumber + 1) == packTotal) {
                            characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                            LogUtils.iTag("RopeInfoService", "数据包原始值22..." + "无屏幕=" + HexUtil.formatHexString(characteristic.getValue(), true));
                            // With headerIndex 9, the fields sit at these offsets: status 10,
                            // count 11 (16-bit), timestamp 13 (32-bit), average speed 18, calorie
                            // 20, time 22, live speed 23. getIntValue reads multi-byte fields
                            // little-endian.
                            headerIndex = 9;
                            int status = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 1);
                            // Records that RopeUtil.isOnlinePackage rejects are treated as offline
                            // records.
                            if (RopeUtil.isOnlinePackage(status)) {
                                //毫秒
                                beginTime = 1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, headerIndex + 4);
                                int pause = 0;
                                int isFirst = 0;
                                // Status 1 marks the first record (isFirst) and status 0 marks a
                                // pause. Both flags are passed on to dealRealData.
                                if (status == 1) {
                                    isFirst = 1;
                                } else if (status == 0) {
                                    pause = 1;
                                } else if (status == 7) {
                                    //倒数3秒定位点
                                    handler.removeCallbacks(timeRunnable);
                                    time = 0;
                                    handler.postDelayed(timeRunnable, 1000);
                                }

                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "什么包=" + status);
                                // Stored in the field so that dealRealData and TimeRunnable's call
                                // to it use the latest count.
                                num = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 2);
                                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13);
                                // This local hides the field time that TimeRunnable counts. Only
                                // the field is changed by TimeRunnable.
                                int time = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13);
                                double calorie;
                                // value here is the raw last frame, so this tests byte 1 of that
                                // frame, the same byte that holds the frame index. In every other
                                // case calorie is 0.
                                if (RopeUtil.getLow4(value[1]) == 1) {
                                    calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 11) / 10.0;
                                } else {
                                    calorie = 0;
                                }

                                //平均速率
                                int averageSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 9);
                                //实时速率
                                int ropeSpeed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 14);
                                // Same field as beginTime, kept in its own variable for the log.
                                long timestamp = 1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, headerIndex + 4);
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "数据包=无屏幕跳绳,长度=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex) + ",跳绳类型=" + RopeUtil.getDataType(status) + ",个数=" + num + ",时间=" + timestamp
                                        + ",时间解析=" + format.format(timestamp) + "平均心率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 8)
                                        + "平均速率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 9) + ",卡路里=" + calorie + ",时间="
                                        + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 13) + ",实时速率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 14) + ",实时心率="
                                        + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, headerIndex + 16) + ",在那种模式=" + operation.getOperation());


                                LogUtils.iTag("RopeInfoService", "普通款跳绳数据包,实时速率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, headerIndex + 14)
                                        + ",跳绳类型=" + RopeUtil.getDataType(status) + ",个数=" + num
                                        + ",卡路里=" + calorie + "在不在模式内=" + operation.getOperation() + "时间戳=" + TimeUtil2.showYearMonthDayHourMinuteMill(System.currentTimeMillis())
                                        + "，在不在前台=" + AppUtils.isAppForeground());

                                // Because status 0 stops here, the pause flag set above never
                                // reaches dealRealData on this path. dealRealData's status-0
                                // upload is reached through TimeRunnable.
                                if (status != 0) {
                                    //如果是停跳就不执行了
                                    dealRealData(status, calorie, time, averageSpeed, isFirst, ropeSpeed, pause);

                                }

                            } else {
                                dealOfflineData(characteristic);

                            }
                        }
                    }


                }


            }
        }
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "====================================================");
    }

    /**
     * Parses one offline record and appends it to ropeOfflineCountData. It claims once the list
     * size equals ropeOffLineCount, the count set by the fe packet. If that never happens, it
     * claims when 5 seconds pass with no new record.
     */
    private void dealOfflineData(BluetoothGattCharacteristic characteristic) {
        int bpm;
        double calorie;
        long timestamp;
        int count;
        int time;
        // Fixed offsets in the assembled record: status 10, count 11, timestamp 13, bpm 18,
        // calorie 20 (tenths), entry count 22, duration 23.
        Integer status = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 10);
        int offlineCount = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 22);
        bpm = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18);
        calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 20) / 10.0;
        // Seconds field converted to milliseconds. It is used as the record's end time in the
        // joined string.
        timestamp = 1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 13);
        count = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        time = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 23);
        LogUtils.iTag("RopeInfoService", "离线数据包=" + HexUtil.formatHexString(characteristic.getValue(), true)
                + "，类型=" + RopeUtil.getOfflineMode(status & 0x0f) + ",卡路里=" +
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 6) + ",开始时间="
                + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 6) + ",计数个数=" +
                characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 11) +
                ",预设个数=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 10)
                + ",纠绳个数=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 11) + "时间戳="
                + timestamp + "时间格式化=" + TimeUtil2.showYearMonthDayHourMinuteMill(timestamp * 1000) +
                ",心率超时=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 17) + ","
                + "实际时长=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18) + "\t"
                + " ropeOffLineCount,=" + ropeOffLineCount + "\t" + " ropeOfflineCountData.size()="
                + ropeOfflineCountData.getList().size());

        //个数还没有全部接收就执行
        if (ropeOfflineCountData.getList().size() <= ropeOffLineCount) {
            // The callback is set again for every record, so whichever record came last decides
            // when the timeout claims.
            offlineCheckRunnable.setOfflineDataTimeCallback(new OfflineCheckRunnable.OfflineDataTimeCallback() {
                @Override
                public void offlineTimeOutCallback() {
                    com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "时间到,认领吧");
                    sureToClaim();
                }
            });
            //移除后重新计数，5秒没收到个数就直接认领
            handler.removeCallbacks(offlineCheckRunnable);
            // Removing and reposting the runnable measures the 5 seconds from the latest record,
            // not from the first.
            handler.postDelayed(offlineCheckRunnable, 5 * 1000);
            int fullTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 18);
            int offlineTrainType = RopeUtil.getOfflineTrainType(status);
            // Built only for the log below.
            String sumTemp = "10006&" + count + "&" + fullTime;
            LogUtils.iTag("RopeInfoService", "收到离线数据" + sumTemp);
            String data = "";
            // Segment values are 2-byte pairs. They start at 32, with the begin time at 25, when
            // the low nibble of status is 4; otherwise they start at 34, with the begin time at
            // 27. Example: a 38-byte record in mode 4 yields the pairs 32-33, 34-35 and 36-37,
            // that is, three numbers.
            if (characteristic.getValue().length >= 32) {
                StringBuilder stringBuilder = new StringBuilder();
                if ((status & 0x0f) == 4) {
                    for (int i = 32; i + 1 < characteristic.getValue().length; i += 2) {
                        stringBuilder.append(HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1])).append(",");
                    }
                    beginTime = 1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 25);
                } else {
                    // In a non-4 mode with a length of 32 or 33, data stays empty and beginTime
                    // keeps its previous value.
                    if (characteristic.getValue().length >= 34) {
                        for (int i = 34; i + 1 < characteristic.getValue().length; i += 2) {
                            stringBuilder.append(HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1])).append(",");
                        }
                        beginTime = 1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 27);
                    }
                }
                if (stringBuilder.length() > 0) {
                    // Drops the trailing comma left by the loop.
                    data = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();


                }

            }
            // Field order: count, beginTime, end timestamp, calorie, duration, bpm, segment list,
            // entry count, train type. An empty segment list leaves two '&' side by side.
            String sum = count + "&" + beginTime + "&" + timestamp + "&" + calorie + "&" + time + "&" +
                    bpm + "&" + data + "&" + offlineCount + "&" +
                    offlineTrainType;


            LogUtils.iTag("RopeInfoService", "离线数据包最终，个数="
                    + count + ",beginTime=" + beginTime + ",endTime=" + timestamp
                    + ",calorie=" + calorie + ",costTime=" + time +
                    ",averageBPM=" + bpm + ",segmentData=" + data + "，interruptNumber=" + offlineCount + ",trainType=" + offlineTrainType);

            ropeOfflineCountData.countData(sum);
        }


        // The positive check keeps a zero count from claiming on an empty list.
        if (ropeOffLineCount > 0 && ropeOfflineCountData.getList().size() == ropeOffLineCount) {

            sureToClaim();

        }


    }

    /**
     * Removes the pending timeout first, so a later timeout cannot claim the same data a second
     * time.
     */
    private void sureToClaim() {

        handler.removeCallbacks(offlineCheckRunnable);
        command.setWeight();
        // The lambda runs whenever command calls its listener. The work-mode change is then sent
        // in reply, not at once.
        command.addListener(obj -> {
            LogUtils.iTag("切换跳绳模式", "切换跳绳模式1");
            command.sendChangeWorkMode(0, 1);
        });
        // Flags the offline sync as finished in the shared view model before the data is handed
        // on.
        applicationScopeViewModel.setIsSyncOfflineDataOver(true);
        LogUtils.iTag("RopeInfoService", "上传离线数据..个数=" + "个数相等");
        // Points the uploader at the offline list, with the "offLine" tag, before the dialog and
        // the global list are built from it.
        ropeDataUpload.changeRopeCountModel(ropeOfflineCountData, "offLine");
        ropeDataUpload.showOfflineDialog(ropeDataUpload.sumData());
        MyApplication.gContext.offlineOriginList = ropeDataUpload.sumData();
        //不在训练模式中才显示离线结果
        if (!applicationScopeViewModel.getIsInTrain()) {


            CC.obtainBuilder("ComponentRope")
                    .setActionName("showOfflineCallback")
                    .build()
                    .call();
            // Only when the result is shown here is the uploader switched back to the live
            // ropeCountData.
            ropeDataUpload.changeRopeCountModel(ropeCountData, null);
        }
    }


    /**
     * characteristic holds the assembled payload, while data is the raw last frame. The payload's
     * byte 0 lines up with byte 7 of the first frame.
     */
    private void dealEventDataPacket(final BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, byte[] data) {
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "无屏幕款,type=" + type);
        String str;
        String dataStruct;
        // Payload offsets for e5: version in bytes 2 to 4, device time at 5 (seconds), battery at
        // 9, countdown at 10.
        if ("e5".equals(type)) {

            //返回当前电量
            int dianliang = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 9);
            applicationScopeViewModel.setReceivedE5(true);
            // A battery value of 5 or less posts the low-power event. The e5 handling then goes on
            // as usual.
            if (dianliang <= 5) {
                LiveEventBus.get("ropePowerLowAlarm", String.class).post("ropePowerLowAlarm");
            }
            // Joins three bytes with dots. Example: 1, 2, 3 gives "1.2.3", the string compared
            // with the network version below.
            str = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2) + "."
                    + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 3) + "."
                    + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);

            dataStruct = "收到e5数据包,版本号=" + str + ",当前系统时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(1000L * characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 5))
                    + ",电量=" + dianliang + "，倒计时时间=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 10)+",checkHandler="+checkHandler;
            LogUtils.iTag("RopeInfoService", dataStruct);

            LiveEventBus.get("bindingState", String.class).post("bindingStateConnect");
            // The device record is updated only if the manager knows this address. Any exception
            // thrown there is logged and ignored.
            if (RopeDeviceManager.getINSTANCE().hasThisDevice(gatt.getDevice().getAddress())) {
                try {
                    RopeDeviceManager.getINSTANCE().getDevice(gatt.getDevice().getAddress()).setPower(dianliang);
                    RopeDeviceManager.getINSTANCE().getDevice(gatt.getDevice().getAddress()).setLocalVersion(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            LiveEventBus.get("BindActivityLocalVersion", String.class).post(str);
            // Bind mode holds when getIsHaveBind() equals "bindActivity". The result is also used
            // by the e8 handling.
            isBindAction = StringUtils.equals(applicationScopeViewModel.getIsHaveBind(), "bindActivity");
            if (isBindAction) {
                command.cleanData();
            }

            //等待f8，未收到再次发
            if (checkHandler != null) {
                checkHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.iTag("RopeInfoService", "收到f8了吗=" + isReceiveF8);
                        if (isReceiveF8) {
                            checkHandler.removeCallbacksAndMessages(null);
                            isReceiveF8 = false;
                        } else {
                            command.sendNotOta();
                            checkHandler.postDelayed(this, 500);
                        }
                    }
                }, 1000);
            }
            //不在训练中才去判断版本号，需要时提示升级
            LogUtils.iTag("指令", "是否在模式中=" + applicationScopeViewModel.getIsInTrain());
            // During training, version checking is skipped and the reply is sent after 200 ms.
            if (applicationScopeViewModel.getIsInTrain()) {
                handler.postDelayed(() -> {
                    command.sendNotOta();
                }, 200);

            } else {

                IRopeObtainNetDao gRopeVersion = new RopeNetVersionDao();
                try {
                    // The lambda runs when the network version arrives. Training is therefore
                    // checked again inside it, since the state may have changed by then.
                    gRopeVersion.obtainRopeVersion(s -> {

                        LogUtils.iTag("RopeInfoService", "无屏幕款跳绳...网络版本号=" + s);
                        LogUtils.iTag("RopeInfoService", "无屏幕款跳绳...本地版本号=" + str);
                        // A newer network version posts "judgeVersion" after 2 seconds and sends
                        // nothing to the device.
                        if (RopeUtil.LargeThenLocalVersion(str, s)) {
                            LiveEventBus.get("judgeVersion", String.class).postDelay("judgeVersion", 2000);
                        } else {
                            //版本相同，告诉硬件不升级了
                            if (!applicationScopeViewModel.getIsInTrain()) {
                                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "无屏幕款跳绳...发送f8指令");


                                handler.postDelayed(() -> {
                                    command.sendNotOta();
                                }, 300);
                            }

                            //通知固件版本已经是最新
                            try {
                                // The bound device's MAC is sent with its colons removed.
                                // Failures, such as having no bound device, are caught and only
                                // printed.
                                noticeFirmWareVersion.noticeFirmwareVersion(str, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                    LogUtils.iTag("RopeInfoService", "事件包E5,判断升级不升级进入了异常,e=" + e.getMessage());
                    e.printStackTrace();
                }
            }


        } else if ("e8".equals(type)) {
            // The begin time is read only when byte 1 of the raw frame has a low nibble of 1.
            if (RopeUtil.getLow4(data[1]) == 1) {
                beginTime = 1000L * (characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 9));
            }
            //纠绳次数
            interruptNumber = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);
            // Payload byte 0 drives segment handling. Over 16, the double count is read at 17;
            // over 18, lenth - 18 segment bytes follow. Example: lenth 26 gives 8 segment bytes,
            // that is, four 16-bit values.
            int lenth = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            //计数个数
            int num = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 2);
            //卡路里
            double calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 5);
            //持续时间
            int time = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 7);
            //平均速率
            int speed = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 14);

            int status = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
            isBindAction = StringUtils.equals(applicationScopeViewModel.getIsHaveBind(), "bindActivity");
            isUpload = false;
            // An e8 also counts as an f8 reply, which stops the retry loop started by e5.
            isReceiveF8 = true;

            int segmentLen = 0;
            int doubleTime = 0;
            if (lenth > 16) {
                doubleTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 17);
                if (lenth > 18) {
                    segmentLen = lenth - 18;
                    // Allocated only while null, so the first e8 of a run fixes the buffer size.
                    // Later packets with another lenth do not resize it.
                    if (partValue == null) {
                        partValue = new byte[segmentLen];
                    }
                }
                if (segmentLen > 0) {
                    LogUtils.iTag("RopeInfoService", "分段数据原始数据=" + HexUtil.formatHexString(data, true));
                    // Segment bytes begin at raw offset 14 in that frame and at offset 7 in the
                    // others. Everything from there to the end of the frame is copied.
                    if (RopeUtil.getLow4(data[1]) == 1) {
                        LogUtils.iTag("RopeInfoService", "分段数据原始数据，第二段");
                        copyPartValue(data, 14);
                    } else {
                        LogUtils.iTag("RopeInfoService", "分段数据原始数据，第二段之后");
                        copyPartValue(data, 7);
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "分段数据..." + "=" + HexUtil.formatHexString(partValue, true) + "\t" +
                            "长度=" + partValue.length + "\t partLength..." + "=" + segmentLen + "\t " +
                            "partDestPos=" + partDestPos);
                    LogUtils.iTag("RopeInfoService", "分段数据..." + "=" + HexUtil.formatHexString(partValue, true) + "\t" +
                            "长度=" + partValue.length);

                    // Complete once the bytes copied equal segmentLen. Pairs that decode to 0 are
                    // left out of segmentData.
                    if (segmentLen == partDestPos) {
                        LogUtils.iTag("RopeInfoService", "分段数据够了");
                        StringBuilder tempStringBuilder = new StringBuilder();
                        if (partValue != null && partValue.length > 0) {
                            for (int i = 0; i + 1 < partValue.length; i += 2) {
                                int num1 = HexUtil.unsignedBytesToInt(partValue[i], partValue[i + 1]);
                                if (num1 > 0) {
                                    tempStringBuilder.append(num1).append(",");
                                }
                            }
                        }
                        if (tempStringBuilder.length() > 0) {
                            segmentData = tempStringBuilder.deleteCharAt(tempStringBuilder.length() - 1).toString();
                        }
                        // Clears the buffer so the next e8 run allocates a new one with its own
                        // length.
                        partDestPos = 0;
                        partValue = null;

                        isUpload = true;

                    }
                } else {


                    // Reached when lenth is 17 or 18: there are no segment bytes, so the packet is
                    // taken as complete.
                    if (!isFirstE8) {
                        setIsFirstE8(true);
                    }

                    if (isBindAction) {
                        applicationScopeViewModel.setIsBind(null);

                    }
                }
            }
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "<--收到硬件回复...e8=" + HexUtil.formatHexString(characteristic.getValue(), true));
            //没有分段数据时可以直接上传
            if (segmentLen == 0) {
                isUpload = true;
            }

            dataStruct = "无屏幕跳绳...事件包...e8工作模式=\n" +
                    " 分段数据的长度" + segmentLen + "\n" + "  segmentData=" + segmentData + "," + RopeUtil.getModeString(status >> 4) + ",工作状态=" + RopeUtil.getStateString(status & 0x0f) + ",计数个数=" + num + ",纠绳个数=" + interruptNumber + ",卡路里=" + calorie / 10.0 + ",持续时间=" + time
                    + ",时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(beginTime)
                    + ",心率预警=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 13) + ",平均速率=" + speed + ",平均心率=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 16) + ",双摇计数=" + doubleTime + ",isFirstE8=" + isFirstE8+ ",isBindAction=" + isBindAction + ",isUpload=" + isUpload+",getSource="+applicationScopeViewModel.getIsHaveBind()+",是主线程吗？"+ThreadUtils.isMainThread();

            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", dataStruct);
            logFile("事件包E8现场包", dataStruct);
            // Marks the first e8 as seen and clears isUpload, but only outside bind mode and only
            // after the segment data is complete.
            if (!isFirstE8 && !isBindAction && isUpload) {
                isUpload = false;

                if (isBindAction) {
                    applicationScopeViewModel.setIsBind(null);

                }
                if (!isFirstE8) {
                    setIsFirstE8(true);
                }
            }

            // Short packets with no double count or segment data also mark the first e8 as seen
            // and clear the bind state.
            if (lenth < 17) {
                if (!isFirstE8) {
                    setIsFirstE8(true);
                }
                if (isBindAction) {
                    applicationScopeViewModel.setIsBind(null);
                }
            }

        } else if ("f8".equals(type)) {
            // The f8 reply ends the e5 retry loop. What follows depends on command.getFlag().
            isReceiveF8 = true;
            LogUtils.iTag("RopeInfoService", "收到了f8");
            // With flag "ota", the device is stopped and the flag becomes "start". With no flag,
            // offline data is requested after 300 ms. Any other flag leads to nothing.
            if (!TextUtils.isEmpty(command.getFlag())) {
                if (command.getFlag().equals("ota")) {
                    command.sendStop();
                    command.setFlag("start");
                }
            } else {
                handler.postDelayed(() -> {
                    //收到f8，就发送获取离线数据
                    command.sendCheckOfflineData();

                }, 300);


            }

        } else if ("fa".equals(type)) {
            //fa包不处理
        } else if ("fe".equals(type)) {
            // Acted on only when payload byte 1 is 0 and byte 2 is greater than 1.
            int mode = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
            if (mode == 0) {
                int number = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2);
                if (number > 1) {
                    int offNumber = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3);
                    if (offNumber > 0) {
                        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "获取的离线数据长度=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3));
                        LogUtils.iTag("RopeInfoService", "获取的离线数据长度=" + characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3) + "first2");
                        // Sets the total that dealOfflineData and sureToClaim compare the offline
                        // list against.
                        ropeOffLineCount = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 3);

                        //如果在模式中就不上传了
                        if (!applicationScopeViewModel.getIsInTrain()) {
                            //请求认领离线数据
                            handler.postDelayed(() -> {
                                command.claimOfflineData();
                            }, 100);
                        }
                    } else {
                        //设置体重
                        command.setWeight();
                    }
                }


                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "设置体重");

            }


        } else if ("f6".equals(type)) {
            // Only logs the base class's stringBuilder; the packet itself is not read.
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "获取的离线数据长度=" + stringBuilder.toString());

        } else if ("fa".equals(type)) {

        } else if ("f3".equals(type)) {

            // Flag "start" calls start(0, 0) and keeps the flag. Flag "move" shakes the rope and
            // clears the flag.
            LogUtils.iTag("RopeInfoService", "收到停止指令2=" + command.getFlag());
            if (!TextUtils.isEmpty(command.getFlag())) {
                if (command.getFlag().equals("start")) {
                    command.start(0, 0);
                    LogUtils.iTag("RopeInfoService", "收到停止指令2,去开始");
                } else if (command.getFlag().equals("move")) {
                    command.moveTextSeekRope();
                    command.setFlag(null);
                }

            }
            // Runs for every f3 packet, whatever the flag, and passes payload byte 4 to the
            // command's listener value.
            command.setListenerValue(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4));

        } else if ("f2".equals(type)) {
            // Any non-empty flag is cleared. Only "start" also triggers the rope shake.
            if (!TextUtils.isEmpty(command.getFlag())) {
                //如果只是保持摇动，那就执行这个
                if (command.getFlag().equals("start")) {
                    LogUtils.iTag("RopeInfoService", "收到停止指令2,震动");
                    command.moveTextSeekRope();

                }
                command.setFlag(null);
            }

        }


    }

    /**
     * @param status  模式
     * @param calorie 卡路里
     * @param time    持续时间
     * @param speed   平均速率
     * @param speed1  实时速率
     */
    private void dealRealData(int status, double calorie, int time, int speed, int isFirst, int speed1, int pause) {
        // Branches on the operation state. Any value other than "NOSTATE" or "start" makes this
        // method do nothing.
        switch (operation.getOperation()) {
            case "NOSTATE":
                // Status 3 records are not stored or posted, but they still reach the stop-upload
                // check below.
                if (status != 3) {

                    StringBuilder stringBuilder = new StringBuilder();
                    // Live record order: count, receive time, live speed, isFirst, pause,
                    // duration, calorie, average speed.
                    stringBuilder.append(num).append("&");
                    stringBuilder.append(System.currentTimeMillis()).append("&");
                    stringBuilder.append(speed1).append("&");
                    stringBuilder.append(isFirst).append("&");
                    stringBuilder.append(pause).append("&");
                    stringBuilder.append(time).append("&");
                    stringBuilder.append(calorie).append("&").append(speed);
                    ropeCountData.countData(stringBuilder.toString());
                    UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
                    uploadRecodeBean.setNumber(num);
                    uploadRecodeBean.setCalorie((float) calorie);
                    uploadRecodeBean.setTrainingTime(time);
                    // The training type is fixed at 8 for every live update from this device.
                    uploadRecodeBean.setTrainingType(8);
                    LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadRecodeBean);


                }

                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "设置在不在模式接受数据..." + "=" + applicationScopeViewModel.getIsInTrain() + "binary=" + status);

                //上传数据咯
                if (status == 0 && !applicationScopeViewModel.getIsInTrain()) {
                    LogUtils.iTag("RopeInfoService", "停跳上传");
                    ropeDataUpload.changeRopeCountModel(ropeCountData, "syncData");
                    ropeDataUpload.upload();

                }
                break;
            case "start":
                // This order differs from the NOSTATE record: count, status, live speed, calorie,
                // duration, receive time, average speed.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(num).append("&");
                stringBuilder.append(status).append("&");
                stringBuilder.append(speed1).append("&");
                stringBuilder.append(calorie).append("&");
                stringBuilder.append(time).append("&");
                stringBuilder.append(System.currentTimeMillis()).append("&");
                stringBuilder.append(speed);
                LiveEventBus.get("ropeNum", String.class).post(stringBuilder.toString());
                LogUtils.iTag("RopeInfoService", "发送给模式的数据=" + stringBuilder.toString());
                // The string is always posted on the event bus. The local broadcast is sent only
                // when RopeUtil.isOnlinePackage(status) is true.
                if (RopeUtil.isOnlinePackage(status)) {
                    intentRopeNum.putExtra("ropeInfo", stringBuilder.toString());
                    LocalBroadcastManager.getInstance(MyApplication.gContext).sendBroadcast(intentRopeNum);
                }

                break;
        }
    }


    /**
     * Appends data from srcPos to its end into partValue at partDestPos. partValue must not be
     * null; the e8 handling calls this only after allocating it. Frames with nothing past srcPos
     * are skipped.
     */
    private void copyPartValue(byte[] data, int srcPos) {
        int copyLength = data.length - srcPos;
        if (copyLength <= 0) {
            return;
        }
        // Example: an 8-byte buffer with partDestPos 6 and copyLength 4 would need 10 bytes. The
        // buffer is then replaced with a zeroed one of the same size, the offset resets and this
        // frame's bytes are dropped.
        if (partDestPos < 0 || partDestPos + copyLength > partValue.length) {
            partDestPos = 0;
            partValue = new byte[partValue.length];
            return;
        }
        System.arraycopy(data, srcPos, partValue, partDestPos, copyLength);
        partDestPos += copyLength;
    }

    /**
     * bleTestBean is replaced with its clone before the fields are set, so the entry added is not
     * the object that was added last time.
     */
    private void addBleText(String info) {
        try {
            bleTestBean = (BleTestBean) bleTestBean.clone();
            bleTestBean.setType(2);
            bleTestBean.setInfo(info);
            bleTestBean.setTime(System.currentTimeMillis());
            applicationScopeViewModel.addBleTextInfo(bleTestBean);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks once per second on handler, reposting itself until the third tick. Example: posted at
     * 0 s, it runs at 1 s and 2 s, and at 3 s it sends a status-0 record with isFirst and pause
     * set to 1.
     */
    private class TimeRunnable implements Runnable {
        @Override
        public void run() {
            time++;

            if (time == 3) {
                time = 0;
                //有可能会发送多次这个记录，所以得在上传后，停掉定位点runnable
                LogUtils.iTag("RopeInfoService", "msg.arg1，3秒时间到，上传跳绳记录，上传");

                // Uses the current count in num with zero calorie, time and speeds. In the NOSTATE
                // state this stores a record and triggers the stop upload when not training.
                dealRealData(0, 0, 0, 0, 1, 0, 1);
                // Removes any copy still queued, for example one posted again by a status-7 record
                // during this run.
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 1000);
            }

            // Logged after the reset, so the firing tick shows 0.
            LogUtils.iTag("RopeInfoService", "msg.arg1=" + time);


        }
    }


}

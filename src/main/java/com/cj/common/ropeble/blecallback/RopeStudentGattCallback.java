/*
 * Receives GATT notifications from a rope device, reassembles fragmented packets and routes them
 * by type. onCharacteristicChanged groups fragments into one shared buffer by the CRC bytes at
 * positions 5–6, reading the fragment count from the high nibble of byte 1 and the fragment number
 * from its low nibble. Event-channel payloads are dispatched through BleMsgFactory and then
 * handled by their type byte: mode change, presets, offline count and command replies.
 * Data-channel payloads are parsed into realtime counts for dealRealData or offline records for
 * dealOfflineData. TimeRunnable, restarted by each type-7 packet, sends a synthetic stop through
 * dealRealData after three quiet seconds.
 */
package com.cj.common.ropeble.blecallback;

import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT32;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ServiceUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.bledeal.BleMsgFactory;
import com.cj.common.ropeble.bledeal.RopeSaveFileUtil;
import com.cj.common.ropeble.statistic.RopeScrrenDataUpload;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class RopeStudentGattCallback extends RopeBluetoothGattCallback {
    protected final String TAG = "RopeInfoService";
    /**
     * Reassembly buffer shared by both characteristics, together with the inherited isFirstCrc, so
     * a fragment with a new CRC on either channel clears whatever the other channel had buffered;
     * 28 is only an initial capacity.
     */
    private final ArrayList<Byte> bleDataList = new ArrayList<>(28);
    /**
     * Set only when the first fragment of a CRC group arrives, so the 10 000 ms window below
     * counts from that first fragment; later fragments outside it are not appended, but the
     * completion check still runs.
     */
    protected long lastSplicingTime = 0;
    /**
     * Created once so that removeCallbacks in the type-7 branch and inside run() target the same
     * instance that postDelayed scheduled.
     */
    private TimeRunnable timeRunnable;

    /**
     * Installs the screen-rope variants into the inherited command and ropeDataUpload fields,
     * which the packet branches below call.
     */
    public RopeStudentGattCallback(Handler handler, IOperBle iOperBle, BleOperation bleOperation) {
        super(handler, iOperBle, bleOperation);
        command = new ScreenRopeCommand();
        LogUtils.showCoutomMessage(TAG, "初始化RopeScreenGattCallback");
        timeRunnable = new TimeRunnable();
        ropeDataUpload = new RopeScrrenDataUpload();
    }

    /**
     * Last jump count, kept as a field because dealRealData and TimeRunnable read num and
     * beginTime directly, so the synthetic stop reuses the values from the last realtime packet.
     */
    private int num;
    private long beginTime;
    /**
     * Count of TimeRunnable's one-second ticks since the last type-7 packet; reset to 0 there and
     * on the third tick.
     */
    private int time;

    /**
     * Packets of eight bytes or fewer are ignored. Byte 1 packs the fragment count minus one (high
     * nibble) and the fragment number (low nibble), bytes 5–6 identify the message and byte 7 is
     * the type. Example: byte 1 = 0x21 gives allSort = 2 + 1 = 3 and currentSort = 1, the middle
     * of three fragments; the message completes when currentSort reaches 2.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        byte[] bytes = characteristic.getValue();
        // The split below relies on one space-separated token per byte, so packageid1[i] is
        // bytes[i] in hex; index is compared against lowercase literals such as "e8".
        String value = HexUtil.formatHexString(characteristic.getValue(), true);
        //  通过包的序号来判断包的顺序，通过包类型来判断包有多少包
        if (bytes.length > 7) {
            String[] packageid1 = value.split(" ");

            int allSort = ((bytes[1] & 0xf0) >> 4) + 1;
            int currentSort = bytes[1] & 0x0f;
            // The CRC hex pair, e.g. bytes 0x12 0x34 giving "1234", is the key that separates a
            // new message from a continuation of the current one.
            String crc1 = packageid1[5] + packageid1[6];
            String index = packageid1[7];

            // On the event channel only bytes 7 onward are buffered, so once setValue replaces the
            // value, getIntValue offsets in the type branches count from the type byte.
            if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB63-798D-467C-BDA3-FB606A0741A0")) {
                LogUtils.showCoutomMessage(TAG, "事件包...数据包event原始值" + value + ",总拆包数=" + allSort + ",type=" + index);
                // A CRC different from the last one starts a new message; a one-fragment message
                // (allSort == 1) is complete immediately and dispatched here, because it never
                // reaches the continuation branch.
                if (!TextUtils.equals(isFirstCrc, crc1)) {
                    isFirstCrc = crc1;
                    bleDataList.clear();
                    for (int i = 7; i < bytes.length; i++) {
                        byte aByte = bytes[i];
                        bleDataList.add(aByte);
                    }
                    lastSplicingTime = System.currentTimeMillis();
                    if (allSort == 1) {
                        // The characteristic's value is replaced by the assembled payload so
                        // BleMsgFactory and the reads below see the whole message; its first byte,
                        // the type, is passed as the dispatch key.
                        characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                        BleMsgFactory.getINSTANCE().dealMessage(HexUtil.byte2String(bleDataList.get(0)), characteristic);
                    }
                } else {
                    long nowTime = System.currentTimeMillis();
                    // Fragments arriving more than 10 s after their group's first fragment are not
                    // appended.
                    if (nowTime - lastSplicingTime < 10000) {
                        for (int i = 7; i < bytes.length; i++) {
                            byte aByte = bytes[i];
                            bleDataList.add(aByte);
                        }
                    }
                    if (currentSort + 1 == allSort) {
                        characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                        BleMsgFactory.getINSTANCE().dealMessage(HexUtil.byte2String(bleDataList.get(0)), characteristic);
                    }
                }
                // Runs for every event fragment before the type branches; the f3 and ff branches
                // then overwrite it with a byte from the packet.
                command.setListenerValue(0);
                LogUtils.showCoutomMessage(TAG, "数据包event原始值,拼装后的值=" + HexUtil.formatHexString(bleDataList, true));
                // 判断包的类型
                if ("e8".equals(index)) {
                    int waterLevel = characteristic.getIntValue(FORMAT_UINT8, 4);
                } else if (TextUtils.equals(index, "e5")) {

                } else if ("f8".equals(index)) {
                    isReceiveF8 = true;
                } else if ("fe".equals(index)) {
                    LogUtils.showCoutomMessage(TAG, "离线数据=" + HexUtil.formatHexString(characteristic.getValue(), true));
                    // The offline-count reply is accepted only when byte 1 is 0 and byte 2 is 2;
                    // the count is the 16-bit value at offsets 3–4, which getIntValue reads
                    // little-endian.
                    if (characteristic.getIntValue(FORMAT_UINT8, 1) == 0 && characteristic.getIntValue(FORMAT_UINT8, 2) == 2) {
                        LogUtils.showCoutomMessage(TAG, "离线数据个数,学生款=" + characteristic.getIntValue(FORMAT_UINT16, 3));

                        // For a bound device whose behavior is 2 the count is not stored and
                        // setWeight is sent at once; otherwise a positive count flags the view
                        // model and posts an event, and dealOfflineData later compares received
                        // records against ropeOffLineCount.
                        if (2 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBehavior()) {
                            command.setWeight();
                        } else {
                            ropeOffLineCount = characteristic.getIntValue(FORMAT_UINT16, 3);
                            if (ropeOffLineCount > 0) {
                                applicationScopeViewModel.setIsHaveOffline(true);
                                LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).post("ScreenRopeHaveOfflineData");
                            }
                        }
                    }
                } else if ("ff".equals(index)) {
                    if (2 == RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBehavior()) {
                        try {
                            // Exceptions are swallowed; if the payload is too short, getIntValue
                            // returns null and unboxing it throws, so the listener value stays at
                            // the 0 set above.
                            command.setListenerValue(characteristic.getIntValue(FORMAT_UINT8, 4));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("e9".equals(index)) {

                } else if ("e6".equals(index)) {
                    //获取当前的模式 更新数据
                    int modelStat = characteristic.getIntValue(FORMAT_UINT8, 2);
                    // The mode byte sits at offset 2; after the device's work mode is updated and
                    // both save files are deleted, the mode is read back to pick the label "time"
                    // (1), "num" (2) or "free" (anything else) for the uploader.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNoZeroWorkMode(RopeUtil.getMode(modelStat));
                    RopeSaveFileUtil.deleteSaveFile(1);
                    RopeSaveFileUtil.deleteSaveFile(2);
                    String mode;
                    switch (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode()) {
                        case 1:
                            mode = "time";
                            break;
                        case 2:
                            mode = "num";
                            break;
                        default:
                            mode = "free";
                            break;
                    }
                    // 17 is the value of FORMAT_UINT8, so this logs the same byte as modelStat.
                    com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "跳绳切换切换了模式=" + RopeUtil.getModeString(characteristic.getIntValue(17, 2)));
                    LiveEventBus.get("e6package").post("e6package");
                    // The current realtime record set is relabelled with the new mode and uploaded
                    // immediately.
                    ropeDataUpload.changeRopeCountModel(ropeCountData, mode);
                    ropeDataUpload.upload();
                } else if ("ea".equals(index)) {
                    //时间预设值返回,屏幕款
                    LogUtils.showCoutomMessage(TAG, "事件包...推送预设值=" + value);
                    // Target time is the 16-bit value at offsets 7–8 and target count the one at
                    // 5–6.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(characteristic.getIntValue(FORMAT_UINT16, 7));
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(characteristic.getIntValue(FORMAT_UINT16, 5));
                } else if ("a1".equals(index)) {
                    command.start(0, 0);
                } else if ("f6".equals(index)) {
                    int data = characteristic.getIntValue(FORMAT_UINT8, 2);
                } else if ("f2".equals(index)) {
                    LogUtils.showCoutomMessage(TAG, "有屏幕款测试==，收到了f2，=" + command.getFlag());
                    // Any flag other than "no", including an empty or null flag, triggers
                    // moveTextSeekRope; the flag is reset to "" afterwards in every case.
                    if (!TextUtils.equals(command.getFlag(), "no")) {
                        LogUtils.showCoutomMessage(TAG, "震动，flag!=no");
                        command.moveTextSeekRope();
                    }
                    command.setFlag("");
                } else if ("f3".equals(index)) {
                    LogUtils.showCoutomMessage(TAG, "发送停止指令返回" + value);
                    // After byte 1 is stored, a pending flag chooses the follow-up: "start" calls
                    // start(0, 0) and leaves the flag set, "move" calls moveTextSeekRope and
                    // clears it, anything else does nothing.
                    command.setListenerValue(characteristic.getIntValue(FORMAT_UINT8, 1));

                    if (!TextUtils.isEmpty(command.getFlag())) {
                        if (command.getFlag().equals("start")) {//延时启动
                            command.start(0, 0);
                        } else if (command.getFlag().equals("move")) {//震动
                            command.moveTextSeekRope();
                            //直接设置为null
                            command.setFlag(null);
                        }
                    }
                } else if ("f7".equals(index)) {
                    LogUtils.showCoutomMessage(TAG, "设置体重返回" + value);
                }
            }

            // On the data channel the first fragment is buffered whole, header included, while
            // continuations add only bytes 7 onward, so offsets such as headerIndex = 9 count from
            // the start of the first fragment. Parsing happens only in the continuation branch,
            // once the fragment with currentSort + 1 == allSort has been appended.
            if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB61-798D-467C-BDA3-FB606A0741A0")) {
                LogUtils.showCoutomMessage(TAG, "数据包原始值11=" + value);
                if (!TextUtils.equals(isFirstCrc, crc1)) {
                    isFirstCrc = crc1;
                    bleDataList.clear();
                    for (byte aByte : bytes) {
                        bleDataList.add(aByte);
                    }
                    lastSplicingTime = System.currentTimeMillis();
                } else {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - lastSplicingTime < 10000) {
                        for (int i = 7; i < bytes.length; i++) {
                            byte aByte = bytes[i];
                            bleDataList.add(aByte);
                        }
                    }
                    if (currentSort + 1 == allSort) {
                        characteristic.setValue(toPrimitives(bleDataList.toArray(new Byte[bleDataList.size()])));
                        LogUtils.showCoutomMessage(TAG, "数据包原始值22=" + HexUtil.formatHexString(characteristic.getValue(), true));
                        headerIndex = 9;
                        // The record kind at offset 10 decides realtime versus offline handling
                        // and which begin or end flag is set.
                        int binary = characteristic.getIntValue(FORMAT_UINT8, headerIndex + 1);
                        double calorie = 0;
                        int now_rate = 0;
                        int pre_rate = 0;
                        // 批量同步或者实时包(批量同步时的数据点)
                        if (RopeUtil.isOnlinePackage(binary)) {
                            //格式化时间
                            beginTime = 1000L * characteristic.getIntValue(FORMAT_UINT32, headerIndex + 4);
                            // Kind 1 marks a begin packet and kind 0 an end packet; these flags
                            // become dealRealData's beginPackage and endPackage arguments.
                            if (binary == 1) {
                                now_rate = 1;
                            } else if (binary == 0) {//停止跳绳的包
                                pre_rate = 1;
                            } else if (binary == 7) {
                                // Each type-7 packet restarts the countdown in TimeRunnable.
                                handler.removeCallbacks(timeRunnable);
                                time = 0;
                                // Removing before posting keeps a single pending tick, so three
                                // seconds without another type-7 packet lead TimeRunnable to
                                // report a stop.
                                handler.postDelayed(timeRunnable, 1000);
                            }
                            LogUtils.showCoutomMessage(TAG, "什么包=" + binary);
                            //单个 双摇
                            num = characteristic.getIntValue(FORMAT_UINT16, headerIndex + 2);
                            // The byte at offset 22 reaches dealRealData as realNumAngle, which
                            // the NOSTATE branch stores as the training time.
                            int realNumAngle = characteristic.getIntValue(FORMAT_UINT8, headerIndex + 13);
                            realNumAngle = characteristic.getIntValue(FORMAT_UINT8, headerIndex + 13);
                            // realNum is derived by RopeUtil from byte 1 of the raw last fragment,
                            // not from the assembled buffer; calorie, stored in tenths at offset
                            // 20, is read only when realNum equals 1 and otherwise stays 0.
                            // Example: a raw 1250 gives 125.0.
                            int realNum = RopeUtil.getLow4(bytes[1]);
                            if (realNum == 1) {
                                calorie = characteristic.getIntValue(FORMAT_UINT16, headerIndex + 11) / 10.0;
                            }

                            // Offsets 18 and 23 hold the 16-bit average rate and speed.
                            int avgRate = characteristic.getIntValue(FORMAT_UINT16, headerIndex + 9);
                            int avgSpeed = characteristic.getIntValue(FORMAT_UINT16, headerIndex + 14);
                            // Same seconds field as beginTime, scaled to milliseconds; the 1000L
                            // keeps the product in long range. Example: 90 s gives 90 000 ms.
                            long endTime = 1000L * characteristic.getIntValue(FORMAT_UINT32, headerIndex + 4);
                            String ropeInfo = characteristic.getIntValue(FORMAT_UINT8, headerIndex)
                                    + ",跳绳类型=" + RopeUtil.getDataType(binary) + ",个数=" + num + ",时间=" + endTime + ",时间解析=" + format.format(endTime) + "平均心率=" + characteristic.getIntValue(FORMAT_UINT8, headerIndex + 8) + "平均速率=" + characteristic.getIntValue(FORMAT_UINT16, headerIndex + 9) + ",卡路里=" + calorie
                                    + ",时间=" + characteristic.getIntValue(FORMAT_UINT8, headerIndex + 13)
                                    + ",实时速率=" + characteristic.getIntValue(FORMAT_UINT16, headerIndex + 14)
                                    + ",实时心率=" + characteristic.getIntValue(FORMAT_UINT8, headerIndex + 16) + ",在哪种模式=" + operation.getOperation();
                            LogUtils.showCoutomMessage(TAG, "数据包=学生款跳绳,长度=" + ropeInfo);
                            com.blankj.utilcode.util.LogUtils.iTag(TAG, "普通款跳绳数据包,实时速率,有屏幕款=" + characteristic.getIntValue(FORMAT_UINT16, headerIndex + 14)
                                    + ",跳绳类型=" + RopeUtil.getDataType(binary) + "" +
                                    ",个数=" + num +
                                    ",卡路里=" + calorie +
                                    "在不在模式内=" + operation.getOperation()
                                    + "时间戳=" + TimeUtil2.showYearMonthDayHourMinuteMill(System.currentTimeMillis()));
                            // Stop packets are logged but not forwarded here; dealRealData
                            // receives binary 0 only from TimeRunnable.
                            if (binary != 0)
                                dealRealData(binary, calorie, realNumAngle, avgRate, now_rate, avgSpeed, pre_rate);

                        } else {
                            //离线数据
                            dealOfflineData(characteristic);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the text in a type-2 BleTestBean stamped with the current time and appends it to the
     * view model's BLE text log.
     */
    private void addToJournal(String info) {
        BleTestBean bleTestBean = new BleTestBean();
        bleTestBean.setType(2);
        bleTestBean.setInfo(info);
        bleTestBean.setTime(System.currentTimeMillis());
        applicationScopeViewModel.addBleTextInfo(bleTestBean);
    }

    /**
     * 处理离线数据
     */
    private void dealOfflineData(BluetoothGattCharacteristic characteristic) {
        // Offsets are in the assembled data-channel buffer, header included: kind at 10 (its low
        // nibble is the mode), count at 11, end time at 13, duration at 18, calorie tenths at 20,
        // end behavior at 22, average speed at 23.
        int typeInt = characteristic.getIntValue(FORMAT_UINT8, 10);
        int overBehavior = characteristic.getIntValue(FORMAT_UINT8, 22);
        int actualDuration = characteristic.getIntValue(FORMAT_UINT16, 18);
        double calorie = characteristic.getIntValue(FORMAT_UINT16, 20) / 10.0;
        long endTimeL = 1000L * characteristic.getIntValue(FORMAT_UINT32, 13);
        int count = characteristic.getIntValue(FORMAT_UINT16, 11);
        int avgSpeed = characteristic.getIntValue(FORMAT_UINT16, 23);
        LogUtils.showCoutomMessage(TAG, "离线数据包=" + HexUtil.formatHexString(characteristic.getValue(), true)
                + "，类型=" + RopeUtil.getOfflineMode(typeInt & 0x0f) + ",卡路里=" + characteristic.getIntValue(FORMAT_UINT16, 6)
                + ",开始时间=" + characteristic.getIntValue(FORMAT_UINT16, 6)
                + ",计数个数=" + count
                + ",预设个数=" + characteristic.getIntValue(FORMAT_UINT16, 10)
                + ",绊绳个数=" + characteristic.getIntValue(FORMAT_UINT8, 11)
                + "时间戳=" + endTimeL
                + "时间格式化=" + TimeUtil2.showYearMonthDayHourMinuteMill(endTimeL)
                + ",心率超时=" + characteristic.getIntValue(FORMAT_UINT32, 17)
                + ",实际时长=" + characteristic.getIntValue(FORMAT_UINT16, 18));
        // Records are accepted while the list holds no more than ropeOffLineCount entries; with a
        // count of 3, the third record brings the size to 3 and triggers the upload below.
        if (ropeOfflineCountData.getList().size() <= ropeOffLineCount) {
            int roundType = RopeUtil.getOfflineTrainType(typeInt);
            int actual_number;

            actual_number = actualDuration;
            String dataTail = "10006&" + count + "&" + actual_number;
            LogUtils.showCoutomMessage(TAG, "收到离线数据" + dataTail);
            String anglesOfTwo = "";
            // Angle samples are read only from payloads of at least 32 bytes; mode 4 stores them
            // from offset 32 with its start time at 25, other modes from 34 with the start time at
            // 27.
            if (characteristic.getValue().length >= 32) {
                StringBuilder angles = new StringBuilder();
                if ((typeInt & 0x0f) == 4) {
                    // 从32开始
                    for (int i = 32; i + 1 < characteristic.getValue().length; i += 2) {
                        // The i + 1 < length bound skips a lone last byte; each byte pair is
                        // combined into one unsigned value by HexUtil.unsignedBytesToInt.
                        int angle = HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1]);
                        angles.append(angle).append(",");

                    }
                    beginTime = 1000L * characteristic.getIntValue(FORMAT_UINT32, 25);
                } else {
                    if (characteristic.getValue().length >= 34) {
                        // 从34开始
                        for (int i = 34; i + 1 < characteristic.getValue().length; i += 2) {
                            int angle = HexUtil.unsignedBytesToInt(characteristic.getValue()[i], characteristic.getValue()[i + 1]);
                            angles.append(angle).append(",");
                        }
                        beginTime = 1000L * characteristic.getIntValue(FORMAT_UINT32, 27);
                    }
                }
                // Drops the trailing comma left by the loop, so samples 12 and 15 give "12,15".
                if (angles.length() > 0)
                    anglesOfTwo = angles.deleteCharAt(angles.length() - 1).toString();
            }
            // beginTime is a field: when neither angle branch assigned it, this record carries the
            // previous packet's start time.
            String total = count + "&" + beginTime + "&" +
                    endTimeL + "&" + calorie + "&" + (avgSpeed) + "&" + actual_number + "&"
                    + anglesOfTwo + "&" + overBehavior + "&" + roundType;
            ropeOfflineCountData.countData(total);
        }

        // On an exact count match the weight command is sent, sync is marked done, the records are
        // relabelled "offLine", summed, shown in a dialog and stored on the application object;
        // the rope component's showOfflineCallback is called only outside training.
        if (ropeOffLineCount > 0 && ropeOfflineCountData.getList().size() == ropeOffLineCount) {
            command.setWeight();
            applicationScopeViewModel.setIsSyncOfflineDataOver(true);
            LogUtils.showCoutomMessage(TAG, "上传离线数据..个数=" + "个数相等");
            ropeDataUpload.changeRopeCountModel(ropeOfflineCountData, "offLine");
            ropeDataUpload.showOfflineDialog(ropeDataUpload.sumData());

            MyApplication.gContext.offlineOriginList = ropeDataUpload.sumData();
            if (!applicationScopeViewModel.getIsInTrain()) {
                CC.obtainBuilder("ComponentRope")
                        .setActionName("showOfflineCallback")
                        .build()
                        .call();
            }
        }

    }


    /**
     * Routes one realtime sample by the current operation state: NOSTATE records it locally,
     * "start" forwards it to listeners, any other state drops it; beginPackage and endPackage are
     * the 0/1 flags set for kinds 1 and 0.
     */
    private void dealRealData(int binary, double calorie, int realNumAngle, int curRate, int beginPackage, int avgSpeed, int endPackage) {
        switch (operation.getOperation()) {
            case "NOSTATE":
                // Kind-3 packets are not recorded, but they still reach the stop check below.
                if (binary != 3) {
                    // This field order differs from the "start" string below, so changing one
                    // layout does not change the other.
                    String tail = num + "&" + beginTime + "&" + avgSpeed + "&" + beginPackage + "&" + endPackage + "&" + realNumAngle + "&" + calorie + "&" + curRate;
                    ropeCountData.countData(tail);

                    UploadRecodeBean uploadRecodeBean = new UploadRecodeBean();
                    uploadRecodeBean.setNumber(num);
                    uploadRecodeBean.setCalorie((float) calorie);
                    uploadRecodeBean.setTrainingTime(realNumAngle);
                    uploadRecodeBean.setTrainingType(8);

                    LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(uploadRecodeBean);

                    // Adds the current count to the bound device's non-stop total.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().addNoStopNumber(num);
                }
                LogUtils.showCoutomMessage(TAG, "设置在不在模式接受数据...=" + applicationScopeViewModel.getIsInTrain() + "binary=" + binary);
                // A stop outside training uploads whatever ropeCountData has collected so far.
                if (binary == 0 && !applicationScopeViewModel.getIsInTrain()) {
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "sync Data ,收到停跳包，ropeCountData=" + ropeCountData.getList());
                    ropeDataUpload.upload();
                }
                break;
            case "start":
                // Example: num 50, kind 1 and all other values 0 give "50&1&0&0.0&0&0&0".
                String ropeData = num + "&" + binary + "&" + avgSpeed + "&" + calorie + "&" + realNumAngle + "&" + beginTime + "&" + curRate;
                LiveEventBus.get("ropeNum", String.class).post(ropeData);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "msg.arg1=" + "发送给模式的数据=" + ropeData + ",数据的service还活着吗？=" + ServiceUtils.isServiceRunning("com.telbelia.rope.exam.view.ExaminationService"));

                if (RopeUtil.isOnlinePackage(binary)) {
                    //实时发送
                    intentRopeNum.putExtra("ropeInfo", ropeData);
                    LocalBroadcastManager.getInstance(MyApplication.gContext).sendBroadcast(intentRopeNum);
                }
                break;
            default:
                break;
        }


    }


    /**
     * Posted on handler after a type-7 packet and reposted each second; the third tick sends a
     * stop with both flags set to 1 and zero rate, speed and calorie, reusing the stored num and
     * beginTime. Example: posted at 0 s, ticks at 1 s, 2 s and 3 s, stop at 3 s.
     */
    private class TimeRunnable implements Runnable {

        @Override
        public void run() {
            time++;
            if (time == 3) {
                time = 0;
                dealRealData(0, 0.0, 0, 0, 1, 0, 1);
                // Removes any copy still queued; this tick is not reposted, so the countdown ends
                // until the next type-7 packet.
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 1000);
            }
            // Logged after the update, so the stop tick logs 0.
            LogUtils.showCoutomMessage("RopeInfoService", "msg.arg1=" + time);

        }
    }
}

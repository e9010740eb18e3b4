/*
 * Decodes notifications from a heart-rate jump rope on two GATT characteristics, chosen by UUID,
 * and turns them into state on the currently bound device, log lines and LiveEventBus posts. One
 * characteristic carries event and reply packets, dispatched on the hex text of byte 3. The other
 * carries 14-byte live packets and 20-byte offline records, told apart by length. Reply packets
 * feed their status byte into one shared HeartRopeCommand, whose listener can trigger follow-up
 * commands such as the offline-data check. The offline count taken from an f6 reply decides when
 * cached offline records are uploaded, so it has to be set before those records arrive.
 */
package com.cj.common.ropeble.blecallback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.info.RopeHeartRadio;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.command.HeartRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Only characteristic changes are handled here; ropeCountData, ropeOfflineCountData,
 * ropeDataUpload and ropeOffLineCount come from the RopeBluetoothGattCallback parent.
 */
public class RopeHeartGattCallback extends RopeBluetoothGattCallback {

    /**
     * One command instance per callback: the reply cases report status into it and the f8 case
     * registers a listener on it, so both sides work on this same object.
     */
    private RopeCommand command = new HeartRopeCommand();

    public RopeHeartGattCallback(Handler mainHandler, IOperBle iOperBle, BleOperation bleOperation) {
        super(mainHandler, iOperBle, bleOperation);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The getIntValue offsets below are byte indexes into this value, and formats 17, 18 and
        // 20 are the platform's UINT8, UINT16 and UINT32, read little-endian, so getIntValue(18,
        // 6) joins bytes 6 and 7.
        byte[] valueArray = characteristic.getValue();
        String data = HexUtil.formatHexString(characteristic.getValue(), true);
        // Byte 3 is the dispatch key, so shorter packets are dropped; without this check the split
        // at index 3 would throw.
        if (valueArray.length < 4) {
            return;
        }
        // In the spaced hex form, element 3 is the two-digit text of byte 3, e.g. 0xE5 becomes
        // "e5"; the case labels expect the lowercase form.
        String cmd = data.split(" ")[3];
        // Event and reply packets arrive on this characteristic; the D241FB61 characteristic in
        // the else branch carries live and offline data records.
        if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB63-798D-467C-BDA3-FB606A0741A0")) {
            switch (cmd) {
                case "e5": {
                    // The version is the UINT8 bytes 5, 6 and 7 joined with dots, so bytes 1, 2
                    // and 10 give "1.2.10"; this string is stored on the device and later compared
                    // with the network version.
                    String localVersion = characteristic.getIntValue(17, 5) + "." + characteristic.getIntValue(17, 6) + "." + characteristic.getIntValue(17, 7);
                    LogUtils.showCoutomMessage("RopeInfoService", "事件包...e5"
                            + "版本号=" + localVersion
                            + ",当前系统时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(characteristic.getIntValue(20, 8) * 1000l)
                            + ",当前电量=" + characteristic.getIntValue(17, 12)
                            + "," + " 倒计时时间=" + characteristic.getIntValue(18, 13)
                            + ",倒计数个数=" + characteristic.getIntValue(18, 15)
                            + ",心率预设=" + characteristic.getIntValue(17, 17)
                    );

                    //是否需要更新版本
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setPower(characteristic.getIntValue(17, 12));
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setSetNumber(characteristic.getIntValue(18, 15));
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setSetTime(characteristic.getIntValue(18, 13));
                    RopeDeviceManager.getINSTANCE()//保存本地版本号
                            .getCurrentBindDevice().get().setLocalVersion(localVersion);

                    // The comparison runs inside the obtainNetWorkVersion callback with the
                    // network version s; when RopeUtil.LargeThenLocalVersion returns true,
                    // judgeVersionHeart is posted, otherwise command.sendNotOta() is sent.
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().obtainNetWorkVersion(s -> {
                        LogUtils.showCoutomMessage("RopeInfoService", "心率款网络版本号=" + s);
                        LogUtils.showCoutomMessage("RopeInfoService", "心率款本地版本号=" + localVersion);
                        if (RopeUtil.LargeThenLocalVersion(localVersion, s)) {
                            //有新版本
                            LiveEventBus.get("judgeVersionHeart", String.class).post("judgeVersion");
                        } else {
                            //无新版本
                            command.sendNotOta();
                        }
                    });
                    break;
                }
                case "e8": {

                    //e8事件包
                    int validWord = characteristic.getIntValue(17, 4);
                    // Only packets whose byte 4 equals 0x0d are applied; any other value leaves
                    // device state untouched and posts nothing.
                    if (validWord == 0x0d) {
                        int word = characteristic.getIntValue(17, 5);
                        // Byte 5 packs two nibbles, the high one being the mode and the low one
                        // the state, so 0x23 gives mode 2 and state 3.
                        int mode = (word >> 4);
                        String modeString = RopeUtil.getModeString(mode);
                        int state = word & 0b00001111;
                        LogUtils.showCoutomMessage("RopeInfoService", "事件包...e8"
                                + "工作模式=" + modeString
                                + ",工作状态=" + RopeUtil.getStateString(state)
                                + ",计数个数=" + characteristic.getIntValue(18, 6)
                                + ",绊绳个数=" + characteristic.getIntValue(17, 8)
                                + ",卡路里=" + characteristic.getIntValue(18, 9)
                                + ",持续时间=" + characteristic.getIntValue(18, 11)
                                + ",时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(characteristic.getIntValue(20, 13) * 1000l)
                                + ",心率预警=" + characteristic.getIntValue(17, 17)
                        );
                        //设置参数
                        RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().setWorkMode(RopeUtil.getMode(mode));
                        RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().setWorkState(RopeUtil.getState(state));
                        RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().setNumber(characteristic.getIntValue(18, 6));
                        RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().setCalorie(characteristic.getIntValue(18, 9));
                        RopeDeviceManager.getINSTANCE()
                                .getCurrentBindDevice().get().setTrainTime(characteristic.getIntValue(18, 11));

                        // Posted after every setter has run, so listeners read the updated device
                        // values.
                        LiveEventBus.get("e8package", String.class).post("e8package");

                    }
                    break;

                }
                case "e9": {
                    // Same layout as e8 but without the byte 4 check; the decoded state nibble is
                    // only used in the log.
                    int word = characteristic.getIntValue(17, 5);
                    int mode = (word >> 4);
                    int state = word & 0b00001111;
                    LogUtils.showCoutomMessage("RopeInfoService", "事件包...e9"
                            + "工作模式=" + RopeUtil.getModeString(mode)
                            + ",工作状态=" + RopeUtil.getStateString(state)
                            + ",计数个数=" + characteristic.getIntValue(18, 6)
                            + ",绊绳个数=" + characteristic.getIntValue(17, 8)
                            + ",卡路里=" + characteristic.getIntValue(18, 9)
                            + ",持续时间=" + characteristic.getIntValue(18, 11)
                            + ",时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(characteristic.getIntValue(20, 13) * 1000l)
                            + "时间原格式 = " + characteristic.getIntValue(20, 13) * 1000l
                            + ",心率预警=" + characteristic.getIntValue(17, 17)
                    );
                    //设置参数
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setWorkMode(RopeUtil.getMode(mode));
                    // The work state is fixed at 3 here rather than taken from the packet's low
                    // nibble.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setWorkState(3);
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setNumber(characteristic.getIntValue(18, 6));
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setCalorie(characteristic.getIntValue(18, 9));
                    RopeDeviceManager.getINSTANCE()
                            .getCurrentBindDevice().get().setTrainTime(characteristic.getIntValue(18, 11));

                    LiveEventBus.get("e9package", String.class).post("e9package");
                    break;
                }
                case "ff": {
                    // Byte 4 is the reply status; it is handed to the shared command so any
                    // listener registered on it can react.
                    int status = characteristic.getIntValue(17, 4);
                    command.setListenerValue(status);
                    break;

                }
                case "fe": {
                    int status = characteristic.getIntValue(17, 4);
                    // Only a zero status is acted on, by logging the UINT16 length from bytes 6-7;
                    // other statuses are ignored.
                    if (status == 0) {
                        //收到完整的离线数据
                        LogUtils.showCoutomMessage("RopeInfoService", "事件包...fe离线数据成功，长度=" + characteristic.getIntValue(18, 6));
                    }
                    break;
                }
                case "ea": {
                    //收到新的预设
                    LogUtils.showCoutomMessage("RopeInfoService", "事件包...推送预设值..."
                            + "个数=" + characteristic.getIntValue(18, 5)
                            + "时间=" + characteristic.getIntValue(18, 7));
                    // The preset time comes from bytes 7-8 and the preset number from bytes 5-6,
                    // overwriting the values the e5 packet stored from bytes 13-14 and 15-16.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(characteristic.getIntValue(18, 7));
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(characteristic.getIntValue(18, 5));

                    break;
                }
                case "a1": {
                    //设置预设值返回
                    LogUtils.showCoutomMessage("RopeInfoService", "设置预设值返回=" + data);
                    // The status is reported to the command before the zero check, so listeners
                    // see failures too; only status 0 posts setPresuppositionValue.
                    int status = characteristic.getIntValue(17, 4);
                    command.setListenerValue(status);
                    if (status == 0) {
                        //设置预设数字成功
                        LiveEventBus.get("setPresuppositionValue", String.class).post("setPresuppositionValue");
                    }
                    break;
                }
                case "f7": {
                    int status = characteristic.getIntValue(17, 4);
                    command.setListenerValue(status);
                    LogUtils.showCoutomMessage("RopeInfoService", "设置体重返回" + data);
                    break;
                }
                case "f6": {
                    int status = characteristic.getIntValue(17, 4);
                    command.setListenerValue(status);
                    // When byte 5 is 1, byte 6 becomes ropeOffLineCount, the number of records the
                    // 20-byte branch waits for; any other value keeps the previous count.
                    if (characteristic.getIntValue(17, 5) == 1) {
                        LogUtils.showCoutomMessage("流程3", "获取的离线数据长度=" + characteristic.getIntValue(17, 6));
                        ropeOffLineCount = characteristic.getIntValue(17, 6);
                    }
                    LogUtils.showCoutomMessage("RopeInfoService", "获取离线数据返回" + data);
                    break;
                }
                case "f3": {
                    int status = characteristic.getIntValue(17, 4);
                    command.setListenerValue(status);
                    LogUtils.showCoutomMessage("RopeInfoService", "发送停止指令返回" + data);
                    break;
                }
                case "f8": {
                    // Resends the stored preset number and time, the value from
                    // RopeHeartRadio.getHeartRadio(), and -1 as the last argument.
                    command.setValue(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetNumber(),
                            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getSetTime(),
                            RopeHeartRadio.getHeartRadio(), -1);

                    // The listener runs with values from this command; only a value of 0 leads to
                    // sendCheckOfflineData.
                    command.addListener(value -> {
                        if (value == 0) {
                            command.sendCheckOfflineData();
                        }
                    });
                    break;
                }
            }
        } else if (characteristic.getUuid().toString().equalsIgnoreCase("D241FB61-798D-467C-BDA3-FB606A0741A0")) {
            // A 14-byte packet is a live sample; byte 5 splits into a high nibble logged as length
            // and a low nibble type, e.g. 0x51 gives length 5 and type 1.
            if (valueArray.length == 14) {
                //实时数据包
                Integer length = characteristic.getIntValue(17, 5);
                LogUtils.showCoutomMessage("RopeInfoService", "数据包长度=" + (length >> 4));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包类型=" + RopeUtil.getDataType(length & 0b00001111));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包个数=" + characteristic.getIntValue(18, 6));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(characteristic.getIntValue(20, 8) * 1000l));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包时间戳=" + characteristic.getIntValue(20, 8));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包心率=" + characteristic.getIntValue(17, 12));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包时长=" + characteristic.getIntValue(17, 13));
                LogUtils.showCoutomMessage("RopeInfoService", "数据包=======================================");
                //个数&时间戳&0&时长&心率&类型

                LiveEventBus.get("ropeNum", String.class)
                        .post(characteristic.getIntValue(18, 6) + "&" + characteristic.getIntValue(20, 8)
                                + "&" + 0 + "&" + characteristic.getIntValue(17, 13)+"&"+characteristic.getIntValue(17, 12)+"&"+(length & 0b00001111));
                // All saving and uploading below is skipped when the device's behavior value is 2;
                // the ropeNum post above and the stop log below still happen.
                if (2 != RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBehavior()) {
                    // A non-zero type means jumping continues: count and duration go to the live
                    // UI as "10006&count&duration" and a "count&timestamp&1&duration" record is
                    // cached, e.g. count 120 and duration 45 post "10006&120&45".
                    if ((length & 0b00001111) != 0) {

                        //发送数据实时更新跳绳页面UI
                        String realData = "10006&"
                                + characteristic.getIntValue(18, 6) + "&"
                                + characteristic.getIntValue(17, 13);
                        LiveEventBus.get("realtimeData", String.class).post(realData);

                        //实时保存数据
                        String value = characteristic.getIntValue(18, 6) + "&" + characteristic.getIntValue(20, 8) + "&1&"
                                + characteristic.getIntValue(17, 13);
                        LogUtils.showCoutomMessage("RopeInfoService", "本地保存数据=" + value);
                        ropeCountData.countData(value);
                    } else {
                        //上传
                        LogUtils.showCoutomMessage("RopeInfoService", "上传同步数据,有多少条=" + ropeCountData.getList().size());
                        String uploadModel = null;
                        // A type of 0 ends the session: the cached records are uploaded under a
                        // mode name taken from the work mode, with 0 mapped to free, 1 to time and
                        // 2 to num.
                        switch (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode()) {
                            case 0://自由模式
                                uploadModel = "free";
                                break;
                            case 1:
                                uploadModel = "time";
                                break;
                            case 2:
                                uploadModel = "num";
                                break;
                        }
                        // Any other work mode leaves uploadModel null, so nothing is uploaded and
                        // the cache keeps its records until the next stop packet.
                        if (!TextUtils.isEmpty(uploadModel)) {
                            ropeDataUpload.changeRopeCountModel(ropeCountData, uploadModel);
                            ropeDataUpload.upload();
                            // Clearing only after the upload starts the next session with an empty
                            // cache.
                            ropeCountData.clear();
                        }

                    }
                }

                // Checked outside the behavior test, so a stop is logged even when behavior is 2.
                if ((length & 0b00001111) == 0) {
                    LogUtils.showCoutomMessage("RopeInfoService", "停跳");
                }

            } else if (valueArray.length == 20) {
                //离线数据包
                Integer type = characteristic.getIntValue(17, 5);
                // A 20-byte packet is one offline record; the low nibble of byte 5 is its type and
                // the high nibble is logged as its length.
                LogUtils.showCoutomMessage("RopeInfoService", "离线数据包"
                        + "，类型=" + RopeUtil.getOfflineMode(type & 0b00001111)
                        + ",长度=" + (type >> 4)
                        + ",卡路里=" + characteristic.getIntValue(18, 6)
                        + ",计数个数=" + characteristic.getIntValue(18, 8)
                        + ",预设个数=" + characteristic.getIntValue(18, 10)
                        + ",绊绳个数=" + characteristic.getIntValue(17, 11)
                        + "时间戳=" + characteristic.getIntValue(20, 12)
                        + "时间格式化=" + TimeUtil2.showYearMonthDayHourMinuteMill(characteristic.getIntValue(20, 12) * 1000l)
                        + ",心率超时=" + characteristic.getIntValue(20, 17)
                        + ",实际时长=" + characteristic.getIntValue(18, 18)
                );
                // Records are cached while the cache holds no more than ropeOffLineCount entries;
                // only the count from bytes 8-9, the UINT32 timestamp from bytes 12-15 and the
                // duration from bytes 18-19 are kept.
                if (ropeOfflineCountData.getList().size() <= ropeOffLineCount) {
                    //缓存离线数据
                    Integer number = characteristic.getIntValue(18, 8);
                    int trainTime = characteristic.getIntValue(18, 18);
                    // Built only for the log line; unlike the live branch, it is not posted to the
                    // UI.
                    String realData = "10006&"
                            + number + "&"
                            + trainTime;
                    LogUtils.showCoutomMessage("RopeInfoService", "收到离线数据" + realData);
                    Integer ms = characteristic.getIntValue(20, 12);
                    int trainTime2 = characteristic.getIntValue(18, 18);
                    // The record layout matches the live cache: number&timestamp&1&trainTime.
                    String cmdData = number + "&" + ms + "&1&" + trainTime2;
                    ropeOfflineCountData.countData(cmdData);
                }

                // The upload fires when the cache size equals the expected count, e.g. with a
                // count of 3 the third record triggers it; resetting the count and clearing the
                // cache then prepare for the next batch.
                if (ropeOfflineCountData.getList().size() == ropeOffLineCount) {
                    //数据收齐，上传
                    ropeDataUpload.changeRopeCountModel(ropeOfflineCountData, "offLine");
                    ropeDataUpload.upload();
                    //清空离线数据
                    ropeOffLineCount = 0;
                    ropeOfflineCountData.clear();
                }
            }
        }
    }
}

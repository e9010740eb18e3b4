/*
 * Parses an e5 status packet from the rope. The firmware version comes from three UINT8 bytes at
 * offsets 2–4, battery from offset 9 and the preset countdown time and count from UINT16 values at
 * offsets 10 and 12. Device time at offset 5 and the preset at offset 15 are only logged. The
 * values are written onto the current bound device, the version is posted on
 * "BindActivityLocalVersion", and a low-power alarm goes out at 5 or below. During training,
 * sendNotOta is sent after 500 ms. Otherwise the network version is fetched: if it is larger,
 * "judgeVersion" is posted, and if not, sendNotOta is sent and the firmware version is reported.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.network.netversion.INoticeFirmwareVersion;
import com.cj.common.network.netversion.IRopeObtainNetDao;
import com.cj.common.network.netversion.NoticeFirmWareVersionImpl;
import com.cj.common.network.netversion.RopeNetVersionDao;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class E5BleDeal implements IBleMessageDeal {
    private final SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    /**
     * Read later inside the asynchronous version callback, so that callback sees whatever value
     * the latest e5 packet stored here.
     */
    private String localVersion;
    private int power;
    private int perSetNumber;
    private int perSetTime;
    /**
     * Bound to the main looper, so both delayed sendNotOta calls run on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final RopeCommand ropeCommand;
    private boolean isFirst;
    private INoticeFirmwareVersion noticeFirmWareVersion;


    public E5BleDeal() {
        ropeCommand = new ScreenRopeCommand();
        noticeFirmWareVersion = new NoticeFirmWareVersionImpl();
    }


    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        byte[] data = value.getValue();
        LogUtils.showCoutomMessage("RopeInfoService", "数据包event原始值,e5封装=" + HexUtil.formatHexString(data, true));
        // Builds a dotted version from three bytes; for example bytes 1, 4, 0 give "1.4.0".
        localVersion = value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2) + "." + value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 3) + "." + value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        // Android reads UINT16 values little-endian, so bytes 0x3C 0x00 at offsets 12–13 give 60.
        int mapCount = value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 12);
        perSetNumber = mapCount;
        int time = value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 10);
        perSetTime = time;
        power = value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 9);
        // Posts the alarm on every e5 packet whose power is 0–5, not just once.
        if (power <= 5) {
            LiveEventBus.get("ropePowerLowAlarm", String.class).post("ropePowerLowAlarm");
        }
        //进入绑定界面
        if (StringUtils.equals(applicationScopeViewModel.getIsHaveBind(), "bindActivity")) {
            // Clears the rope data and resets the bind marker, but packet handling goes on, so the
            // device fields below are still updated.
            ropeCommand.cleanData();
            applicationScopeViewModel.setIsBind(null);
        }
        com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "事件包e5版本号=" + localVersion + "," +
                "当前系统时间=" + TimeUtil2.showYearMonthDayHourMinuteMill(value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 5) * 1000L) +
                ",当前电量=" + value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 9) +
                ", 倒计时时间=" + perSetTime + ",倒计数个数=" + perSetNumber +
                ",心率预设=" + value.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 15));
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setPower(power);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetNumber(perSetNumber);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setSetTime(perSetTime);
        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setLocalVersion(localVersion);
        LiveEventBus.get("BindActivityLocalVersion", String.class).post(localVersion);
        // During training the network version check is skipped entirely.
        if (applicationScopeViewModel.getIsInTrain()) {
            handler.postDelayed(ropeCommand::sendNotOta, 500);
        } else {
            IRopeObtainNetDao ropeObtainNetDao = new RopeNetVersionDao();
            try {
                ropeObtainNetDao.obtainRopeVersion(version -> {
                    com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "获取固件版本，跳绳...网络版本号=" + version);
                    com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "获取固件版本，跳绳...本地版本号=" + localVersion);
                    // When the network version is larger, only "judgeVersion" is posted after 1000
                    // ms. Neither sendNotOta nor the firmware notice is sent on that branch.
                    if (RopeUtil.LargeThenLocalVersion(localVersion, version)) {
                        LiveEventBus.get("judgeVersion", String.class).postDelay("judgeVersion", 1000);
                    } else {
                        // Checked again because the callback arrives later and training may have
                        // started in the meantime.
                        if (!applicationScopeViewModel.getIsInTrain()) {
                            LogUtils.showCoutomMessage("RopeInfoService", "无屏幕款跳绳...发送f8指令");
                            handler.postDelayed(ropeCommand::sendNotOta, 500);
                        }
                        //通知固件版本
                        try {
                            // The bound device's MAC is passed with its colons removed. Any
                            // exception, including a missing device, is printed and otherwise
                            // ignored.
                            noticeFirmWareVersion.noticeFirmwareVersion(localVersion, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress().replace(":", ""));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}

/*
 * Builds the command frames for one rope model. Each frame is a hex string made of a fixed prefix,
 * the CRC-16/CCITT-FALSE of the payload, and then the payload; RopeCommand sends it. Some builders
 * embed the current time, the user's weight or preset values, and restart, pause and system info
 * return fixed literals. The time and power builders return null, so those actions send nothing.
 */
package com.example.lib_ble.command;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.ble.CRCUtil;
import com.example.lib_ble.utils.RopeUtil;

import java.math.BigDecimal;

public class ScreenRopeCommand extends RopeCommand{
    @Override
    public String moveForText() {
        String crc = CRCUtil.crc_16_CCITT_False("fa00");
        return "5000020002"+crc+"fa00";

    }

    @Override
    protected String sendCommandOTA() {
        long currentTime = System.currentTimeMillis();
        // The current time in whole seconds goes through RopeUtil.getRopeTime. The OTA and not-OTA
        // frames differ only in the byte after f805: 00 here and 01 in sendCommandNotOta.
        String longTimeString = RopeUtil.getRopeTime(currentTime/1000);
        String commandString = "f80500"+longTimeString;
        String crc = CRCUtil.crc_16_CCITT_False(commandString);
        return "5000070007"+crc+commandString;

    }

    @Override
    protected String sendCommandNotOta() {
        long currentTime = System.currentTimeMillis();
        String longTimeString = RopeUtil.getRopeTime(currentTime/1000);
        String commandString = "f80501"+longTimeString;
        String crc = CRCUtil.crc_16_CCITT_False(commandString);
        return "5000070007"+crc+commandString;
    }

    @Override
    protected String sendCommandTime() {
        return null;
    }



    @Override
    protected String sendCommandPower() {
        return null;
    }

    @Override
    protected String sendCommandCheckOfflineData() {
        String crc = CRCUtil.crc_16_CCITT_False("fe00");
        return "5000020002"+crc+"fe00";
    }

    @Override
    protected String sendCommandChangeWorkMode(int workModeType, int numberValue) {
        // Each value is appended as its decimal text, so workModeType 1 and numberValue 3 give the
        // payload ff020103. Only values 0 to 9 produce a single digit each.
        String command = "ff020" + workModeType + "0" + numberValue;
        String commandAddCrc = CRCUtil.crc_16_CCITT_False(command);
        return "5000040004"+commandAddCrc+command;
    }

    @Override
    protected String sendCommandGetOfflineData() {
        String crc = CRCUtil.crc_16_CCITT_False("f600");
        return "5000020002" + crc + "f600";
    }

    @Override
    protected String sendCommandStart(int workModeType, int numberValue) {
        String crc = CRCUtil.crc_16_CCITT_False("f2020000");
        return "5000040004" + crc + "f2020000";
    }



    @Override
    protected String sendCommandWeight() {
        float userWeight = UserInfoManage.getInstance().getUserClient().getWeight();
        // A stored weight of 0 is replaced by 60, so the device is never sent zero.
        if (userWeight == 0){
            userWeight = 60;
        }
        // Going through Float.toString keeps the decimal as printed, so 65.43 stays 65.43 rather
        // than the float's binary expansion. ROUND_UP then rounds away from zero to one decimal,
        // giving 65.5, and multiplying by 10 gives 655 for the two-byte field.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(userWeight));
        BigDecimal weight = bigDecimal.setScale(1, BigDecimal.ROUND_UP);
        int weightInt = (int) (weight.doubleValue() * 10);
        String hex = RopeUtil.getTwoByteString(weightInt);
        String commandSplit = "f702" + hex;
        String crc = CRCUtil.crc_16_CCITT_False(commandSplit);

        String command = "5000040004" + crc + "f702" + hex;
        LogUtils.iTag(TAG,"发送给硬件指令，设置体重="+command+",体重="+userWeight);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"发送给硬件指令，设置体重="+command+",体重="+userWeight);
        return command;
    }



    @Override
    protected String sendCommandStop() {
        String crc = CRCUtil.crc_16_CCITT_False("f300");
        return "5000020002" + crc + "f300";
    }

    @Override
    protected String sendCommandRestart() {

        // Used as is, with no CRC computed here, as are the pause and system info frames below.
        return "500003f50101";
    }

    @Override
    protected String sendCommandPause() {

        return "500002f400";
    }

    @Override
    protected String sendCommandSystemInfo() {

           return "500002fd00";

    }

    @Override
    protected String sendCommandValue(int countValue, int timeValue, int heartRateValue,int style) {
        LogUtils.iTag(TAG,"预设时间="+timeValue);
        LogUtils.iTag(TAG,"预设个数="+countValue);
        LogUtils.iTag(TAG,"预设心率="+heartRateValue);

        // The payload is a105, then count and time through getTwoByteString, then heart rate
        // through getOneByteString, and the CRC is taken over all of it.
        String command = "a105"+ RopeUtil.getTwoByteString(countValue)+ RopeUtil.getTwoByteString(timeValue)+RopeUtil.getOneByteString(heartRateValue);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"预设command="+command);

        String crc = CRCUtil.crc_16_CCITT_False(command);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"预设crc="+crc);
        return "5000070007"+crc+command;
    }


}

/*
 * Builds hex command strings for the ordinary rope and adds send, which passes a ready frame to
 * the inherited sender. Start, stop, offline-data, weight, OTA and check frames carry a CRC from
 * CRCUtil, while pause, power and time frames are sent bare. Restart, system info, value and work
 * mode return null here. The OTA and not-OTA frames differ only in the byte after f805, 00 or 01.
 */
package com.example.lib_ble.command;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.ble.CRCUtil;
import com.example.lib_ble.utils.RopeUtil;

import java.math.BigDecimal;

/**
 * 普通跳绳
 */
public class NormalRopeCommand extends RopeCommand {
    public void send(String command) {
        // Skips every builder, so the string must already be a complete frame.
        sendCommand(command);
    }

    @Override
    protected String sendCommandStart(int startType, int targetType) {
        // The start parameters are ignored; the payload is fixed.
        return "5000040004" + CRCUtil.crc_16_CCITT_False("f2020000") + "f2020000";
    }

    /**
     * 停止跳绳
     */
    @Override
    protected String sendCommandStop() {
        return "5000020002" + CRCUtil.crc_16_CCITT_False("f300") + "f300";
    }

    @Override
    protected String sendCommandRestart() {
        return null;
    }

    @Override
    protected String sendCommandPause() {
        return "500002f400";
    }


    /**
     * 发送获取信息指令
     */
    @Override
    protected String sendCommandSystemInfo() {
        return null;
    }

    /** 读取电量
     * */
    @Override
    protected String sendCommandPower() {
        return "500002f900";
    }

    /**
     * 发送时间（用于对时，时间戳的单位是s）
     */
    @Override
    protected String sendCommandTime() {
        long time = System.currentTimeMillis() / 1000;
        String command1 = "f804" + RopeUtil.getRopeTime(time);
        // No repeated length and no CRC, unlike the OTA frames below.
        return "500006" + command1;
    }


    @Override
    protected String sendCommandOTA(){
        long time = System.currentTimeMillis() / 1000;
        // Only the 00 after f805 differs from sendCommandNotOta, which uses 01.
        String command1 = "f80500" + RopeUtil.getRopeTime(time);
        return "500007" + "0007" + CRCUtil.crc_16_CCITT_False(command1) + command1;
    }

    @Override
    protected String sendCommandNotOta(){
        long time = System.currentTimeMillis() / 1000;
        String command1 = "f80501" + RopeUtil.getRopeTime(time);
        return "500007" + "0007" + CRCUtil.crc_16_CCITT_False(command1) + command1;
    }



    @Override
    protected String sendCommandValue(int number,int second,int speed,int getSpeedType) {
        return null;
    }


    @Override
    public String moveForText() {
        return "5000020002" + CRCUtil.crc_16_CCITT_False("fa00") + "fa00";
    }

    @Override
    protected String sendCommandChangeWorkMode(int workModel,int value){
        return null;
    }

    @Override
    protected String sendCommandGetOfflineData() {

        return "5000020002" + CRCUtil.crc_16_CCITT_False("f600") + "f600";
    }

    /**
     *发送体重指令
     * */
    @Override
    protected String sendCommandWeight(){
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        // A zero weight is replaced by 60 before encoding.
        if (weight == 0) {
            weight = 60;
        }
        // Rounds up to one decimal, then shifts the decimal point exactly, e.g. 70.21 becomes 70.3
        // and then 703.
        int weightToRope = new BigDecimal(Float.toString(weight)).setScale(1, BigDecimal.ROUND_UP).movePointRight(1).intValue();
        String weightCommand = "f702" + RopeUtil.getTwoByteString(weightToRope);
        weightCommand = "500004" + "0004" + CRCUtil.crc_16_CCITT_False(weightCommand) + weightCommand;
        LogUtils.iTag("RopeInfoService", "发送给硬件指令，设置体重="+weightCommand+",体重="+weight);
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService","发送给硬件指令，设置体重="+weightCommand+",体重="+weight);
        return weightCommand;
    }



    @Override
    protected String sendCommandCheckOfflineData() {
        // Carries a length and a CRC, unlike the heart-rate rope's bare fe frame.
        return "5000020002" + CRCUtil.crc_16_CCITT_False("fe00") + "fe00";
    }

}

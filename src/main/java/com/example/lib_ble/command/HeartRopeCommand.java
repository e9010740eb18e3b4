/*
 * Builds hex command strings for the heart-rate rope by overriding RopeCommand's builders. Frames
 * begin with 50 and a count that matches the payload bytes, e.g. 02 for f300. Stop, not-OTA,
 * weight and offline-data frames repeat that count and add a CRC from CRCUtil, while value and
 * mode frames carry the payload bare. Start, restart and pause all return the same fa frame, and
 * OTA, power, system info and time return null.
 */
package com.example.lib_ble.command;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.ble.CRCUtil;
import com.example.lib_ble.utils.RopeUtil;

import java.math.BigDecimal;

/**
 * 心率跳绳发送指令
 */
public class HeartRopeCommand extends RopeCommand {

    private String sendMoveValue() {

        return "500002fa00";
    }

    /**
     * 停止跳绳
     */
    @Override
    protected String sendCommandStop(){
        return "5000020002"+ CRCUtil.crc_16_CCITT_False("f300")+"f300";
    }

    /**
     * 发送开始跳绳指令
     */
    @Override
    protected String sendCommandStart(int startType, int targetType) {

        // Both parameters are ignored.
        return sendMoveValue();
    }

    /**
     * 发送重新开始跳绳指令
     */
    @Override
    protected String sendCommandRestart() {
        return sendMoveValue();
    }

    /**
     * 发送暂停跳绳指令
     */
    @Override
    protected String sendCommandPause() {
        return sendMoveValue();
    }

    @Override
    protected String sendCommandOTA(){
        return null;
    }

    @Override
    protected String sendCommandNotOta(){
        // Whole seconds since the epoch; the integer division drops the milliseconds.
        long time = System.currentTimeMillis() / 1000;
        String command1 = "f80501" + RopeUtil.getRopeTime(time);
        return "500007" + "0007" + CRCUtil.crc_16_CCITT_False(command1) + command1;
    }


    /**
     *发送执行运动指令
     * */
    @Override
    protected String sendCommandValue(int number,int second,int speed,int getSpeedType){
        // getSpeedType picks what is kept: 0 zeroes the count, 1 zeroes the seconds, 2 zeroes
        // both, and any other value sends both as given.
        if (getSpeedType == 0){
            number = 0;
        }else if (getSpeedType ==1){
            second = 0;
        }else if (getSpeedType ==2){
            number = 0;
            second = 0;
        }

        com.cj.base.log.LogUtils.showCoutomMessage("发送命令","originNumber="+number);
        com.cj.base.log.LogUtils.showCoutomMessage("发送命令","originTime="+second);
        com.cj.base.log.LogUtils.showCoutomMessage("发送命令","heartBeat="+speed);
        // No CRC goes into this frame, unlike the stop and weight frames; speed is written as a
        // single byte.
        return "500007"+"a105"+RopeUtil.getTwoByteString(number)+RopeUtil.getTwoByteString(second)+ RopeUtil.getOneByteString(speed);
    }

    @Override
    public String moveForText() {
        return "5000020002"+ CRCUtil.crc_16_CCITT_False("fa00")+"fa00";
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
        // Rounds up to one decimal and scales by 10 through a double, e.g. the default 60 becomes
        // 60.0 and then 600.
        int weightToRope = (int) (new BigDecimal(Float.toString(weight)).setScale(1, BigDecimal.ROUND_UP).doubleValue() * 10);
        String weightCommand = "f702" + RopeUtil.getTwoByteString(weightToRope);
        weightCommand = "500004" + "0004" + CRCUtil.crc_16_CCITT_False(weightCommand) + weightCommand;
        LogUtils.iTag("RopeInfoService", "发送给硬件指令，设置体重="+weightCommand+",体重="+weight);
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService","发送给硬件指令，设置体重="+weightCommand+",体重="+weight);
        return weightCommand;
    }


    /**
     * 发送跳绳模式
     * @param workModel
     * @param value
     */
    @Override
    protected String sendCommandChangeWorkMode(int workModel,int value){
        String command = "ff02";
        // workModel and value each get one leading 0, so each forms one byte only while it is
        // between 0 and 9, e.g. 1 and 3 give 500004ff020103.
        command = "500004"+command +"0"+workModel+"0"+value;
        return command;
    }

    @Override
    protected String sendCommandGetOfflineData() {

        return "5000020002"+ CRCUtil.crc_16_CCITT_False("f600")+"f600";
    }


    @Override
    protected String sendCommandPower(){
        return null;
    };


    @Override
    protected String sendCommandSystemInfo(){
        return null;
    };


    @Override
    protected String sendCommandTime(){
        return null;

    };

    @Override
    protected String sendCommandCheckOfflineData() {
        // Bare frame without a CRC, unlike the ordinary rope's check command.
        return "500002fe00";
    }

}

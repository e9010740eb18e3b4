/*
 * Static helpers for a jump-rope BLE link. They compare dotted version strings, pack integers into
 * little-endian hex text, compute a CRC-16 over bytes, map protocol codes for mode, state and
 * packet type to labels or normalized codes, and build display text. The rope-type checks and
 * isSameMode read the current bound device from RopeDeviceManager on each call. changeIsBusy
 * changes a BluetoothGatt through reflection. getKcalName uses getIndexOfKcal to pick the nearest
 * of 24 reference calorie values and shows the name at the same index.
 */
package com.example.lib_ble.utils;

import android.bluetooth.BluetoothGatt;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.cj.base.log.LogUtils;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 跳绳判定工具
 */

public class RopeUtil {

    /**
     * Returns true only when newVersion is higher; letters are stripped first, so "V1.10" against
     * "V1.9" compares 1 = 1, then 9 < 10, and gives false. A segment left empty, as in "1..2",
     * makes parseInt throw NumberFormatException.
     */
    public static boolean LargeThenLocalVersion(String oldVersion, String newVersion) {
        if(TextUtils.isEmpty(oldVersion)||TextUtils.isEmpty(newVersion))return false;
        if (oldVersion.equals(newVersion))return false;
        String old = oldVersion.replaceAll("[^0-9.]", "");
        String[] nowParsers = old.split("[.]");
        old = newVersion.replaceAll("[^0-9.]", "");
        String[] newerParsers = old.split("[.]");
        int len = nowParsers.length < newerParsers.length ? nowParsers.length : newerParsers.length;
        for (int i = 0; i < len; i++) {
            if (Integer.parseInt(newerParsers[i]) > Integer.parseInt(nowParsers[i])) {
                return true;
            } else if(Integer.parseInt(newerParsers[i]) < Integer.parseInt(nowParsers[i])){
                return false;
            }
        }
        // With equal shared segments, a longer new version counts only if any extra segment is
        // above 0: 1.2 to 1.2.1 is true, 1.2 to 1.2.0 is false.
        if (nowParsers.length < newerParsers.length) {
            for (int i = len; i < newerParsers.length; i++)
                if (Integer.parseInt(newerParsers[i]) > 0)
                    return true;
        } else if (nowParsers.length > newerParsers.length) {
            if (Integer.parseInt(newerParsers[newerParsers.length - 1]) < 0)
                return true;
        }
        return false;
    }



    /**
     * Reverses the byte order of the eight leading hex digits: 0x12345678 yields the bytes 0x78
     * 0x56 0x34 0x12 before encoding. toHexString drops leading zeros, so a value below 0x10000000
     * gives fewer than eight digits and substring throws.
     */
    public static String getRopeTime(long time){
        String timeString = Long.toHexString(time);
        String hexStr1 = timeString.substring(0, 2);
        String hexStr2 = timeString.substring(2,4);
        String hexStr3 = timeString.substring(4,6);
        String hexStr4 = timeString.substring(6,8);
        byte start = (byte) getCode(hexStr4);
        byte finish = (byte) getCode(hexStr3);
        byte power = (byte) getCode(hexStr2);
        byte power2 = (byte) getCode(hexStr1);
        byte[] lastBuyte = new byte[4];
        lastBuyte[0] = start;
        lastBuyte[1] = finish;
        lastBuyte[2] = power;
        lastBuyte[3] = power2;
        return HexUtil.encodeHexStr(lastBuyte);
    }

    /**
     * Builds one byte from two hex digits as high nibble times 16 plus low nibble, so "ff" comes
     * back as the signed byte -1.
     */
    private static int getCode(String hexStr1) {
        String hexStr1_ = hexStr1.substring(0,1);
        byte b1 = (byte) (Integer.parseInt(hexStr1_,16));
        String hexStr2 = hexStr1.substring(1,2);
        byte b2 = (byte) (Integer.parseInt(hexStr2,16));
        return (byte) ((b1 << 4) + b2);
    }

    /**
     * 获取一个字节的16进制String
     *
     * @param num 字节数，类型为unsigned
     * @return
     */
    public static String getOneByteString(int num) {
        // Only the low 8 bits are kept: 0x1FF encodes as the byte 0xFF.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) (num & 0xff);
        return HexUtil.encodeHexStr(bytes);
    }

    /**
     * 获取2个字节的16进制String
     *
     * @param num 字节数，类型为unsigned
     * @return
     */
    public static String getTwoByteString(int num) {
        // Low byte first: 0x1234 becomes the bytes 0x34 0x12, and bits above 16 are dropped.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (num & 0xff);
        bytes[1] = (byte) ((num >> 8) & 0xff);
        return HexUtil.encodeHexStr(bytes);
    }

    /**
     * 通过运动模式判断运动类型
     * @param mode
     * @return
     */
    public static String getModeString(int mode) {
        // Maps the mode codes 0 to 2 to labels; any other code is put into the label so that it
        // shows in logs.
        String modeS = "";
        switch (mode) {
            case 0:
                modeS = "普通模式";
                break;
            case 1:
                modeS = "倒计时模式";
                break;
            case 2:
                modeS = "倒计数模式";
                break;
            default:
                modeS = "未知模式,无法匹配=" + mode;
                break;
        }

        return modeS;
    }


    /**
     * 通过运动状态判断运动类型
     * @param state
     * @return
     */
    public static String getStateString(int state) {
        // Maps state codes 0 to 3 to labels, with the raw value kept for unknown codes.
        String stateS = "";
        switch (state) {
            case 0:
                stateS = "模式未开始状态";
                break;
            case 1:
                stateS = "模式开始状态";
                break;
            case 2:
                stateS = "模式暂停状态";
                break;
            case 3:
                stateS = "模式完成状态";
                break;
            default:
                stateS = "未知状态,无法匹配=" + state;
                break;
        }

        return stateS;
    }

    /**
     * 统一处理状态码，未知状态返回11。
     * 0:不开始，1:开始，2:暂停，3:完成
     * @param state
     * @return
     */
    public static int getState(int state){

        // Codes 0 to 3 pass through unchanged; every other value is folded into 11.
        LogUtils.showCoutomMessage("rope","设置跳绳原始状态="+state);
        switch (state) {
            case 0:
                return 0;
            case 1:
               return 1;

            case 2:
              return 2;
            case 3:
               return 3;
            default:
                return 11;
        }
    }

    /**
     * 通过数据包的类型判断数据包的类型
     * @param dataType
     * @return
     */
    public static String getDataType(int dataType) {
        // Codes 0, 1, 2, 3 and 7 are the packet types also accepted by isOnlinePackage.
        String typeS = "";
        switch (dataType) {
            case 0:
                typeS = "停跳包";
                break;
            case 1:
                typeS = "拌绳包";
                break;
            case 2:
                typeS = "实时包";
                break;
            case 3:
                typeS = "定时包";
                break;
            case 7:
                typeS = "跳绳包";
                break;
            default:
                typeS = "无法匹配这一包数据的类型=" + dataType;
                break;
        }

        return typeS;
    }
    /**
     * 是否是相同的运动模式。
     * 普通：0，倒计时1，倒计数2
     * @param mode
     * @return
     */
    public static boolean isSameMode(int mode){
            // Matches the bound device's work mode against the given mode in the pairs (0, 2), (1,
            // 0) and (2, 1); each comparison reads the work mode again from the manager.
            int workMode = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode();
            if (workMode == 0 && mode == 2) {
                return true;
            }
            if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 1 && mode == 0) {
                return true;
            } else if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getWorkMode() == 2 && mode == 1) {
                return true;
            } else {
                return false;
            }
    }
    /**
     * Reads the private mDeviceBusy flag of BluetoothGatt and clears it when it is set; any
     * reflection failure, such as the field being absent, is caught and only logged.
     */
    public static void changeIsBusy(BluetoothGatt bluetoothGatt){
        try{
            Field field;
            field = BluetoothGatt.class.getDeclaredField("mDeviceBusy");
            field.setAccessible(true);
            if(((Boolean)field.get(bluetoothGatt)).booleanValue()){
                field.set(bluetoothGatt,false);
            }
            LogUtils.showCoutomMessage("RopeInfoService","是否繁忙=" + field.get(bluetoothGatt));

        }catch(Exception e){
            e.printStackTrace();
            LogUtils.showCoutomMessage("RopeInfoService","反射报错");
        }
    }
    /**
     * CRC-16 with start value 0xFFFF and reflected polynomial 0xA001, the MODBUS variant; an empty
     * array gives "ffff". toHexString does not pad, so a CRC of 0x0ABC comes back as "abc".
     */
    public static String getCrc(byte[] bs)
    {
        int i = 65535;
        for (int j = 0; j < bs.length; j++)
        {
            i ^= bs[j] & 0xFF;
            for (int k = 0; k < 8; k++) if ((i & 0x1) != 0) i = i >> 1 ^ 0xA001;
            else i >>= 1;
        }
        return Integer.toHexString(i);
    }

    /**
     * 判断当前跳绳是否为心率跳绳
     * @return
     */
    public static boolean isHeartRope() {
        // A null type gives false, because equalsIgnoreCase(null) is false; the same holds for the
        // other three type checks.
        String type = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType();
        if ("11".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前跳绳是否为屏幕跳绳
     * @return
     */
    public static boolean isScreenRope() {
        String type = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType();
        if ("9".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前跳绳是否为学生跳绳
     * @return
     */
    public static boolean isStudentRope() {
        String type = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType();
        if ("12".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前跳绳是否为成人跳绳
     * @return
     */
    public static boolean isAdultRope() {
        String type = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType();
        if ("10".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

     /**
      * The first titleOne.length() chars are drawn at 1.5 times the size and in bold; a null
      * titleOne is joined as the text "null", and the spans then cover those four chars.
      */
     public static SpannableString getTitleSpanString(String titleOne,String titleTwo){
         SpannableString spanString = new SpannableString(titleOne + titleTwo);
         RelativeSizeSpan span = new RelativeSizeSpan(1.5f); //字体大小
         spanString.setSpan(span, 0, String.valueOf(titleOne).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(titleOne).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         return spanString;
     }
     /**
      * Null or empty input becomes ""; a name longer than 7 chars keeps 7 and gets "...", with no
      * surrogate guard.
      */
     public static String getUserName(String userName){
         if (!TextUtils.isEmpty(userName)){
             if (userName.length()>7){
                 userName = userName.substring(0,7)+"...";
             }
         }else{
            userName ="";
         }
         return userName;
     }

    /**
     * 是否为实时包，定时包，停跳包，跳绳包，拌绳包。
     * @param binary
     * @return
     */
    public static boolean isOnlinePackage(int binary){
        // Accepts the same five packet codes that getDataType names.
        LogUtils.showCoutomMessage("包类型","binary=" + binary);
        switch (binary){
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x00:
            case 0x07:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the index of the reference value nearest to the rounded kcal, and a tie keeps the
     * lower index because the comparison is strict: 75.4 rounds to 75, which is 9 from 66 and 10
     * from 85, giving 3; 64 is 2 from both 62 and 66, giving 2.
     */
    public static int getIndexOfKcal(float kcal){
        kcal = Math.round(kcal);
        int kcalArray[] = {4,29,62,66,85,86,93,111,133,150,175,188,232,278,348,379,455,470,508,589,605,756,876,937};
        ArrayList<Float> result = new ArrayList<>(24);
        for(int i=0;i<kcalArray.length;i++){
            float kKcal = kcal - kcalArray[i];
            kKcal = Math.abs(kKcal);
            result.add(kKcal);
        }
        float smaller = result.get(0);
        int index = 0;
        for(int i=0;i<result.size();i++){
            if(smaller>result.get(i)){
                smaller = result.get(i);
                index = i;
            }
        }

        return index;
    }

    /**
     * Non-positive values show the first name; values from 0 to 1000 use the name at the same
     * index as the nearest reference value, for example 75 kcal gives "1杯牛奶". Exactly 1000 has its
     * own text, and larger values are divided by 1000 to one decimal, so 2500 gives "2.5只烤鸭".
     */
    public static String getKcalName(float kcal){
        if(kcal<=0){
            return "1颗圣女果";
        }else if(kcal<1000&&kcal>0){
            String []kcalName = {"1颗圣女果","1根黄瓜","1串羊肉串","1杯牛奶","1个苹果","1杯啤酒","1个鸡蛋","1根玉米",
                         "1个豆沙包","1瓶可乐","1个土豆","1个红薯","1碗米饭","1杯珍珠奶茶","1个柚子","1块奶油蛋糕","1包薯条","1个披萨"
                         ,"1碗西红柿鸡蛋面","1盒巧克力","1个热狗","1碗螺蛳粉","1个鸡肉汉堡","1份爆米花"};
            int index = getIndexOfKcal(kcal);
            if(index>=0&&index<kcalName.length){
                return kcalName[index];
            }else {
                return kcalName[0];
            }

        }else if(kcal==1000){
            return "一只烤鸭";
        }else {
            return String.format("%.1f", kcal/1000) +"只烤鸭";
        }
    }
    /**
     * Masks before shifting, so sign extension cannot leak in: 0xA5 gives 10 here and 5 from
     * getLow4.
     */
    public static int getHeight4(byte b) {
        return (b & 0xf0) >> 4;
    }

    public static int getLow4(byte b) {
        return b & 0x0f;
    }

    /**
     * 通过运动模式判断运动类型
     * @param mode
     * @return
     */
    public static int getMode(int mode) {
        // Like getState, but only 0 to 2 pass through, and everything else becomes 11.
        switch (mode) {
            case 0:

                return  0;

            case 1:
               return  1;

            case 2:
                return   2;

            default:
                return  11;

        }
    }

    /**
     * 离线模式包。
     *
     * 直接重$0开始计时:                    离线普通模式包:=4，（跳绳模式切换状态$4)
     * 直接从$0(00:00)开始累计时长:          离线倒计时模式包：=5，（跳绳模式切换状态$5）
     * 直接从目标计数$0开始累计跳绳数:        离线倒计数模式包：=6，（跳绳模式切换状态$6）
     * 直接从$0(目标计数)开始减计数(用跳绳数):  (已完成)离线倒计数模式包：=7，（跳绳模式切换状态$7）
     * @param mode
     * @return
     */
    public static String getOfflineMode(int mode) {

        // Names the offline packet codes 4 to 7 described above.
        switch (mode) {
            case 0x04:
                return "普通离线模式包";

            case 0x05:
                return "倒计时离线模式包";

            case 0x06:
                return "倒计数离线模式包";
            case 0x07:
                return "倒计数离线模式包（已完成）";
            default:
                return  "无法匹配的离线模式包";

        }
    }

    /**
     * 离线模式包。
     *
     * 直接重$0开始计时:                    离线普通模式包:=4，（跳绳模式切换状态$4)
     * 直接从$0(00:00)开始累计时长:          离线倒计时模式包：=5，（跳绳模式切换状态$5）
     * 直接从目标计数$0开始累计跳绳数:        离线倒计数模式包：=6，（跳绳模式切换状态$6）
     * 直接从$0(目标计数)开始减计数(用跳绳数):  (已完成)离线倒计数模式包：=7，（跳绳模式切换状态$7）
     * 离线模式
     * 项目 类型
     * 普通
     * 倒计时
     * 倒计数
     * @param mode
     * @return
     */
    public static int getOfflineTrainType(int mode) {

        // Offline code 5 maps like online mode 1 in getTrainType and code 6 maps like mode 2; 4, 7
        // and any other code map to 4.
        switch (mode) {

            case 0x05:
                return 6;

            case 0x06:
                return    5;
            default:
                return    4;

        }
    }

    /**
     * 通过运动模式判断运动类型
     * 项目 类型
     * 普通
     * 倒计时
     * 倒计数
     * @param mode
     * @return
     */
    public static int getTrainType(int mode) {
        // Mode 1 maps to 6, mode 2 to 5, and 0 and any unknown mode to 4.
        switch (mode) {
            case 1:
                return    6;

            case 2:
                return    5;

            default:
                return    4;

        }
    }
}

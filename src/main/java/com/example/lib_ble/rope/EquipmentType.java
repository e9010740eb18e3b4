/*
 * Lists the equipment type codes as strings, so a device type can be compared with
 * TextUtils.equals.
 */
package com.example.lib_ble.rope;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention means lint checks these values only at build time; at runtime the type is just
 * a plain String.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@StringDef({
        //用来存放设备类型的枚举
        EquipmentType.DUMBBELL, EquipmentType.SCREEN, EquipmentType.STUDENT, EquipmentType.ADULT, EquipmentType.HEART_RATE,EquipmentType.INVIDE
})
public @interface EquipmentType {
    //哑铃设备
    String DUMBBELL = "1";

    //屏幕设备
    String SCREEN = "9";

    //儿童绳
    String STUDENT = "12";

    //成人绳
    String ADULT = "10";

    //心率设备
    String HEART_RATE = "11";

    //未知类型
    String INVIDE = "";

    //踏步机
    String STEPPER = "13";
}

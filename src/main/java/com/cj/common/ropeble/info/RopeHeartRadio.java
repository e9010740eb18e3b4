/*
 * Estimates exercise heart rate from the current user's birthday.
 */
package com.cj.common.ropeble.info;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.utils.TimeUtil2;

/**
 * 跳绳心率
 */
public class RopeHeartRadio {

    /**
     * A birthday of 0 returns 124. Otherwise the result is ceil(0.65*(220-age)), so age 30 gives
     * 0.65*190 = 123.5, which rounds up to 124.
     */
    public static int getHeartRadio() {
        //运动时心率 = 0.65×（220-年龄）
        if (UserInfoManage.getInstance().getUserClient().getBirthDay() == 0) {
            return 124;
        } else {
            return (int) Math.ceil(0.65f * (220 - TimeUtil2.getAge(UserInfoManage.getInstance().getUserClient().getBirthDay())));
        }
    }
}

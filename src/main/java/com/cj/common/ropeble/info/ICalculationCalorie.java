/*
 * Declares a calorie calculator and shares two helpers with it: getMet maps jump speed to an
 * intensity value, and getWeight reads the current user's weight.
 */
package com.cj.common.ropeble.info;

import com.cj.base.bean.user.UserInfoManage;

public interface ICalculationCalorie {
    double calculationCalorie(double time, double speed);

    /**
     * Speed 0 gives 0 and anything below 100 gives 8.8, so a speed of 110 gets 11.8 and a speed of
     * 120 or more gets 12.3.
     */
    default double getMet(double speed) {
        if (speed == 0) return 0;
        if (speed < 100)
            return 8.8;
        else if (speed < 120)
            return 11.8;
        else
            return 12.3;
    }

    /**
     * 获取用户体重
     */
    default float getWeight() {
        return UserInfoManage.getInstance().getUserClient().getWeight();
    }
}

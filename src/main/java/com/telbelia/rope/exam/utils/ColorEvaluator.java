/*
 * Turns an animation fraction into a color string whose first two digits are fraction times 20,
 * written in decimal, and whose last six digits are fixed.
 */
package com.telbelia.rope.exam.utils;

import android.animation.TypeEvaluator;
import android.graphics.Color;

//继承自定义TypeEvaluator，重写evaluate（）方法
public class ColorEvaluator implements TypeEvaluator<Integer> {
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int value = (int) (fraction * 20);
        // Values below 10 get a leading zero so the string keeps eight digits; for example, 0.35
        // gives 7 and "#07ba0020", while 0.5 gives "#10ba0020".
        if (value<10){
            return Color.parseColor("#0" + value + "ba0020");
        }else{
            return Color.parseColor("#" + value + "ba0020");
        }
    }
}

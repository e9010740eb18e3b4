/*
 * Pace and speed helpers that avoid dividing by zero.
 */
package com.telbelia.rope.utils

/**
 * 常用步骤运算
 */
object StepUtil {

    /**
     * 计算平均配速
     * 用时/公里数
     */
    fun calculateAvgPace(kilometre: Float, trainTime: Int): Float {
        if (kilometre == 0f) return 0f
        return trainTime / kilometre
    }

    /**
     * 算平均速度
     */
    fun calculateAvgSpeed(distance: Int, trainTime: Int): Float {
        // A zero trainTime counts as one second (1/3600 hour), so 2000 m gives 2 / 0.00027777778 =
        // 7200.
        return (distance / 1000.0f / if (trainTime == 0) {
            0.00027777778f
        } else {
            trainTime / 3600.0f
        })
    }
}

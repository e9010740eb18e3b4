package com.example.steper.app.util

object StepUtil {

    /**
     * 计算平均配速
     * @param kilometre  当前距离 km
     * @param trainTime 当前时间  s
     */
    fun calculateAvgPace(kilometre: Float, trainTime: Int): Float {
        // Seconds per km: 600 s over 2 km gives 300. Zero distance gives 1000, the value uploads
        // already use in place of an infinite pace.
        if (kilometre == 0f) return 1000f
        return trainTime.toFloat() / kilometre
    }

    /**
     * 计算当前速度
     * @param distance  当前距离 m
     * @param trainTime 当前时间  s
     */
    fun calculateAvgSpeed(distance: Int, trainTime: Int): Float {
        // Zero time counts as one second to avoid dividing by zero. For example, 1500 m in 1800 s
        // gives 3 km/h.
        val trainTimeHour = if (trainTime == 0) 1f / 3600f else trainTime / 3600f
        return distance / 1000f / trainTimeHour
    }

}

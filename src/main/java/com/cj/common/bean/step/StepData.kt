/*
 * Holds one snapshot of step-tracking readings so Android can pass it between components as a
 * Parcelable. writeToParcel flattens the seven fields, and CREATOR rebuilds an instance through
 * the Parcel constructor.
 */
package com.cj.common.bean.step

import android.os.Parcel
import android.os.Parcelable

data class StepData(
    val counter: Int,//当前步数
    val calorie: Float,//当前消耗热量
    val distance: Int,//当前距离
    val power: Int,//当前爆发力
    val speed: Float,//当前速度
    val freq: Int,//当前分钟间频率
    val currentSystemTime: Long//当前系統時間
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them (int, float, int, int, float,
     * int, long). Reordering either side would shift every later field into the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(counter)
        parcel.writeFloat(calorie)
        parcel.writeInt(distance)
        parcel.writeInt(power)
        parcel.writeFloat(speed)
        parcel.writeInt(freq)
        parcel.writeLong(currentSystemTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "StepData(counter=$counter, calorie=$calorie, distance=$distance, power=$power, speed=$speed " +
                ", currentSystemTime=$currentSystemTime)"
    }

    /**
     * Android looks up this CREATOR to unmarshal StepData, and newArray returns null-filled slots
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<StepData> {
        override fun createFromParcel(parcel: Parcel): StepData {
            return StepData(parcel)
        }

        override fun newArray(size: Int): Array<StepData?> {
            return arrayOfNulls(size)
        }
    }
}

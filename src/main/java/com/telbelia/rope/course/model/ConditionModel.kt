/*
 * Mutable condition text with a selection flag that can be written to an Android Parcel and
 * rebuilt from it. The nested Creator reads the fields in the order writeToParcel writes them, and
 * the JvmField CREATOR exposes it as the static field Parcelable expects.
 */
package com.telbelia.rope.course.model

import android.os.Parcel
import android.os.Parcelable

class ConditionModel(
    var conditions: String,
    var isSelected: Boolean
): Parcelable {
    override fun describeContents() = 0

     override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conditions)
        // The flag is written as 1 or 0, and the Creator reads any nonzero int back as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionModel> = Creator()
    }
    class Creator : Parcelable.Creator<ConditionModel> {
        /**
         * If the parcel holds a null string here, the !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ConditionModel(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ConditionModel?> {
            return arrayOfNulls(size)
        }
    }
}

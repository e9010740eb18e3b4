/*
 * Course list entry with mostly nullable fields that is written to an Android Parcel and rebuilt
 * by its Creator. The Creator must read the values in exactly the order writeToParcel writes them,
 * because a Parcel stores values without names.
 */
package com.telbelia.rope.course.model

import android.os.Parcel
import android.os.Parcelable

data class CourseListModel(
    val calorie: String?,
    val courseContent: String?,
    val courseName: String?,
    val courseUrl: String?,
    val coverImg: String?,
    val backImg: String?,
    val levelName: String?,
    val id: Int?,
    val level: String?,
    val time: Int?,
    val type: String?,
    val isActivity: Boolean
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(calorie)
        out.writeString(courseContent)
        out.writeString(courseName)
        out.writeString(courseUrl)
        out.writeString(coverImg)
        out.writeString(backImg)
        out.writeString(levelName)
        // A presence marker comes before the value so that null survives the round trip: id = 5
        // writes 1 then 5, while id = null writes only 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(level)
        // This uses the same marker scheme as id, so the Creator reads a second int only when the
        // marker is nonzero.
        if (time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(time)
        }
        out.writeString(type)
        out.writeInt(if (isActivity) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CourseListModel> = Creator()
    }

    class Creator : Parcelable.Creator<CourseListModel> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the writes: seven
         * strings, id, level, time, type, then the activity flag.
         */
        override fun createFromParcel(parcel: Parcel) = CourseListModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<CourseListModel?> {
            return arrayOfNulls(size)
        }
    }
}

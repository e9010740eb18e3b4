/*
 * Describes an exercise action that Gson reads from JSON, with the actionInfoBean key filling
 * actionInfo. MultiItemEntity lets multi-type adapter lists show it, and itemType picks the row
 * layout, defaulting to 1, the ACTION_ITEM value. Combination actions nest their sub-actions as
 * more beans of this type, and identity rests on id alone.
 */
package com.cj.common.bean.dumbbell

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cj.common.bean.fitnessLog.Instrument
import com.google.gson.annotations.SerializedName

/**
 * isCombination = true 说明是组合动作，subMotionActList 为组合动作中的子动作
 * isCombination = false isMerged = true 说明该动作是在组合动作中
 *
 * equals / hashCode 只比较 id
 */
data class ActionActBean(val id: Int?,
                         val actName: String?,
                         val capacity: Boolean?,
                         val actPicPath: String?,
                         val videoPath: String? = null,
                         val unit: String?,
                         val positionId: Int?,
                         val ifCustom: Boolean?,
                         val isMerged: Boolean?,
                         val ifDefaultVideo: Boolean?,
                         val lectureVideoPath: String?,
                         val isCombination: Boolean = false,
                         val tag: String?,
                         val subMotionActList: ArrayList<ActionActBean>?,
                         @SerializedName("actionInfoBean") val actionInfo: ActionActInfoBean?,
                         var algorithmId: Int,
                         var isSelected: Boolean = false,
                         override var itemType: Int = 1,
                         val audioPath:String?,
                         val instrumentList: List<Instrument>?):MultiItemEntity{

    /**
     * Builds a display-only row from a name and item type, with every other field empty, false or
     * 0, so its id of 0 makes it equal to any other bean with id 0.
     */
    constructor(actName: String, itemType: Int) : this(
        0, actName, false, "", "", "", 0, false, false,
        false, "", false, null, null, null, 0, false,itemType,"",null)

    /**
     * Because isSelected is ignored, toggling selection never changes equality, and two beans with
     * null ids compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionActBean

        return id == other.id
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, so equal ids always give equal hashes.
        return id ?: 0
    }

    override fun toString(): String {
        return "ActionActBean(id=$id, actName=$actName, capacity=$capacity, actPicPath=$actPicPath, videoPath=$videoPath, unit=$unit, positionId=$positionId, ifCustom=$ifCustom, isMerged=$isMerged, ifDefaultVideo=$ifDefaultVideo, lectureVideoPath=$lectureVideoPath, isCombination=$isCombination, tag=$tag, subMotionActList=$subMotionActList, actionInfo=$actionInfo, algorithmId=$algorithmId, isSelected=$isSelected, itemType=$itemType, audioPath=$audioPath, instrumentList=$instrumentList)"
    }
}

/*
 * Holds one plan template: its name, participant count, start time, reminder hour and minute
 * strings, optional note, image and video, duration list, warm-up note and its TemplateGroup
 * blocks. Equality is structural all the way down. equals compares every field, and both lists
 * compare element by element through the elements' own equals, so two beans match only if their
 * groups match too.
 */
package com.cj.common.bean.template

data class TemplateBean(
    val id: Int,
    /**
     * 计划名称
     */
    val planName: String,
    /**
     * 	打卡参与人数
     */
    val recordCount: Int,
    /**
     * 开始时间
     */
    val beforeTime: Long,
    /**
     * 提醒时间
     */
    val remindHour: String,
    var planNote: String?,
    var planImg: String?,
    var planVideoUrl: String?,
    /**
     * 提醒时间
     */
    val remindMinute: String,
    /**
     * 计划时长
     */
    val timeDims: List<Int>,
    val warmUpNote: String,

    var groupList: List<TemplateGroup>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateBean) return false

        if (id != other.id) return false
        if (planName != other.planName) return false
        if (recordCount != other.recordCount) return false
        if (beforeTime != other.beforeTime) return false
        if (remindHour != other.remindHour) return false
        if (planNote != other.planNote) return false
        if (planImg != other.planImg) return false
        if (planVideoUrl != other.planVideoUrl) return false
        if (remindMinute != other.remindMinute) return false
        // List equality needs the same size and equal elements in the same order, so [30, 45] and
        // [45, 30] differ.
        if (timeDims != other.timeDims) return false
        if (warmUpNote != other.warmUpNote) return false
        if (groupList != other.groupList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + planName.hashCode()
        result = 31 * result + recordCount
        result = 31 * result + beforeTime.hashCode()
        result = 31 * result + remindHour.hashCode()
        // A null note, image or video URL adds 0. Null and a string whose hash is 0 therefore land
        // in the same bucket, but equals still tells them apart.
        result = 31 * result + (planNote?.hashCode() ?: 0)
        result = 31 * result + (planImg?.hashCode() ?: 0)
        result = 31 * result + (planVideoUrl?.hashCode() ?: 0)
        result = 31 * result + remindMinute.hashCode()
        result = 31 * result + timeDims.hashCode()
        result = 31 * result + warmUpNote.hashCode()
        result = 31 * result + groupList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateBean(id=$id, planName=$planName, recordCount=$recordCount," +
                " beforeTime=$beforeTime, remindHour=$remindHour, planNote=$planNote," +
                " planImg=$planImg, planVideoUrl=$planVideoUrl, remindMinute=$remindMinute," +
                " timeDims=$timeDims, warmUpNote=$warmUpNote, groupList=$groupList)"
    }
}

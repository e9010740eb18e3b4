/*
 * Holds the settings of one action within a template: grouping, rest, count, unit, weight, media
 * paths and ids, all mutable. equals, hashCode and toString are written out by hand over all
 * twelve fields, so a new field must be added to all three to keep equal objects hashing alike.
 */
package com.cj.common.bean.template

data class TemplateActionInfo(
    var afterGroupRest: Int,
    var capacity: Boolean,
    var groupNum: Int,
    var interGroupRest: Int,
    var isMerged: Boolean,
    var number: Int,
    var unit: String,
    var weight: Float,
    var videoPath: String,
    var actPicPath: String,
    var id: Int,
    var actId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateActionInfo) return false

        if (afterGroupRest != other.afterGroupRest) return false
        if (capacity != other.capacity) return false
        if (groupNum != other.groupNum) return false
        if (interGroupRest != other.interGroupRest) return false
        if (isMerged != other.isMerged) return false
        if (number != other.number) return false
        if (unit != other.unit) return false
        // Float.compareTo, unlike a plain !=, treats NaN weights as equal and 0.0 and -0.0 as
        // different, which matches how weight.hashCode below behaves.
        if (weight.compareTo(other.weight) != 0) return false
        if (videoPath != other.videoPath) return false
        if (actPicPath != other.actPicPath) return false
        if (id != other.id) return false
        if (actId != other.actId) return false

        return true
    }

    /**
     * Folds each field, in the same order equals checks them, into a 31-based polynomial, with
     * Booleans adding 1 or 0. Every field is a var, so changing one after the object sits in a
     * hash-based collection leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = afterGroupRest
        result = 31 * result + if (capacity) 1 else 0
        result = 31 * result + groupNum
        result = 31 * result + interGroupRest
        result = 31 * result + if (isMerged) 1 else 0
        result = 31 * result + number
        result = 31 * result + unit.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + videoPath.hashCode()
        result = 31 * result + actPicPath.hashCode()
        result = 31 * result + id
        result = 31 * result + actId
        return result
    }

    override fun toString(): String {
        return "TemplateActionInfo(afterGroupRest=$afterGroupRest, capacity=$capacity," +
                " groupNum=$groupNum, interGroupRest=$interGroupRest," +
                " isMerged=$isMerged, number=$number, unit=$unit," +
                " weight=$weight, videoPath=$videoPath, actPicPath=$actPicPath," +
                " id=$id, actId=$actId)"
    }
}

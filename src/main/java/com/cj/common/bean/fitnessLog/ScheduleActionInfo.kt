/*
 * Carries one action entry of a schedule as mutable properties. Equality, hashing and copy are
 * generated from all constructor fields.
 */
package com.cj.common.bean.fitnessLog

/**
 * Only deviceCategory, lumbarDiseases and ifAlternate have defaults (null, false, false), so
 * callers must pass every other field. actId and act may be null.
 */
data class ScheduleActionInfo(
    var actId: Int?,
    var motionActId: Int,
    var actName: String,
    var actType: String,
    var afterGroupRest: Int,
    var capacity: Boolean,
    var groupNum: Int,
    var interGroupRest: Int,
    var isMerged: Boolean,
    var ifCustom: Boolean,
    var number: Int,
    var unit: String,
    var weight: Float,
    var videoPath: String,
    var act: ActInfo?,
    var actPicPath: String,
    var deviceCategory: String?=null,
    var lumbarDiseases:Boolean=false,
    var instrumentList: List<Instrument>,
    var ifAlternate:Boolean=false
)

/*
 * Groups ActionInfo entries with a number, type and time; the transient nullable extras default to
 * null and are left out of serialization.
 */
package com.cj.common.bean.fitnessLog

data class GroupInfo(
        val groupList: List<ActionInfo>,
        val groupNumber: Int,
        val actType: String,
        val time: Int,

        @Transient
        var actName: String? = null,
        @Transient
        var capacity: Float? = null,
        @Transient
        var number: Int? = null,
        @Transient
        var unit: String? = null
)

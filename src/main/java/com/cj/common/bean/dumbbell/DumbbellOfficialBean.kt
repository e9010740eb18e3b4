/*
 * Pairs a tab name with its plan collections and a mutable select flag.
 */
package com.cj.common.bean.dumbbell

data class DumbbellOfficialBean(
    val tabName: String,
    val planCollectionList: List<PlanCollection>,
    var select: Boolean
)

/*
 * Pairs an info string with a mutable select flag that holders can toggle in place.
 */
package com.telbelia.sdb.fitnessSchedule.bean

data class QuestionSelectInfo(
    val info: String,
    var select: Boolean
)

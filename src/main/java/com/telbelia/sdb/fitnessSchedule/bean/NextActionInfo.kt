/*
 * Immutable holder of four strings, with weight and instrument list kept as plain text.
 */
package com.telbelia.sdb.fitnessSchedule.bean

data class NextActionInfo(
    val url: String,
    val name: String,
    val weight: String,
    val instrumentList: String
)

/*
 * Stats summary that pairs raw count, time and calorie values with their display text.
 */
package com.telbelia.rope.main.beans

data class MainBean(
        val title: String,
        val num: Long,
        val numText: String,
        val time: Long,
        val timeText: String,
        val calorie: Double,
        val calorieText: String
)

/*
 * Holds one grade level's data, with the current challenge level and subtitle left mutable.
 */
package com.telbelia.rope.grade.beans

data class LevelBean(
    val level: Int,
    val secondNumber: Int,
    val name: String,
    val memo: String,
    val id: Int,
    val minuteNumber: Int,
    val ruleUrl: String,
    var levelChallengeLevel : Int,
    var subtitle : String
)

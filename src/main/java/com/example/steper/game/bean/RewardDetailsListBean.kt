/*
 * Describes one reward detail entry: info text, a time, a numeric type and the string vaule.
 */
package com.example.steper.game.bean

data class RewardDetailsListBean(val info: String, val time: Long, val type: Int, val vaule: String)

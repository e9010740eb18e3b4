/*
 * All fields are nullable; recovery time comes as text and as milliseconds.
 */
package com.cj.common.bean.statistics

data class PositionRecoveryInfo(
    val bodyPosition: String?,
    val bodyPositionName: String?,
    val icon: String?,
    val recoveryTime: String?,
    val recoveryTimeMilli: Long?,
    val recoveryDuration: String?
)

/*
 * Holds one scheduled action's name, memo and picture path, its audio and video ids, and optional
 * name and video files.
 */
package com.cj.common.bean.fitnessLog

import com.cj.common.bean.ActFileInfo

data class ScheduleAct(
    val actMemo: String,
    val actName: String,
    val actNameAudioId: Int,
    val actNameFile: ActFileInfo?,
    val actPicPath: String,
    val actVideoFile: ActFileInfo?,
    val actVideoId: Int,
    val id: Int,
    val isMerged: Boolean,
    val type: Int
)

/*
 * Chooses how a session ends from two shared holders that are read when run is called, so values
 * set after construction count.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CheckProgressAction(
    private val isTrain: Ref.BooleanRef,
    private val progress: Ref.IntRef,
    private val activity: ScheduleTrainingNewActivity
) {
    fun run() {
        if (isTrain.element) {
            // The cut is at 50: progress 49 shows the unfinished dialog, while 50 uploads.
            if (progress.element < 50) {
                activity.showUnCompletedDialog()
            } else {
                activity.uploadData()
            }
        } else {
            activity.viewModel.viewModelScope. launch(Dispatchers.IO) {
                checkProgress(activity)
            }
        }
    }
}

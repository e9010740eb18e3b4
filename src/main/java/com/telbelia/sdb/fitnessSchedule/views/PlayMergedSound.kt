/*
 * Invoking it plays one online prompt through the activity's audio player only when playMerged is
 * true, finishing into the no-op PlayActionDone.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 播放计数换边
 */
internal class PlayMergedSound(private val playMerged: Boolean, private val activity: ScheduleTrainingNewActivity) :
    Function0<Unit> {
    override fun invoke() {
        if (playMerged) {
            activity.mAudioPlayer.startPlayOnline("计划计数换边", false, PlayActionDone)
        }
    }
}

/*
 * Plays the clip at numberPath when invoked; after it finishes, and only if playMerged is true, it
 * plays the "计划计数换边" clip, whose completion does nothing.
 */
package com.telbelia.sdb.fitnessSchedule.views

internal class  DumbbellSetWeightSucceedAction (
    private val activity: ScheduleTrainingNewActivity,
    private val numberPath: String,
    private val playMerged:Boolean
) : Function0<Unit> {
    override fun invoke() {
        activity.mAudioPlayer.startPlayOnline(numberPath, false) {
            if (playMerged) {
                activity.mAudioPlayer.startPlayOnline("计划计数换边", false) {

                }
            }

        }
    }

}

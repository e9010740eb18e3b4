/*
 * Waits the given milliseconds, hides the end progress, posts "success" on the question_end
 * channel, then closes the activity.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

suspend fun ScheduleQuestionActivity.finishAfterDelay(timeDiff: Long) {
    delay(timeDiff)
    dismissEndProgress()
    LiveEventBus.get("question_end", String::class.java).post("success")
    finish()
}

/*
 * Suspends the calling coroutine for 500 milliseconds and nothing else.
 */
package com.telbelia.sdb.fitnessSchedule.views

import kotlinx.coroutines.delay

suspend fun ScheduleTrainingNewActivity.scrollToPosition() {
    delay(500)
}

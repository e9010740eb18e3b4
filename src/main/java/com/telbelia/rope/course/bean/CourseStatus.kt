/*
 * Immutable holder pairing an activity id and name with a window-display flag.
 */
package com.telbelia.rope.course.bean

data class CourseStatus(
        val activityId: Int,
        val activityName: String,
        val showActivityWindow: Boolean
)

package com.telbelia.sdb.fitnessSchedule.views

// No-op callback
internal val gotoScheduleAction: () -> Unit = {}

/*
 * Fetches group data in a child coroutine, then shows the group dialog with actionCategorizas
 * unless that list is null.
 */
package com.telbelia.sdb.fitnessSchedule.views

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CreateCustomActionActivity.loadGroupDataAndShowDialog() {
    val list = coroutineScope {
        val deferred = async {
            getGroupData()
            actionCategorizas
        }
        deferred.await()
    }

    list?.let { showGroupDialog(it) }
}

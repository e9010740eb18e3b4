/*
 * Callback contract that receives a follow state as a single string.
 */
package com.telbelia.sdb.activity.follow.util

interface FollowStateListener {
    fun stateChangeListener(state: String)
}

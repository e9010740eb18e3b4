/*
 * Callback for a clicked position, where scrolling has a default no-op body.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

interface ActionClickListener {
    fun onClick(position: Int)
    fun scrollToPosition(position: Int){}
}

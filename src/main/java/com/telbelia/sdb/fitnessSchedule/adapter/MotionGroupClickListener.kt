/*
 * Callback interface that reports a click by the position of the clicked item.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

interface MotionGroupClickListener {

    fun onClick(position: Int)
}

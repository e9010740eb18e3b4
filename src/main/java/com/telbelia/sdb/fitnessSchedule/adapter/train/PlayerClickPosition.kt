/*
 * Single-method callback that hands a clicked position to its listener.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

interface PlayerClickPosition {
    /**
     * 传递点击的位置
     */
    fun click(position:Int)
}

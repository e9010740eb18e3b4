/*
 * Callback that receives the group position, the row position inside it and the group name.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

interface CreateItemClick {
    fun click(parentPosition:Int,position:Int,name:String)
}

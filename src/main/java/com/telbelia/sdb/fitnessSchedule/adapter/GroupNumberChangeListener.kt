/*
 * Callback interface that passes a new group number as an Int to its implementer.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

interface GroupNumberChangeListener {

    fun groupNumberChange(number: Int)
}

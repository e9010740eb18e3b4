/*
 * Callback interface with one argument-free method, onChange, for reporting an edit.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

interface EditorChangeListener {

    fun onChange()
}

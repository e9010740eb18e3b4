/*
 * Supplies a no-argument action whose invoke does nothing.
 */
package com.telbelia.sdb.fitnessSchedule.views

internal object CreateCustomActionActivityGetGroupData1 : () -> Unit {
    override fun invoke() {

    }
}

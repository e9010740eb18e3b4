/*
 * Callback for taps on a home record, given its adapter position.
 */
package com.telbelia.sdb.mvvm.adapters

interface HomeRecordClick {
    fun click(position: Int)
}

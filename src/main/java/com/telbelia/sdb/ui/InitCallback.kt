/*
 * One-method callback; DumbbellPartPopupView invokes initComplete at the end of its onCreate.
 */
package com.telbelia.sdb.ui

interface InitCallback {
    fun initComplete()
}

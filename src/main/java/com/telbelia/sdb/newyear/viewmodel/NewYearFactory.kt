/*
 * Builds NewYearViewModel with the id given here; cast throws if another class is requested.
 */
package com.telbelia.sdb.newyear.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewYearFactory(private val id: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(NewYearViewModel(id))!!
    }
}

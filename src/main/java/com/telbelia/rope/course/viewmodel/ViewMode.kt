/*
 * A view model with no members of its own, built by its nested factory from the Application alone.
 */
package com.telbelia.rope.course.viewmodel

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telbelia.rope.base.BaseAndroidVM

class ViewMode(application: Application) : BaseAndroidVM(application), DefaultLifecycleObserver {
    class ViewModeFactory(private val mApplication: Application, private val id: String) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a ViewMode is always returned. The cast is only valid when
            // ViewMode is the type requested.
            return ViewMode(mApplication) as T
        }
    }
}

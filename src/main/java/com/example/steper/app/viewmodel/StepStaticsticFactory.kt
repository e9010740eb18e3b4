/*
 * Builds a StepStaticViewModel for the given record id, whatever class is asked for.
 */
package com.example.steper.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 按训练记录 id 创建统计页 ViewModel
 */
class StepStaticsticFactory(private val recordId: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // cast throws ClassCastException when modelClass is not a supertype of
        // StepStaticViewModel.
        return modelClass.cast(StepStaticViewModel(recordId))!!
    }
}

/*
 * Supplies ViewModelProvider with a QuestionViewModel built from the target string.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbelia.sdb.fitnessSchedule.viewmodel.QuestionViewModel

/**
 * ViewModel 工厂类
 */
class QuestionViewModelFactory(
    private val target: String
) : ViewModelProvider.Factory {
    
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets a QuestionViewModel, and cast throws ClassCastException if that
        // type cannot hold it.
        return modelClass.cast(QuestionViewModel(target))!!
    }
}

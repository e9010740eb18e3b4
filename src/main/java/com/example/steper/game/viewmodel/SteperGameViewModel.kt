/*
 * Supplies the reward screen's view model, which owns one SteperGameModel, and a factory that
 * builds it for ViewModelProvider.
 */
package com.example.steper.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.example.steper.game.bean.SteperGameBean

class SteperGameViewModel : BaseMvvmViewModel<SteperGameModel, SteperGameBean>() {
    override fun createModel(): SteperGameModel {
        return SteperGameModel()
    }

    class SteperGameFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new SteperGameViewModel is made on each call. Class.cast throws ClassCastException
            // if the requested class cannot hold it.
            return modelClass.cast(SteperGameViewModel())!!
        }
    }
}

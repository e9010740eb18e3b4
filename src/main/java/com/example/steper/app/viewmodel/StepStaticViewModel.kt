/*
 * Builds its StepStaticModel from the record id it was given; id 0 gives a model that loads
 * nothing.
 */
package com.example.steper.app.viewmodel

import com.cj.base.bean.step.StepBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.example.steper.app.model.StepStaticModel

class StepStaticViewModel(private var recordId: Int) : BaseMvvmViewModel<StepStaticModel, StepBean?>() {
    override fun createModel(): StepStaticModel {
        return StepStaticModel(recordId)
    }


}

/*
 * Main-screen view model built on a single StepMainModel, which it returns from createModel and
 * also calls directly for carousel data. sumData exposes the model's summary LiveData, and
 * getSumData asks the model to fill it. A successful submit republishes its first string as the
 * target number.
 */
package com.example.steper.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.StaticsBean
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.example.steper.app.bean.StepSumBean
import com.example.steper.app.model.StepMainModel

class StepMainViewModel : BaseMvvmViewModel<StepMainModel, StepSumBean?>() {
    /**
     * Kept private and mutable, and handed out read-only through getTargetNumber.
     */
    private val targetNumber = MutableLiveData<String>()
    /**
     * Because createModel returns this same instance, carousel calls and the base class share one
     * model.
     */
    private val stepModel = StepMainModel(false, null, null)

    override fun createModel(): StepMainModel {
        return stepModel
    }

    fun sumData(): MutableLiveData<StaticsBean>? {
        // Returns null when the base class has no model yet.
        return model?.getSumData()

    }

    //处理当前数据
    fun getSumData() {
        model?.obtainSumData()
    }

    fun getTargetNumber(): LiveData<String> {
        return targetNumber
    }

    override fun onSubmitSuccess(model: BaseMvvmModel<*, *>?, vararg value: String) {
        super.onSubmitSuccess(model, *value)
        // An empty submit leaves the target unchanged, and postValue allows calls from off the
        // main thread.
        if (value.isNotEmpty()) {
            targetNumber.postValue(value[0])
        }

    }

    fun obtainCarouselData(callback: StepMainModel.CarouselDataCallback) {
        stepModel.obtainCarouselData(callback)

    }


    override fun isOnResumeLoad(): Boolean {
        return false
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }


}

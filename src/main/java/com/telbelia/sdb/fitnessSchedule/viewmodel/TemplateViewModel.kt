/*
 * Exposes the template list from a TemplateModel. It hands the model its own autoAddTemplate
 * LiveData, so the model writes the server's flag straight into this field.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.template.TemplateBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.TemplateModel

class TemplateViewModel : BaseMvvmViewModel<TemplateModel, List<TemplateBean>>() {
    val autoAddTemplate: MutableLiveData<Boolean> = MutableLiveData()
    override fun createModel(): TemplateModel {
        return TemplateModel(autoAddTemplate)
    }
}

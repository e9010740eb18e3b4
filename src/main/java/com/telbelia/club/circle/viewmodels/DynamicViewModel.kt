/*
 * Supplies the generic MVVM view model with a DynamicModel for the given club id, producing one
 * CircleDataBean.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.DynamicModel

class DynamicViewModel(val clubId: String) : BaseMvvmViewModel<DynamicModel, CircleDataBean>() {

    override fun createModel(): DynamicModel {
        return DynamicModel(clubId)
    }
}

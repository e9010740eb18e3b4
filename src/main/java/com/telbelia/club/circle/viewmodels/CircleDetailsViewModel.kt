/*
 * Supplies the generic MVVM view model with a CircleDetailsModel built from the club id, producing
 * one CircleDataBean.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.CircleDetailsModel

class CircleDetailsViewModel(val clubId: String) : BaseMvvmViewModel<CircleDetailsModel, CircleDataBean>() {

    override fun createModel(): CircleDetailsModel {
        return CircleDetailsModel(clubId)
    }
}

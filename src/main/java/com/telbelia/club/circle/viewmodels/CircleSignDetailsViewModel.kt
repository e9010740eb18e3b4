/*
 * Supplies the generic MVVM view model with a CircleSignDetailsModel built from an activity id and
 * the day-statistics flag, producing one CircleSignDetailsBean.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleSignDetailsBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.CircleSignDetailsModel

class CircleSignDetailsViewModel(val activityId: String,val dayStatistics:Boolean) : BaseMvvmViewModel<CircleSignDetailsModel,CircleSignDetailsBean>(){

    override fun createModel(): CircleSignDetailsModel {
        return CircleSignDetailsModel(activityId,dayStatistics)
    }

}

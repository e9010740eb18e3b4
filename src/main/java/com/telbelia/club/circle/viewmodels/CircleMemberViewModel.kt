/*
 * Supplies the generic MVVM view model with a CircleMemberModel for the given club id, producing
 * one CircleDetailsBean.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleDetailsBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.CircleMemberModel

class CircleMemberViewModel(val clubId: String) : BaseMvvmViewModel<CircleMemberModel,CircleDetailsBean>(){

     override fun createModel(): CircleMemberModel {
         return CircleMemberModel(clubId)
     }

}

/*
 * Supplies the generic MVVM view model with a CircleActivityModel built from the given club id;
 * its data is a list of activity beans.
 */
package com.telbelia.club.circle.viewmodels

import com.cj.common.bean.circle.CircleActivityBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.club.circle.models.CircleActivityModel

class CircleActivityViewModel(val clubId: String) : BaseMvvmViewModel<CircleActivityModel,List<CircleActivityBean>>(){
     override fun createModel(): CircleActivityModel {
          return CircleActivityModel(clubId)
     }
}

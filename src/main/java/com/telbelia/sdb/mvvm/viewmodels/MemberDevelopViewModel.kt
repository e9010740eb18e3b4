/*
 * Binds MemberDevelopModel to a base view model whose data is a nullable list of
 * IntegralDetailBean, with no extra behaviour.
 */
package com.telbelia.sdb.mvvm.viewmodels

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.cj.common.integral.IntegralDetailBean
import com.telbelia.sdb.mvvm.model.MemberDevelopModel

class MemberDevelopViewModel: BaseMvvmViewModel<MemberDevelopModel,  List<IntegralDetailBean>?>(){
    override fun createModel(): MemberDevelopModel {
        return MemberDevelopModel()
    }

}

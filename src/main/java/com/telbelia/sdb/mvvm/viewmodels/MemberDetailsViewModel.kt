/*
 * Supplies a MemberDetailsModel built with false and two nulls, and has the base view model skip
 * loading on create and load on resume instead, so member data is fetched each time the screen
 * resumes.
 */
package com.telbelia.sdb.mvvm.viewmodels

import com.cj.common.bean.member.MemberBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.mvvm.views.MemberDetailsModel

class MemberDetailsViewModel: BaseMvvmViewModel<MemberDetailsModel, MemberBean>(){
    override fun createModel(): MemberDetailsModel {
        return MemberDetailsModel(false, null, null)
    }

    override fun isOnCreateLoad(): Boolean {
        return false
    }

    override fun isOnResumeLoad(): Boolean {
        return true
    }

}

/*
 * Exposes the QuestionDataInfo loaded by a QuestionModel for the given target string. It loads
 * once on creation and not on resume.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import com.cj.common.bean.fitnessLog.QuestionDataInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.QuestionModel

class QuestionViewModel(val target: String) :
    BaseMvvmViewModel<QuestionModel, QuestionDataInfo>() {
    override fun createModel(): QuestionModel {
        return QuestionModel(target)
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }
}

package com.telbelia.rope.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.base.bean.BaseBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.challenge.model.ChallengeCreateModel

class ChallengeCreateViewModel : BaseMvvmViewModel<ChallengeCreateModel, String>() {
    val viewStatus: MutableLiveData<Int> = MutableLiveData()
    val data: MutableLiveData<BaseBean<Any>> = MutableLiveData()

    override fun createModel(): ChallengeCreateModel {
        return ChallengeCreateModel()
    }

    /**
     * A new mutable list is built on each call, so a caller may change its copy without affecting
     * later calls.
     */
    fun getTicketOptions(): MutableList<Int> {
        return mutableListOf(10, 30, 50, 100)
    }

    fun uploadService(
        endTime: Long,
        startTime: Long,
        invitationFlag: Int,
        model: Int,
        name: String,
        number: Int,
        subject: Int,
        ticketFlag: Int,
        ticketScore: Int,
        time: Int,
        matchCode: String,
        startNow: Boolean
    ) {
        // Status 0 is posted before the upload starts so observers see it first. The model then
        // posts its own updates to viewStatus and data.
        viewStatus.postValue(0)
        this.model.upload(
            endTime, startTime, invitationFlag, model,
            name, number, subject, ticketFlag,
            ticketScore, time, matchCode, startNow, viewStatus, data
        )
    }
}

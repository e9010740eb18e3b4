/*
 * Handles the delete-schedule reply. On code 0 it posts "success" to the deleteSchedule bus and
 * finishes the host. Any other code, or a network failure, only shows the message as a toast.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.jeremyliao.liveeventbus.LiveEventBus

class ScheduleDetailsActivityDeleteFitnessCallback(
    private val host: ScheduleDetailsActivity,
) : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseBean: BaseData<*>) {
        if (baseBean.code == 0){
            LiveEventBus.get("deleteSchedule", String::class.java).post("success")
            host.finish()
        }else {
            host.showToast(baseBean.message)
        }
    }

    override fun onFailed(msg: String) {
        host.showToast(msg)
    }
}

/*
 * Handles the delete-template reply. Both callbacks first dismiss the host's easy dialog. On code
 * 0 it toasts, posts "success" to deleteSchedule, dismisses the CustomDialog it was given and
 * finishes the host. Otherwise the server or failure message is toasted and both stay open.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus

class ScheduleDetailsActivityDeleteTemplateCallback(
    private val host: ScheduleDetailsActivity,
    private val dialog: CustomDialog,
) : CommonNetCallback<BaseData<String>> {
    override fun onSuccessed(baseBean: BaseData<String>) {
        host.dismissEasyDialog()
        if (baseBean.code == 0){
            host.showToast("删除成功")
            LiveEventBus.get("deleteSchedule", String::class.java).post("success")
            dialog.doDismiss()
            host.finish()
        }else {
            host.showToast(baseBean.message)
        }
    }

    override fun onFailed(msg: String) {
        host.dismissEasyDialog()
        host.showToast(msg)
    }


}

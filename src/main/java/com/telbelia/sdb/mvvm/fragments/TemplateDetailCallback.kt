/*
 * Handles the network reply for a schedule template's details. Both outcomes first dismiss the
 * given dialog and the fragment's own dialog. A reply with code 0 opens the training-day selection
 * screen with the template as JSON, while any other code or a failed request shows a toast.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.sdb.fitnessSchedule.views.ScheduleSelectTrainingDayActivity

class TemplateDetailCallback (private val dialog: CustomDialog,private val fragment: DumbbellMainFragment,private val id:String) :
    CommonNetCallback<BaseData<ScheduleInfo>> {
    override fun onSuccessed(baseBean: BaseData<ScheduleInfo>) {
        dialog.doDismiss()
        fragment!!.dismissEasyDialog()
        if ((baseBean.code == 0)) {
            var intent = Intent(fragment!!.requireActivity(), ScheduleSelectTrainingDayActivity::class.java)
            intent.putExtra("createSchedule", fragment!!.getTemplateJson(baseBean.data))
            intent.putExtra("type", 1)
            // The id must be a decimal integer string, or toInt throws NumberFormatException.
            intent.putExtra("id", id.toInt())
            ActivityUtils.startActivity(intent)
        }else{
            fragment!!.showToast(baseBean.message)
        }
    }

    override fun onFailed(msg: String) {
        dialog.doDismiss()
        fragment!!.dismissEasyDialog()
        fragment!!.showToast(msg)
    }
}

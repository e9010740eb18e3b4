/*
 * Handles the reply to updating the weight target: code 0 closes the dialog and reloads weight
 * info for fragment.chooseData. Any other code, or a failed request, only toasts the message and
 * does not dismiss the dialog.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog

/***
 * see updateWeightTarget
 */
class UpdateWeightTargetCallback(private val dialog:CustomDialog,private val fragment: ScheduleWeightFragment) : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>) {
        if(baseData.code==0){
            dialog.doDismiss()
            fragment.getWeightInfo(fragment.chooseData.toString())

        } else {
            TelbeLiaToast2.show(baseData.message)
        }
    }


    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }

}

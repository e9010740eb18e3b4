/*
 * Handles the reply to posting a new weight: on code 0 it closes the dialog, stores the weight on
 * the user client and reloads weight info for fragment.chooseData. Any other code, or a failed
 * request, only toasts the message.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog

/***
 * see @postWeightInfo
 */
class PostWeightInfoCallback(private val dialog:CustomDialog,private val weight:String,private val fragment: ScheduleWeightFragment) :CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>) {
        if(baseData.code==0){
            dialog.doDismiss()
                    // toFloat() throws NumberFormatException if the weight string is not a number,
                    // after the dialog has been dismissed.
                    UserInfoManage.getInstance().userClient.setWeight(weight.toFloat())
                    fragment.getWeightInfo(fragment.chooseData.toString())

        } else {
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }

}

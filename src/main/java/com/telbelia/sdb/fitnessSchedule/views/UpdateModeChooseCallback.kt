/*
 * Handles the server reply to a training-mode change. Code 0 saves index as the user's training
 * mode and posts "refreshPlan" on LiveEventBus. Any other code, or a null reply, shows the server
 * message as a short toast.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Context
import android.widget.Toast
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.ToastUitls
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.TelbeliaToast
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 更新课程模式回调
 */
class UpdateModeChooseCallback(val index:Int,private val owner: ScheduleDetailsActivity): CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>?) {
        // An exception from the mode update, the event post or the toast is caught and ends in a
        // long "update failed" toast.
        try {
            if (baseData != null && baseData.code == 0) {
                UserInfoManage.getInstance().userClient.setTrainingMode(index)
                //通知刷新计划
                LiveEventBus.get("refreshPlan", String::class.java).post("refreshPlan")
            }else{
                ToastUitls.showShortToast(owner.activity as Context?, owner.converText(baseData?.message))
            }
        }catch (e:Exception){
            e.printStackTrace()
            TelbeliaToast.show(owner.activity as Context?,owner.converText("更新失败"), Toast.LENGTH_LONG)
        }
    }

    /**
     * Network failure calls owner.dismiss() before showing the long failure toast.
     */
    override fun onFailed(msg: String) {
        owner.dismiss()
        TelbeliaToast.show(owner.activity as Context?,owner.converText("更新失败"), Toast.LENGTH_LONG)
    }

}

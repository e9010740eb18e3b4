/*
 * Handles the server reply to a training-mode change for the index it was created with. A reply
 * with code 0 stores that index on the cached user client and posts a refreshPlan event so
 * listeners redraw the plan. A null reply or a non-zero code shows the server message. Exceptions
 * thrown on the success path and network failures both show an update-failed toast, but only the
 * failure path calls the fragment's dismiss.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import android.widget.Toast

import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.ToastUitls
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.TelbeliaToast
import com.jeremyliao.liveeventbus.LiveEventBus

class ModeChooseCallback(
    private val index: Int,
    private val fragment: ScheduleParticularsCurrentFragment
) : CommonNetCallback<BaseData<*>?> {
    override fun onSuccessed(baseData: BaseData<*>?) {
        try {
            // A null reply also takes the else branch, passing a null message to converText.
            if (baseData != null && baseData.code == 0) {
                UserInfoManage.getInstance().userClient.trainingMode = index
                // 重新刷新UI
                LiveEventBus.get("refreshPlan", String::class.java)
                    .post("refreshPlan")
            } else {
                //code错误
                ToastUitls.showShortToast(
                    fragment.activity, fragment.converText(
                        baseData?.message
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TelbeliaToast.show(fragment.activity, fragment.converText("更新失败"), Toast.LENGTH_LONG)
        }

    }

    override fun onFailed(msg: String) {
        fragment.dismiss()
        TelbeliaToast.show(fragment.activity, fragment.converText("更新失败"), Toast.LENGTH_LONG)
    }
}

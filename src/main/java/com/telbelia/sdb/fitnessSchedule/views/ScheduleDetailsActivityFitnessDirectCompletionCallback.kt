/*
 * On code 0, opens ScheduleStatisticsActivity with the returned Long passed as a String under "id"
 * and "first" set to true, then finishes the host. Non-zero codes and failures only toast, leaving
 * the host open.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback

class ScheduleDetailsActivityFitnessDirectCompletionCallback(
    private val host: ScheduleDetailsActivity,
) : CommonNetCallback<BaseData<Long>> {
    override fun onSuccessed(baseData: BaseData<Long>) {
        if (baseData.code == 0){
            val intent = Intent(host, ScheduleStatisticsActivity::class.java)
            intent.putExtra("id", baseData.data.toString())
            intent.putExtra("first", true)
            ActivityUtils.startActivity(intent)
            host.finish()
        }else {
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}

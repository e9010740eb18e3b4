/*
 * Takes a list of Long values for a fitness record and opens one of two edit flows in
 * ScheduleSportFragment.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.net.CommonNetCallback

class GetDateByIdCallback(
    private val type: Int,
    private val fragment: ScheduleSportFragment,
    private val fitnessDataInfo: FitnessDataInfo
) :
    CommonNetCallback<BaseData<MutableList<Long>>> {
    override fun onSuccessed(baseData: BaseData<MutableList<Long>>) {
        if (baseData.code == 0) {
            // Type 1 goes to startFitnessEdit; any other value goes to startFitnessDayEdit, each
            // with the same record and the returned list.
            if (type == 1) {//编辑课程
                fragment.startFitnessEdit(fitnessDataInfo, baseData.data)
            } else {
                fragment.startFitnessDayEdit(fitnessDataInfo, baseData.data)
            }
        } else {
            // Non-zero codes and request failures show the server or error message as a toast.
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}

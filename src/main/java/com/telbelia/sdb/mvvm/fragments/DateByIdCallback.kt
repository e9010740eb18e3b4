/*
 * Handles a response carrying a list of Long values for a fitness entry and opens one of the home
 * fragment's two edit flows with it. Type 1 passes the list as received; any other type passes a
 * mutable copy. Non-zero codes and failures show a toast.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.net.CommonNetCallback

class DateByIdCallback(private val type: Int, private val fragment: HomePageFragment, private val fitnessDataInfo: FitnessDataInfo?) :
    CommonNetCallback<BaseData<List<Long>>> {

    override fun onSuccessed(baseData: BaseData<List<Long>>) {
        if (baseData.code == 0) {
            if (type == 1)
                // On success the fitness info given at construction must be non-null, or the !!
                // throws.
                fragment.startFitnessEdit(fitnessDataInfo!!, baseData.data)
            else
                fragment.startFitnessDayEdit(fitnessDataInfo!!, baseData.data.toMutableList())
        } else {
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}

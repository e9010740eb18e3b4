/*
 * Network callback whose success and failure handlers are both empty, so the result is discarded.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback

class PostVideoProgressCallback : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseBean: BaseData<*>) {

    }

    override fun onFailed(msg: String) {

    }

}

package com.telbelia.rope.happyexciting.views

import com.cj.base.bean.BaseBean
import com.cj.common.net.CommonNetCallback

/**
 * The music training record upload; neither its success nor its failure changes the screen.
 */
class UploadTrainingDataCallback : CommonNetCallback<BaseBean<*>> {
    override fun onSuccessed(data: BaseBean<*>) {
    }

    override fun onFailed(msg: String) {
    }
}

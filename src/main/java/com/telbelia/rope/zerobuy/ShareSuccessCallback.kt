/*
 * Both callbacks are empty, so the upload's reply, success or failure, is dropped.
 */
package com.telbelia.rope.zerobuy

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback

/**
 * 分享成功上传；结果不影响页面
 */
class ShareSuccessCallback : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(data: BaseData<*>) {
    }

    override fun onFailed(msg: String) {
    }
}

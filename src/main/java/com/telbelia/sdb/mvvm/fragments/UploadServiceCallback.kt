/*
 * Logs the outcome of the share-points request under the LogInterceptor tag. Success logs the
 * response code, and failure logs a fixed text without the error message.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.net.CommonNetCallback

class UploadServiceCallback : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>) {
        LogUtils.showCoutomMessage(
            "LogInterceptor",
            "分享成功，计算分享积分=" + baseData.code
        )
    }

    override fun onFailed(msg: String) {
        LogUtils.showCoutomMessage(
            "LogInterceptor",
            "分享成功，计算分享积分,失败"
        )
    }
}

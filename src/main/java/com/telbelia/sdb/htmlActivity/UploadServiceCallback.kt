/*
 * Only logs the share-points request under the LogInterceptor tag: the response code on success, a
 * fixed message on failure.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.net.CommonNetCallback

class UploadServiceCallback: CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(t: BaseData<*>) {
        LogUtils.showCoutomMessage(
            "LogInterceptor",
            "分享成功，计算分享积分=" + t.code
        )
    }

    override fun onFailed(msg: String) {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败")
    }
}

package com.telbelia.sdb.htmlActivity

import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.net.CommonNetCallback

/**
 * Only logs the result code of the share-points request. Neither outcome changes state or tells
 * the user.
 */
class UploadServiceCallback : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>) {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=${baseData.code}" )
    }

    override fun onFailed(msg: String) {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败")
    }

}

/*
 * Only logs an upload result under the LogInterceptor tag; neither branch changes state or
 * retries.
 */
package com.example.steper.game

import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.net.CommonNetCallback

class UploadServiceCallback : CommonNetCallback<BaseData<*>> {
    /**
     * Logs just the response code; the data field is not read.
     */
    override fun onSuccessed(baseData: BaseData<*>) {
        LogUtils.showCoutomMessage("LogInterceptor", "\u5206\u4eab\u6210\u529f\uff0c\u8ba1\u7b97\u5206\u4eab\u79ef\u5206=" + baseData.code)
    }

    /**
     * The msg argument is dropped; only a fixed text is logged.
     */
    override fun onFailed(msg: String) {
        LogUtils.showCoutomMessage("LogInterceptor", "\u5206\u4eab\u6210\u529f\uff0c\u8ba1\u7b97\u5206\u4eab\u79ef\u5206,\u5931\u8d25")
    }
}

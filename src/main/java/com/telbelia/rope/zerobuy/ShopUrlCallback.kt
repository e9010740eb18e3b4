/*
 * Opens the shop URL returned by the server in the HTML activity; a nonzero code or a failed
 * request opens nothing.
 */
package com.telbelia.rope.zerobuy

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils

/**
 * 商城地址
 */
class ShopUrlCallback(): CommonNetCallback<BaseData<String>> {
    override fun onSuccessed(data: BaseData<String>) {
        if (data.code == 0) {
            HtmlUtils.jumpToHtmlActivityByUrl(data.data)
        }
    }

    override fun onFailed(msg: String) {
    }
}

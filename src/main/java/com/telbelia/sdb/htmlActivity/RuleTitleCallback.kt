/*
 * Network callback that opens an HTML page at the returned URL when the response code is 0. Any
 * other code, and any failure, is ignored.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.base.bean.BaseData
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils

class RuleTitleCallback : CommonNetCallback<BaseData<RuleTitleBean>> {
    override fun onSuccessed(bean: BaseData<RuleTitleBean>) {
        if (bean.code == 0) {
            HtmlUtils.jumpToHtmlActivityByUrl(bean.data.url)
        }
    }

    override fun onFailed(msg: String) {
    }

}

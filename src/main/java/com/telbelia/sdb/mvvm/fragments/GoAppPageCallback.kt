/*
 * Opens the returned URL in the HTML activity, but only when the response code is 0; other codes
 * and failures do nothing.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils

class GoAppPageCallback : CommonNetCallback<BaseData<RuleTitleBean>> {
    override fun onSuccessed(bean: BaseData<RuleTitleBean>) {
        if (bean.code == 0) {
            HtmlUtils.jumpToHtmlActivityByUrl(bean.data.url)
        }
    }

    override fun onFailed(msg: String) {
    }
}

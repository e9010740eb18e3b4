/*
 * On a code-0 response, passes the returned URL to HtmlUtils.jumpToHtmlActivityByUrl; other codes
 * and failures are dropped silently.
 */
package com.telbelia.sdb.htmlActivity

import com.cj.base.bean.BaseData
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils

class GoAppPageCallback : CommonNetCallback<BaseData<RuleTitleBean>> {

    override fun onSuccessed(t: BaseData<RuleTitleBean>) {
        if (t.code == 0) {
            HtmlUtils.jumpToHtmlActivityByUrl(t.data.getUrl())
        }
    }

    override fun onFailed(msg: String) {
    }
}

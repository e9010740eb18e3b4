/*
 * Routes the New Year activity sign-up result to a componentAPP action through the CC component
 * bus. The activity id is always sent. A url of alreadySignUp opens showNewYear, and any other url
 * is passed on to showNewYearRule. Errors show a toast.
 */
package com.telbelia.rope.zerobuy

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.HtmlUrlData
import com.cj.common.net.CommonNetCallback

/**
 * 新年活动报名
 */
class NewYearSignUpCallback(val id: Int) : CommonNetCallback<BaseData<HtmlUrlData>> {
    override fun onFailed(msg: String?) {
        TelbeLiaToast2.show(msg)
    }

    override fun onSuccessed(data: BaseData<HtmlUrlData>?) {
        if (data != null && data.code == 0) {
            val params = mutableMapOf<String, Any>()
            params["activityId"] = id
            // StringUtils.equals returns false for a null url, so a null url takes the rule
            // branch.
            if (StringUtils.equals(data.data.url, "alreadySignUp")) {
                CC.obtainBuilder("componentAPP").setActionName("showNewYear").setParams(params).build().call()
            } else {
                params["url"] = data.data.url
                CC.obtainBuilder("componentAPP").setActionName("showNewYearRule").setParams(params).build().call()
            }
        } else {
            TelbeLiaToast2.show(data?.message)
        }
    }
}

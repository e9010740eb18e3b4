/*
 * Turns a sign-up status response for an activity id into a component call on "componentAPP". A
 * url value of "alreadySignUp" triggers showNewYear with only the activity id; any other url is
 * added to the params and triggers showNewYearRule.
 */
package com.telbelia.sdb.mvvm.fragments

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.HtmlUrlData
import com.cj.common.net.CommonNetCallback

class NewYearSignUpCallback(private val id: Int) : CommonNetCallback<BaseData<HtmlUrlData>?> {

    override fun onSuccessed(data: BaseData<HtmlUrlData>?) {
        if (data != null && data.code == 0) {
            val map = mutableMapOf<String, Any>()
            map["activityId"] = id
            if (StringUtils.equals(data.data.url, "alreadySignUp")) {
                CC.obtainBuilder("componentAPP")
                    .setActionName("showNewYear")
                    .setParams(map)
                    .build()
                    .call()
            } else {
                map["url"] = data.data.url
                CC.obtainBuilder("componentAPP")
                    .setActionName("showNewYearRule")
                    .setParams(map)
                    .build()
                    .call()
            }
        } else {
            // A null response also lands here, passing a null message to the toast.
            TelbeLiaToast2.show(data?.message)
        }
    }

    override fun onFailed(msg: String?) {
        TelbeLiaToast2.show(msg)
    }
}

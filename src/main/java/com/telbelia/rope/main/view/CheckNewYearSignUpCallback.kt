/*
 * Handles the answer to a New Year activity sign-up check and routes it to a component action. On
 * a zero code, the returned url decides the route. The literal alreadySignUp opens showNewYear.
 * Any other value opens showNewYearRule and passes that url along. Both routes carry activityId in
 * an ordered parameter map. Non-zero codes and failures show the server message as a toast.
 */
package com.telbelia.rope.main.view

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.HtmlUrlData
import com.cj.common.net.CommonNetCallback

import java.util.LinkedHashMap

/**
 * 查询新年活动是否已经报名
 */
class CheckNewYearSignUpCallback(private val activityId: Int) :
    CommonNetCallback<BaseData<HtmlUrlData>> {
    /**
     * 出错
     *
     * @param msg 失败原因
     */
    override fun onFailed(msg: String?) {
        TelbeLiaToast2.show(msg)
    }

    /**
     * 成功回调
     *
     * @param htmlUrlDataBaseData
     */
    override fun onSuccessed(htmlUrlDataBaseData: BaseData<HtmlUrlData>?) {
        // A null response fails this check and goes to the else branch.
        if (htmlUrlDataBaseData?.code == 0) {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["activityId"] = activityId
            // The url field also serves as a status flag. It is compared as text, so a null url
            // falls to the rule branch.
            if (StringUtils.equals(htmlUrlDataBaseData.data.url, "alreadySignUp")) {
                CC.obtainBuilder("componentAPP")
                    .setActionName("showNewYear")
                    .setParams(map)
                    .build()
                    .call()
            } else {
                map["url"] = htmlUrlDataBaseData.data.url
                CC.obtainBuilder("componentAPP")
                    .setActionName("showNewYearRule")
                    .setParams(map)
                    .build()
                    .call()
            }
        } else {
            TelbeLiaToast2.show(htmlUrlDataBaseData?.message)
        }
    }

}

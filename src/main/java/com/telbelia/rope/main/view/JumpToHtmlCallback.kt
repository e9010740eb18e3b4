/*
 * Finishes a URL request that was started with a loading dialog. Both outcomes dismiss the dialog
 * first. Only a code-zero response opens the returned address through HtmlUtils.
 */
package com.telbelia.rope.main.view

import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils

/**
 * 获取网址后打开网页
 */
class JumpToHtmlCallback(private val fragment: RopeMainFragment):CommonNetCallback<BaseData<String>> {
    /**
     * 成功回调
     *
     * @param s
     */
    override fun onSuccessed(s: BaseData<String>?) {
        fragment.dismissLoadingDialog()
        if (null != s && s.code == 0) {
            HtmlUtils.jumpToHtmlActivityByUrl(s.data)
        }
    }

    /**
     * 出错时候的回调
     *
     * @param msg 失败原因
     */
    override fun onFailed(msg: String) {
        fragment.dismissLoadingDialog()
    }

}

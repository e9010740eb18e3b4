/*
 * Handles the server reply to a weight upload. A zero code dismisses the dialog, stores the
 * entered weight on the cached user, refreshes the view model without a loading indicator and
 * reloads the weight list. Any other code, and any network failure, shows the message as a toast.
 */
package com.telbelia.sdb.mvvm.activity

import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.sdb.mvvm.viewmodels.WeightDetailsViewModel

class PostWeightInfoCallback(
    private val dialog: CustomDialog,
    private val weight: String,
    private val activity: WeightDetailsActivity
) : CommonNetCallback<BaseData<*>> {
    override fun onSuccessed(baseData: BaseData<*>) {
        if (baseData.code == 0) {
            dialog.doDismiss()
            UserInfoManage.getInstance().userClient.weight =
                weight.toFloat()
            (activity.viewModel as WeightDetailsViewModel).refreshNotLoading()
            activity.getWeightInfo("-1")
        } else {
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}

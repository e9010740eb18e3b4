/*
 * Finishes the end-sport request: on code 0 it closes the dialog and reloads the fragment's sport
 * data, otherwise it shows the message as a toast.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog

class OverSportCallback(
    private val dialog: CustomDialog,
    private val fragment: ScheduleSportFragment
) : CommonNetCallback<BaseData<Long>> {
    override fun onSuccessed(baseData: BaseData<Long>) {
        if (baseData.code == 0) {
            // The dialog is dismissed only on success, so it stays open on an error while the
            // toast shows.
            dialog.doDismiss()
            fragment.getSportData()
        } else TelbeLiaToast2.show(baseData.message)
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}

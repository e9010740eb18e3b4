package com.telbelia.rope.challenge.views

import android.view.View
import android.widget.TextView
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.rope.challenge.viewmodel.ChallengeDetailViewModel

class ModifyTeamNameCallback(private val dialog: CustomDialog, private val fragment: ChallengeDetailFragment, private val tvHint: TextView):
    CommonNetCallback<BaseData<String>> {
    /**
     * A null response is ignored. Code 0 closes the dialog and reloads the detail. Any other code
     * keeps the dialog open and shows the server message in the hint.
     */
    override fun onSuccessed(data: BaseData<String>?) {
        data?.let {
            if(it.code == 0){
                dialog.doDismiss()
                (fragment.viewModel as ChallengeDetailViewModel).load()
            }else{
                tvHint.visibility = View.VISIBLE
                tvHint.text = it.message
            }
        }
    }

    /**
     * A network failure only shows a toast, and the dialog stays open.
     */
    override fun onFailed(msg: String?) {
        fragment.showToast(msg)
    }

}

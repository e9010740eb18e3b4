/*
 * Handles the network result of exchanging a coupon shown at a given adapter position, and picks
 * one of two confirm dialogs from the outcome.
 */
package com.example.steper.game

import android.view.View
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.example.steper.R
import com.example.steper.game.bean.Coupon

class ExchangeCallback(
    private val coupon: Coupon, private val activity: SteperGameActivity, private val position:Int
) :
    CommonNetCallback<BaseData<Boolean>> {
    override fun onSuccessed(baseData: BaseData<Boolean>) {
        // Only code 0 counts as an exchange; any other code, though delivered as success, gets the
        // same text, icon and GONE visibility as onFailed.
        if (baseData.code == 0) {
            // Marks the coupon exchanged and rewrites its adapter row at position, so the list
            // shows the new state.
            coupon.hasExchanged = true
            activity.mAdapter.setData(position, coupon)

            activity.showConfirmDialog("\u67e5\u770b\u8be6\u60c5",
                "\u9000\u51fa",
                R.drawable.ic_receive_successfull,
                View.VISIBLE,
                ExchangeSuccessRightClickListener(),
                ExchangeSuccessLeftClickListener()
            )

        } else {
            activity.showConfirmDialog("\u6211\u77e5\u9053\u4e86",
                "",
                R.drawable.ic_wait_prize,
                View.GONE,
                ExchangeKnownRightClickListener(),
                ExchangeKnownLeftClickListener()
            )
        }
    }

    /**
     * The msg argument is ignored.
     */
    override fun onFailed(msg: String) {
        activity.showConfirmDialog(
            "\u6211\u77e5\u9053\u4e86",
            "",
            R.drawable.ic_wait_prize,
            View.GONE,
            ExchangeFailedRightClickListener(),
            ExchangeFailedLeftClickListener()
        )
    }

}

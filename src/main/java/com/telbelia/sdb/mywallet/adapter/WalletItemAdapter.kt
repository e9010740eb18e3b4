/*
 * Shows integer amounts in hundredths as rows with at most one row highlighted. setSelectedItem
 * records the choice and redraws only the new row and the previously chosen row.
 */
package com.telbelia.sdb.mywallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.utils.UnitUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemWithdrawalAmountBinding

class WalletItemAdapter : BaseQuickAdapter<Int, BaseDataBindingHolder<ItemWithdrawalAmountBinding>>(R.layout.item_withdrawal_amount) {

    /**
     * -1 means no row is selected yet.
     */
    private var selectedPosition:Int = -1
    /**
     * Holds the last selected position; -2 means there is no earlier row to redraw.
     */
    private var unSelectedPosition:Int = -2

    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawalAmountBinding>, item: Int) {
        val dataBinding = holder.dataBinding
        // The position is found by the item's value, so equal amounts resolve to the first
        // matching index.
        dataBinding?.vBg?.isSelected = this.getItemPosition(item) == selectedPosition
        // The item is in hundredths; for example, 500 becomes 5.0 before formatting.
        dataBinding?.tvMoney?.text = UnitUtil.kcalRound( (item/100.0f),9999,2)

    }

    fun setSelectedItem(position: Int){
        selectedPosition = position
        // Choosing the same position again changes nothing.
        if(position != unSelectedPosition){
            notifyItemChanged(position)
            if(unSelectedPosition != -2){
                notifyItemChanged(unSelectedPosition)
            }
            unSelectedPosition = position
        }
    }
}

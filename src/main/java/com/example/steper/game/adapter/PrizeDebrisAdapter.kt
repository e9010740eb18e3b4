/*
 * Binds each Coupon to a row that shows its image and covers the four pieces the coupon does not
 * yet have. Once the fragment list has four entries, the row also shows a fifth overlay, a line
 * and a button whose label and style depend on hasExchanged.
 */
package com.example.steper.game.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.steper.R
import com.example.steper.databinding.ItemPrizeDebrisBinding
import com.example.steper.game.bean.Coupon

/**
 * 我的奖品 碎片界面的碎片Adapter
 */
class PrizeDebrisAdapter : BaseQuickAdapter<Coupon, BaseDataBindingHolder<ItemPrizeDebrisBinding>>(R.layout.item_prize_debris) {

    /**
     * Each view is set both visible and hidden across the branches because holders are recycled,
     * so a reused row would otherwise keep the previous coupon's state.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemPrizeDebrisBinding>, item: Coupon) {

        holder.dataBinding?.apply {
            // Loading into the view itself replaces any pending Glide request left from a recycled
            // row.
            Glide.with(ivContent).load(item.couponUrl).into(ivContent)
        }
        // A piece number in fragment means that piece is held, so its cover is removed; for
        // example [1, 3] hides covers 1 and 3 and leaves 2 and 4 showing.
        if (item.fragment.contains(1)){
            holder.dataBinding?.apply {
                ivDebris1?.visibility = View.GONE
            }
        }else{
            holder.dataBinding?.apply {
                ivDebris1?.visibility = View.VISIBLE
            }
        }
        if (item.fragment.contains(2)){
            holder.dataBinding?.apply {
                ivDebris2?.visibility = View.GONE
            }
        }else{
            holder.dataBinding?.apply {
                ivDebris2?.visibility = View.VISIBLE
            }
        }
        if (item.fragment.contains(3)){
            holder.dataBinding?.apply {
                ivDebris3?.visibility = View.GONE
            }
        }else{
            holder.dataBinding?.apply {
                ivDebris3?.visibility = View.VISIBLE
            }
        }
        if (item.fragment.contains(4)){
            holder.dataBinding?.apply {
                ivDebris4?.visibility = View.GONE
            }
        }else{
            holder.dataBinding?.apply {
                ivDebris4?.visibility = View.VISIBLE
            }
        }
        // Four entries counts as the full set, revealing the completion views and the action
        // button.
        if (item.fragment.size == 4){
            holder.dataBinding?.apply {
                ivDebris5?.visibility = View.VISIBLE
                line5?.visibility = View.VISIBLE
                tvConfirm?.visibility = View.VISIBLE
                // Exchanged coupons get a red "查看详情" on the cancel background, and others get a
                // white "兑换" on the confirm background.
                if(item.hasExchanged){
                    tvConfirm.text = "查看详情"
                    tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.red_F8495C))
                    tvConfirm.setBackgroundResource(R.drawable.steper_game_connect_cancel_bg)
                }else{
                    tvConfirm.text = "兑换"
                    tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvConfirm.setBackgroundResource(R.drawable.steper_game_connect_confirm_bg)
                }
            }
        }else{
            holder.dataBinding?.apply {
                ivDebris5?.visibility = View.GONE
                line5?.visibility = View.GONE
                // INVISIBLE keeps the button's space reserved, unlike the GONE used for the other
                // two views.
                tvConfirm?.visibility = View.INVISIBLE
            }
        }
    }
}

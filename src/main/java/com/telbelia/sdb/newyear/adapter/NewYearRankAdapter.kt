/*
 * Binds each RankBean to a ranking row. The place number comes from the row's position, and the
 * row also shows a shortened name, an avatar and an optional head frame loaded by Glide, the
 * score, and a unit chosen from the device type.
 */
package com.telbelia.sdb.newyear.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.RankBean
import com.example.lib_ble.utils.RopeMathUtil
import com.telbelia.sdb.R

/**
 * Rows of the new-year ranking below the podium, so the first row is place 4. For COUNT the
 * amount is shown as a whole number; any other rankDim shows it as it comes.
 */
class NewYearRankAdapter(private val rankDim: String) :
    BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_new_year_rank) {

    override fun convert(holder: BaseViewHolder, item: RankBean) {
        // For example, layoutPosition 0 shows 4 and layoutPosition 5 shows 9.
        holder.setText(R.id.item_tv_rank, (holder.layoutPosition + 4).toString())
        holder.setText(R.id.item_name, RopeMathUtil.subString(item.username, 7))
        Glide.with(context).load(item.pic)
            .error(R.drawable.headimg).placeholder(R.drawable.headimg)
            .into(holder.getView<ImageView>(R.id.item_img))
        // The frame view is set visible or gone on every bind, so a recycled row does not keep
        // another user's visibility.
        val headBox = holder.getView<ImageView>(R.id.iv_item_head)
        if (!StringUtils.isEmpty(item.headBoxImg)) {
            headBox.visibility = View.VISIBLE
            Glide.with(context).load(item.headBoxImg).into(headBox)
        } else {
            headBox.visibility = View.GONE
        }
        val amount = item.amount
        if (rankDim == "COUNT" && !StringUtils.isEmpty(amount)) {
            // Parsing through Float drops the fraction, e.g. "1234.0" shows 1234 and "12.9" shows
            // 12. A non-numeric amount throws NumberFormatException.
            holder.setText(R.id.item_score, amount.toFloat().toInt().toString())
        } else {
            holder.setText(R.id.item_score, amount)
        }
        // ROPE_SKIPPING rows get the count unit, and every other device type, including null, gets
        // the step unit.
        holder.setText(R.id.item_unit, if (StringUtils.equals(item.deviceType, "ROPE_SKIPPING")) "个" else "步")
    }
}

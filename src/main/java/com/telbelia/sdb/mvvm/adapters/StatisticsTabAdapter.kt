/*
 * Binds the rows of a tab strip in the statistics screen from DataListBean items, styling each tab
 * by its select flag. The full bind sets the indicator, the title and the text style. The payload
 * bind restyles only the text, so a partial refresh with any payload leaves the indicator and
 * title as they were last bound.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.DataListBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsTabLayoutBinding

class StatisticsTabAdapter :
    BaseQuickAdapter<DataListBean, BaseDataBindingHolder<ItemDumbbellStatisticsTabLayoutBinding>>(
        R.layout.item_dumbbell_statistics_tab_layout
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDumbbellStatisticsTabLayoutBinding>,
        item: DataListBean
    ) {

        holder.dataBinding?.apply {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row height stays the
            // same whether or not the tab is selected.
            viewIndicator.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
            // A null title becomes an empty string, so a recycled view never shows the previous
            // item's text.
            tvTab.text = item.title ?: ""
            if (item.select) {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
                // The textSize setter takes scaled pixels, so the selected tab is 18sp against
                // 15sp for the others.
                tvTab.textSize = 18.toFloat()
                tvTab.typeface = Typeface.DEFAULT_BOLD
            } else {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                tvTab.textSize = 15.toFloat()
                tvTab.typeface = Typeface.DEFAULT
            }

        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDumbbellStatisticsTabLayoutBinding>,
        item: DataListBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // This repeats the style branch of the full bind, so the two must be changed together to
        // keep both paths styled alike.
        if (item.select) {
            holder.dataBinding?.apply {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
                tvTab.textSize = 18.toFloat()
                tvTab.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            holder.dataBinding?.apply {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                tvTab.textSize = 15.toFloat()
                tvTab.typeface = Typeface.DEFAULT
            }
        }

    }

}

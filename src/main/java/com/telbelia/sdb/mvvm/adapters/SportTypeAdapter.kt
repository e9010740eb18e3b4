/*
 * Binds sport-type statistics rows: a colour dot, a description and a percentage. Selected rows
 * get darker text, and the item's colour is passed to the binding as colorS. The full convert sets
 * everything. The payload overload refreshes only the selection state and colours, so a selection
 * change can be notified with a payload without rebinding the text.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.DataListBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.SportTypeLayoutBinding

class SportTypeAdapter :
    BaseQuickAdapter<DataListBean, BaseDataBindingHolder<SportTypeLayoutBinding>>(R.layout.sport_type_layout) {

    override fun convert(holder: BaseDataBindingHolder<SportTypeLayoutBinding>, item: DataListBean) {
        holder.setText(R.id.name, item.desc ?: "")
        // The percent value is printed as-is with a % suffix, so 12 shows as 12%.
        holder.setText(R.id.number, item.percent.toString() + "%")
        holder.dataBinding?.apply {
            // unselectedColour must be hex digits without a leading #, such as FF8800, because
            // Color.parseColor throws on anything else.
            roundDot.setBackgroundColor(Color.parseColor("#" + item.unselectedColour))
            content.setSelected(item.select)
            if (item.select) {
                name.setTextColor(Color.parseColor("#333333"))
                number.setTextColor(Color.parseColor("#333333"))
                // colorS is assigned only for selected rows.
                colorS = Color.parseColor("#" + item.unselectedColour)
            } else {
                name.setTextColor(Color.parseColor("#666666"))
                number.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<SportTypeLayoutBinding>,
        item: DataListBean,
        payloads: List<Any>
    ) {
        // The block below repeats the selection logic of the full convert, so any change to one
        // must be made in both.
        super.convert(holder, item, payloads)
        holder.dataBinding?.apply {
            content.setSelected(item.select)
            if (item.select) {
                name.setTextColor(Color.parseColor("#333333"))
                number.setTextColor(Color.parseColor("#333333"))
                colorS = Color.parseColor("#" + item.unselectedColour)
            } else {
                name.setTextColor(Color.parseColor("#666666"))
                number.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

}

/*
 * Shows member benefit icons with titles, tinting the title gold when unlocked and grey when
 * locked. After the library binds each row, AndroidAutoSize's global density conversion is applied
 * again for the row's host activity.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.member.MemberIconBean
import com.telbelia.sdb.R
import dev.utils.app.ViewUtils
import me.jessyan.autosize.AutoSize

class MemberEquityAdapter : BaseQuickAdapter<MemberIconBean, BaseViewHolder>(R.layout.item_member_equity_layout) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super runs first, so convert has already bound the row before density is adapted. Any
        // exception is only logged, and the bind still completes.
        super.onBindViewHolder(holder, position)
        try {
            //使用android-autosize进行控件适配
            AutoSize.autoConvertDensityOfGlobal(ViewUtils.getActivity(holder.itemView))
        } catch (e: Exception) {
            LogUtils.showCoutomMessage("onBindViewHolder", "onBindViewHolder不起作用")
        }
    }

    override fun convert(holder: BaseViewHolder, item: MemberIconBean) {
        // Glide loads the icon asynchronously, scoped to the host of the item view.
        Glide.with(holder.itemView)
                .load(item.icon)
                .into(holder.getView<ImageView>(R.id.item_member_equity_img))
        holder.setText(R.id.item_member_equity_tv, item.title)

        if (!item.isLock) {
            holder.setTextColor(R.id.item_member_equity_tv, Color.parseColor("#E4C89B"))
        } else {
            holder.setTextColor(R.id.item_member_equity_tv, Color.parseColor("#636272"))
        }
    }

}

/*
 * Shows the sub-actions of one combination row, each with its name and an animated image that
 * Fresco loads from actPicPath; nothing is bound when the holder has no data binding.
 */
package com.telbelia.sdb.adapter.action

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.dumbbell.ActionActBean
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.AlibActionItemCombinationLayoutBinding

//动作库列表组合动作 的小adapter
class AlibActionCombinationAdapter : BaseQuickAdapter<ActionActBean, BaseDataBindingHolder<AlibActionItemCombinationLayoutBinding>>(R.layout.alib_action_item_combination_layout) {



    override fun convert(holder: BaseDataBindingHolder<AlibActionItemCombinationLayoutBinding>, item: ActionActBean) {
        holder?.dataBinding?.let {binding->

            val uri = Uri.parse(item.actPicPath)
            val draweeView = holder.getView<SimpleDraweeView>(R.id.actionImg)
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)//设置uri
                .setAutoPlayAnimations(true)
                .build()
            draweeView.controller = controller
            binding.actionName.text = item.actName
        }
    }

    // every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position
    }
}

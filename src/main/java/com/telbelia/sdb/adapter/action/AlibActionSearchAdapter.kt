/*
 * Shows actions in a grid of two row kinds. Type 1 rows are single actions with an animated
 * picture, a name and a selection mark. Type 2 rows are combinations that hold their own nested
 * list of sub-actions. Each holder gets its binding in onItemViewHolderCreated, and both convert
 * methods read that binding back. The full convert builds the whole row, the payload convert only
 * refreshes the selection mark, and the span lookup set on attach lets single actions share a row
 * while combinations take a full one.
 */
package com.telbelia.sdb.adapter.action

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.dumbbell.ActionActBean
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.AlibActionItemLayoutBinding
import com.telbelia.sdb.databinding.AlibActionItemRyLayoutBinding

class AlibActionSearchAdapter : BaseMultiItemQuickAdapter<ActionActBean, BaseViewHolder>(null) {

    var innerCombinationItemClick: AlibActionAdapter.InnerCombinationItemClick? = null
    /**
     * This flag is read at bind time, so changing it only affects rows bound afterwards, and rows
     * already shown keep the listener they had.
     */
    var isCombinationAdapterCanItemClick = false


    init {
        addItemType(1, R.layout.alib_action_item_layout)
        addItemType(2, R.layout.alib_action_item_ry_layout)
    }


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            1 -> {
                // The result is not kept because DataBindingUtil.bind attaches the binding to the
                // item view, which DataBindingUtil.getBinding reads back later; without this call
                // those lookups return null and the row stays empty.
                val binding: AlibActionItemLayoutBinding? = DataBindingUtil.bind(viewHolder.itemView)
            }
            2 -> {
                val binding: AlibActionItemRyLayoutBinding? =
                    DataBindingUtil.bind(viewHolder.itemView)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ActionActBean) {
        when (item.itemType) {
            1 -> {
                val binding: AlibActionItemLayoutBinding? =
                    DataBindingUtil.getBinding(holder.itemView)
                if (binding != null) {
                    val uri = Uri.parse(item.actPicPath) // 设置图片的URI
                    val draweeView: SimpleDraweeView = holder.getView(R.id.actionImg)
                    val controller = Fresco.newDraweeControllerBuilder() // 使用Fresco创建控制器
                        .setUri(uri)
                        .setAutoPlayAnimations(true) // 自动播放动画
                        .build()
                    draweeView.controller = controller // 设置控制器
                    binding.actionName.text = item.actName
                    binding.chooseView.isSelected = item.isSelected
                }

            }
            2 -> {
                val binding: AlibActionItemRyLayoutBinding? =
                    DataBindingUtil.getBinding(holder.itemView)
                if (binding != null) {
                    binding.chooseView.isSelected = item.isSelected
                    // A new inner adapter is made on every bind, so the nested list and its
                    // listener always match the current item, even when the holder is recycled.
                    val adapter = AlibActionCombinationAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.setList(item.subMotionActList)
                    // Touches on the nested list go to the outer row view and its result is
                    // returned, so touching sub-actions still drives the row's own touch handling.
                    binding.recyclerView.setOnTouchListener { v, event ->
                        return@setOnTouchListener holder.itemView.onTouchEvent(event)
                    }

                    if (isCombinationAdapterCanItemClick) {
                        adapter.setOnItemClickListener { adapter, view, position ->
                            val bean = item.subMotionActList?.get(position)
                            innerCombinationItemClick?.itemClick(bean!!)
                        }
                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ActionActBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the selection mark changes here, so a selection change does not reload the picture
        // or rebuild the nested adapter.
        when (item.itemType) {
            1 -> {
                LogUtils.showCoutomMessage("刷新列表", "convert...payload...ACTION_ITEM")

                val binding: AlibActionItemLayoutBinding? =
                    DataBindingUtil.getBinding(holder.itemView)
                binding?.chooseView?.isSelected = item.isSelected
            }
            2 -> {
                LogUtils.showCoutomMessage(
                    "刷新列表",
                    "convert...payload...ACTION_COMBINATION = ${item.isSelected} ,\t id = ${item.id}"
                )
                val binding: AlibActionItemRyLayoutBinding? =
                    DataBindingUtil.getBinding(holder.itemView)
                binding?.chooseView?.isSelected = item.isSelected
            }
        }
    }

    // 按条目类型设置跨列数
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A GridLayoutManager must already be set before the adapter attaches, or this cast
        // throws.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Single actions take one span, and everything else takes two, including any
                // lookup while data is empty; in a two-column grid, two single actions share a row
                // and a combination fills it.
                return if (data.isNotEmpty() && (getItemViewType(position) == 1)) 1 else 2
            }
        }
    }

}

/*
 * Drives the action library grid, whose ActionActBean rows come in three types: 0 is a title, 1 a
 * single action with an animated image, and 2 a combination holding its own nested list of
 * sub-actions. Each row view is data-bound when its holder is created, and convert fetches that
 * binding again by type; the payload bind only updates the selection state of types 1 and 2.
 * Single actions take one grid span and all other rows take two.
 */
package com.telbelia.sdb.adapter.action

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import com.telbelia.sdb.databinding.AlibActionItemTitleLayoutBinding

//动作库列表adapter
class AlibActionAdapter : BaseMultiItemQuickAdapter<ActionActBean, BaseViewHolder>() {

    /**
     * Receives the sub-actions tapped inside a combination row; while it is null, such taps are
     * dropped.
     */
    var innerCombinationItemClick : InnerCombinationItemClick? = null

    /**
     * Read on each full bind of a combination row, so a change only affects rows bound afterwards.
     */
    var isCombinationAdapterCanItemClick = false

    // item types: 0 = title, 1 = single action, 2 = action combination
    init {
        addItemType(0, R.layout.alib_action_item_title_layout);
        addItemType(1, R.layout.alib_action_item_layout);
        addItemType(2, R.layout.alib_action_item_ry_layout);

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding every view here lets convert fetch it later with DataBindingUtil.getBinding;
        // without this, getBinding returns null and the row stays empty.
        when (viewType) {
            0 -> {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }
            1 -> {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }
            2 -> {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: ActionActBean) {
        when (item.itemType) {
            0 -> {
                val binding = DataBindingUtil.getBinding<AlibActionItemTitleLayoutBinding>(holder.itemView)
                if (binding != null) {
                    binding.title.text = item.actName
                }
            }
            1 -> {
                val binding = DataBindingUtil.getBinding<AlibActionItemLayoutBinding>(holder.itemView)
                if (binding != null) {
                    // actPicPath goes to a Fresco controller that starts animated images
                    // automatically.
                    val uri = Uri.parse(item.actPicPath)
                    val draweeView = holder.getView<SimpleDraweeView>(R.id.actionImg)
                    val controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)//设置uri
                            .setAutoPlayAnimations(true)
                            .build()
                    draweeView.controller = controller
                    binding.actionName.text = item.actName
                    binding.chooseView.isSelected = item.isSelected
                }
            }
            2 -> {
                val binding = DataBindingUtil.getBinding<AlibActionItemRyLayoutBinding>(holder.itemView)
                if (binding != null) {
                    binding.chooseView.isSelected = item.isSelected
                    // A new inner adapter is created on every full bind, so its click listener
                    // always refers to this row's item.
                    val adapter = AlibActionCombinationAdapter()
                    binding.recyclerView.adapter = adapter
                    adapter.setList(item.subMotionActList)

                    // forward touches on the inner list to the outer item
                    binding.recyclerView.setOnTouchListener { _, event ->
                        holder.itemView.onTouchEvent(event)
                    }
                    // With the flag off, no listener is set and taps on sub-actions do nothing.
                    if (isCombinationAdapterCanItemClick) {
                        adapter.setOnItemClickListener { _, _, position ->
                            val subMotionActList = item.subMotionActList
                            val bean :ActionActBean? = subMotionActList?.get(position)
                            bean?.let {
                                val id = it.id
                                if (id != null) {
                                    // Only sub-actions with a positive id are forwarded; a null
                                    // list, a null entry, a null id, or a zero or negative id is
                                    // ignored.
                                    if (id > 0) {
                                        innerCombinationItemClick?.itemClick(it)
                                        return@setOnItemClickListener
                                    }
                                }



                            }
                        }
                    }
                }

            }
        }


    }

    override fun convert(holder: BaseViewHolder, item: ActionActBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        // The payload refresh only toggles the selection mark and leaves the image, the name and
        // the inner list untouched; title rows are skipped.
        when (item.itemType) {
            1 -> {
                LogUtils.showCoutomMessage("刷新列表", "convert...payload...ACTION_ITEM")
                val binding = DataBindingUtil.getBinding<AlibActionItemLayoutBinding>(holder.itemView)
                binding?.chooseView?.isSelected = item.isSelected
            }
            2 -> {
                LogUtils.showCoutomMessage("刷新列表", "convert...payload...ACTION_COMBINATION = ${item.isSelected} ,\t id = ${item.id}")
                val binding = DataBindingUtil.getBinding<AlibActionItemRyLayoutBinding>(holder.itemView)
                binding?.chooseView?.isSelected = item.isSelected

            }

        }


    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws unless the RecyclerView already has a GridLayoutManager when this
        // adapter is attached.
        val manager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With empty data, every position spans 2; otherwise only type 1 spans 1, so two
                // single actions share a row.
                return if (data.isEmpty() || getItemViewType(position) != 1) {
                    2
                } else {
                    1
                }
            }
        }
    }

    //动作库的组合动作点击事件
   interface InnerCombinationItemClick{
        /**
         * Receives the tapped sub-action, which always has a positive id.
         */
        fun itemClick(actionBean: ActionActBean)
    }
}

/*
 * Lists drink reminder times, each with a switch and an optional delete button. A full bind sets
 * the time and the switch, then shows or hides delete by the adapter-wide isItemEveryShowDelete
 * flag. A Boolean payload changes the delete button on one row. Switch changes go to the
 * WaterSelectChangeListener with the item's time and the item itself.
 */
package com.telbelia.sdb.activity.water.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.water.DrinkRemindBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DrinkRemindsItemBinding

class WaterDrinkRemindsAdapter : BaseQuickAdapter<DrinkRemindBean, BaseDataBindingHolder<DrinkRemindsItemBinding>>(R.layout.drink_reminds_item) {

    /**
     * Null until setSelectChangeListener is called; switch changes made before then are dropped by
     * the safe call.
     */
    private var selectChangeListener: WaterSelectChangeListener? = null
    private var isItemEveryShowDelete = false

    fun setSelectChangeListener(selectChangeListener: WaterSelectChangeListener) {
        this.selectChangeListener = selectChangeListener
    }

    fun setIsItemEveryShowDelete(isShow: Boolean) {
        isItemEveryShowDelete = isShow
    }

    override fun convert(
        holder: BaseDataBindingHolder<DrinkRemindsItemBinding>,
        item: DrinkRemindBean
    ) {
        LogUtils.showCoutomMessage("数据","111O,isItemEveryShowDelete=$isItemEveryShowDelete")
        holder.setText(R.id.time, item.remindTime)
        // The old listener is removed first because holders are recycled. Setting isChecked while
        // a listener is still attached would report a change for the previously bound item.
        holder.dataBinding?.select?.setOnCheckedChangeListener(null)
        holder.dataBinding?.select?.isChecked = item.ifClose
        holder.dataBinding?.select?.setOnCheckedChangeListener { _, isChecked ->
            selectChangeListener?.selectChangeListener(isChecked, item.remindTime, item)
        }

        if (isItemEveryShowDelete){
            holder.dataBinding?.apply {
                delete.visibility = View.VISIBLE

                // The row's end margin drops to zero while delete is visible. The cast assumes the
                // root is a direct RecyclerView child.
                var rootLayoutParams = root.layoutParams as RecyclerView.LayoutParams
                rootLayoutParams.marginEnd = 0
                root.layoutParams = rootLayoutParams

                // Move the switch left to make room for the delete button
                var selectLayoutparams = select.layoutParams as ConstraintLayout.LayoutParams
                // The end margin is 27dp plus 45dp in pixels, so at density 2 it is 54 + 90 = 144
                // px.
                selectLayoutparams.marginEnd =
                    ConvertUtils.dp2px(27f) + ConvertUtils.dp2px(45f)
                select.layoutParams = selectLayoutparams
                isItemEveryShowDelete = true
            }
        }else{
            // Hiding the button leaves any margins set by an earlier visible bind unchanged.
            holder.dataBinding?.apply {
                delete.visibility = View.GONE
            }
        }

    }

    // A Boolean payload toggles the delete button without a full rebind
    override fun convert(
        holder: BaseDataBindingHolder<DrinkRemindsItemBinding>,
        item: DrinkRemindBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        LogUtils.showCoutomMessage("数据","O0000")
        // Only the first payload is examined, and a non-Boolean payload changes nothing beyond the
        // super call.
        if (payloads.isNotEmpty()){
            var o = payloads[0]
            if (o is Boolean){
                   LogUtils.showCoutomMessage("数据","convertO = $o")
                if (o){
                    holder.dataBinding?.apply {
                        delete.visibility = View.VISIBLE

                        var rootLayoutParams = root.layoutParams as RecyclerView.LayoutParams
                        rootLayoutParams.marginEnd = 0
                        root.layoutParams = rootLayoutParams

                        var selectLayoutparams = select.layoutParams as ConstraintLayout.LayoutParams
                        selectLayoutparams.marginEnd =
                            ConvertUtils.dp2px(27f) + ConvertUtils.dp2px(45f)
                        select.layoutParams = selectLayoutparams
                        // A true payload also sets the adapter-wide flag. Every later full bind
                        // then shows delete on all rows until setIsItemEveryShowDelete(false) is
                        // called.
                        isItemEveryShowDelete = true
                    }
                }else{
                    holder.dataBinding?.delete?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives the new switch state, the reminder time and the reminder bean for each switch
     * change after binding.
     */
    interface WaterSelectChangeListener {
        fun selectChangeListener(isChecked: Boolean, time: String, item: DrinkRemindBean)
    }
}

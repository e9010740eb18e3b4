/*
 * Binds exam category rows of two layouts, chosen by each item's itemType: type 1 uses
 * exam_high_item and type 0 uses exam_item. Both kinds get a name, a participant count and an
 * image tinted with the item's colour; type 0 also gets a memo and a tinted name. Text is first
 * passed through MyApplication.converTextById.
 */
package com.telbelia.rope.adapter.exam

import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.mananger.MyApplication
import com.telbelia.rope.R
import com.telbelia.rope.exam.beans.ExamListBean

//分类adapter
class Exam_Type_Adapter :
    BaseMultiItemQuickAdapter<ExamListBean, BaseViewHolder>() {
    /**
     * Registers the itemType-to-layout pairs that BaseMultiItemQuickAdapter uses to inflate each
     * row.
     */
    init {
        addItemType(1, R.layout.exam_high_item)
        addItemType(0, R.layout.exam_item)
    }

    /**
     * Attaches a data binding to the new item view for both known view types; any other type is
     * left unbound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            0 -> {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }
            1 -> {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            }
        }
    }

    /**
     * An itemType other than 0 or 1 falls through and leaves the row as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: ExamListBean) {
        when (item.itemType) {
            1 -> {
                holder.setText(R.id.exam_type_name, convertId(item.examName.toString()))
                holder.setText(R.id.exam_item_peopleNum, item.peopleNumber.toString() + convertId("人已参加"))
                // item.color is expected as hex digits without a leading '#', e.g. "FF8800"
                // becomes "#FF8800". Color.parseColor throws IllegalArgumentException for text it
                // cannot parse, including a null colour turned into "#null".
                setImageViewTint(holder.getView(R.id.exam_img), Color.parseColor("#" + item.color))

            }
            0 -> {
                holder.setText(R.id.exam_item_name, convertId(item.examName.toString()))
                holder.setText(R.id.exam_item_peopleNum, item.peopleNumber.toString() + convertId("人已参加"))
                holder.setText(R.id.exam_item_detail, convertId(item.examMemo.toString()))
                holder.setTextColor(R.id.exam_item_name, Color.parseColor("#" + item.color))
                setImageViewTint(holder.getView(R.id.exam_item_img), Color.parseColor("#" + item.color))
            }

        }
    }

    private  fun convertId(str: String): String {
        return MyApplication.converTextById(str)
    }

    /**
     * setColorFilter with a single colour tints the whole drawable with that colour, replacing its
     * own colours.
     */
    private fun setImageViewTint(view: ImageView, color: Int) {
        view.setColorFilter(color)
    }
}

/*
 * Binds one horizontal row of filter options, showing each option's label in red when selected and
 * grey when not. CourseConditionListAdapter creates one instance per row and passes in the row's
 * index and the host ViewPager2. Row 0 gets smaller text and a pill background. Other rows get
 * larger plain text. A touch listener on each item pauses ViewPager2 paging while a finger is
 * down. Selection is not changed here: the outer adapter toggles it through BaseQuickAdapter's
 * item click listener and then calls setData, which binds the item again.
 */
package com.telbelia.rope.course.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.rope.R
import com.telbelia.rope.course.model.ConditionModel
import android.widget.TextView

/**
 * @Description: 课程分类二级筛选条件列表
 */
class CourseConditionDetailsAdapter(private val positionData: Int, private val vp2: ViewPager2):
    BaseQuickAdapter<ConditionModel, BaseViewHolder>(R.layout.item_course_condition_item){

    private var mOnItemSelectClick: OnItemSelectClick? = null;
    fun setOnItemSelectClick(onItemSelectClick: OnItemSelectClick){
        this.mOnItemSelectClick = onItemSelectClick;
    }

    /**
     * Runs on every bind. Each branch sets both text colour and background, so a reused item view
     * never keeps the styling of the option it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ConditionModel) {

        val tvConditionItem = holder.getView<TextView>(R.id.tv_condition)

        val contentLayout = holder.getView<ConstraintLayout>(R.id.cl_content)
        // ACTION_DOWN on an item turns off ViewPager2 swiping, so a sideways drag scrolls the row
        // instead of changing pages; ACTION_UP or ACTION_CANCEL turns it back on. Returning false lets the click
        // still reach the item.
        contentLayout.setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                LogUtils.dTag("touch_log","4, ${event!!.action} ");
                if(event.action == MotionEvent.ACTION_DOWN){

                    vp2.isUserInputEnabled = false;
                }else if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL){
                    vp2.isUserInputEnabled = true;
                }
                return false;
            }
        })

        tvConditionItem.text = item.conditions;

        // This colour applies to every row. The row-0 branch below sets the same colour again
        // along with its background.
        if (item.isSelected){
            tvConditionItem.setTextColor(ContextCompat.getColor(context, R.color.red_f53c59))
        }else{
            tvConditionItem.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
        }

        // positionData is this row's index in the outer list. For example, a selected option in
        // row 0 gets 12sp red text on the selected pill drawable, while the same option in row 1
        // gets 14sp red text and no background.
        if(positionData == 0){
            tvConditionItem.textSize = 12f;
            if (item.isSelected){
                tvConditionItem.setTextColor(ContextCompat.getColor(context, R.color.red_f53c59))
                tvConditionItem.setBackgroundResource(R.drawable.item_course_condition_item_selected)
            }else{
                tvConditionItem.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
                tvConditionItem.setBackgroundResource(R.drawable.item_course_condition_item_un_selected)
            }
        }else{
            tvConditionItem.textSize = 14f;
            // Resource id 0 removes any background, so rows after the first show bare text.
            tvConditionItem.setBackgroundResource(0)
        }

    }

    /**
     * Callback shape carrying an option's index within the row and its model.
     */
    interface OnItemSelectClick{
        fun onItemSelect(position: Int, conditionModel: ConditionModel)
    }
}

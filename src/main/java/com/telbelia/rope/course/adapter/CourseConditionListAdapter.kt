/*
 * Builds the list of filter rows. Each CourseConditionModel becomes a horizontal RecyclerView
 * backed by a fresh CourseConditionDetailsAdapter. Tapping an option toggles its isSelected flag
 * in place and rebinds that option. When an option changes from unselected to selected, a tracking
 * event is sent whose names depend on type. The tap is then reported to OnSelectClickListener as
 * (row index, option index). setOnSelectClickListener must be called before the first tap, because
 * the click handler reads the lateinit field.
 */
package com.telbelia.rope.course.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.rope.R
import com.telbelia.rope.course.model.ConditionModel
import com.telbelia.rope.course.model.CourseConditionModel

/**
 * @Description: 课程筛选列表
 */
class CourseConditionListAdapter(private val vp2: ViewPager2): BaseQuickAdapter<CourseConditionModel, BaseViewHolder>(R.layout.item_course_condition_list){

    /**
     * Reading this lateinit field before setOnSelectClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnSelectClickListener: OnSelectClickListener;

    /**
     * "follow" selects the follow_data_ event names; any other value selects the explain_data_
     * names.
     */
    private var type = "follow";

    fun setType(type:String){
        this.type = type;
    }

    fun setOnSelectClickListener(onSelectClickListener: OnSelectClickListener){
        this.mOnSelectClickListener = onSelectClickListener;
    }

    /**
     * A new inner adapter and layout manager are attached on every bind, so a reused row drops the
     * previous row's inner state. getItemPosition(item) supplies the row index that decides
     * whether row-0 styling applies.
     */
    override fun convert(holder: BaseViewHolder, item: CourseConditionModel) {

        val courseConditionDetailsAdapter = CourseConditionDetailsAdapter(getItemPosition(item), vp2)
        val rvConditionList = holder.getView<RecyclerView>(R.id.rv_condition_list)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvConditionList.layoutManager = linearLayoutManager
        rvConditionList.adapter = courseConditionDetailsAdapter;
        courseConditionDetailsAdapter.setList(item.conditionModels);

        // Same paging pause as the per-item listener in CourseConditionDetailsAdapter, here placed
        // on the row's RecyclerView itself.
        rvConditionList.setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                LogUtils.dTag("touch_log","3, ${event!!.action} ");
                if(event.action == MotionEvent.ACTION_DOWN){

                    vp2.isUserInputEnabled = false;
                }else if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL){
                    vp2.isUserInputEnabled = true;
                }
                return false;
            }
        })

        courseConditionDetailsAdapter.setOnItemClickListener({adapter, _, position ->
            //点击事件
            val conditionItem = adapter.data[position] as ConditionModel;

            // Tracking fires only when an option is being selected. For example, tapping
            // unselected option "X" while type is "follow" sends "follow_data_X" with
            // "data_follow_screen". Tapping an already selected option sends nothing.
            if(!conditionItem.isSelected){
                if(StringUtils.equals(type,"follow")){
                    CommonBuryPointUtil.buryPointData(
                        "follow_data_" + conditionItem.conditions,
                        "data_follow_screen",
                        "curriculum_click",
                    );
                }else{
                    CommonBuryPointUtil.buryPointData(
                        "explain_data_" + conditionItem.conditions,
                        "data_explain_screen",
                        "curriculum_click",
                    );
                }
            }

            // Only the tapped option is flipped and the others in the row are left as they are, so
            // several options can be selected at once.
            conditionItem.isSelected = !conditionItem.isSelected;
            // Puts the same model back at its index and notifies the inner adapter, so convert
            // runs again with the new colours.
            courseConditionDetailsAdapter.setData(position, conditionItem);

            // The row index comes from looking this row's model up in the outer data; position is
            // the option's index inside the row.
            mOnSelectClickListener.onItemClick(getItemPosition(item), position)
        })

    }

    /**
     * Receives (row index, option index) after an option's selection has been toggled.
     */
    interface OnSelectClickListener{
        fun onItemClick(position:Int, positionData:Int)
    }
}

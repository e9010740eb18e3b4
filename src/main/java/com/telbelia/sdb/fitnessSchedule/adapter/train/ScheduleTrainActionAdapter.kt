/*
 * Binds the action rows of a training schedule, each showing a name, a count or duration, and an
 * optional weight. When a row's select flag is set, its count and weight texts are swapped for
 * scroll wheels filled from generated value lists. Picking a value writes it straight into the
 * bound item and logs an analytics event. Rows that are complete, or that belong to a selected
 * motion, switch to highlighted colours and backgrounds. The two private helpers supply the wheel
 * values: counts around the current number, and weights on a fixed half-unit grid.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.TextUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.wheelView.WheelView
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData

class ScheduleTrainActionAdapter : BaseQuickAdapter<ScheduleActionData, BaseViewHolder>(R.layout.item_schedule_train_group){
    override fun convert(holder: BaseViewHolder, item: ScheduleActionData) {
        holder.setText(R.id.tv_name,item.actName)
        if (item.select) {
            holder.setBackgroundResource(R.id.cl_content,R.drawable.round_6695f9_border_bg)
        } else {
            holder.setBackgroundColor(R.id.cl_content, Color.WHITE)
        }
        holder.setText(R.id.tv_number,item.number.toString())
        holder.setText(R.id.tv_weight,TextUtil.formatFloat(item.weight))
        // A unit of "NUMBER" labels the count as repetitions (次); any other value, null included,
        // labels it in seconds.
        holder.setText(R.id.tv_unit,if (StringUtils.equals(item.unit, "NUMBER")) "次" else "s")

        // One condition, complete or motion selected, drives these four colour calls and the two
        // backgrounds below.
        holder.setTextColorRes(R.id.tv_unit,if (item.isComplete||item.motionSelect) R.color.whiteAlpha50 else R.color.black_666666)
        holder.setTextColorRes(R.id.tv_weight_unit,if (item.isComplete||item.motionSelect) R.color.whiteAlpha50 else R.color.black_666666)
        holder.setTextColorRes(R.id.tv_number,if (item.isComplete||item.motionSelect) R.color.white else R.color.black_666666)
        holder.setTextColorRes(R.id.tv_weight,if (item.isComplete||item.motionSelect) R.color.white else R.color.black_666666)

        holder.setVisible(R.id.cl_weight,item.capacity)
        holder.setBackgroundResource(R.id.cl_number,if (item.isComplete||item.motionSelect) R.drawable.round_2f6ff9_10_bg else R.drawable.round_f1f5fe_10_bg)
        holder.setBackgroundResource(R.id.cl_weight,if (item.isComplete||item.motionSelect) R.drawable.round_2f6ff9_10_bg else R.drawable.round_f1f5fe_10_bg)
        holder.setGone(R.id.tv_merged_tips,!item.isMerged);
        // Each branch sets both the texts and the wheels, because a recycled holder may arrive in
        // the opposite state.
        if (item.select){
            holder.setGone(R.id.tv_number,true)
            holder.setGone(R.id.tv_weight,true)
            holder.setVisible(R.id.wheel_action_num, true)
            holder.setVisible(R.id.wheel_action_weight, true)
            val tvNum = holder.getView<WheelView>(R.id.wheel_action_num)
            tvNum.setItemsVisibleCount(3)
            tvNum.setLineSpacingMultiplier(1.1f) //每个条目之间的换行距离
            tvNum.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
            tvNum.setTextColorOut(ContextCompat.getColor(context, R.color.white))
            tvNum.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
            tvNum.setTextSize(16F) //字体大小
            tvNum.setCyclic(false)
            tvNum.setAlphaGradient(true)
            tvNum.setTypeface(Typeface.DEFAULT_BOLD)
            // Asks the parent not to intercept the gesture, so a scrolling list does not take
            // drags away from the wheel; returning false still lets the wheel handle the event.
            tvNum.setOnTouchListener { v: View?, event: MotionEvent? ->
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                false
            }


            val numList = getNumbers(item.number)
            val numAdapter = ArrayWheelAdapter<String>(numList)
            // If the current count is not in the list, index 0 is shown while item.number keeps
            // its old value until the user scrolls.
            var select = 0
            numList.forEachIndexed{index,it->
                if (StringUtils.equals(item.number.toString(),it)){
                    select = index;
                }
            }
            tvNum.setCurrentItem(select)
            tvNum.setAdapter(numAdapter)
            tvNum.setOnItemSelectedListener { index ->
                CommonBuryPointUtil.buryPointData("sliding_training","following_practice","recording_function",)
                // The picked count is written into the bound item in place; nothing here rebinds
                // the row or calls a listener.
                item.number = numList[index].toInt()
            }

            if (item.capacity){
                val capacity = holder.getView<WheelView>(R.id.wheel_action_weight)
                capacity.setItemsVisibleCount(3)
                capacity.setLineSpacingMultiplier(1.1f) //每个条目之间的换行距离
                capacity.setCyclic(false)
                capacity.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
                capacity.setTextColorOut(ContextCompat.getColor(context, R.color.white))
                capacity.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                capacity.setTextSize(16F) //字体大小
                capacity.setAlphaGradient(true)
                capacity.setTypeface(Typeface.DEFAULT_BOLD)
                capacity.setOnTouchListener { v: View?, event: MotionEvent? ->
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }
                val weightList = getWeights()
                val weightAdapter = ArrayWheelAdapter<String?>(weightList)
                var weightSelect = 0
                // Entry k holds 0.5*(k+1), so a weight of 12.5 sits at index 24; a weight off the
                // half-unit grid matches nothing and the wheel starts at index 0.
                weightList.forEachIndexed{index,it->
                    if (item.weight == it.toFloat()){
                        weightSelect =index
                    }
                }
                capacity.setCurrentItem(weightSelect);
                capacity.setAdapter(weightAdapter)
                capacity.setOnItemSelectedListener { index ->
                    CommonBuryPointUtil.buryPointData("sliding_training","following_practice","recording_function",)
                    item.weight = weightList[index].toFloat()
                }
            }
        }else{
            holder.setVisible(R.id.tv_number,true)
            holder.setVisible(R.id.tv_weight,true)
            holder.setGone(R.id.wheel_action_num,true)
            holder.setGone(R.id.wheel_action_weight,true)
        }


    }


    /**
     * 描述:从0.5到300 0.5递增
     */
    private fun getWeights(): List<String> {
        // Builds 600 entries, 0.5 through 300, anew on every bind of a selected row. Halves are
        // exact in binary floating point, so the running sum never drifts and 300 is included.
        val weights: MutableList<String> = ArrayList()
        var i= 0.5f
        while (i <= 300) {
            weights.add(TextUtil.formatFloat(i))
            i+=0.5f
        }
        return weights
    }

    /**
     * 功能说明：生成以number为中心的数字列表
     * 数字从 number - 30（最小为1）到 number + 30，达到99999时停止
     *
     * @param number 中心数字
     * @return 数字列表
     */
    private fun getNumbers(number: Int): List<String> {
        val list = ArrayList<String>()
        // 从 max(1, number - 30) 到 number + 30
        val minOffset = -(if (number <= 30) number-1 else 30)
        val maxOffset = 30
        for (i in minOffset..maxOffset) {
            val num = number + i
            list.add(num.toString())
            // 99999 is added before stopping, so a number of 99990 yields 99960 through 99999.
            if (num == 99999) {
                // 已达到最大值，停止添加
                break
            }
        }
        return list
    }
}

/*
 * Binds one training action row, which switches between a compact summary and an expanded editor
 * with picker wheels for count and weight. Each bind restyles the text by the row's motionSelect
 * flag and sizes and labels the unit by whether it is NUMBER. It also rebuilds both wheel lists
 * around the row's current values. Wheel selections write straight back into the bound
 * ScheduleActionData, so the list the adapter holds is edited in place.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.utils.TextUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.contrarywind.view.WheelView
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData

class ScheduleTrainingActionAdapter :
    BaseQuickAdapter<ScheduleActionData, BaseViewHolder>(R.layout.item_schedule_train_action_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleActionData) {
        LogUtils.showCoutomMessage("action_log", "item=$item")

        // select hides the compact cl_content and shows the expanded cl_select, so exactly one of
        // the two layouts is visible for a row.
        holder.setGone(R.id.cl_content, item.select)
        holder.setGone(R.id.cl_select, !item.select)
        holder.setText(R.id.tv_action_name, item.actName)
        holder.setText(R.id.tv_select_action_name, item.actName)
        // One colour choice is repeated for the name, count, unit, weight, weight unit and
        // multiply sign: white on a motion-selected row, grey otherwise.
        holder.setTextColor(
            R.id.tv_action_name,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )

        holder.setTextColor(
            R.id.tv_number,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )

        holder.setTextColor(
            R.id.tv_num_unit,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )

        holder.setTextColor(
            R.id.tv_weight,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )
        holder.setTextColor(
            R.id.tv_content_weight_unit,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )

        holder.setTextColor(
            R.id.tv_x,
            if (item.motionSelect) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.black_666666)
        )
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // highlight.
        if (item.motionSelect) {
            holder.setBackgroundColor(R.id.tv_number, Color.parseColor("#6695F9"))
            holder.setBackgroundColor(R.id.tv_weight, Color.parseColor("#6695F9"))
        } else {
            holder.setBackgroundResource(R.id.tv_number, R.drawable.fitness_train_text_bg)
            holder.setBackgroundResource(R.id.tv_weight, R.drawable.fitness_train_text_bg)
        }
        holder.setText(R.id.tv_number, "${item.number}")
        holder.setText(R.id.tv_weight, TextUtil.formatFloat(item.weight))
        val tvNumUnit = holder.getView<TextView>(R.id.tv_num_unit)
        val tvSelectNumUnit = holder.getView<TextView>(R.id.tv_select_num_unit)
        // StringUtils.equals is null-tolerant, so a null unit is treated like any non-NUMBER unit
        // and gets the 14sp size and the "s" suffix.
        if (StringUtils.equals(item.unit, "NUMBER")) {
            tvNumUnit.textSize = 10f
            tvSelectNumUnit.textSize = 10f
        } else {
            tvNumUnit.textSize = 14f
            tvSelectNumUnit.textSize = 14f
        }
        holder.setText(R.id.tv_num_unit, if (StringUtils.equals(item.unit, "NUMBER")) "次" else "s")
        holder.setText(R.id.tv_select_num_unit, if (StringUtils.equals(item.unit, "NUMBER")) "次" else "s")
        // setWheelNum
        val wheelNum: WheelView = holder.getView(R.id.wheel_num)
        // Both wheels show three rows, stop at their ends instead of wrapping, and draw no visible
        // divider.
        wheelNum.setItemsVisibleCount(3)
        wheelNum.setCyclic(false)
        wheelNum.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
        wheelNum.setTextColorOut(ContextCompat.getColor(context, R.color.white))
        wheelNum.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
        wheelNum.setTextSize(15f)
        wheelNum.setTypeface(Typeface.DEFAULT_BOLD)
        // Stops the enclosing list from taking over drags that start on the wheel; returning false
        // still lets the wheel handle the event itself.
        wheelNum.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        };
        val wheelWeight: WheelView = holder.getView(R.id.wheel_weight)
        wheelWeight.setItemsVisibleCount(3)
        wheelWeight.setCyclic(false)
        wheelWeight.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
        wheelWeight.setTextColorOut(ContextCompat.getColor(context, R.color.white))
        wheelWeight.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
        wheelWeight.setTextSize(15f)
        wheelWeight.setTypeface(Typeface.DEFAULT_BOLD)
        wheelWeight.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // For example, number 5 yields the labels 1 to 35, and number 50 yields 20 to 80.
        val numbers = getNumbers(item.number)

        // Without capacity, the weight box and the multiply sign are hidden in both the compact
        // and the expanded layout, and the weight wheel is left unconfigured.
        if (item.capacity) {
            holder.setVisible(R.id.cl_weight, true)
            holder.setVisible(R.id.cl_select_weight, true)
            holder.setVisible(R.id.tv_x, true)
            holder.setVisible(R.id.tv_select_x, true)
            val weights = getWeights()
            val weightSelect = ArrayWheelAdapter(weights)
            // If item.weight is not one of the 0.5-step values from 0.5 to 300, nothing matches
            // and the wheel opens on the first entry, 0.5.
            var weightPosition = 0
            weights.forEachIndexed { index, value ->
                if (item.weight == value.toFloat()) {
                    weightPosition = index
                }
            }
            wheelWeight.setCurrentItem(weightPosition)
            wheelWeight.adapter = weightSelect
            wheelWeight.setOnItemSelectedListener {
                CommonBuryPointUtil.buryPointData(
                    "sliding_training",
                    "following_practice",
                    "recording_function"
                )
                // Parsing the chosen label back means the stored weight is a list value; the
                // change is made on the item itself, and no rebind is requested.
                item.weight = weights[it].toFloat()
            }
        } else {
            holder.setVisible(R.id.cl_weight, false)
            holder.setVisible(R.id.cl_select_weight, false)
            holder.setVisible(R.id.tv_x, false)
            holder.setVisible(R.id.tv_select_x, false)
        }
        val numberSelect = ArrayWheelAdapter(numbers)
        // A count outside the generated range, such as 0, leaves the wheel on the first entry,
        // which is 1.
        var numberPosition = 0
        numbers.forEachIndexed { index, value ->
            if (StringUtils.equals(item.number.toString(), value)) {
                numberPosition = index
            }
        }
        wheelNum.setCurrentItem(numberPosition)
        wheelNum.adapter = numberSelect
        wheelNum.setOnItemSelectedListener {
            CommonBuryPointUtil.buryPointData(
                "sliding_training",
                "following_practice",
                "recording_function"
            )
            // The number list holds only integer strings, so toInt parses the chosen label back
            // into the item's count.
            item.number = numbers[it].toInt()
        }
    }

    /**
     * Builds 600 labels from 0.5 to 300. Because 0.5 is exact in binary floating point, repeated
     * adding reaches 300 exactly, and 300 is included.
     */
    private fun getWeights(): List<String> {
        val weights = mutableListOf<String>()
        var i = 0.5f
        while (i <= 300f) {
            weights.add(TextUtil.formatFloat(i))
            i += 0.5f
        }
        return weights
    }

    /**
     * Spans up to 30 values below number and 30 above it; when number is at most 30, the lowest
     * value is 1. The loop stops as soon as a value reaches 99999, which caps the list there.
     */
    private fun getNumbers(number: Int): MutableList<String> {
        val numbers = mutableListOf<String>()
        for (i in (if (number <= 30) -number + 1 else -30)..30) {
            numbers.add((number + i).toString())
            if (number + i == 99999) {
                break
            }
        }
        return numbers
    }
}

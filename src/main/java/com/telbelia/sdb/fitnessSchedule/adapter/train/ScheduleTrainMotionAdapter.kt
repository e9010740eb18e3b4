/*
 * Binds each ScheduleMotionGroupData set to a training row: a 1-based set number, the run time,
 * and a highlight chosen from the complete, select and skip flags. A set with several actions
 * shows a nested ScheduleTrainActionAdapter list, and a set with one action shows count and weight
 * values, as wheels when selected. Wheel picks are written straight into the set's first
 * ScheduleActionData, so the bound data is edited in place. Taps on an unselected set report the
 * set position to actionClickListener. Taps on an action in the selected set move the action
 * selection and notify dataChangeListener and playerClickPosition. isCanEdit is read at bind time
 * and again inside the count wheel's touch listener, so a change reaches already bound rows only
 * after they rebind.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeLayout
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.ext.onClick
import com.cj.common.utils.TextUtil
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.wheelView.WheelView
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

class ScheduleTrainMotionAdapter :
    BaseQuickAdapter<ScheduleMotionGroupData, BaseViewHolder>(R.layout.item_schedule_train_motion) {

    private var actionClickListener: ActionClickListener? = null
    private var dataChangeListener: ScheduleDataChangeListener? = null
    private var playerClickPosition: PlayerClickPosition? = null
    /**
     * When false, a selected lone action with a positive algorithmId shows the skip icon, its
     * count wheel disables itself on touch, and every weight wheel is disabled.
     */
    private var isCanEdit = true

    fun setCanEdit(canEdit: Boolean) {
        isCanEdit = canEdit
        com.cj.base.log.LogUtils.showCoutomMessage(
            "ScheduleTrainingNewActivity",
            "isCanEdit = $isCanEdit"
        )
    }

    fun setOnPlayerClickPosition(playerClickPosition: PlayerClickPosition) {
        this.playerClickPosition = playerClickPosition
    }

    fun setOnActionClickListener(actionClickListener: ActionClickListener) {
        this.actionClickListener = actionClickListener
    }

    fun setDataChangeListener(dataChangeListener: ScheduleDataChangeListener) {
        this.dataChangeListener = dataChangeListener
    }

    /**
     * The time travels as a payload, so the partial convert overload updates only tv_time instead
     * of rebinding the whole row.
     */
    fun updateTrainTime(position: Int, time: Int) {
        notifyItemChanged(position, time)
    }

    /**
     * Partial bind: each Int payload is shown as minutes and seconds and also stored in
     * item.runTime, so a later full bind shows the same time; other payload types are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupData, payloads: List<Any>) {
        payloads.forEach {
            if (it is Int) {
                holder.setText(R.id.tv_time, TimeUtil2.secondsToMinutesAndSeconds(it))
                item.runTime = it
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupData) {
        // Position is zero-based, so the item at index 2 shows "3".
        holder.setText(R.id.tv_group_number, "${getItemPosition(item) + 1}")


        holder.setText(R.id.tv_time, TimeUtil2.secondsToMinutesAndSeconds(item.runTime))
        // The time is hidden only when the set is neither complete nor selected.
        holder.setGone(R.id.tv_time, (!item.isComplete) && (!item.select))
        // Reset on every bind; the single-action branch may later replace it with the border
        // drawable for a selected set.
        holder.setBackgroundColor(R.id.cl_content, Color.WHITE)
        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipeLayout)
        // Only the selected set can be swiped; every other row gets flags 0.
        if (item.select) {
            swipeLayout.setSwipeFlags(3)
        } else {
            swipeLayout.setSwipeFlags(0)
        }
        // Complete, selected and skipped sets all share the highlighted background and white or
        // half-white text; any other set gets the light background and grey text.
        holder.setBackgroundResource(
            R.id.cl_group,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.drawable.round_2f6ff9_10_bg else R.drawable.round_f1f5fe_10_bg
        )
        holder.setTextColorRes(
            R.id.tv_group_number,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.color.white else R.color.black_666666
        )
        holder.setTextColorRes(
            R.id.tv_unit,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.color.whiteAlpha50 else R.color.black_666666
        )
        holder.setTextColorRes(
            R.id.tv_weight_unit,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.color.whiteAlpha50 else R.color.black_666666
        )
        holder.setTextColorRes(
            R.id.tv_number,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.color.white else R.color.black_666666
        )
        holder.setTextColorRes(
            R.id.tv_weight,
            if ((item.isComplete) || (item.select) || (item.isSkip)) R.color.white else R.color.black_666666
        )

        // Icon priority is complete, then skip, then select, then the start icon.
        if (item.isComplete) {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_finish)
        } else if (item.isSkip) {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_skip)
        } else if (item.select) {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_click_finish)
            // If the action list is null, the finish icon set just above stays.
            item.scheduleActionList?.apply {
                if (!isCanEdit) {
                    // A read-only set whose only action has a positive algorithmId shows the skip
                    // icon instead of finish.
                    if (size == 1 && this[0].algorithmId > 0) {
                        holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_click_skip)
                    } else {
                        holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_click_finish)
                    }
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_click_finish)
                }
            }
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_schedule_start)
        }

        val rvAction = holder.getView<RecyclerView>(R.id.rv_action)

        // A new nested adapter is built on every bind, so nested selection lives only in each
        // ScheduleActionData's select flag.
        val mAdapter = ScheduleTrainActionAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            if (item.select) {
                val data = mAdapter.data
                // Finds the last selected action; if none is flagged, index 0 is the one cleared
                // and redrawn. Example: with [a, b selected, c], tapping c clears b, selects c and
                // reports 2 to both listeners.
                var clickIndex = 0
                data.forEachIndexed { index, scheduleActionData ->
                    if (scheduleActionData.select) {
                        clickIndex = index
                    }
                }
                data[clickIndex].select = false
                mAdapter.setData(clickIndex, data[clickIndex])

                bean.select = true
                mAdapter.setData(position, bean)
                dataChangeListener?.let {
                    it.actionChange(position)
                }
                playerClickPosition?.let {
                    it.click(position)
                }
            } else {
                // On an unselected set, tapping a nested action acts like tapping the row and
                // reports the set position.
                actionClickListener?.onClick(getItemPosition(item))
            }
        }
        holder.getView<View>(R.id.cl_content)
            .onClick {
                actionClickListener?.onClick(getItemPosition(item))
            }

        rvAction.layoutManager = LinearLayoutManager(context)
        rvAction.adapter = mAdapter

        // A null or empty action list skips this block, so rv_action, cl_number and cl_weight keep
        // whatever state the view already had.
        item.scheduleActionList?.let { list ->
            if (list.isNotEmpty()) {
                if (list.size > 1) {
                    // With several actions the nested list replaces the single-value number and
                    // weight panels.
                    rvAction.visibility = View.VISIBLE
                    holder.setVisible(R.id.cl_number, false)
                    holder.setVisible(R.id.cl_weight, false)
                    mAdapter.setList(list)
                } else {
                    // With one action the nested list is cleared, and selection swaps text for
                    // wheels: a selected set shows the wheels, any other set shows the text.
                    rvAction.visibility = View.GONE
                    mAdapter.setList(null)
                    val data = list[0]
                    holder.setVisible(R.id.cl_number, true)
                    holder.setGone(R.id.tv_number, item.select)
                    holder.setGone(R.id.wheel_num, !item.select)
                    holder.setGone(R.id.tv_weight, item.select)
                    holder.setGone(R.id.wheel_weight, !item.select)

                    if (item.select) {
                        holder.setBackgroundResource(
                            R.id.cl_content,
                            R.drawable.round_6695f9_border_bg
                        )
                    } else {
                        holder.setBackgroundColor(R.id.cl_content, Color.WHITE)
                    }
                    holder.setText(R.id.tv_number, "${data.number}")
                    holder.setText(R.id.tv_weight, TextUtil.formatFloat(data.tempWeight))
                    // Unit "NUMBER" gets the count label "次"; any other unit is shown as seconds.
                    holder.setText(
                        R.id.tv_unit,
                        if (StringUtils.equals(data.unit, "NUMBER")) "次" else "s"
                    )
                    // The weight panel appears only for actions with capacity set.
                    holder.setVisible(R.id.cl_weight, data.capacity)
                    holder.setBackgroundResource(
                        R.id.cl_number,
                        if ((item.isComplete) || (item.select) || (item.isSkip)) R.drawable.round_2f6ff9_10_bg else R.drawable.round_f1f5fe_10_bg
                    )
                    holder.setBackgroundResource(
                        R.id.cl_weight,
                        if ((item.isComplete) || (item.select) || (item.isSkip)) R.drawable.round_2f6ff9_10_bg else R.drawable.round_f1f5fe_10_bg
                    )
                    val wheelNum = holder.getView<WheelView>(R.id.wheel_num)
                    /*设置显示几个item*/
                    wheelNum.setItemsVisibleCount(3)
                    /*行间距*/
                    wheelNum.setLineSpacingMultiplier(1.1f)
                    /*是否是无线循环*/
                    wheelNum.setCyclic(false)
                    /*中间选中item的颜色*/
                    wheelNum.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
                    /*上下两边item的颜色*/
                    wheelNum.setTextColorOut(ContextCompat.getColor(context, R.color.white))
                    wheelNum.setDividerColor(ContextCompat.getColor(context, R.color.transparent))
                    wheelNum.setTextSize(16f)
                    wheelNum.setAlphaGradient(true)
                    /*字体*/
                    wheelNum.setTypeface(Typeface.DEFAULT_BOLD)
                    // Re-enabled on each bind because the touch listener below can disable the
                    // view.
                    wheelNum.isEnabled = true
                    // algorithmId of the first action, captured for the touch listener.
                    val algorithmCapacity = item.scheduleActionList?.get(0)?.algorithmId
                    /*滑动监听*/
                    wheelNum.setOnTouchListener { view, motionEvent ->
                        if (!isCanEdit) {
                            // An editable wheel, or a read-only one without a positive
                            // algorithmId, asks the parent not to intercept, so drags turn the
                            // wheel rather than scroll the outer list. A read-only algorithm
                            // action instead disables the wheel. Returning false leaves the event
                            // to the wheel.
                            if (algorithmCapacity == null || algorithmCapacity <= 0) {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                view.isEnabled = false
                            }
                        } else {
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        false
                    }
                    // Builds a window of counts around the current number for the wheel.
                    val numbers = getNumbers(data.number)
                    val numAdapter = ArrayWheelAdapter(numbers)
                    //滑动时选中的值
                    var num = numbers.indexOfLast {
                        StringUtils.equals(data.number.toString(), it)
                    }.coerceAtLeast(0)
                    // Index of the current count; coerceAtLeast(0) falls back to the first entry
                    // when the count is not in the window.
                    wheelNum.setCurrentItem(num)
                    wheelNum.setAdapter(numAdapter)
                    wheelNum.setOnItemSelectedListener { index ->
                        CommonBuryPointUtil.buryPointData("sliding_training", "following_practice", "recording_function")
                        // The pick is stored in the action's number directly; nothing is notified.
                        list[0].number = numbers[index].toInt()
                    }
                    if (data.capacity) {
                        val wheelWeight = holder.getView<WheelView>(R.id.wheel_weight)
                        /*设置显示几个item*/
                        wheelWeight.setItemsVisibleCount(3)
                        /*行间距*/
                        wheelWeight.setLineSpacingMultiplier(1.1f)
                        /*是否是无线循环*/
                        wheelWeight.setCyclic(false)
                        /*中间选中item的颜色*/
                        wheelWeight.setTextColorCenter(ContextCompat.getColor(context, R.color.white))
                        /*上下两边item的颜色*/
                        wheelWeight.setTextColorOut(ContextCompat.getColor(context, R.color.white))
                        wheelWeight.setDividerColor(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent
                            )
                        )
                        wheelWeight.setTextSize(16f)
                        wheelWeight.setAlphaGradient(true)
                        /*字体*/
                        wheelWeight.setTypeface(Typeface.DEFAULT_BOLD)
                        // The weight wheel scrolls only while editing is allowed.
                        wheelWeight.isEnabled = isCanEdit
                        /*滑动监听*/
                        wheelWeight.setOnTouchListener { view, motionEvent ->
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        }
                        val weights = getWeights()
                        val weightAdapter = ArrayWheelAdapter(weights)
                        //滑动时选中的值
                        var index = weights.indexOfLast {
                            // Matching compares tempWeight with each parsed entry, so a weight off
                            // the 0.5 grid finds no match and falls back to index 0, which is 0.5.
                            data.tempWeight == it.toFloat()
                        }.coerceAtLeast(0)
                        wheelWeight.setCurrentItem(index)
                        wheelWeight.setAdapter(weightAdapter)
                        wheelWeight.setOnItemSelectedListener { index ->
                            CommonBuryPointUtil.buryPointData("sliding_training", "following_practice", "recording_function")
                            // Both weight and tempWeight take the pick, so a rebind shows the
                            // chosen value.
                            list[0].weight = weights[index].toFloat()
                            list[0].tempWeight = weights[index].toFloat()
                        }
                    }
                }
            }
        }
    }

    override fun setOnItemClick(v: View, position: Int) {
        // Keeps the base item-click dispatch and only adds a log call.
        super.setOnItemClick(v, position)
        LogUtils.dTag("")
    }

    /**
     * Lists 0.5 to 300 in steps of 0.5, 600 entries in all. Multiples of 0.5 are exact in Float,
     * so repeated addition does not drift.
     */
    private fun getWeights(): MutableList<String> {
        val weights = mutableListOf<String>()
        var value = 0.5f
        while (value <= 300f) {
            weights.add(TextUtil.formatFloat(value))
            value += 0.5f
        }
        return weights
    }

    /**
     * Lists counts from at most 30 below to 30 above value, never going below 1. For value 10 that
     * is 1..40, and for value 50 it is 20..80. A value of 0 yields 1..30, so it is absent. The
     * listing stops early once it reaches 99999.
     */
    private fun getNumbers(value: Int): MutableList<String> {
        val numbers = mutableListOf<String>()
        var temp = if (value <= 30) -value + 1 else -30
        while (temp <= 30) {
            var v = value + temp
            numbers.add("$v")
            if (v == 99999) break
            temp++
        }
        return numbers
    }
}

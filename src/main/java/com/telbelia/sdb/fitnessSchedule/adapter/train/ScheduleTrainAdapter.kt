/*
 * Binds a list of schedule groups, showing each group's name, a done/total count and a status
 * label. Only the selected group expands to host one shared motion list adapter and one shared
 * player adapter. Taps in the motion list move the single selection flag, mark the new motion's
 * actions and report the new position through the data change listener. Partial updates carrying
 * an Int payload write that number into each row's dumbbellNumber text without a full rebind. The
 * edit flag and the data change listener are passed on to the nested motion adapter.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemScheduleTrainActionBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleTrainPlayAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.diff.TrainMotionDiffCallback
import com.telbelia.sdb.fitnessSchedule.adapter.diff.TrainPlayerDiffCallback
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.video.view.VideoPlayer

class ScheduleTrainAdapter :
    BaseQuickAdapter<ScheduleGroupData, BaseDataBindingHolder<ItemScheduleTrainActionBinding>>(R.layout.item_schedule_train_action) {
    /**
     * Receives positions within the nested motion list, through motionChange when the selection
     * moves and dataUpdate when the selected motion is tapped again.
     */
    private var dataChangeListener: ScheduleDataChangeListener? = null
    /**
     * Starts true, and while it stays true convert hides dumbbellNumber on every row.
     */
    private var isCanEdit: Boolean = true
    private var actionMoreClickListener: ActionMoreClickListener? = null

    /**
     * 设置动作更多点击监听器
     */
    fun setActionMoreClickListener(actionMoreClickListener: ActionMoreClickListener) {
        this.actionMoreClickListener = actionMoreClickListener
    }
    /**
     * One instance serves all rows; convert attaches it to rv_action only for the selected group,
     * so it always holds that group's motions.
     */
    private var actionAdapter = ScheduleTrainMotionAdapter()
    /**
     * Shared in the same way, and attached to rv_player of the selected row only.
     */
    private var playerAdapter = ScheduleTrainPlayAdapter()

    /**
     * 设置数据变化监听器
     * @param dataChangeListener 数据变化监听器
     */
    fun setDataChangeListener(dataChangeListener: ScheduleDataChangeListener) {
        this.dataChangeListener = dataChangeListener
        // Forwarded so that events raised inside the nested adapter reach the same listener as the
        // selection changes made here.
        actionAdapter.setDataChangeListener(dataChangeListener)
    }

    /**
     * 构造函数
     */
    init {
        actionAdapter.animationEnable = false
        playerAdapter.animationEnable = false
        // setDiffNewData in convert relies on these callbacks to compare the old and new lists.
        playerAdapter.setDiffCallback(TrainPlayerDiffCallback())
        actionAdapter.setDiffCallback(TrainMotionDiffCallback())

        actionAdapter.setOnActionClickListener(object : ActionClickListener {
            override fun onClick(pos: Int) {
                // 更新选中状态
                LogUtils.showCoutomMessage("drag_log", "-->  setOnActionClickListener")
                // pos indexes the nested motion list; an index out of range throws.
                val motionGroupData = actionAdapter.data[pos]
                // Tapping the motion that is already selected does nothing in this handler.
                if (!motionGroupData.select) {
                    // 取消之前选中的动作
                    var selectedIndex = 0
                    actionAdapter.data.forEachIndexed { index, item ->
                        if (item.select) {
                            item.scheduleActionList?.forEach {
                                it.select = false
                                it.motionSelect = false
                            }
                            selectedIndex = index
                        }
                    }
                    // 取消之前选中的动作
                    val previousSelectedItem = actionAdapter.data[selectedIndex]
                    previousSelectedItem.select = false
                    // setData replaces the item at that index and refreshes its row, so the old
                    // highlight disappears.
                    actionAdapter.setData(selectedIndex, previousSelectedItem)

                    // 更新当前选中的动作
                    val newSelectedMotionGroup = motionGroupData
                    newSelectedMotionGroup.select = true
                    // For a motion with three actions, only the first gets select=true, while all
                    // three get motionSelect=true.
                    newSelectedMotionGroup.scheduleActionList?.forEachIndexed { index, scheduleAction ->
                        if (index == 0) scheduleAction.select = true
                        scheduleAction.motionSelect = true
                    }
                    actionAdapter.setData(pos, newSelectedMotionGroup)
                    // 通知数据变化
                    dataChangeListener?.motionChange(pos)
                }
            }
        })
        // 设置动作项点击事件
        actionAdapter.setOnItemClickListener { _, _, position ->
            // 更新选中状态
            val motionGroupData = actionAdapter.data[position]
            if (!motionGroupData.select) {
                LogUtils.showCoutomMessage("drag_log","-->  setOnItemClickListener...motionData = $motionGroupData")
                com.blankj.utilcode.util.LogUtils.dTag("drag_log", "--> adapter 更新个数 = ${motionGroupData.dumbbellNumber} , i = $position")
                // The payload is the tapped motion's dumbbellNumber; when it is an Int, the
                // payload convert writes it into every outer row, and otherwise only the count
                // text is refreshed.
                notifyItemRangeChanged(0, data.size,motionGroupData.dumbbellNumber)
                // 取消之前选中的动作
                var selectedIndex = 0
                // Same clear-then-select sequence as the action click handler above, run only
                // after the outer rows are refreshed.
                actionAdapter.data.forEachIndexed { index, item ->
                    if (item.select) {
                        item.scheduleActionList?.forEach {
                            it.select = false
                            it.motionSelect = false
                        }
                        selectedIndex = index
                    }
                }
                // 取消之前选中的动作
                val previousSelectedItem = actionAdapter.data[selectedIndex]
                previousSelectedItem.select = false
                actionAdapter.setData(selectedIndex, previousSelectedItem)

                // 更新当前选中的动作
                val newSelectedMotionGroup = motionGroupData
                newSelectedMotionGroup.select = true
                newSelectedMotionGroup.scheduleActionList?.forEachIndexed { index, scheduleAction ->
                    if (index == 0) scheduleAction.select = true
                    scheduleAction.motionSelect = true
                }
                actionAdapter.setData(position, newSelectedMotionGroup)
                // 通知数据变化
                dataChangeListener?.motionChange(position)
            }

        }
        // The child click listener below only fires for ids registered here.
        actionAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_more)
        // 设置动作项子项点击事件
        actionAdapter.setOnItemChildClickListener { _, view, position ->
            val motionGroupData = actionAdapter.data[position]
            if (view.id == R.id.iv_select) {
                var isCombine = false
                var algorithm = false
                // Looks for a COMBINE action and for any positive algorithmId; both branches below
                // call selectClick the same way, so the flags change only the log text.
                if (!motionGroupData.scheduleActionList.isNullOrEmpty()) {
                    motionGroupData.scheduleActionList!!.forEach {
                        if (TextUtils.equals(it.actType, "COMBINE")) {
                            isCombine = true
                            LogUtils.showCoutomMessage("drag_log", "点击确认是组合动作")
                        }
                        // A null algorithmId counts as 0, so it never sets the flag.
                        if ((it.algorithmId ?: 0) > 0) {
                            algorithm = true
                        }
                    }
                }
                if (algorithm && !isCombine) {
                    LogUtils.showCoutomMessage("drag_log", "selectClick2")
                    selectClick(motionGroupData, position)
                } else {
                    LogUtils.showCoutomMessage("drag_log", "selectClick1")
                    selectClick(motionGroupData, position)
                }
            } else if (view.id == R.id.iv_more) {
                // 更多选项点击事件
                actionMoreClickListener?.onClick(actionAdapter.data, view, position)
            }
        }
    }

    /**
     * 点击事件
     */
    private fun selectClick(motionGroupData: ScheduleMotionGroupData, position: Int) {
        // A second tap on the selected motion reports dataUpdate and leaves the selection as it
        // is.
        if (motionGroupData.select) {
            LogUtils.showCoutomMessage("drag_log", "dataUpdate")
            dataChangeListener?.dataUpdate(position)
            return
        }

        // 取消之前选中的动作
        var selectedIndex = 0
        // Clears the action flags of the selected motion and finds its index, which defaults to 0
        // as in the click handlers.
        actionAdapter.data.forEachIndexed { index, item ->
            if (item.select) {
                item.scheduleActionList?.forEach {
                    it.select = false
                    it.motionSelect = false
                }
                selectedIndex = index
            }
        }
        // 取消之前选中的动作
        val previousSelectedItem = actionAdapter.data[selectedIndex]
        previousSelectedItem.select = false
        actionAdapter.setData(selectedIndex, previousSelectedItem)

        // 更新当前选中的动作
        val newSelectedMotionGroup = motionGroupData
        newSelectedMotionGroup.select = true
        newSelectedMotionGroup.scheduleActionList?.forEachIndexed { index, scheduleAction ->
            if (index == 0) scheduleAction.select = true
            scheduleAction.motionSelect = true
        }
        // The new motion's row is refreshed after the old one, then the listener is told the new
        // position.
        actionAdapter.setData(position, newSelectedMotionGroup)
        LogUtils.showCoutomMessage("drag_log", "motionChange")
        // 通知数据变化
        dataChangeListener?.motionChange(position)
    }



    /**
     * 自定义方法，删除指定位置的数据
     */
    fun deleteAction(pos: Int) {
        // Acts only on the nested adapter's copy of the list; the next bind of the selected group
        // replaces it from item.scheduleMotionGroupList.
        actionAdapter.removeAt(pos)
    }

    /**
     * 自定义方法，添加动作数据
     */
    fun addAction(motionData: ScheduleMotionGroupData) {
        // Appends to that same copy, so the group's own list is left unchanged.
        actionAdapter.addData(motionData)
    }

    /**
     * 设置数据
     * @param index 索引位置
     * @param motionGroupData 运动组数据
     */
    fun setActionData(index: Int, motionGroupData: ScheduleMotionGroupData) {
        actionAdapter.setData(index, motionGroupData)
    }

    /**
     * 更新训练时间
     * @param index 索引位置
     * @param event 修改时间数量
     */
    fun updateTrainTime(index: Int,event:Int){
        // The change to the training time is carried out entirely by the nested adapter.
        actionAdapter.updateTrainTime(index,event)
    }


    /**
     * Runs for payload updates such as those from notifyItem, refreshing the count and the
     * dumbbell number without rebinding the nested lists.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemScheduleTrainActionBinding>,
        item: ScheduleGroupData,
        payloads: List<Any>
    ) {

        val groupNumber =
            item.scheduleMotionGroupList?.size ?: 0
        // A motion counts as done when its trainTime is positive; a null list gives 0/0.
        val doNumber = item.scheduleMotionGroupList?.filter { (it.trainTime) > 0 }?.size ?: 0
        // For example, 3 done of 5 gives "3/5".
        holder.setText(
            R.id.tv_group_number,
            String.format("%d/%d", doNumber, groupNumber)
        )

        // Only the first payload is read; a payload that is not an Int leaves dumbbellNumber as it
        // was.
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            holder.setText(
                R.id.dumbbellNumber,
                payloads[0].toString()
            )
        }
    }


    /**
     * 转换方法，用于更新视图数据
     */
    override fun convert(holder: BaseDataBindingHolder<ItemScheduleTrainActionBinding>, item: ScheduleGroupData) {
        // dataBinding can be null, so the view accesses below use safe calls.
        val databinding = holder.dataBinding

        // 设置组合背景
        databinding?.clAction?.setBackgroundResource(R.drawable.round_white_10_bg)

        // 处理侧滑菜单
        databinding?.swipeLayout?.apply {

            // The selected group cannot be swiped, and every other row uses flag value 3.
            if (item.select) {
                swipeFlags = 0
            } else {
                swipeFlags = 3
            }

            // While the menu is open the card switches to round_left_white_bg, and it returns to
            // the rounded white background when the menu closes.
            addListener(object : SwipeLayout.Listener {
                override fun onMenuOpened(menuView: View) {
                    com.blankj.utilcode.util.LogUtils.dTag("swipe_log", "onMenuOpened")
                    databinding.clAction.setBackgroundResource(R.drawable.round_left_white_bg)
                    super.onMenuOpened(menuView)
                }

                override fun onMenuClosed(menuView: View) {
                    com.blankj.utilcode.util.LogUtils.dTag("swipe_log", "onMenuClosed")
                    databinding.clAction.setBackgroundResource(R.drawable.round_white_10_bg)
                    super.onMenuClosed(menuView)
                }
            })
        }
        val groupNumber =
            item.scheduleMotionGroupList?.size ?: 0
        val doNumber = item.scheduleMotionGroupList?.filter { (it.trainTime) > 0 }?.size ?: 0
        holder.setText(R.id.tv_action_name, item.actGroupName)
        // The widths pad the total, so 3 done of 5 shows as "3 / 5", which differs from "3/5" in
        // the payload bind.
        holder.setText(
            R.id.tv_group_number,
            String.format("%1d /%2d", doNumber, groupNumber)
        )
        // 处理组内动作列表
        if (item.select) {
            holder.setText(R.id.tvStatus, "当前")
            holder.setTextColor(R.id.tvStatus, Color.parseColor("#6E83B4"))
            holder.getView<ConstraintLayout>(R.id.cl_content).visibility = View.VISIBLE
            val playerRecyclerView = holder.getView<RecyclerView>(R.id.rv_player)
            // The layout managers and adapters are assigned again on each bind of the selected
            // row.
            playerRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            playerRecyclerView.adapter = playerAdapter

            val actionRecyclerView = holder.getView<RecyclerView>(R.id.rv_action)
            actionRecyclerView.layoutManager = LinearLayoutManager(context)
            actionRecyclerView.adapter = actionAdapter
            // toMutableList passes a new list, which the diff callback compares against the
            // adapter's current one.
            actionAdapter.setDiffNewData(item.scheduleMotionGroupList?.toMutableList())
            // A player click in the motion list scrolls the horizontal player strip to the same
            // position.
            actionAdapter.setOnPlayerClickPosition(object : PlayerClickPosition {
                override fun click(position: Int) {
                    playerRecyclerView.smoothScrollToPosition(position)
                }
            })
            // Taken from the selected action inside the selected motion; if several match, the
            // last one wins, and if none do it stays false.
            var isMerged = false
            item.scheduleMotionGroupList?.forEach {
                if (it.select) {
                    it.scheduleActionList?.forEach {
                        if (it.select) isMerged = it.isMerged
                    }
                }
            }
            var num = 0
            // The merged tip is shown only when the selected action is merged and the first motion
            // has exactly one action; num is 1 only in that case.
            if (isMerged && item.scheduleMotionGroupList?.get(0)?.scheduleActionList?.size == 1) num = 1
            holder.setGone(
                R.id.tv_motion_merged_tips,
                !(isMerged && num == 1)
            )

            // 设置播放器
            val items = item.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList
            items?.let { actionList ->
                if (actionList.isNotEmpty()) {
                    // Several actions bring up the scrollable player list, while exactly one
                    // action plays its videoPath in a looping VideoPlayer that starts at once.
                    if (actionList.size != 1) {
                        holder.setGone(R.id.playerView, true)
                        holder.setVisible(R.id.rv_player, true)
                        playerAdapter.setDiffNewData(actionList.toMutableList())
                        var defaultPosition =
                            actionList.indexOfFirst { it.select }
                        if (defaultPosition == -1) defaultPosition = 0
                        // With select flags [false, true, false] the strip scrolls to 1, and with
                        // no flag set it scrolls to 0.
                        playerRecyclerView.smoothScrollToPosition(defaultPosition)
                    } else {
                        val player = holder.getView<VideoPlayer>(R.id.iv_player)
                        player.isLooping = true
                        player.setUp(
                            actionList[0].videoPath,
                            true,
                            null,
                            null,
                            ""
                        )
                        player.clickStart()
                        holder.setVisible(R.id.playerView, true)
                        holder.setGone(R.id.rv_player, true)
                    }
                }
            }
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_content).visibility = View.GONE
            // Compared as a float: 2 of 5 tests 2 >= 2.5 and shows 待完成, 3 of 5 shows 已完成, and an
            // empty group gives 0 >= 0, so it shows 已完成.
            if (doNumber >= groupNumber / 2f) {
                holder.setText(R.id.tvStatus, "已完成")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#B5B3BF"))
            } else {
                holder.setText(R.id.tvStatus, "待完成")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#726E88"))
            }

        }
        // Injury and algorithm state come from the first action of the first motion group only.
        // An empty list gives null, as a missing one does.
        val algorithmId = item.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.algorithmId
        val lumbarDiseases = item.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.lumbarDiseases
        //是否是腰部损伤，是则显示损伤标识
        if(lumbarDiseases == true){
            holder.setVisible(R.id.injuryImg, true)
        }else{
            holder.setVisible(R.id.injuryImg, false)
        }
        // The count is shown only when editing is off and algorithmId is positive; the null test
        // before it means the !! is reached only with a non-null value.
        if(isCanEdit || !isCanEdit && algorithmId == null || !isCanEdit && algorithmId!!<=0){
            holder.setVisible(R.id.dumbbellNumber, false)
        }else{
            holder.setVisible(R.id.dumbbellNumber, true)
        }
    }

    fun setCanEdit(isCanEdit: Boolean) {
        this.isCanEdit = isCanEdit
        // Rows already on screen are not rebound here, so their dumbbellNumber visibility changes
        // on their next bind.
        actionAdapter.setCanEdit(isCanEdit)
    }

    fun notifyItem(number: Int){
        com.blankj.utilcode.util.LogUtils.dTag("drag_log","--> 更新个数 number = $number")
        // Refreshes every outer row through the payload convert, which writes number into each
        // row's dumbbellNumber text.
        notifyItemRangeChanged(0, data.size,number)
    }

}

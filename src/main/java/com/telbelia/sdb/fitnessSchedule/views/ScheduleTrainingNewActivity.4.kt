package com.telbelia.sdb.fitnessSchedule.views

import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aitsuki.swipe.SwipeMenuLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.views.ColorDividerItemDecoration
import com.example.lib_audio.AudioPlayer
import com.example.lib_audio.PlayAudio
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ActionDragAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.train.ActionMoreClickListener
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleDataChangeListener
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    private var scheduleId: Int = 0
    private var planId: Int = 0
    val userId = 0L
    /**
     * Nullable, but read with !! wherever weight follow-up is checked.
     */
    private var algorithmId: Int? = 0
    private val tag = this::class.java.simpleName

    lateinit var mAdapter: ScheduleTrainAdapter
    lateinit var mDragAdapter: ActionDragAdapter

    lateinit var mAudioPlayer: AudioPlayer
    private lateinit var mPlayAudio: PlayAudio
    private var dragStartPos: Int = 0
    private var dragEndPos: Int = 0

    /**
     * selectGroup indexes mAdapter.data, selectMotion indexes that group's
     * scheduleMotionGroupList, and selectAction indexes that motion's scheduleActionList.
     */
    var selectGroup: Int = 0
    var selectMotion = 0
    var selectAction = 0

    // 跟组v2
    var mDumbbellNumber: Int = 0
    var beginningNumberConnections: Int = 0
    var restTime: Int = 0
    private var unit: String? = ""
    private var nextUnit: String? = ""
    private var isMerged: Boolean = false
    private var isCountdown: Boolean = false
    private var actionTime: Int = 0
    /**
     * Starts at 1 and is compared against roundNum when choosing the next action list.
     */
    private var totalGroups: Int = 1

    lateinit var scheduleDao: ScheduleTrainDao
    var userTraining: ScheduleTrainingInfo? = null

    /**
     * Runs on the IO dispatcher. An existing row for userId is updated in place. Otherwise a row
     * is inserted and read back so userTraining holds the stored row. userId is fixed at 0 in this
     * class.
     */
    private fun initTraining(){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            userTraining =  scheduleDao.getScheduleTrainingByUserId(userId);
            if (userTraining!=null){
                userTraining!!.isTraining = true;
                userTraining!!.scheduleId = scheduleId;
                userTraining!!.planId = planId
                scheduleDao.updateScheduleTraining(userTraining!!)
            } else{
                scheduleDao.insertScheduleTrainingInfo(
                    ScheduleTrainingInfo(isTraining = true, scheduleId = scheduleId, planId = planId, userId = userId)
                )
                userTraining = scheduleDao.getScheduleTrainingByUserId(userId)
            }
        }
    }

    /**
     * A null or empty list leaves unit unchanged. Several merged actions always count repetitions.
     * The side-switch prompt plays only for merged count actions outside countdown.
     */
    private fun initUnit(dataList: MutableList<ScheduleActionData>?) {
        dataList?.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    unit = dataList[0].unit
                    StringUtils.equals(unit, "SECOND")
                } else {
                    // 多个动作合并，一定是次数了
                    unit = "NUMBER"
                }
            }
        }

        if (!isCountdown) {
            if (StringUtils.equals(unit, "NUMBER")) {
                if (isMerged) {
                    mPlayAudio.play("计划计数换边")
                }
            }
        }

    }

    private fun initAdapter() {
        // Both players are created here, so initAdapter must run before initUnit or anything that
        // plays audio. mPlayAudio is lateinit.
        mPlayAudio = PlayAudio(this, "zh", null)
        mAudioPlayer = AudioPlayer(this, "")

        mAdapter = ScheduleTrainAdapter()
        mAdapter.animationEnable = false
        viewDataBinding.rv.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rv.adapter = mAdapter
        // A 1px-wide, 150dp-tall blank footer adds empty scroll space after the last row.
        val footView = View(this)
        footView.layoutParams = ViewGroup.LayoutParams(
            1,
            AutoSizeUtils.dp2px(footView.context, 150f)
        )
        mAdapter.addFooterView(footView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            view.getTag(R.id.TAG_VIEW_TYPE)?.let {
                val trainItemType = it as Int;
                when (trainItemType) {
                    ScheduleTrainAdapter.TYPE_ACTION -> {
                        adapter.adapterAnimation = ScaleInAnimation(0.9f)
                        // getViewByPosition gives null when the selected row has no bound view;
                        // the click is then ignored so the !! below cannot throw.
                        if (mAdapter.getViewByPosition(
                                selectGroup,
                                R.id.cl_action
                            ) == null
                        ) {
                            return@setOnItemClickListener
                        }
                        // 当前选中的切换到灰色
                        val selectActionLast = mAdapter.getViewByPosition(
                            selectGroup,
                            R.id.cl_action
                        )!!.findViewById<View?>(R.id.ll_other)
                        val indicator_left = selectActionLast.findViewById<View?>(R.id.indicator_left)
                        val indicator_right = selectActionLast.findViewById<View?>(R.id.indicator_right)
                        indicator_left.visibility = View.INVISIBLE
                        indicator_right.visibility = View.VISIBLE
                        // 点击的点亮蓝色
                        val selectActionThis = mAdapter.getViewByPosition(
                            position,
                            R.id.cl_action
                        )!!.findViewById<View?>(R.id.ll_other)
                        val indicator_left2 = selectActionThis.findViewById<View?>(R.id.indicator_left)
                        val indicator_right2 = selectActionThis.findViewById<View?>(R.id.indicator_right)
                        indicator_left2.visibility = View.VISIBLE
                        indicator_right2.visibility = View.INVISIBLE
                        // Indicators are repainted before this check, so tapping the already
                        // selected row refreshes its highlight without reloading data.
                        if (selectGroup == position) {
                            return@setOnItemClickListener
                        }
                        selectGroup = position
                        updateData2()
                        nextAction()
                    }

                    ScheduleTrainAdapter.TYPE_MOTION -> {
                        // Motion rows are resolved against the first group's list, data[0], not
                        // against selectGroup.
                        if (mAdapter.data[0].scheduleMotionGroupList == null) {
                            return@setOnItemClickListener
                        }

                        selectMotion = position
                        selectAction = 0

                        for (scheduleActionData in mAdapter.data[0].scheduleMotionGroupList?.get(
                            selectMotion
                        )!!.scheduleActionList!!) {
                            updateActionData(scheduleActionData)
                        }

                        getNumberAndWeight()
                        playAction()
                    }

                    ScheduleTrainAdapter.TYPE_MOTION_DETAIL -> {
                        selectGroup = 0
                        // motionGroupSort is 1-based, so subtracting 1 gives the list index.
                        // Example: sort 3 selects index 2. The view's tag must be a
                        // ScheduleMotionGroupData with a non-null sort.
                        selectMotion = (view.tag as ScheduleMotionGroupData).motionGroupSort!! - 1
                        selectAction = position

                        for (scheduleActionData in mAdapter.data[0].scheduleMotionGroupList?.get(
                            selectMotion
                        )!!.scheduleActionList!!) {
                            updateActionData(scheduleActionData)
                        }
                        getNumberAndWeight()
                        playAction()
                    }
                }
            }
        }
        mAdapter.setDataChangeListener(object : ScheduleDataChangeListener {
            override fun motionChange(motionPosition: Int) {
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  motionChange...motionPosition = $motionPosition")
                // 当前动作数据 高亮动作的索引切换
                val selectGroupData =
                    mAdapter.data[selectGroup]
                val selectMotionData =
                    selectGroupData.scheduleMotionGroupList
                selectMotionData?.let { scheduleMotionGroupList ->
                    restTime =
                if (motionPosition == scheduleMotionGroupList.lastIndex) {
                    scheduleMotionGroupList[motionPosition].afterGroupRest
                } else {
                    scheduleMotionGroupList[motionPosition].interGroupRest
                }
                    // 选中的组 取消选中状态
                    scheduleMotionGroupList[selectMotion].scheduleActionList?.let {
                        for (action in it) {
                            updateActionData(action)
                        }
                    }
                    updateMotionData(scheduleMotionGroupList[selectMotion])
                    // 更该 点击位置 数据d
                    scheduleMotionGroupList[motionPosition].scheduleActionList?.let {
                        for (action in it) {
                            if (TextUtils.equals(action.unit, "NUMBER")) {
                                // 重量自动同步
                                if (algorithmId!! > 0 && beginningNumberConnections > 0 && !TextUtils.equals(
                                        "COMBINE",
                                        selectGroupData.motionGroupActType
                                    )
                                ) {
                                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量2")
                                    // 次数跟组
                                    action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                                }
                            }
                            updateActionData(action)
                        }
                    }
                    actionTime = scheduleMotionGroupList[motionPosition].runTime
                    mDumbbellNumber = scheduleMotionGroupList[motionPosition].dumbbellNumber
                    setDumbbellNumber()
                    updateMotionData(scheduleMotionGroupList[motionPosition])
                }

                selectMotion = motionPosition
                selectAction = 0
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "getNumberAndWeight方法调用2")

                getNumberAndWeight()
                playAction()
            }

            // The old action is resubmitted before the new one, and selectAction changes only
            // afterwards. Both indices must be valid in the current motion's action list.
            override fun actionChange(actionPosition: Int) {
                mAdapter.data[selectGroup].scheduleMotionGroupList?.let {
                    val motionGroup = it[selectMotion]
                    // 设置为未选中
                    motionGroup.scheduleActionList?.let { it ->
                        updateActionData(it[selectAction])
                        // 更新新动作
                        updateActionData(it[actionPosition])
                        selectAction = actionPosition
                    }
                }
                playAction()
            }

            override fun groupChange(groupPosition: Int) {
            }

            override fun dataUpdate(motionPosition: Int) {
                LogUtils.dTag(this@ScheduleTrainingNewActivity.tag, "nextAction2")
                if (TextUtils.equals(nextUnit, "NUMBER")) {
                    // 次数 跟组
                    if (beginningNumberConnections > 0 && algorithmId!! > 0 && !TextUtils.equals(
                            "COMBINE",
                            mAdapter.data[selectGroup].motionGroupActType
                        )
                    ) {
                        // 次数 开始连接 算法开关
                        restTime = 0
                    }
                }
                updateData2()
                nextAction()
            }
        })

        // Child views receive item-child clicks only when their ids are registered here first.
        mAdapter.addChildClickViewIds(R.id.cl_action, R.id.tv_add_group, R.id.tv_delete)
        mAdapter.setOnItemChildClickListener { // 左侧点击
            adapter, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.cl_action -> {}
                R.id.tv_delete -> {
                    item.scheduleMotionGroupList?.let {
                        // A group with one motion in a one-group schedule cannot be deleted here.
                        // One motion among several groups needs confirmation first. With several
                        // motions the first one is deleted without confirmation, but only when its
                        // scheduleDate is non-empty.
                        if (it.size == 1) {
                            // 最后一个做动作
                            if (mAdapter.data.size == 1) { // 最后有且只有一个
                                showCannotDeleteDialog()
                            } else {
                                showCommonDialog(getString(R.string.txt_confirm_delete)) {
                                    showCommonLoading()
                                    viewModel.deleteMotion(it[0])
                                }
                            }
                        } else {
                            it[0].motionGroupSort?.let { motionGroupSort ->
                                if (it[0].scheduleDate == null || it[0].scheduleDate!!.isEmpty()) {
                                    // 异常场景
                                    ToastUtils.showLong("请检查动作数据")

                                    return@let
                                } else {
                                    showCommonLoading()
                                    viewModel.deleteMotion(it[0])
                                }
                            }
                        }
                    }
                }

                R.id.tv_add_group -> {
                    startActivity(
                        Intent(
                            this@ScheduleTrainingNewActivity,
                            AddMotionActivity::class.java
                        ).apply {
                            putExtra(Constants.PLAN_ID, planId)
                            putExtra(Constants.USER_ID, UserCache.getUserId())
                            putExtra(Constants.POSITION, item.motionGroupSort)
                            // DATE is sent as 0 when adding a group from this screen.
                            putExtra(Constants.DATE, 0L)
                            putExtra(Constants.IS_SCHEDULE, true)
                        })
                }
            }

        }

        mAdapter.setActionMoreClickListener(object : ActionMoreClickListener {
            override fun onClick(
                scheduleMotionGroupList: MutableList<ScheduleMotionGroupData>,
                view: View,
                position: Int
            ) {
                // One motion in the only group shows the cannot-delete sheet. One motion among
                // several groups offers re-choosing or deleting. Otherwise the motion at position
                // is deleted after confirmation.
                if (scheduleMotionGroupList.size == 1) { // 动作只有一个 组也只有一个
                    if (mAdapter.data.size == 1) {
                        showCannotDeleteDialog()
                    } else {
                        showActionDeleteLastDialog()
                    }
                } else {
                    deleteMotion(scheduleMotionGroupList, position)
                }
            }
        })


        // 动作列表
        mDragAdapter = ActionDragAdapter()
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvAction.adapter = mDragAdapter
        viewDataBinding.rvAction.addItemDecoration(
            ColorDividerItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.color_e5
                ), 2, AutoSizeUtils.dp2px(this@ScheduleTrainingNewActivity, 10f)
            )
        )

        // 定义 OnItemDragListener
        val dragListener = object : OnItemDragListener {

            // The dragged row fades from white to the highlight colour over 300ms. onItemDragEnd
            // fades it back the same way.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // 拖动开始时的回调
                dragStartPos = pos
                val draggedHolder = viewHolder as BaseViewHolder
                val colorAnimation = ValueAnimator.ofArgb(
                    Color.WHITE,  // 起始颜色
                    Color.rgb(47, 111, 249) // 目标颜色
                )
                colorAnimation.addUpdateListener { animator ->
                    draggedHolder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }
                colorAnimation.setDuration(300) // 设置动画时长
                colorAnimation.start()

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
                // 拖动过程中的回调
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // 拖动结束时的回调
                dragEndPos = pos
                val draggedHolder = viewHolder as BaseViewHolder
                val colorAnimation = ValueAnimator.ofArgb(
                    Color.rgb(47, 111, 249),
                    Color.WHITE  // 目标颜色
                )
                colorAnimation.addUpdateListener { animator ->
                    draggedHolder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }
                colorAnimation.setDuration(300) // 设置动画时长
                colorAnimation.start()
            }
        }

        // 设置拖动监听器
        mDragAdapter.draggableModule.isDragEnabled = true
        mDragAdapter.draggableModule.setOnItemDragListener(dragListener)
    }

    private var actionPendingIntent: PendingIntent? = null

    /**
     * The isCountdown parameter shadows the field of the same name, so every isCountdown below
     * means the argument, which defaults to false. unit is cleared unless it is a countdown.
     */
    fun getNumberAndWeight(isCountdown: Boolean = false) {
        if (!isCountdown) {
            unit = null
        }
        for (i in mAdapter.data.indices) {
            if (i != selectGroup) {
                continue
            }
            var scheduleMotionGroupList =
                mAdapter.data[i].scheduleMotionGroupList
            val motionGroupActType =
                mAdapter.data[i].motionGroupActType
            // A null roundNum counts as one round.
            val roundNum = mAdapter.data[i].roundNum ?: 1
            scheduleMotionGroupList?.let {
                val motionGroupThis = it[selectMotion]
                val applicableEquipmentIds = if (motionGroupThis.applicableEquipmentIds.isNullOrEmpty()) {
                    arrayListOf() // 如果为空，创建一个空列表
                } else {
                    motionGroupThis.applicableEquipmentIds // 否则直接使用当前列表
                }

                // Without applicable equipment the id falls back to 0. Progress is reset before
                // any new target is sent.
                var equipmentId = if (applicableEquipmentIds.isEmpty()) 0 else applicableEquipmentIds[0]
                DumbbellDeviceManager.setBLEConnectName(equipmentId)
                DumbbellDeviceManager.actionProgress = 0

                val scheduleActionThis =
                    motionGroupThis.scheduleActionList

                // Resolves only when selectAction is 0; any later action gives null. With one
                // motion group of one action and roundNum 1 the result is null. With one group of
                // one action and roundNum above 1 it is that same action list. With one group of
                // several actions it is it[0]. With several groups and totalGroups below roundNum,
                // a COMBINE group steps backwards (selectMotion 0 wraps to the last group) and
                // other types give null. Otherwise it is the next group, or null at the last one.
                // Example: 3 groups, roundNum 3, totalGroups 1, selectMotion 0, COMBINE gives
                // it[2].
                val scheduleActionNext =
                    if (selectAction == 0) {
                        if (it.size == 1) {
                            if (motionGroupThis.scheduleActionList?.size == 1) {
                                if (roundNum == 1) {
                                    if (selectMotion == 0) {
                                        if (it.size > 1 && totalGroups < roundNum) {
                                            if (selectMotion == 0) {
                                                if (TextUtils.equals(
                                                        motionGroupActType,
                                                        "COMBINE"
                                                    )
                                                ) {
                                                    it[it.size - 1].scheduleActionList
                                                } else {
                                                    null
                                                }
                                            } else {
                                                if (TextUtils.equals(
                                                        motionGroupActType,
                                                        "COMBINE"
                                                    )
                                                ) {
                                                    it[selectMotion - 1].scheduleActionList
                                                } else {
                                                    null
                                                }
                                            }
                                        } else if (selectMotion != it.size - 1) {
                                            it[selectMotion + 1].scheduleActionList
                                        } else {
                                            null
                                        }
                                    } else {
                                        it[0].scheduleActionList
                                    }
                                } else {
                                    it[selectMotion].scheduleActionList
                                }

                            } else {
                                it[0].scheduleActionList
                            }

                        } else {
                            if (it.size > 1 && totalGroups < roundNum) {
                                if (selectMotion == 0) {
                                    if (TextUtils.equals(
                                            motionGroupActType,
                                            "COMBINE"
                                        )
                                    ) {
                                        it[it.size - 1].scheduleActionList
                                    } else {
                                        null
                                    }
                                } else {
                                    if (TextUtils.equals(
                                            motionGroupActType,
                                            "COMBINE"
                                        )
                                    ) {
                                        it[selectMotion - 1].scheduleActionList
                                    } else {
                                        null
                                    }
                                }
                            } else if (selectMotion != it.size - 1) {
                                it[selectMotion + 1].scheduleActionList
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }

                // With no next action list, only the device's heaviest weight is pushed, and only
                // when it is above 0. The method returns before any count, seconds or per-model
                // setting is sent.
                if (scheduleActionNext == null) {
                    // 下个动作为空，自动获取最大重量
                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  获取最大重量11")
                    val maxHeaviestWeight =
                        DumbbellDeviceManager.getMaxHeaviestWeight()
                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  获取最大重量22,  $maxHeaviestWeight")
                    if (maxHeaviestWeight > 0) {
                        setBleWeight(maxHeaviestWeight)
                    }

                    return
                }

                // Despite their names, actionNext and actionNextData both point at the current
                // action, actionThis[selectAction]. Its realNumTimes must be non-null for the !!
                // reads below.
                scheduleActionThis?.let { actionThis ->
                    val actionNext = actionThis[selectAction]
                    val actionNextData = actionThis[selectAction]

                    if (StringUtils.equals(actionThis[selectAction].unit, "NUMBER")) {
                        // Count target taken from the first action: values above 10 go through
                        // unchanged, smaller ones get 2 added. Example: 8 sends 10, 12 sends 12.
                        actionThis.getOrNull(0)?.realNumTimes?.let { numTimes ->
                            setBleNumber(if (numTimes > 10) numTimes else numTimes + 2)
                        }
                    }
                    when (DumbbellDeviceManager.getModel()) {
                        DumbbellDeviceManager.TYPE_DUMBBELL_NOVA_PRO,
                        DumbbellDeviceManager.TYPE_DUMBBELL_LINK,
                        DumbbellDeviceManager.TYPE_DUMBBELL_CHAOS,
                        DumbbellDeviceManager.TYPE_DUMBBELL_POWER_PRO,
                        DumbbellDeviceManager.TYPE_DUMBBELL_POLY -> {

                            // The lists are compared with ==. When the next list equals the
                            // current one, the current action's weight is sent; otherwise the
                            // first action of the next list supplies it.
                            if (scheduleActionNext == actionThis) {
                                setDumbbellWeight(actionNext.tempWeight)
                                setDumbbellWeight2(actionNext.tempWeight)
                            } else {
                                val nextActionWeight = scheduleActionNext.get(0).tempWeight

                                setDumbbellWeight(nextActionWeight)
                                setDumbbellWeight2(nextActionWeight)
                                com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  设置重量333")
                            }
                            val modelNumber = DumbbellDeviceManager.getModel()
                            LogUtils.e("次数==${actionNextData?.realNumTimes}")

                            com.cj.base.log.LogUtils.showCoutomMessage(tag, "modelNumber ===${modelNumber}")

                            // NOVA_PRO sends the count a second time. CHAOS only logs for NUMBER
                            // units and sends 11 seconds for SECOND units.
                            when (modelNumber) {
                                DumbbellDeviceManager.TYPE_DUMBBELL_NOVA_PRO -> {
                                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  设置次数5,  ${if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2}")

                                    setBleNumber(if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2)
                                }

                                DumbbellDeviceManager.TYPE_DUMBBELL_CHAOS -> {
                                    when {
                                        TextUtils.equals(
                                            unit,
                                            "NUMBER"
                                        ) -> {
                                            // 次数计数完成提示
                                            com.cj.base.log.LogUtils.showCoutomMessage(
                                                tag,
                                                "-->  设置次数2,  ${if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2}",
                                            )
                                        }

                                        TextUtils.equals(
                                            unit,
                                            "SECOND"
                                        ) -> {
                                            com.cj.base.log.LogUtils.showCoutomMessage(
                                                tag,
                                                "总组数totalGroups=$totalGroups===组数roundNum=$roundNum===当前次数needRealNumTimes=${it[0].scheduleActionList?.get(0)?.needRealNumTimes}===${it[0].motionGroupName}"
                                            )
                                            setSeconds(10 + 1)
                                        }
                                    }
                                }
                            }
                            // Progress and motionYE are reset after every weight/count setup for
                            // the models in this branch.
                            actionProgress = 0
                            motionYE = false
                        }

                        DumbbellDeviceManager.TYPE_DUMBBELL_W -> {
                            if (isCountdown) {
                                // 计时动作
                                actionNext.run {
                                    // Countdown on this model adds 1 below 11 and none above 10.
                                    // Example: 5 sends 6.
                                    setBleNumber(if (actionNext?.realNumTimes!! > 10) actionNext.realNumTimes else actionNext.realNumTimes + 1)
                                }
                            } else {
                                if (unit == "NUMBER") {
                                    // 次数计数完成提示
                                    com.cj.base.log.LogUtils.showCoutomMessage(
                                        tag,
                                        "-->  设置次数333,  ${if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2}"
                                    )
                                    setBleNumber(if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2)
                                } else {
                                    setSeconds(10 + 1)
                                }
                            }

                        }

                        DumbbellDeviceManager.TYPE_DUMBBELL_C -> {
                            // Firmware 7 and above: counts above 10 get 1 added, others get 2.
                            // Example: 12 sends 13, 8 sends 10. Non-count units send 11 seconds.
                            if (DumbbellDeviceManager.getFirmwareVersion() >= 7) {
                                if (unit == "NUMBER") {
                                    // 次数计数完成提示
                                    val completeTips = if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes!! + 1 else actionNextData?.realNumTimes!! + 2
                                    com.cj.base.log.LogUtils.showCoutomMessage(
                                        tag,
                                        "完成提示设置完成提示 ===${completeTips}"
                                    )
                                    setBleNumber(completeTips)
                                } else {
                                    setSeconds(10 + 1)
                                }

                            } else {
                                // Older firmware in countdown sends realNumTimes divided by 10
                                // with integer division. Example: 35 sends 3.
                                if (isCountdown) {
                                    // 计时动作
                                    setBleNumber(actionNext?.realNumTimes!! / 10)
                                } else {
                                    if (unit == "NUMBER") {
                                        // 次数计数完成提示
                                        if (DumbbellDeviceManager.dumbbellVoiceModel == DumbbellDeviceManager.VOICE_MODEL_1) {
                                            // 3灭
                                            com.cj.base.log.LogUtils.showCoutomMessage(
                                                tag,
                                                "-->  设置次数111,  ${if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2}"
                                            )

                                            // In VOICE_MODEL_1, counts above 10 go through
                                            // unchanged and others get 2 added. Any other voice
                                            // model keeps 10 and above unchanged and adds 1 below
                                            // that. Example: 9 sends 10.
                                            setBleNumber(if (actionNextData?.realNumTimes!! > 10) actionNextData?.realNumTimes else actionNextData?.realNumTimes!! + 2)
                                        } else {
                                            // 全灭
                                            com.cj.base.log.LogUtils.showCoutomMessage(
                                                tag,
                                                "-->  设置次数222,  ${if (actionNextData?.realNumTimes!! >= 10) actionNextData.realNumTimes else actionNextData.realNumTimes + 1}"
                                            )

                                            setBleNumber(if (actionNextData?.realNumTimes!! >= 10) actionNextData.realNumTimes else actionNextData.realNumTimes + 1)
                                        }
                                    } else {
                                        setSeconds(10 + 1)
                                    }
                                }

                            }
                        }

                        DumbbellDeviceManager.TYPE_DUMBBELL_NOVA -> {
                            // A null tempWeight is sent as 0F. The count goes through with no
                            // adjustment.
                            setDumbbellWeight(actionNextData?.tempWeight ?: 0F)
                            setBleNumber(actionNext?.realNumTimes!!)
                        }

                        DumbbellDeviceManager.TYPE_FITNESSMACHINE -> {
                            // With the extension connected only the count is sent. Otherwise a
                            // level, plus time or distance, is sent instead.
                            if (DumbbellDeviceManager.isConnectedFitnesExtension()) {
                                // 延长杆连接中
                                setBleNumber(actionNext?.realNumTimes!!)
                            } else {
                                // 有氧机
                                val needRealTimes =
                                    actionNext?.needRealTimes?.toInt()
                                val needRealDistance =
                                    actionNext?.needRealDistance

                                setDumbbellLevel(actionNext?.tempLevel!!)
                                if (TextUtils.equals(
                                        actionNext?.unit,
                                        "TIME"
                                    )
                                ) {
                                    // Needed time is sent in tenths with a floor of 1. Example:
                                    // 125 sends 12, 8 sends 1. Distance below follows the same
                                    // rule.
                                    setTime(if (needRealTimes!! > 10) (needRealTimes / 10) else 1)
                                } else {
                                    setDistance(
                                        if (needRealDistance!! > 10) (needRealDistance / 10) else 1
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    // 动作侧边栏，滑动数据
    fun updateActionData(action: ScheduleActionData) {
        // Each update is launched in a new main-dispatcher scope, separate from the view model
        // scope.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateActionData(action)
        }
    }

    // 动作和组，滑动数据
    fun updateMotionData(motion: ScheduleMotionGroupData) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateMotionData(motion)
        }
    }


    private fun deleteMotion(scheduleMotionGroupList: List<ScheduleMotionGroupData>, position: Int) {
        showCommonDialog(getString(R.string.txt_confirm_delete)) {
            (viewDataBinding.rv.layoutManager?.findViewByPosition(position) as? SwipeMenuLayout)?.apply {
                smoothClose()
            }
            showCommonLoading()
            viewModel.deleteMotion(scheduleMotionGroupList[position])
        }

    }

    // 动作只有一个 组也只有一个
    private fun showActionDeleteLastDialog() {
        val dialog = CommonBottomSheetDialog(this, Bean(getString(R.string.txt_train_schedule_delete_motion)))
        dialog?.setOnClickListener(object : OnTextViewClickListener {
            override fun onOkTvClick(v: Int) {
                showCommonDialog(getString(R.string.txt_confirm_delete)) {
                    // Option 0 returns to choosing an action; any other value deletes the selected
                    // group's only motion.
                    if (v == 0) { // 返回选择动作
                        var addRunnable = Runnable {
                            startActivity(
                                Intent(
                                    this@ScheduleTrainingNewActivity,
                                    ScheduleActionNewActivity::class.java
                                ).apply {
                                    putExtra(Constants.TITLE, mAdapter.data[selectGroup].motionGroupName)
                                    putExtra(Constants.POSITION, selectGroup)
                                    putExtra(Constants.DATE, mMMKV.decodeLong(Constants.DATE))
                                    putExtra(Constants.PRIMARY_KEY, mAdapter.data[selectGroup].scheduleGroupId)
                                })
                        }

                        // The VIP tip is shown when SHOW_PLAN_VIP_TIP is true or unset, or when
                        // VIP_TYPE (default 1) equals VIP_PLAN. Otherwise the action screen opens
                        // directly.
                        if (mMMKV.decodeBool(Constants.SHOW_PLAN_VIP_TIP, true)) {
                            VipUtils.setShowTipDialog(
                                this@ScheduleTrainingNewActivity,
                                addRunnable
                            )

                        } else {
                            if (mMMKV.decodeInt(Constants.VIP_TYPE,  1) == VIP_PLAN) {
                                VipUtils.setShowTipDialog(
                                    this@ScheduleTrainingNewActivity,
                                    addRunnable
                                ) // 已购买，超过时间 需要二次确认
                            } else {
                                addRunnable.run()
                            }
                        }

                    } else { // 删除
                        showCommonLoading()
                        viewModel.deleteMotion(mAdapter.data[selectGroup].scheduleMotionGroupList!![0]
                        )

                    }
                }


            }

            override fun onDissmiss() {
            }
        })
        dialog.show()
    }

    private fun showCannotDeleteDialog() {
        val dialog = CommonBottomSheetDialog(
            this, Bean(getString(R.string.txt_train_schedule_last_item),
                false,
                getString(R.string.txt_btn_i_know)))
        dialog?.setOnClickListener(object : OnTextViewClickListener {
            override fun onOkTvClick(v: Int) {
                // Deleting the last item means deleting the whole schedule. On success the screen
                // returns RESULT_OK and finishes.
                showCommonDialog(getString(R.string.txt_tip_delete_plan)) {
                    showCommonLoading()
                    viewModel.deleteSchedule(
                        mAdapter.data[0], scheduleId
                    ) {
                        ToastUtils.showShort(R.string.txt_tip_delete_success)
                        setResult(Constants.RESULT_OK)
                        finish()
                    }
                }
                // 删除 删除计划成功 回到计划详情页

            }

            override fun onDissmiss() {
            }
        })
        dialog.show()
    }

    /**
     * pause is set and the running countdown is cancelled before the new motion plays. selectGroup
     * and selectMotion must already point at it, and the group's motion list must be non-null.
     */
    fun playAction() {
        pause = true
        mCountDownJob?.cancel()

        LogUtils.e(tag, "-->  playAction....")
        playSoundAndImg(
            mAdapter.data[selectGroup].scheduleMotionGroupList!![selectMotion],
        )

    }
}

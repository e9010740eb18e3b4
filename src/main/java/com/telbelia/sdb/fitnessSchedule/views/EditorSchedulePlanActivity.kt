/*
 * Lets the user build one group of a workout schedule by picking candidate actions and arranging
 * the picks in a list that can be reordered by dragging, while showing their total weight
 * capacity. onNetworkResponded fills the horizontal tabs and the candidate list; tapping a
 * candidate wraps it in a new ScheduleMotionGroupInfo and appends it to mActionAdapter. Every
 * change to the selected list posts its size to viewModel.actionListSize, whose observer switches
 * the empty and non-empty UI and reruns computeCapacity. Completing posts the list as JSON on the
 * LiveEventBus key "scheduleEditorCompalete" and finishes; back presses go through a callback that
 * asks before discarding edits.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.cj.common.bean.fitnessLog.Instrument
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessPlanEditorBinding
import com.telbelia.sdb.fitnessSchedule.adapter.EditorChangeListener
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorContentAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.EditorFitnessViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.roundToInt

/**
 * The BaseMvvmActivity type arguments tie the layout binding, the view model and the
 * List<ActionListInfo> that arrives in onNetworkResponded.
 */
class EditorSchedulePlanActivity : BaseMvvmActivity<ActivityFitnessPlanEditorBinding, EditorFitnessViewModel, List<ActionListInfo>>() {
    /**
     * Index of the highlighted tab in mGroupAdapter; it starts at 0, so the first group is
     * selected when data first arrives.
     */
    private var selectGroupPosition = 0
    /**
     * Set to true only when a candidate is added or a selected item is deleted; dragging, clearing
     * and the editor change callback leave it untouched. It decides whether back asks for
     * confirmation and is returned as the "ifEdit" extra.
     */
    private var ifEdit = false
    private lateinit var mGroupAdapter: FitnessActionEditorGroupAdapter
    private lateinit var mContentAdapter: FitnessActionEditorContentAdapter
    private lateinit var mActionAdapter: ScheduleEditorGroupAdapter
    private var isEditor = false//是否是编辑

    override fun getLayoutId(): Int = R.layout.activity_fitness_plan_editor

    override fun getViewModel(): EditorFitnessViewModel = ViewModelProvider(this).get(EditorFitnessViewModel::class.java)

    override fun getLoadSirView(): View = viewDataBinding.clLoad


    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)

        val name = intent.getStringExtra("groupName") ?: ""
        isEditor = intent.getBooleanExtra("isEditor", false)
        viewDataBinding.tvName.text = name
        //初始化左侧分组
        mGroupAdapter = FitnessActionEditorGroupAdapter()
        viewDataBinding.rvTitle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvTitle.adapter = mGroupAdapter
        //初始化右侧已选动作
        mActionAdapter = ScheduleEditorGroupAdapter()
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        //item 拖拽排序
        val onItemDragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Rebinds every row after a drop so each one reflects its new position; the
                // capacity total needs no update because it does not depend on order.
                mActionAdapter.notifyDataSetChanged()
            }
        }
        mActionAdapter.draggableModule.isDragEnabled = true
        mActionAdapter.draggableModule.setOnItemDragListener(onItemDragListener)
        viewDataBinding.rvAction.adapter = mActionAdapter
        mActionAdapter.addChildClickViewIds(R.id.iv_delete)
        mActionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                // After removal the new size is posted so the observer below updates the buttons
                // and the capacity text.
                ifEdit = true
                mActionAdapter.removeAt(position)
                viewModel.actionListSize.postValue(mActionAdapter.data.size)
            }
        }
        //改变更新数据
        mActionAdapter.setEditorChangeListener(object : EditorChangeListener {
            override fun onChange() {
                val data = mActionAdapter.data
                LogUtils.dTag("group_num", "data=" + GsonUtils.toJson(data))

                // Runs whenever an item's values change inside the adapter, so the capacity label
                // follows the edits without waiting for a size change.
                computeCapacity(data)
            }

        })
        //如果是编辑就获取已选数据
        if (isEditor) {
            // In edit mode the caller passes the existing group as JSON; its motionGroupV3DO list
            // becomes the starting content and the list scrolls to its last entry.
            val str = intent.getStringExtra("scheduleGroupInfo") ?: ""
            val scheduleGroupInfo = GsonUtils.fromJson(str, ScheduleGroupInfo::class.java)
            mActionAdapter.setList(scheduleGroupInfo.motionGroupV3DO)

            viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            // Posting the size runs the observer, which shows the non-empty UI and computes the
            // first capacity value for the preloaded list.
            viewModel.actionListSize.postValue(mActionAdapter.data.size)
        }

        //初始化右侧备选动作
        mContentAdapter = FitnessActionEditorContentAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.COLUMN
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_END
        viewDataBinding.rvMovement.layoutManager = FlexboxLayoutManager(this)
        viewDataBinding.rvMovement.adapter = mContentAdapter

        //自定义动作
        viewDataBinding.tvCustom.setOnClickListener(View.OnClickListener {
            // Repeated taps that AntiShakeUtils rejects are ignored, so a double tap starts only
            // one screen.
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) return@OnClickListener
            CommonBuryPointUtil.buryPointData("custom_actions", "edit_schedule", "recording_function")

            ActivityUtils.startActivity(CustomActionListActivity::class.java)
        })
        viewModel.actionListSize.observe(this, Observer {

            // A positive count shows the clear button and tips, hides the empty hint and
            // recomputes capacity; zero restores the empty state but leaves tvWeight as it is,
            // which is why the clear dialog blanks it itself.
            if (it > 0) {
                viewDataBinding.tvClear.visibility = View.VISIBLE
                viewDataBinding.tvAddTips.visibility = View.VISIBLE
                viewDataBinding.tvEmpty.visibility = View.GONE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.btn_background)
                computeCapacity(mActionAdapter.data)
            } else {
                viewDataBinding.tvClear.visibility = View.GONE
                viewDataBinding.tvAddTips.visibility = View.GONE
                viewDataBinding.tvEmpty.visibility = View.VISIBLE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
        })
        //点击待选动作，添加到已选列表
        mContentAdapter.setOnItemClickListener { adapter, view, position ->
            CommonBuryPointUtil.buryPointData("select_undetermined", "edit_schedule", "recording_function")

            // Candidate items are cast to ActListDTO; the capacity flag sets weight to 5 instead
            // of 0, and a "SECOND" unit sets the count to 30 instead of 8.
            val actListDTO = mContentAdapter.data[position] as ActionListInfo.ActListDTO
            val actId = actListDTO.id
            val actName = actListDTO.actName
            val isSingle = actListDTO.capacity
            val isIfCustom = actListDTO.isIfCustom
            val isMerged = actListDTO.isMerged
            val defaultCount = if ((StringUtils.equals(actListDTO.unit, "SECOND"))) 30 else 8
            val unit = actListDTO.unit
            val weight = if (isSingle) 5F else 0F
            val actPicPath = actListDTO.actPicPath

            val scheduleMotions: MutableList<Instrument> = ArrayList()
            val scheduleActionInfo =
                ScheduleActionInfo(null, actId, actName, "SINGLE", 30, isSingle, 3, 30, isMerged, isIfCustom, defaultCount, unit, weight, "", null, actPicPath, null, false, scheduleMotions, false)
            // Each tap appends a new group named after the action, with type "SINGLE" and a
            // one-element action list, so the same action can be added more than once.
            mActionAdapter.addData(ScheduleMotionGroupInfo(actListDTO.actName, 30, 30, 3, "SINGLE", false, isMerged, mutableListOf(scheduleActionInfo)))
            viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            viewModel.actionListSize.postValue(mActionAdapter.data.size)
            ifEdit = true
        }

        //点击完成
        viewDataBinding.tvComplete.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("complete", "edit_schedule", "recording_function")

            val data = mActionAdapter.data
            // With an empty list the click does nothing; the grey background set by the observer
            // is the only sign of this. No activity result is set on this path.
            if (data.isNotEmpty()) {
                val json = GsonUtils.toJson(data)
                LogUtils.dTag("editor_log", "data=$json")
                LiveEventBus.get("scheduleEditorCompalete", String::class.java).post(json)
                finish()
            }
        }
        //点击清空
        viewDataBinding.tvClear.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("empty", "edit_schedule", "recording_function")
            showClearDialog()
        }
        viewDataBinding.back.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Routing through the dispatcher lets the on-screen back button and the system back
            // gesture share the callback below.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonBuryPointUtil.buryPointData("return", "edit_schedule", "recording_function")
                //退出
                if (!mActionAdapter.data.isEmpty() && ifEdit) {
                    showQuitDialog()
                } else {
                    val intent = Intent()
                    intent.putExtra("ifEdit", ifEdit)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * Sums capacity over all groups and writes it to tvWeight as "容量 N kg", or an empty text when
     * the total is not positive. Units other than "NUMBER" count as one rep per 3 units and are
     * rounded per action; merged actions count twice. Example: a "SINGLE" action with unit
     * "SECOND", number 30, weight 5 and groupNum 3 gives 30*5*3*1/3 = 150; the same action with
     * unit "NUMBER" and number 8 gives 5*8*3 = 120.
     */
    private fun computeCapacity(data: MutableList<ScheduleMotionGroupInfo>) {
        //计算总容量，非次数单位的动作按每3秒折算一次
        var totalCapacity = 0F
        data.forEach { scheduleMotionGroupInfo: ScheduleMotionGroupInfo ->
            var groupCapacity = 0F
            scheduleMotionGroupInfo.actList.forEach {
                val multi = if (it.isMerged) 2 else 1
                // A "SINGLE" action includes its own groupNum; other action types leave it out and
                // rely on the group-level multiplier below.
                val capacity = if (StringUtils.equals(it.actType, "SINGLE")) {
                    if (!StringUtils.equals(it.unit, "NUMBER")) {
                        (it.number * it.weight * it.groupNum * multi / 3F).roundToInt().toFloat()
                    } else {
                        it.weight * it.number * it.groupNum * multi
                    }
                } else {
                    if (!StringUtils.equals(it.unit, "NUMBER")) {
                        (it.number * it.weight * multi / 3F).roundToInt().toFloat()
                    } else
                        it.weight * it.number * multi
                }
                groupCapacity += capacity
            }
            if (!StringUtils.equals(scheduleMotionGroupInfo.motionGroupActType, "SINGLE")) {
                // For a group whose type is not "SINGLE", the summed action capacity is multiplied
                // by the group's groupNum; a group sum of 40 with groupNum 3 becomes 120.
                groupCapacity *= scheduleMotionGroupInfo.groupNum
            }
            totalCapacity += groupCapacity
        }
        if (totalCapacity > 0) {
            val capacityStr = formatFloat(totalCapacity)
            val sbStr = SpannableStringBuilder("容量 $capacityStr kg")
            // The prefix "容量 " is 3 characters and one space follows the number, so this index
            // points at "k"; for "150" the text "容量 150 kg" has length 9 and the span covers
            // indices 7 to 9.
            val startIndex = capacityStr.length + 4
            sbStr.setSpan(AbsoluteSizeSpan(AutoSizeUtils.sp2px(this@EditorSchedulePlanActivity, 11F)), startIndex, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //单位kg使用11sp字号
            viewDataBinding.tvWeight.text = sbStr
        } else viewDataBinding.tvWeight.text = ""
    }

    /**
     * Selects the remembered tab, shows its actions as candidates, and registers the tab click
     * handler; a null response sets nothing, and every non-null response registers the handler
     * again.
     */
    override fun onNetworkResponded(dataList: List<ActionListInfo>?, isDataUpdated: Boolean) {
        //初始化左侧分组数据
        dataList?.let {
            if (it.isNotEmpty()) {
                // The isSelect flag is stored on the response objects themselves, so the tab
                // adapter reads the highlight from its data.
                it[selectGroupPosition].isSelect = true
                mGroupAdapter.setList(it)
                //初始化右侧备选动作数据
                mContentAdapter.setList(it[selectGroupPosition].actList)
            }
            mGroupAdapter.setOnItemClickListener { adapter, view, position ->
                val data = mGroupAdapter.data
                // Tapping the tab that is already selected does nothing; otherwise the old and new
                // tabs are both rewritten with setData so their highlight redraws, then the
                // candidate list is swapped.
                if (position != selectGroupPosition) {
                    data[selectGroupPosition].isSelect = false
                    mGroupAdapter.setData(selectGroupPosition, data[selectGroupPosition])
                    data[position].isSelect = true
                    mGroupAdapter.setData(position, data[position])
                    selectGroupPosition = position
                    mContentAdapter.setList(data[position].actList)
                }
            }
        }
    }

    /**
     * The left button empties the selected list and posts size 0; tvWeight is blanked here because
     * the observer's empty branch does not touch it. The right button only records the event and
     * closes the dialog.
     */
    private fun showClearDialog() = DialogCenterFactory(this).showConfirmDialog("确定清空", "继续编辑", "确定清空所有内容?清空后无法恢复", 0, object : LeftClickListener {
        override fun click() {
            CommonBuryPointUtil.buryPointData("empty_empty", "edit_schedule", "recording_function")

            viewDataBinding.tvWeight.text = ""
            mActionAdapter.setList(ArrayList())
            viewModel.actionListSize.postValue(mActionAdapter.data.size)
        }
    }, object : RightClickListener {
        override fun click() {
            CommonBuryPointUtil.buryPointData("empty_continue", "edit_schedule", "recording_function")

        }
    })

    /**
     * Confirming leaves with RESULT_OK and the ifEdit extra without posting the list, so unsaved
     * edits are dropped; the right button keeps the user editing.
     */
    private fun showQuitDialog() = DialogCenterFactory(this).showConfirmDialog("确认退出", "继续编辑", "未点击页面右上方“完成”按钮，退出后已编辑内容不会保存", 0, object : LeftClickListener {
        override fun click() {
            CommonBuryPointUtil.buryPointData("exit", "edit_schedule", "recording_function")

            val intent = Intent()
            intent.putExtra("ifEdit", ifEdit)
            setResult(RESULT_OK, intent)
            finish()
        }
    }, object : RightClickListener {
        override fun click() {
            CommonBuryPointUtil.buryPointData("continue", "edit_schedule", "recording_function")
        }
    })

    /**
     * Formats to one decimal place and drops a trailing ".0": 150.0 becomes "150" and 12.5 stays
     * "12.5". String.format uses the default locale, so the separator follows the device settings.
     */
    private fun formatFloat(number: Float): String {
        var result: String = String.format("%.1f", number)
        if (result.endsWith(".0")) {
            result = result.substring(0, result.length - 2);
        }
        return result;
    }

    override fun onDestroy() {
        // The soft input listener attached to this window is removed before the base class tears
        // the activity down.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

}

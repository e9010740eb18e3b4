/*
 * Drives a two-pane editor for a workout plan's action list. Groups received through
 * onNetworkResponded fill a horizontal tab strip, and the selected group's actions fill a
 * catalogue on the right. Tapping a catalogue entry appends a RecommendGroupInfo with default sets
 * to the left list; that list can also be seeded from a JSON extra, reordered by drag and pruned
 * by delete. Every change to the left list's size is posted to viewModel.actionListSize, whose
 * observer toggles the empty-state views and recomputes the total load shown in tvWeight.
 * Completing publishes the list as JSON on the "actionList" LiveEventBus channel, while backing
 * out returns only an ifEdit flag.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.cj.common.bean.fitnessLog.RecommendGroupInfo
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessPlanEditorBinding
import com.telbelia.sdb.fitnessSchedule.adapter.EditorChangeListener
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorContentAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessEditorActionAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.EditorFitnessViewModel
import com.chad.library.adapter.base.listener.OnItemDragListener
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 健身计划,编辑界面
 */
class EditorFitnessPlanActivity :
    BaseMvvmActivity<ActivityFitnessPlanEditorBinding, EditorFitnessViewModel, List<ActionListInfo>>() {

    private lateinit var mGroupAdapter: FitnessActionEditorGroupAdapter
    private lateinit var mActionAdapter: FitnessEditorActionAdapter
    private lateinit var mContentAdapter: FitnessActionEditorContentAdapter
    private var selectGroupPosition = 0 //选中的动作组位置
    /**
     * Set true when an action is added or deleted; drag reordering and clearing leave it
     * unchanged. It decides whether backing out asks for confirmation, and it is returned in the
     * result extra "ifEdit".
     */
    private var ifEdit = false
    private var isEditor = false //是否来自编辑

    override fun getViewModel(): EditorFitnessViewModel {
        return ViewModelProvider(this)[EditorFitnessViewModel::class.java]
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fitness_plan_editor
    }

    /**
     * Removes the soft-input listener attached to this window before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(this.window)
        super.onDestroy()
    }

    override fun onViewCreated() {
        //状态栏颜色设置
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)
        // A missing extra falls back to an empty title.
        val groupName = intent.getStringExtra("groupName") ?: ""
        isEditor = intent.getBooleanExtra("isEditor", false)
        viewDataBinding.tvName.text = groupName
        mGroupAdapter = FitnessActionEditorGroupAdapter()
        viewDataBinding.rvTitle.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvTitle.adapter = mGroupAdapter


        //左边列表设置
        mActionAdapter = FitnessEditorActionAdapter()
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        // Only the end of a drag is handled; the start and move callbacks are left empty.
        val onItemDragListener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(holder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int,
            ) {
            }

            override fun onItemDragEnd(holder: RecyclerView.ViewHolder, pos: Int) {
                // Rebinds every row once a drop finishes, after the draggable module has already
                // reordered the adapter data.
                mActionAdapter.notifyDataSetChanged()
            }
        }
        mActionAdapter.draggableModule.isDragEnabled = true
        mActionAdapter.draggableModule.setOnItemDragListener(onItemDragListener)
        viewDataBinding.rvAction.adapter = mActionAdapter
        mActionAdapter.addChildClickViewIds(com.telbelia.sdb.R.id.iv_delete)

        mActionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                // Deleting counts as an edit, so backing out afterwards triggers the quit dialog
                // while rows remain.
                ifEdit = true
                mActionAdapter.removeAt(position)
                // Cleared here directly because the observer's empty branch does not touch
                // tvWeight.
                if (mActionAdapter.data.isEmpty()) viewDataBinding.tvWeight.text = ""
                // postValue delivers to the observer later on the main thread, so the observer
                // recomputes from the already shrunk list.
                viewModel.actionListSize.postValue(mActionAdapter.data.size)
            }
        }


        // Called by the adapter when a row's values change. It recomputes the total with the same
        // formula as the actionListSize observer, without changing visibility or scroll position.
        mActionAdapter.setEditorChangeListener(object : EditorChangeListener {
            override fun onChange() {
                var totalWeight = 0.0f
                for (editorActionInfo in mActionAdapter.data) {
                    // NUMBER rows count weight × reps × sets; any other unit converts its count at
                    // three per rep, rounded. Example: weight 5, SECOND, number 30, groupNum 3
                    // gives 5 × 10 × 3 = 150, while weight 5, NUMBER, 8 reps, 3 sets gives 120.
                    val weight = if (StringUtils.equals(
                            editorActionInfo.unit,
                            "NUMBER"
                        )
                    ) editorActionInfo.weight * editorActionInfo.number * editorActionInfo.groupNum else editorActionInfo.weight * (editorActionInfo.number / 3.0).roundToInt() * editorActionInfo.groupNum
                    totalWeight = totalWeight + weight
                }
                // A zero total, as for rows whose weight is 0, blanks the label instead of showing
                // 0 Kg.
                if (totalWeight > 0.0f) {
                    val formattedWeight = formatFloat(totalWeight)
                    viewDataBinding.tvWeight.text =
                        String.format(Locale.getDefault(), "容量 %s Kg", formattedWeight)
                } else {
                    viewDataBinding.tvWeight.text = ""
                }
            }
        })
        // Editing an existing plan seeds the left list from the recommendList JSON extra;
        // otherwise the list starts empty.
        if (isEditor) {
            val initRecommendList = intent.getStringExtra("recommendList") ?: ""
            LogUtils.dTag("editor_log", "recommendList=$initRecommendList")
            val recommendList: ArrayList<RecommendGroupInfo>? = GsonUtils.fromJson(
                initRecommendList,
                object : TypeToken<ArrayList<RecommendGroupInfo?>?>() {}.type
            )
            mActionAdapter.setList(recommendList)
            if (mActionAdapter.data.isNotEmpty()) {
                // Scrolls so that the last seeded action is visible.
                viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            }
            // Posting the size triggers the observer, so the empty-state views and the capacity
            // label match the seeded list.
            viewModel.actionListSize.postValue(mActionAdapter.data.size)
        }


        //右边列表设置
        mContentAdapter = FitnessActionEditorContentAdapter()
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.COLUMN
        manager.justifyContent = JustifyContent.FLEX_END
        viewDataBinding.rvMovement.layoutManager = FlexboxLayoutManager(this)
        viewDataBinding.rvMovement.adapter = mContentAdapter
        viewDataBinding.tvCustom.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)){
                return@setOnClickListener;
            }
            CommonBuryPointUtil.buryPointData("custom_actions","edit_schedule","recording_function");
            // Opens the custom action list screen without expecting a result back.
            ActivityUtils.startActivity(CustomActionListActivity::class.java)
        }

        // Keeps the screen in step with the left list. With rows present it shows the clear and
        // hint views, hides tvEmpty, switches the complete button's background and recomputes
        // capacity; with none it reverses those views.
        viewModel.actionListSize.observe(this) { size ->
            if (size > 0) {  //当左边列表有数据时
                viewDataBinding.tvClear.visibility = View.VISIBLE
                viewDataBinding.tvAddTips.visibility = View.VISIBLE
                viewDataBinding.tvEmpty.visibility = View.GONE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.btn_background);


                //计算容量
                val list = mActionAdapter.data
                var totalWeight = 0.0f
                for (editorActionInfo in list) {
                    val weight = if (StringUtils.equals(
                            editorActionInfo.unit,
                            "NUMBER"
                        )
                    ) editorActionInfo.weight * editorActionInfo.number * editorActionInfo.groupNum else editorActionInfo.weight * (editorActionInfo.number / 3.0).roundToInt() * editorActionInfo.groupNum
                    totalWeight = totalWeight + weight
                }
                if (totalWeight > 0.0f) {
                    val formattedWeight = formatFloat(totalWeight)
                    viewDataBinding.tvWeight.text =
                        String.format(Locale.getDefault(), "容量 %s Kg", formattedWeight)
                } else {
                    viewDataBinding.tvWeight.text = ""
                }

                // Keeps the newest row in view; this branch runs only when size > 0, so list.size
                // - 1 is a valid index.
                viewDataBinding.rvAction.smoothScrollToPosition(list.size - 1)
            } else {
                //当左边列表没数据时候
                viewDataBinding.tvClear.visibility = View.GONE
                viewDataBinding.tvAddTips.visibility = View.GONE
                viewDataBinding.tvEmpty.visibility = View.VISIBLE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.circle_sign_ed_bg);
            }
        }

        mContentAdapter.setOnItemClickListener { adapter, view, position ->
            CommonBuryPointUtil.buryPointData("select_undetermined","edit_schedule","recording_function");
            // Builds a new row from the tapped catalogue entry with defaults: 30 for SECOND units
            // or 8 otherwise, 3 sets, 30 rest after and between sets, and a starting weight of 5
            // only when the entry has capacity.
            val info = mContentAdapter.data[position]
            val editorActionInfo = RecommendGroupInfo()
            // Converts the catalogue id into the row's integer actId.
            editorActionInfo.actId = info.id.toInt()
            editorActionInfo.number =
                if (StringUtils.equals(info.unit, "SECOND")) 30 else 8
            editorActionInfo.unit = info.unit
            editorActionInfo.groupNum = 3
            editorActionInfo.actName = info.actName
            editorActionInfo.afterGroupRest = 30
            editorActionInfo.interGroupRest = 30
            editorActionInfo.weight = if (info.capacity)  5.0f else 0.0f
            mActionAdapter.addData(editorActionInfo)
            viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            mActionAdapter.notifyDataSetChanged()
            // The posted size re-runs the observer, which recalculates capacity including the new
            // row.
            viewModel.actionListSize.postValue(mActionAdapter.data.size)
            ifEdit = true
        }
        viewDataBinding.tvComplete.setOnClickListener { v -> 
            if (AntiShakeUtils.isInvalidClick(v)){
                return@setOnClickListener;
            }
            CommonBuryPointUtil.buryPointData("complete","edit_schedule","recording_function");
            val editList = mActionAdapter.data
            // With an empty list, Complete does nothing, so the user must add at least one action
            // or leave via back.
            if (!editList.isEmpty()) {
                val json = GsonUtils.toJson(editList)
                LogUtils.dTag("editor_log", "data=$json")
                // The receiver of the actionList channel gets the whole list as one JSON string;
                // no activity result is set on this path.
                LiveEventBus.get(
                    "actionList",
                    String::class.java
                ).post(json)
                finish()
            }
        }
        viewDataBinding.tvClear.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)){
                return@setOnClickListener;
            }
            CommonBuryPointUtil.buryPointData("empty","edit_schedule","recording_function");
            showClearDialog()
        }
        viewDataBinding.back.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)){
                return@setOnClickListener;
            }
            // Routes the toolbar arrow through the dispatcher so it shares the callback below with
            // the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(
            this,  // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CommonBuryPointUtil.buryPointData("return","edit_schedule","recording_function");
                    // Confirmation is asked only when rows remain and an add or delete has
                    // happened; otherwise the activity finishes at once with RESULT_OK and the
                    // ifEdit flag.
                    if (!mActionAdapter.data.isEmpty() && ifEdit) showQuitDialog() else {
                        val intent = Intent()
                        intent.putExtra("ifEdit", ifEdit)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            })
    }

    override fun onNetworkResponded(
        dataList: List<ActionListInfo>?,
        isDataUpdated: Boolean,
    ) {
        // A null list is ignored entirely, which leaves the tab click listener unset.
        if (dataList != null) {
            if (!dataList.isEmpty()) {
                // selectGroupPosition starts at 0, so the first response selects the first group
                // and shows its actions; a later response indexes with whichever group was last
                // chosen.
                dataList[selectGroupPosition].isSelect = true
                mGroupAdapter.setList(dataList)
                mContentAdapter.setList(dataList[selectGroupPosition].actList)
            }
            mGroupAdapter.setOnItemClickListener { adapter, view, position ->
                val data = mGroupAdapter.data
                // Tapping the active tab does nothing. Otherwise the old tab is unselected and the
                // new one selected, each through setData so only those two rows refresh, and then
                // the right list swaps to the new group's actions.
                if (position != selectGroupPosition) {
                    val oldInfo = data[selectGroupPosition]
                    oldInfo.isSelect = false
                    mGroupAdapter.setData(selectGroupPosition, oldInfo)
                    val newInfo = data[position]
                    newInfo.isSelect = true
                    mGroupAdapter.setData(position, newInfo)
                    selectGroupPosition = position
                    //列表切换
                    mContentAdapter.setList(data[position].actList)
                }
            }
        }
    }

    /**
     * The left button confirms clearing; the right button only logs and keeps the list.
     */
    private fun showClearDialog() {
        DialogCenterFactory(this)
            .showConfirmDialog(
                "确定清空",
                "继续编辑",
                "确定清空所有内容?清空后无法恢复",
                0,
                object : LeftClickListener {
                    override fun click() {
                        CommonBuryPointUtil.buryPointData("empty_empty","edit_schedule","recording_function");
                        viewDataBinding.tvWeight.text = ""
                        //清除全部数据,设置空的集合
                        mActionAdapter.setList(ArrayList())
                        viewModel.actionListSize.postValue(mActionAdapter.data.size)
                    }
                },
                object : RightClickListener {
                    override fun click() {
                        CommonBuryPointUtil.buryPointData("empty_continue","edit_schedule","recording_function");
                    }
                })
    }


    /**
     * Shown from back handling. The left button exits with RESULT_OK and ifEdit and leaves the
     * list unpublished, while the right button keeps the user on the screen.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this)
            .showConfirmDialog(
                "确认退出",
                "继续编辑",
                "未点击页面右上方“完成”按钮，退出后已编辑内容不会保存",
                0,
                object : LeftClickListener {
                    override fun click() {
                        CommonBuryPointUtil.buryPointData("exit","edit_schedule","recording_function");
                        val intent = Intent()
                        intent.putExtra("ifEdit", ifEdit)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                },
                object : RightClickListener {
                    override fun click() {
                        CommonBuryPointUtil.buryPointData("continue","edit_schedule","recording_function");
                    }
                })
    }

    //总容量转String
    @SuppressLint("DefaultLocale")
    private fun formatFloat(f: Float): String {
        // Formats to one decimal place, then drops a trailing .0: 150.0 becomes 150, while 12.5
        // stays 12.5.
        var s = String.format("%.1f", f)
        if (s.endsWith(".0")) {
            s = s.substring(0, s.length - 2)
        }
        return s
    }
}

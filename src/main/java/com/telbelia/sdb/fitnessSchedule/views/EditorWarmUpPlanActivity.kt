/*
 * Edits the warm-up and stretch parts of a schedule as two lists of motion groups, with only one
 * list on screen at a time in a draggable list. On creation it reads the note from the launching
 * intent and, when editing, the JSON of both parts, storing the parts in the view model's
 * warmUpGroup and stretchGroup LiveData. selectTitle (0 for warm-up, 1 for stretch) decides which
 * of the two every add, delete, drag and clear writes back to. Action categories arrive through
 * onNetworkResponded and fill a category strip and an action grid; tapping an action appends a new
 * group. actionListSize keeps the combined count of both parts, which drives the empty state and
 * gates Complete; Complete posts both parts and the note as JSON on an event bus, while leaving by
 * back returns only an ifEdit flag.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.graphics.Color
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
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ActionListInfo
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
import com.telbelia.sdb.databinding.ActivityScheduleWarmUpEditorBinding
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorContentAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.FitnessActionEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleEditorGroupAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.EditorFitnessViewModel
import java.util.HashMap

/**
 * The third type argument is the type of data the base class hands to onNetworkResponded.
 */
class EditorWarmUpPlanActivity : BaseMvvmActivity<ActivityScheduleWarmUpEditorBinding, EditorFitnessViewModel, List<ActionListInfo>>() {

    /**
     * When true, existing groups are read from the "warmUpGroup" and "stretchGroup" intent extras;
     * otherwise both parts start empty.
     */
    private var isEditor = false

    /**
     * Starting note text from the intent; when it is not empty, the edit field is shown straight
     * away instead of the placeholder.
     */
    private var warmUpNote = ""

    /**
     * Set to true only by the delete and add handlers. Back navigation reads it to decide whether
     * to ask for confirmation, and it is returned to the caller as the "ifEdit" extra.
     */
    private var ifEdit = false

    /**
     * 0 means the warm-up tab is shown, 1 means the stretch tab; every write of
     * mActionAdapter.data goes to the LiveData of this tab.
     */
    private var selectTitle = 0

    /**
     * Index of the highlighted category in mGroupAdapter; starting at 0 makes the first category
     * selected on the first response.
     */
    private var selectGroupPosition = 0

    /**
     * Holds only the groups of the visible tab; after each change its data is copied into that
     * tab's LiveData, which also stores the hidden tab's list.
     */
    private lateinit var mActionAdapter: ScheduleEditorGroupAdapter

    private lateinit var mGroupAdapter: FitnessActionEditorGroupAdapter

    /**
     * Grid of the actions in the selected category; tapping one appends a new group to
     * mActionAdapter.
     */
    private lateinit var mContentAdapter: FitnessActionEditorContentAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_warm_up_editor
    }

    override fun getViewModel(): EditorFitnessViewModel {
        // The view model is scoped to this activity.
        return ViewModelProvider(this)[EditorFitnessViewModel::class.java]
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTitle)
        isEditor = intent.getBooleanExtra("isEditor", false)
        warmUpNote = intent.getStringExtra("warmUpNote") ?: ""
        viewDataBinding.etNote.setText(warmUpNote)
        // A note passed in means the user already wrote one, so the placeholder icon and hint give
        // way to the edit field.
        if (warmUpNote.isNotEmpty()) {
            viewDataBinding.ivNote.visibility = View.GONE
            viewDataBinding.tvNote.visibility = View.GONE
            viewDataBinding.etNote.visibility = View.VISIBLE
        }
        viewDataBinding.tvTitle.text = "热身拉伸"
        //titleRecyclerView
        mGroupAdapter = FitnessActionEditorGroupAdapter()
        viewDataBinding.rvTitle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvTitle.adapter = mGroupAdapter
        //编辑
        mActionAdapter = ScheduleEditorGroupAdapter()
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        // Only the end of a drag is handled; the draggable module has already reordered
        // mActionAdapter.data by then.
        val listener: OnItemDragListener = object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Copies the new order into the visible tab's LiveData; postValue delivers it on
                // the main thread later rather than at once.
                mActionAdapter.notifyDataSetChanged()
                if (selectTitle == 0) {
                    viewModel.warmUpGroup.postValue(mActionAdapter.data.toMutableList())
                } else {
                    viewModel.stretchGroup.postValue(mActionAdapter.data.toMutableList())
                }
            }
        }
        mActionAdapter.draggableModule.isDragEnabled = true
        mActionAdapter.draggableModule.setOnItemDragListener(listener)
        viewDataBinding.rvAction.adapter = mActionAdapter
        // Registers the delete icon as a child click so that the listener below receives its taps.
        mActionAdapter.addChildClickViewIds(R.id.iv_delete)
        mActionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    ifEdit = true
                    // Removing first means the copy below no longer contains the deleted group.
                    mActionAdapter.removeAt(position)
                    if (selectTitle == 0) {
                        viewModel.warmUpGroup.value = mActionAdapter.data.toMutableList()
                    } else {
                        viewModel.stretchGroup.value = mActionAdapter.data.toMutableList()
                    }
                    // Total over both tabs: with 2 warm-up and 3 stretch groups, deleting one
                    // warm-up group posts 4; reaching 0 switches to the empty state.
                    viewModel.actionListSize.postValue(
                        (viewModel.warmUpGroup.value?.size
                            ?: 0) + (viewModel.stretchGroup.value?.size ?: 0)
                    )
                }
            }
        }
        // These observers only log each group; the UI does not depend on them.
        viewModel.warmUpGroup.observe(this) {
            it?.forEach { info: ScheduleMotionGroupInfo ->
                LogUtils.dTag("warm_log", "warm=$info")
            }
        }
        viewModel.stretchGroup.observe(this) {
            it?.forEach { info: ScheduleMotionGroupInfo ->
                LogUtils.dTag("warm_log", "stretch=$info")
            }
        }
        if (isEditor) {
            val warmUpInfo = intent.getStringExtra("warmUpGroup") ?: ""
            val stretchInfo = intent.getStringExtra("stretchGroup") ?: ""
            LogUtils.dTag("schedule_log", "warmUpInfo=${warmUpInfo}")
            LogUtils.dTag("schedule_log", "stretchInfo=$stretchInfo")

            // An empty extra yields a group whose motion list is null, so the LiveData becomes
            // null and counts as 0 in actionListSize.
            val warmUpGson = if (StringUtils.isEmpty(warmUpInfo)) {
                ScheduleGroupInfo(null, "热身", 0, 0)
            } else {
                GsonUtils.fromJson(warmUpInfo, ScheduleGroupInfo::class.java)
            }
            // toMutableList gives the LiveData its own list, separate from the parsed list handed
            // to the adapter below.
            viewModel.warmUpGroup.value = warmUpGson.motionGroupV3DO?.toMutableList()
            val stretchGson = if (StringUtils.isEmpty(stretchInfo)) {
                ScheduleGroupInfo(null, "拉伸", 0, 0)
            } else {
                GsonUtils.fromJson(stretchInfo, ScheduleGroupInfo::class.java)
            }
            viewModel.stretchGroup.value = stretchGson.motionGroupV3DO?.toMutableList()
            // The warm-up tab is shown first, which matches the initial selectTitle of 0.
            mActionAdapter.setList(warmUpGson.motionGroupV3DO)
            // Scrolls to the last group so that newly appended groups are in view.
            if (mActionAdapter.data.isNotEmpty()) {
                viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            }
            viewModel.actionListSize.postValue(
                (viewModel.warmUpGroup.value?.size
                    ?: 0) + (viewModel.stretchGroup.value?.size ?: 0)
            )
        }
        mContentAdapter = FitnessActionEditorContentAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.COLUMN
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_END
        viewDataBinding.rvMovement.layoutManager = FlexboxLayoutManager(this)
        // Filled by onNetworkResponded with the actions of the selected category.
        viewDataBinding.rvMovement.adapter = mContentAdapter
        viewDataBinding.tvCustom.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // 压测-自定义动作 （点击）
            CommonBuryPointUtil.buryPointData(
                "custom_actions",
                "edit_schedule",
                "recording_function"
            )

            clearNoteFocus()
            // Adding a custom action happens in CustomActionListActivity; nothing here waits for a
            // result from it.
            ActivityUtils.startActivity(CustomActionListActivity::class.java)
        }
        // A positive count shows Clear and the add tips, hides the empty text and gives Complete
        // its active background; 0 reverses all four.
        viewModel.actionListSize.observe(this) {
            if (it > 0) {
                viewDataBinding.tvClear.visibility = View.VISIBLE
                viewDataBinding.tvAddTips.visibility = View.VISIBLE
                viewDataBinding.tvEmpty.visibility = View.GONE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.btn_background)
            } else {
                viewDataBinding.tvClear.visibility = View.GONE
                viewDataBinding.tvAddTips.visibility = View.GONE
                viewDataBinding.tvEmpty.visibility = View.VISIBLE
                viewDataBinding.tvComplete.setBackgroundResource(R.drawable.circle_sign_ed_bg)
            }
        }
        // Builds a one-action group from the tapped catalogue entry using fixed defaults, and
        // appends it to the visible tab.
        mContentAdapter.setOnItemClickListener { adapter, view, position ->
            // 压测-选择待定 （点击）
            CommonBuryPointUtil.buryPointData(
                "select_undetermined",
                "edit_schedule",
                "recording_function"
            )
            clearNoteFocus()
            val data = mContentAdapter.data[position]
            val info = data.run {
                // Numeric defaults: 30 when unit equals "SECOND", otherwise 8; 5 when capacity is
                // true, otherwise 0; the other numbers are constants.
                ScheduleActionInfo(
                    null,
                    this.id,
                    this.actName,
                    "SINGLE",
                    30,
                    this.capacity,
                    3,
                    30,
                    this.isMerged,
                    this.isIfCustom,
                    if (StringUtils.equals(
                            this.unit,
                            "SECOND"
                        )
                    ) 30 else 8,
                    this.unit,
                    if (this.capacity) 5F else 0f,
                    "",
                    null,
                    this.actPicPath,
                    instrumentList = arrayListOf()
                )
            }
            // A new group starts with 3 sets and 30 for both rest fields, and takes its name from
            // the action.
            val tempInfo = ScheduleMotionGroupInfo(
                actGroupName = data.actName,
                interGroupRest = 30,
                afterGroupRest = 30,
                groupNum = 3,
                motionGroupActType = "SINGLE",
                isMerged = data.isMerged,
                actList = mutableListOf(info)
            )
            // The adapter and the LiveData get the same new group, but they hold it in separate
            // lists.
            mActionAdapter.addData(tempInfo)
            viewDataBinding.rvAction.smoothScrollToPosition(mActionAdapter.data.size - 1)
            mActionAdapter.notifyDataSetChanged()
            // A non-null LiveData list is changed in place and then assigned again so that
            // observers fire; a null list is replaced with a new one.
            if (selectTitle == 0) {
                val list =
                    viewModel.warmUpGroup.value ?: arrayListOf<ScheduleMotionGroupInfo>()
                list.add(tempInfo)
                viewModel.warmUpGroup.value = list
            } else {
                val list =
                    viewModel.stretchGroup.value ?: arrayListOf<ScheduleMotionGroupInfo>()
                list.add(tempInfo)
                viewModel.stretchGroup.value = list
            }
            viewModel.actionListSize.postValue(
                (viewModel.warmUpGroup.value?.size
                    ?: 0) + (viewModel.stretchGroup.value?.size ?: 0)
            )
            // Adding counts as an edit, so leaving with a non-empty list asks for confirmation.
            ifEdit = true
        }
        viewDataBinding.tvComplete.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearNoteFocus()
            // 压测-完成 event（点击）
            CommonBuryPointUtil.buryPointData(
                "complete",
                "edit_schedule",
                "recording_function"
            )
            // With no groups in either tab the tap does nothing, and the screen stays open.
            val actionListSize = viewModel.actionListSize.value ?: 0
            if (actionListSize > 0) { //有动作
                val map = HashMap<String, String>()
                // A null part is sent as an empty string rather than as JSON null.
                val tempWarm =
                    if (viewModel.warmUpGroup.value == null) "" else GsonUtils.toJson(viewModel.warmUpGroup.value)
                val tempStretch =
                    if (viewModel.stretchGroup.value == null) "" else GsonUtils.toJson(viewModel.stretchGroup.value)
                val note =
                    viewDataBinding.etNote.text.toString()
                map["warmUp"] = tempWarm
                map["stretch"] = tempStretch
                map["note"] = note
                // Each value in the map is itself a JSON string, so the posted payload holds the
                // two group lists as nested JSON strings beside the plain note.
                val data = GsonUtils.toJson(map)
                LogUtils.dTag("editor_log", "data=${data}")
                // The receiver must subscribe to this exact channel name to get the edited parts;
                // no activity result is set on this path.
                LiveEventBus.get("warmUpEditorCompalete", String::class.java).post(data)
                finish()
            }

        }
        viewDataBinding.tvClear.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // 压测-清空 event（点击）
            CommonBuryPointUtil.buryPointData(
                "empty",
                "edit_schedule",
                "recording_function"
            )
            clearNoteFocus()
            showClearDialog()
        }
        viewDataBinding.ivBack.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearNoteFocus()
            // Goes through the dispatcher so that the callback registered below decides whether to
            // confirm.
            onBackPressedDispatcher.onBackPressed()
        }
        // 压测-备注区域 （点击）
        viewDataBinding.clNote.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            addNoteFocus()
        }
        viewDataBinding.tvWarmUp.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Switches only when the other tab is active, so tapping the current tab again does
            // not reload its list.
            if (selectTitle == 1) {
                selectWarmUp()
            }
        }
        viewDataBinding.tvStretch.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (selectTitle == 0) {
                selectStretch()
            }
        }
        // Replaces the default back behaviour for both the system back action and the back arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 压测-return event（点击）
                CommonBuryPointUtil.buryPointData(
                    "return",
                    "edit_schedule",
                    "recording_function"
                )
                // Only the visible tab is checked: with an empty list here or no add or delete,
                // the activity returns the ifEdit result at once.
                if (!mActionAdapter.data.isEmpty() && ifEdit) {
                    showQuitDialog()
                } else {
                    val intent = Intent().apply {
                        putExtra("ifEdit", ifEdit)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

        })
    }

    /**
     * Marks the category at selectGroupPosition as selected and shows its actions; the click
     * listener is installed even when the list is empty.
     */
    override fun onNetworkResponded(dataList: List<ActionListInfo>?, isDataUpdated: Boolean) {
        if (dataList != null) {
            if (dataList.isNotEmpty()) {
                dataList[selectGroupPosition].isSelect = true
                mGroupAdapter.setList(dataList)
                mContentAdapter.setList(dataList[selectGroupPosition].actList)
            }
            mGroupAdapter.setOnItemClickListener { adapter, view, position ->
                val data = mGroupAdapter.data
                // Tapping the highlighted category again does nothing; otherwise the old entry is
                // unselected and the new one selected, each through setData so only those rows
                // refresh.
                if (position != selectGroupPosition) {
                    val info = data[selectGroupPosition]
                    info.isSelect = false
                    mGroupAdapter.setData(selectGroupPosition, info)
                    val tempInfo = data[position]
                    tempInfo.isSelect = true
                    mGroupAdapter.setData(position, tempInfo)
                    selectGroupPosition = position
                    mContentAdapter.setList(data[position].actList)
                }
            }
        }
    }

    /**
     * Confirms and then clears only the visible tab; the hidden tab keeps its groups and still
     * counts toward actionListSize.
     */
    private fun showClearDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "确定清空", "继续编辑",
            "确定清空所有内容?清空后无法恢复",
            0,
            object : LeftClickListener {
                override fun click() {
                    // 压测-清空-【确定清空】 event（点击）
                    CommonBuryPointUtil.buryPointData(
                        "empty_empty",
                        "edit_schedule",
                        "recording_function"
                    )
                    mActionAdapter.setList(arrayListOf())
                    // set synchronously so the size below is computed from the cleared list
                    if (selectTitle == 0) {
                        viewModel.warmUpGroup.value = arrayListOf()
                    } else {
                        viewModel.stretchGroup.value = arrayListOf()
                    }
                    // Example: with 2 warm-up and 3 stretch groups, clearing on the stretch tab
                    // posts 2, so Clear and Complete stay active.
                    viewModel.actionListSize.postValue(
                        (viewModel.warmUpGroup.value?.size
                            ?: 0) + (viewModel.stretchGroup.value?.size ?: 0)
                    )
                }
            },
            object : RightClickListener {
                override fun click() {
                    // 压测-清空-【继续编辑】 event（点击）
                    CommonBuryPointUtil.buryPointData(
                        "empty_continue",
                        "edit_schedule",
                        "recording_function"
                    )
                }

            })
    }

    /**
     * The left button leaves with the ifEdit result, dropping unsaved groups; the right button
     * only records the event and stays.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this).showConfirmDialog("确认退出", "继续编辑",
            "未点击页面右上方“完成”按钮，退出后已编辑内容不会保存", 0,
            object : LeftClickListener {
                override fun click() {
                    // 压测-return-【退出】 event（点击
                    CommonBuryPointUtil.buryPointData(
                        "exit",
                        "edit_schedule",
                        "recording_function"
                    )
                    val intent = Intent().apply {
                        putExtra("ifEdit", ifEdit)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }, object : RightClickListener {
                override fun click() {
                    // 压测-return-【继续编辑】 event（点击）
                    CommonBuryPointUtil.buryPointData(
                        "continue",
                        "edit_schedule",
                        "recording_function"
                    )
                }

            })
    }

    /**
     * Swaps the tab styles and reloads the list from the LiveData, which holds the last copy
     * written while warm-up was visible.
     */
    private fun selectWarmUp() {
        selectTitle = 0
        viewDataBinding.tvWarmUp.setTextColor(Color.WHITE)
        viewDataBinding.tvWarmUp.setBackgroundResource(R.drawable.round_437df6_bg)
        viewDataBinding.tvStretch.setTextColor(Color.parseColor("#437DF6"))
        viewDataBinding.tvStretch.setBackgroundColor(Color.WHITE)
        val warmUpData = viewModel.warmUpGroup.value
        mActionAdapter.setList(warmUpData)
    }

    /**
     * Mirror of selectWarmUp for the stretch tab.
     */
    private fun selectStretch() {
        selectTitle = 1
        viewDataBinding.tvStretch.setTextColor(Color.WHITE)
        viewDataBinding.tvStretch.setBackgroundResource(R.drawable.round_437df6_bg)
        viewDataBinding.tvWarmUp.setTextColor(Color.parseColor("#437DF6"))
        viewDataBinding.tvWarmUp.setBackgroundColor(Color.WHITE)
        val stretchData = viewModel.stretchGroup.value
        mActionAdapter.setList(stretchData)
    }

    /**
     * Shows the edit field in place of the placeholder and opens the soft keyboard on it.
     */
    private fun addNoteFocus() {
        viewDataBinding.ivNote.visibility = View.GONE
        viewDataBinding.tvNote.visibility = View.GONE
        viewDataBinding.etNote.visibility = View.VISIBLE
        viewDataBinding.etNote.requestFocus()
        KeyboardUtils.showSoftInput(viewDataBinding.etNote)
    }

    /**
     * Called before navigation and list actions; the placeholder comes back only when the note is
     * empty, so a written note stays visible.
     */
    private fun clearNoteFocus() {
        if (viewDataBinding.etNote.text.toString().isEmpty()) {
            viewDataBinding.ivNote.visibility = View.VISIBLE
            viewDataBinding.tvNote.visibility = View.VISIBLE
            viewDataBinding.etNote.visibility = View.INVISIBLE
        }
        viewDataBinding.etNote.clearFocus()
        KeyboardUtils.hideSoftInput(viewDataBinding.etNote)
    }


    /**
     * Formats to one decimal place and drops a trailing ".0": 5.0 gives "5", and 5.46 gives "5.5".
     */
    private fun formatFloat(value: Float): String {
        val format = String.format("%.1f", value)
        return if (format.endsWith(".0")) {
            format.substring(0, format.length - 2)
        } else {
            format
        }
    }

    override fun onDestroy() {
        // Unregisters the soft input listener for this window before the base class tears down.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }
}

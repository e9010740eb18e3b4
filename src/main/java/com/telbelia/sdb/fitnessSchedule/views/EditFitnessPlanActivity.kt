/*
 * Edits an existing fitness plan that arrives as a serialized CreateTrainingBean. initData turns
 * the plan's groups of action lists into CreateGroupInfo rows in a draggable CreateFitnessAdapter,
 * where the user can rename, reorder, delete or add groups. A row's actions are replaced in one of
 * two ways: from EditorFitnessPlanActivity, which is launched after editorPosition is set and
 * reports back through the "actionList" LiveEventBus message, or from a server recommendation
 * loaded by getRecommendGroup. Both paths write into the adapter row and post true to canCreate.
 * The create button, which acts only while canCreate is true, rebuilds the plan from the adapter
 * rows in their current order and passes the bean on to EditTrainingDayActivity.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.CreateGroupInfo
import com.cj.common.bean.fitnessLog.CreateRecommendInfo
import com.cj.common.bean.fitnessLog.RecommendGroupInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_network.CommonRetrofitManager
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessPlanCreateBinding
import com.telbelia.sdb.fitnessSchedule.adapter.CreateFitnessAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.CreateItemClick
import com.telbelia.sdb.fitnessSchedule.bean.CreateTrainingBean
import com.telbelia.sdb.fitnessSchedule.viewmodel.CreateFitnessViewModel
import java.io.Serializable

class EditFitnessPlanActivity : BaseMvvmActivity<ActivityFitnessPlanCreateBinding, CreateFitnessViewModel, List<CreateGroupInfo>>() {
    /**
     * Index of the adapter row whose actions are being edited. It is set before every startEditor
     * call so the "actionList" observer knows which row to replace, and it stays -1 until a row is
     * chosen.
     */
    private var editorPosition: Int = -1

    private lateinit var mAdapter: CreateFitnessAdapter

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Plan read from the launching intent. While it is null, initData and startToTrainingDay do
     * nothing.
     */
    private var createTrainingBean: CreateTrainingBean? = null

    /**
     * Set from the "ifEdit" extra of the editor's result. It decides whether back asks for
     * confirmation or closes at once.
     */
    private var ifEdit = false
    /**
     * The view model is scoped to this activity. Its canCreate LiveData drives both the button's
     * look and whether the button works.
     */
    override fun getViewModel(): CreateFitnessViewModel {
        return ViewModelProvider(this)[CreateFitnessViewModel::class.java]
    }


    override fun getLoadSirView(): View {
        return viewDataBinding.scrollView
    }

    /**
     * Left empty: the rows come from the intent in initData and are changed only by the handlers
     * in onViewCreated.
     */
    override fun onNetworkResponded(dataList: List<CreateGroupInfo>, isDataUpdated: Boolean) {

    }

    override fun onViewCreated() {
        // The layout and binding are the plan-creation screen's, so the title and button text are
        // overwritten here for editing.
        viewDataBinding.tvTitle.text = "修改健身计划"
        viewDataBinding.tvCreateFitness.text = "立即创建"
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.tvTitle)
        // The result carries only the ifEdit flag. The edited actions themselves arrive separately
        // through the "actionList" event.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
           val data = it.data
            if(data != null) {
                ifEdit = data.getBooleanExtra("ifEdit", false)
            }
        }

        // The nullable cast makes a missing extra give null instead of throwing.
        createTrainingBean = intent.getSerializableExtra("createTrainingBean") as CreateTrainingBean?
        LogUtils.dTag("edit_log", "2=" + GsonUtils.toJson(createTrainingBean))
        mAdapter = CreateFitnessAdapter(true)
        viewDataBinding.rvActionGroup.layoutManager = LinearLayoutManager(this)
        val listener = object:OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Redraws every row once a drag ends, not only the two rows that were swapped, so
                // each row is bound again at its new index.
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

        }
        mAdapter.draggableModule.setOnItemDragListener(listener)
        viewDataBinding.rvActionGroup.adapter = mAdapter

        // The editor posts its chosen actions as a JSON array of RecommendGroupInfo. Each one is
        // wrapped as a SINGLE entry named after the action, and the whole list replaces the
        // actions of row editorPosition. For example, an array of three actions gives that row
        // three SINGLE entries. An empty string is ignored.
        LiveEventBus.get("actionList", String::class.java).observe(this) {
           if(it.isNotEmpty()) {
               val recommendGroupInfos =
                   GsonUtils.fromJson<ArrayList<RecommendGroupInfo>>(it, object :
                       TypeToken<ArrayList<RecommendGroupInfo>>() {}.type)
               val createRecommendInfos = arrayListOf<CreateRecommendInfo>()
               recommendGroupInfos.forEach { bean->
                   val createRecommendInfo = CreateRecommendInfo()
                   createRecommendInfo.actType = "SINGLE"
                   createRecommendInfo.actName = bean.actName
                   createRecommendInfo.actInfo = bean
                   createRecommendInfos.add(createRecommendInfo)
               }
               // This is the row picked by the last add_action_group tap or by the popup's edit
               // option.
               val group = mAdapter.data[editorPosition] as CreateGroupInfo
               createRecommendInfos.forEach { bean->
                   bean.isIfAuto = false
               }
               group.createRecommendInfos = createRecommendInfos
               group.ifAuto = false
               LogUtils.dTag("create_log", "json=" + GsonUtils.toJson(group))

               mAdapter.setData(editorPosition, group)

               // Any row that now has actions makes the plan submittable.
               viewModel.canCreate.postValue(true)
           }
        }


        // Routed through the dispatcher so the on-screen back button follows the same
        // quit-confirmation rule as the system back key.
        viewDataBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            onBackPressedDispatcher.onBackPressed()
        }

        // Only the view ids registered here reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.iv_more, R.id.iv_delete, R.id.add_action_group)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val group = mAdapter.data[position] as CreateGroupInfo
            when(view.id) {
                R.id.iv_more -> {
                    showEditorWindow(view, group, position)
                }

                R.id.iv_delete -> {
                    showDeleteDialog(position)
                }

                R.id.add_action_group -> {
                    CommonBuryPointUtil.buryPointData("add_action","create_schedule","recording_function")
                    // Recorded before startEditor so the editor's later "actionList" message lands
                    // in this row.
                    editorPosition = position
                    startEditor(group)
                }
            }
        }

        viewDataBinding.tvSortComplete.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // Leaving sort mode turns dragging off and hides this button again. The popup's sort
            // option is what turns them on.
            mAdapter.draggableModule.isDragEnabled = false
            mAdapter.setSort(false)
            viewDataBinding.tvSortComplete.visibility = View.INVISIBLE
        }
        // Any "createFitness" event closes this screen, whatever its payload.
        LiveEventBus.get("createFitness", String::class.java).observe(this) {
            finish()
        }

        // The adapter reports the tapped row and a group name. The name is used to fetch a server
        // recommendation for that row.
        mAdapter.setCreateItemClick(object: CreateItemClick{
            override fun click(parentPosition: Int, position: Int, name: String) {
                CommonBuryPointUtil.buryPointData("supplement","create_schedule","recording_function")
                getRecommendGroup(parentPosition, position, name)
            }
        })

        // Only the background changes here. The click handler below checks the value again, so the
        // button does nothing while it looks disabled.
        viewModel.canCreate.observe(this) {
            viewDataBinding.tvCreateFitness.setBackgroundResource(if (it) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
        }

        viewDataBinding.tvCreateFitness.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // The value is null until something is posted, and null is treated like false.
            val can = viewModel.canCreate.value
            if(can == true){
                startToTrainingDay()
            }
        }

        viewDataBinding.addActionGroup.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("add_group","create_schedule","recording_function")
            showAddGroup()
        }

        // Registered against this activity's lifecycle. Once an editor result has set ifEdit, back
        // shows the quit dialog instead of closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ifEdit) {
                    showQuitDialog()
                } else {
                    finish()
                }
            }
        })
        // Runs last, so setList finds the adapter attached and the canCreate observer sees the
        // post.
        initData()
    }

    /**
     * Opens the action editor for one group, either empty or preloaded. A group with no entries
     * opens empty with isEditor false. Otherwise the entries are flattened into one
     * RecommendGroupInfo list sent as "recommendList" with isEditor true. COMBINE (non-SINGLE)
     * entries contribute their whole actList, and SINGLE entries are copied field by field from
     * actInfo, with the name taken from the entry. For example, one SINGLE plus a COMBINE of two
     * actions sends three items.
     */
    private fun startEditor(group: CreateGroupInfo) {
        if(group.createRecommendInfos.isNullOrEmpty()) {
            val intent = Intent(this@EditFitnessPlanActivity, EditorFitnessPlanActivity::class.java)
            intent.putExtra("groupName", group.funcGroupName)
            intent.putExtra("isEditor", false)
            launcher.launch(intent)
        } else {
            // A single auto entry anywhere in the group makes the editor open empty, and the list
            // built in this loop is then dropped.
            var ifAuto = false
            val recommendGroupInfos = arrayListOf<RecommendGroupInfo>()
            group.createRecommendInfos.forEach {
                if (it.isIfAuto) {
                    ifAuto = true
                } else if (!StringUtils.equals(it.actType, "SINGLE")) {
                    recommendGroupInfos.addAll(it.actList)
                } else {
                    val recommendGroupInfo = RecommendGroupInfo()
                    recommendGroupInfo.actId = it.actInfo.actId
                    recommendGroupInfo.number = it.actInfo.number
                    recommendGroupInfo.unit = it.actInfo.unit
                    recommendGroupInfo.groupNum = it.actInfo.groupNum
                    recommendGroupInfo.actName = it.actName
                    recommendGroupInfo.afterGroupRest = it.actInfo.afterGroupRest
                    recommendGroupInfo.interGroupRest = it.actInfo.interGroupRest
                    recommendGroupInfo.weight = it.actInfo.weight
                    recommendGroupInfos.add(recommendGroupInfo)
                }
            }
            if(ifAuto) {
                val intent = Intent(this@EditFitnessPlanActivity, EditorFitnessPlanActivity::class.java)
                intent.putExtra("groupName", group.funcGroupName)
                intent.putExtra("isEditor", false)
                launcher.launch(intent)
            } else {
                val json = GsonUtils.toJson(recommendGroupInfos)
                val intent = Intent(this@EditFitnessPlanActivity, EditorFitnessPlanActivity::class.java)
                intent.putExtra("groupName", group.funcGroupName)
                intent.putExtra("recommendList", json)
                intent.putExtra("isEditor", true)
                launcher.launch(intent)
            }
        }
    }

    /**
     * Shows the row's options popup under the tapped iv_more view. The dim overlay vWindow is
     * visible exactly while the popup is open. Each option dismisses the popup before acting.
     */
    private fun showEditorWindow(showView: View, group: CreateGroupInfo, position: Int) {
        val checkView = LayoutInflater.from(this).inflate(R.layout.window_fitness_editor_layout, null)
        val tvEditor = checkView.findViewById<TextView>(R.id.tv_editor)
        val tvName = checkView.findViewById<TextView>(R.id.tv_rename)
        val tvSort = checkView.findViewById<TextView>(R.id.tv_sort)


        val popupWindow = PopupWindow(
            checkView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true)

        // The -180 x offset, in pixels, moves the popup left of its anchor.
        popupWindow.showAsDropDown(showView, -180, 0)
        viewDataBinding.vWindow.visibility = View.VISIBLE
        popupWindow.setOnDismissListener {
            viewDataBinding.vWindow.visibility = View.GONE
        }
        tvEditor.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
            // Set before startEditor for the same reason as the add_action_group path.
            editorPosition = position
            startEditor(group)
        }
        tvSort.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
            viewDataBinding.tvSortComplete.visibility = View.VISIBLE
            // Sort mode is entered here and left only through tvSortComplete.
            mAdapter.draggableModule.isDragEnabled = true
            mAdapter.setSort(true)
        }

        tvName.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
            showRenameDialog(position)
        }
    }

    /**
     * Builds the rows from the plan's groupList, one CreateGroupInfo per group and one entry per
     * inner action list. The first action's fields are copied into actInfo. canCreate is then set
     * to true, so an unchanged plan can be resubmitted right away.
     */
    private fun initData() {
        if(createTrainingBean != null){
            val groupList = arrayListOf<CreateGroupInfo>()
            viewDataBinding.etName.setText(createTrainingBean!!.motionPlanParam.planName)
            val groupList2 = createTrainingBean!!.motionPlanParam.groupList
            for (group in groupList2){
                val group1 = CreateGroupInfo()
                group1.funcGroupName = group.funcGroupName
                group1.ifAuto = false
                val infos = arrayListOf<CreateRecommendInfo>()
                group.actList.forEach {
                    // The bean takes an actList only from JSON, as the server sends a combined
                    // entry, so a superset's entry is read from that form.
                    val info = if (it.size > 1) GsonUtils.fromJson(GsonUtils.toJson(mapOf("actList" to it)), CreateRecommendInfo::class.java) else CreateRecommendInfo()
                    val actInfo = RecommendGroupInfo()
                    // Empty inner lists are dropped. A group of three lists where one is empty
                    // becomes two entries. An inner list of several actions (a superset) keeps
                    // them all as a COMBINE entry, which is saved from its actList.
                    if(it.size > 0) {
                        info.actName = it[0].actName
                        // A list [A] becomes SINGLE. A list [A, B] becomes COMBINE, with actInfo
                        // holding A's details and actList, from the JSON above, holding both
                        // actions.
                        info.actType = if (it.size > 1) "COMBINE" else "SINGLE"
                        info.isIfAuto = false

                        actInfo.actName = it[0].actName
                        actInfo.actId = it[0].actId
                        actInfo.number = it[0].number
                        actInfo.unit = it[0].unit
                        actInfo.groupNum = it[0].groupNum
                        actInfo.videoPath = it[0].videoPath
                        actInfo.seq = it[0].seq
                        actInfo.afterGroupRest = it[0].afterGroupRest
                        actInfo.interGroupRest = it[0].interGroupRest
                        actInfo.weight = it[0].weight
                        info.actInfo = actInfo
                        infos.add(info)
                    }
                }
                group1.createRecommendInfos = infos
                groupList.add(group1)
            }
            // setList replaces every row, so this is meant to run once, before any edits.
            mAdapter.setList(groupList)

            viewModel.canCreate.postValue(true)
        }
    }

    /**
     * Asks the server for a recommended action set for groupName. On code 0 with non-empty data,
     * the entries, marked non-auto, replace the actions of row parentPosition and enable creation.
     * Empty data leaves the row unchanged with no message. Any other code shows the server's
     * message, and a failed request shows the failure text.
     */
    private fun getRecommendGroup(parentPosition: Int, position: Int, groupName: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java).getRecommendGroup(groupName)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object: CommonNetCallback<BaseData<List<CreateRecommendInfo>>> {
                        override fun onSuccessed(baseData: BaseData<List<CreateRecommendInfo>>) {
                            if (baseData.code == 0) {
                                // The row index is the one captured at tap time and is read only
                                // when the response arrives.
                                val group = mAdapter.data[parentPosition] as CreateGroupInfo
                                val data = baseData.data
                                if (data.isNullOrEmpty()) return
                                data.forEach {
                                    it.isIfAuto = false
                                }
                                group.createRecommendInfos = data
                                group.ifAuto = false
                                mAdapter.setData(parentPosition, group)
                                viewModel.canCreate.postValue(true)
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            TelbeLiaToast2.show(msg)
                        }

                    })
                )
            )
    }

    /**
     * Writes the adapter rows back into the bean in their current order, so drag sorting is kept.
     * Rows marked ifAuto or without entries are left out. Each entry becomes one inner list:
     * SINGLE gives [actInfo], and anything else gives its actList. For example, a row holding
     * SINGLE A and COMBINE [B, C] yields actList [[A], [B, C]].
     */
    private fun startToTrainingDay() {
        if(createTrainingBean != null){
            val list = mAdapter.data

            val motionPlanParamDTO = CreateTrainingBean.MotionPlanParamDTO()
            // A blank or whitespace-only name falls back to a default name. Any other text is kept
            // as typed, without trimming.
            motionPlanParamDTO.planName = if(viewDataBinding.etName.text.toString().trim().isEmpty()) "计划" else viewDataBinding.etName.text.toString()
            val groupList = arrayListOf<CreateTrainingBean.MotionPlanParamDTO.GroupListDTO>()
            list.forEach {
                if (!it.ifAuto && !it.createRecommendInfos.isNullOrEmpty()) {
                    val groupListDTO = CreateTrainingBean.MotionPlanParamDTO.GroupListDTO()

                    groupListDTO.funcGroupName = it.funcGroupName
                    val actList = arrayListOf<List<RecommendGroupInfo>>()
                    it.createRecommendInfos.forEach {
                        val actions = arrayListOf<RecommendGroupInfo>()
                        if (!it.isIfAuto) {
                            if(StringUtils.equals(it.actType, "SINGLE")){
                                actions.add(it.actInfo)
                            }else {
                                actions.addAll(it.actList)
                            }
                        }
                        // Added even when empty (an auto entry), so the inner lists keep the same
                        // count as the entries.
                        actList.add(actions)
                    }
                    groupListDTO.actList = actList
                    groupList.add(groupListDTO)
                }
            }
            motionPlanParamDTO.groupList = groupList
            // Only motionPlanParam is replaced. The bean's other fields go to the next screen
            // unchanged.
            createTrainingBean!!.motionPlanParam = motionPlanParamDTO
            val intent = Intent(this, EditTrainingDayActivity::class.java)
            LogUtils.dTag("edit_log", "3=" + GsonUtils.toJson(createTrainingBean))
            intent.putExtra("createTrainingBean", createTrainingBean as Serializable)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * The left button leaves and discards the edits. The right button only closes the dialog.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "确认退出", "继续编辑",
            "未点击页面底部“立即创建”按钮，退出后已编辑内容不会保存",
            0,
            object : LeftClickListener {
                override fun click() {
                    finish()
                }
            },
            object : RightClickListener {
                override fun click() {
                    //cancel
                }
            })
    }

    /**
     * The 15 passed here is the length limit that matches the hint. The confirmed text becomes the
     * row's group name, and setData redraws that row.
     */
    private fun showRenameDialog(position: Int) {
        DialogCenterFactory(this).showTitleEdittextDialog(
            "取消",
            "确认",
            "请输入功能组名称",
            "请输入1~15个字",
            15,
            object : LeftClickListener {
                override fun click() {
                    //cancel
                }
            }
        ) { value ->
            val group = mAdapter.data[position] as CreateGroupInfo
            group.funcGroupName = value
            mAdapter.setData(position, group)
        }
    }

    /**
     * After confirmation the row is removed. Create is disabled only when no rows remain;
     * otherwise canCreate keeps its current value.
     */
    private fun showDeleteDialog(position: Int) {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定删除该功能组",
            0,
            object : LeftClickListener {
                override fun click() {
                    //cancel
                }
            },
            object : RightClickListener {
                override fun click() {
                    mAdapter.removeAt(position)
                    if(mAdapter.data.isEmpty()) {
                        viewModel.canCreate.postValue(false)
                    }
                }
            })
    }

    /**
     * Adds an empty group with id 0 at the end. canCreate is left unchanged, and a group without
     * actions is skipped when the plan is saved.
     */
    private fun showAddGroup() {
        DialogCenterFactory(this).showTitleEdittextDialog(
            "取消",
            "确认",
            "请输入功能组名称",
            "请输入1~15个字",
            15,
            object : LeftClickListener {
                override fun click() {
                    //cancel
                }
            }
        ) { value ->
            val group = CreateGroupInfo()
            group.id = 0
            group.funcGroupName = value
            group.ifAuto = false
            mAdapter.addData(group)
        }
    }
    /**
     * Uses the plan-creation layout, which matches the binding type declared on the class.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_fitness_plan_create
    }
}

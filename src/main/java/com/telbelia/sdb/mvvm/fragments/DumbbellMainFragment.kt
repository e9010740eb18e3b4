/*
 * Drives the dumbbell home screen. The view model's network result fills four adapters (today's
 * training pager, official plan titles, the selected title's plans, and the user's templates) and
 * toggles their empty views. The view model's scheduleTrain LiveData decides whether the
 * unfinished-training card is shown and records its schedule and plan ids. The local schedule
 * database is read on the IO dispatcher for two jobs: ending training that has been idle too long,
 * and deciding how a quit is confirmed. Ending a training clears its flag, starts an upload and
 * hides the card, while continuing reopens the training screen with the recorded ids.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.bean.dumbbell.DumbbellHomeBean
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
import com.cj.common.bean.fitnessLog.Group
import com.cj.common.bean.fitnessLog.MotionPlanParam
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DumbbellMainLayoutBinding
import com.telbelia.sdb.device.tempbell.DumbbellConnectActivity
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainingNewActivity
import com.telbelia.sdb.fitnessSchedule.views.TemplateActivity
import com.telbelia.sdb.mvvm.adapters.DumbbellHomeOfficialAdapter
import com.telbelia.sdb.mvvm.adapters.DumbbellHomeOfficialContentAdapter
import com.telbelia.sdb.mvvm.adapters.DumbbellHomeVpAdapter
import com.telbelia.sdb.mvvm.adapters.DumbbellTemplateAdapter
import com.telbelia.sdb.mvvm.viewmodels.DumbbellMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 首页哑铃页：今日训练、官方计划、我的模板，未绑定设备时显示绑定入口；后台有未结束的训练时显示继续/结束卡片
 */
class DumbbellMainFragment : BaseMvvmFragment<DumbbellMainLayoutBinding, DumbbellMainViewModel, DumbbellHomeBean>() {

    /**
     * Set in onViewCreated. Because it is lateinit, stopTraining or either check called before
     * then would throw.
     */
    lateinit var scheduleDao: ScheduleTrainDao
    /**
     * Mirrors the last scheduleTrain value, and quitScheduleUpload does nothing unless it is true.
     */
    var fitnessTrain = false
    /**
     * The ids of the unfinished training, copied from scheduleTrain. They stay 0 until a non-null
     * value arrives, and continueTraining sends them as they are.
     */
    private var traingPlanId = 0
    private var traingScheduleId = 0
    /**
     * Read once when the fragment is constructed, so a later change of logged-in user is not seen
     * by the queries here.
     */
    private val userId = UserInfoManage.getInstance().userClient.id

    private val trainAdapter = DumbbellHomeVpAdapter()
    private val officialTitleAdapter = DumbbellHomeOfficialAdapter()
    private val officialContentAdapter = DumbbellHomeOfficialContentAdapter()
    private val templateAdapter = DumbbellTemplateAdapter()

    override fun getLayoutId(): Int {
        return R.layout.dumbbell_main_layout
    }

    override fun getViewModel(): DumbbellMainViewModel {
        // A custom factory is needed because DumbbellMainViewModel takes a Context. The model is
        // scoped to this fragment.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // cast throws if a class other than DumbbellMainViewModel is requested.
                return modelClass.cast(DumbbellMainViewModel(requireContext()))!!
            }
        })[DumbbellMainViewModel::class.java]
    }

    /**
     * The refresh layout is the view over which the base class shows its loading and error states.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.refresh
    }

    override fun onViewCreated() {
        scheduleDao = ScheduleDataBase.get(requireContext()).scheduleTrainDao()
        viewDataBinding.vp2Train.adapter = trainAdapter
        viewDataBinding.rvOfficialTitle.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvOfficialTitle.adapter = officialTitleAdapter
        viewDataBinding.rvOfficialPlan.layoutManager = DumbbellLinearLayoutManager(requireContext())
        viewDataBinding.rvOfficialPlan.adapter = officialContentAdapter
        viewDataBinding.rvPerson.layoutManager = DumbbellGridLayoutManager(requireContext())
        viewDataBinding.rvPerson.adapter = templateAdapter

        // Marks exactly one title as selected and redraws the whole list so the old highlight
        // clears. The plan list then switches to the clicked title's plans.
        officialTitleAdapter.setOnItemClickListener { _, _, position ->
            officialTitleAdapter.data.forEachIndexed { index, bean -> bean.select = index == position }
            officialTitleAdapter.notifyDataSetChanged()
            officialContentAdapter.setList(officialTitleAdapter.data[position].planCollectionList)
        }
        viewDataBinding.tvPerson.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            openActivity(TemplateActivity::class.java)
        }
        templateAdapter.setOnItemClickListener { _, view, _ ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener
            openActivity(TemplateActivity::class.java)
        }
        viewDataBinding.tvBindDevice.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            openActivity(DumbbellMainActivity::class.java)
        }
        viewDataBinding.ivDumbbellScan.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            openActivity(DumbbellConnectActivity::class.java)
        }
        // Pulling down asks the view model to reload, and onNetworkResponded ends the refresh
        // animation.
        viewDataBinding.refresh.setOnRefreshListener { viewModel.refresh() }

        viewDataBinding.ivFitnessClose.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            checkFitnessQuit()
        }
        viewDataBinding.clFitnessHome.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            continueTraining()
        }
        // A null value hides the card but keeps the previous ids.
        viewModel.scheduleTrain.observe(viewLifecycleOwner) {
            fitnessTrain = it?.isTraining ?: false
            if (it != null) {
                traingScheduleId = it.scheduleId
                traingPlanId = it.planId
            }
            viewDataBinding.clFitnessHome.visibility = if (fitnessTrain) View.VISIBLE else View.GONE
        }
        // Must come after scheduleDao is assigned, because the check reads the database at once on
        // the IO dispatcher.
        checkScheduleData()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so binding a device on another screen and coming back hides the
        // bind prompt.
        val haveDevice = DumbbellDeviceManager.isHaveDevices()
        viewDataBinding.clEmptyDevice.visibility = if (haveDevice) View.GONE else View.VISIBLE
    }

    override fun onNetworkResponded(data: DumbbellHomeBean?, isDataUpdated: Boolean) {
        // The refresh animation is stopped even when data is null.
        viewDataBinding.refresh.finishRefresh()
        if (data == null) return
        val todayList = data.scheduleBean.todayTrainingDetails
        trainAdapter.setList(todayList)
        viewDataBinding.clPlanEmpty.visibility = if (todayList.isEmpty()) View.VISIBLE else View.GONE
        // When the response has titles but none is selected, the first is selected. For example,
        // three titles that all have select false end with index 0 selected and its plans shown.
        if (data.officialList.isNotEmpty() && data.officialList.none { it.select }) {
            data.officialList[0].select = true
        }
        officialTitleAdapter.setList(data.officialList)
        // Shows the selected title's plans. An empty title list gives null here.
        officialContentAdapter.setList(data.officialList.firstOrNull { it.select }?.planCollectionList)
        viewDataBinding.clOfficial.visibility = if (data.officialList.isEmpty()) View.GONE else View.VISIBLE
        templateAdapter.setList(data.templateList)
        viewDataBinding.clActionEmpty.visibility = if (data.templateList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 训练中断超过四小时的计划自动结束
     */
    private fun checkScheduleData() {
        // Runs in the view model's scope, so the work is cancelled with the view model, not with
        // this fragment's view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val scheduleTraining = scheduleDao.getScheduleTrainingByUserId(userId)
            if (scheduleTraining?.isTraining != true) return@launch
            val currentTime = scheduleDao.getScheduleTrainTimeDataByUserId(userId)?.currentTime ?: 0L
            // Four hours is 14,400,000 ms. A stored time of 0, or no time row at all, never
            // triggers the action.
            if (currentTime > 0 && System.currentTimeMillis() - currentTime > 4 * 60 * 60 * 1000) {
                withContext(Dispatchers.Main) {
                    CheckScheduleDataAction(this@DumbbellMainFragment).invoke()
                }
            }
        }
    }

    private fun checkFitnessQuit() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The flag is passed to the action wrapped in a mutable holder rather than as a plain
            // Boolean.
            val haveData = Ref.BooleanRef()
            val allMotionGroupData = scheduleDao.getAllMotionGroupDataByUserId(userId)
            // True when any motion group has a training time above 0. A null list counts as no
            // data.
            haveData.element = allMotionGroupData?.any { it.trainTime > 0 } ?: false
            withContext(Dispatchers.Main) {
                CheckFitnessQuitAction(haveData, this@DumbbellMainFragment).invoke()
            }
        }
    }

    /**
     * The first callback ends the training through quitScheduleUpload, and the second reopens the
     * training screen through continueTraining.
     */
    fun showFitnessTrainQuit() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "结束",
            "继续",
            "您还有未完成的计划",
            0, {
                quitScheduleUpload()
            }, {
                continueTraining()
            })
    }

    private fun continueTraining() {
        val intent = Intent(requireActivity(), ScheduleTrainingNewActivity::class.java)
        // These extras make the training screen resume the recorded schedule and plan.
        intent.putExtra("scheduleTraining", true)
        intent.putExtra("scheduleId", traingScheduleId)
        intent.putExtra("planId", traingPlanId)
        ActivityUtils.startActivity(intent)
    }

    private fun quitScheduleUpload() {
        // Guarded so that quitting with no training running, or quitting a second time, does
        // nothing.
        if (fitnessTrain) {
            // stopTraining only launches the database update, so the upload starts without waiting
            // for isTraining to be cleared.
            stopTraining()
            ScheduleUpload().upload(requireContext(), "home")
            fitnessTrain = false
            // The card is hidden right away rather than waiting for scheduleTrain to report the
            // change.
            viewDataBinding.clFitnessHome.visibility = View.GONE
        }
    }

    fun stopTraining() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Loads the user's training row, clears isTraining and writes the row back. Nothing
            // happens when no row exists.
            scheduleDao.getScheduleTrainingByUserId(userId)?.let {
                it.isTraining = false
                scheduleDao.updateScheduleTraining(it)
            }
        }
    }

    /**
     * 把模板详情转换成选择训练日页面所要的创建日程参数
     */
    fun getTemplateJson(scheduleInfo: ScheduleInfo): String {
        // Each training group becomes a FUNCTION group. Warm-up and stretch groups are added after
        // them only when they have motions, so the list order is training groups, then warm-up,
        // then stretch.
        val plan = scheduleInfo.motionPlanV3Param
        val groupList: MutableList<Group> = ArrayList()
        plan?.trainingGroup?.forEach {
            groupList.add(Group(toActList(it.motionGroupV3DO), it.funcGroupName, "FUNCTION"))
        }
        plan?.warmUpGroup?.motionGroupV3DO?.takeIf { it.isNotEmpty() }?.let {
            groupList.add(Group(toActList(it), "热身", "WARM_UP"))
        }
        plan?.stretchGroup?.motionGroupV3DO?.takeIf { it.isNotEmpty() }?.let {
            groupList.add(Group(toActList(it), "拉伸", "STRETCH"))
        }
        // Missing plan fields fall back to an empty image, the name "模板", no sharing and empty
        // notes. The video URL and planId stay nullable.
        val motionPlanParam = MotionPlanParam(
            groupList,
            plan?.planImg ?: "",
            plan?.planName ?: "模板",
            plan?.canShare ?: false,
            plan?.planNote ?: "",
            plan?.planVideoUrl,
            null,
            plan?.warmUpNote ?: "",
            0,
            plan?.planId
        )
        // A schedule with no reminder time defaults to 19:30, and missing timeDims default to an
        // empty list.
        return GsonUtils.toJson(
            CreateScheduleInfo(
                motionPlanParam,
                scheduleInfo.remindHour ?: 19,
                scheduleInfo.remindMinute ?: 30,
                scheduleInfo.scheduleId,
                scheduleInfo.timeDims ?: ArrayList()
            )
        )
    }

    /**
     * 每组的组数和组间休息写到组内每个动作上
     */
    private fun toActList(motionGroups: List<ScheduleMotionGroupInfo>?): List<List<ScheduleActionInfo>> {
        // Copies groupNum and both rest values from each group onto every action in it; for
        // example, a group with groupNum 3 gives each of its actions groupNum 3. onEach edits and
        // returns the same action lists, so the passed-in ScheduleInfo is changed as well. A null
        // group list gives an empty list.
        return motionGroups?.map { motionGroup ->
            motionGroup.actList.onEach {
                it.groupNum = motionGroup.groupNum
                it.interGroupRest = motionGroup.interGroupRest
                it.afterGroupRest = motionGroup.afterGroupRest
            }
        } ?: ArrayList()
    }
}

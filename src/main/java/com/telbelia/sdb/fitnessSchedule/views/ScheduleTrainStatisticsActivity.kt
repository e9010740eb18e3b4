/*
 * Shows a summary of the signed-in user's current schedule training session, built from the local
 * schedule database: plan name, total time, total lifted capacity and a list of sets per action.
 * When the base class reports a response through onNetworkResponded, initData reads the rows on an
 * IO coroutine, totals them into a ScheduleUploadInfo, then switches to Main and calls setData.
 * setData fills the header texts, hands the details to setAdapter to be regrouped into list rows,
 * and wires the record and share buttons. Sharing hides the top buttons, captures the scroll view
 * plus a logo strip into a JPEG in the external cache, then calls the "shareContent" component
 * action with a ShareBean.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ActionInfo
import com.cj.common.bean.fitnessLog.Detail
import com.cj.common.bean.fitnessLog.GroupInfo
import com.cj.common.bean.fitnessLog.ScheduleStatisticsAction
import com.cj.common.bean.fitnessLog.ScheduleStatisticsBean
import com.cj.common.bean.fitnessLog.ScheduleStatisticsContent
import com.cj.common.bean.fitnessLog.ScheduleStatisticsGroup
import com.cj.common.bean.fitnessLog.ScheduleUploadInfo
import com.cj.common.shareutils.ShareBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TextUtil
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.shareviews.ShareBottomLogoView
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessStatisticsBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleStatisticsAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.viewmodel.FitnessStatisticsViewModel
import com.telbelia.sdb.mvvm.activity.MainNewActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The ScheduleStatisticsBean type argument is only received in onNetworkResponded and is not read
 * there; the displayed data comes from the local schedule database instead.
 */
class ScheduleTrainStatisticsActivity :
    BaseMvvmActivity<ActivityFitnessStatisticsBinding, FitnessStatisticsViewModel, ScheduleStatisticsBean>() {
    /**
     * Created in onViewCreated; setAdapter calls setList on it, so it must exist before any data
     * arrives.
     */
    private lateinit var mAdapter: ScheduleStatisticsAdapter
    /**
     * Set inside getViewModel before the factory runs, because the factory closure reads it to
     * build the view model.
     */
    private var id = ""
    /**
     * Reads the "id" extra, or "0" when it is absent. The provider calls the factory only when
     * this activity's store holds no FitnessStatisticsViewModel yet, so a recreated activity gets
     * the existing instance rather than one built from the new id.
     */
    override fun getViewModel(): FitnessStatisticsViewModel {
        var stringExtra = intent.getStringExtra("id")
        id = stringExtra ?: "0"
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores the requested class and always builds
                // FitnessStatisticsViewModel; cast throws ClassCastException if any other class is
                // requested.
                return modelClass.cast(FitnessStatisticsViewModel(id))!!
            }
        }).get(FitnessStatisticsViewModel::class.java)
    }

    /**
     * Tells the base class which view to overlay with loading or error states.
     */
    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fitness_statistics
    }

    /**
     * Adds a top margin to the back and share buttons equal to the status bar height, so they sit
     * below the colored status bar.
     */
    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.share)

        mAdapter = ScheduleStatisticsAdapter()
        viewDataBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvRecord.adapter = mAdapter
        //设置头像昵称
        viewDataBinding.tvName.text = UserInfoManage.getInstance().userClient.userName
        Glide.with(this).load(UserInfoManage.getInstance().userClient.img)
            .error(R.drawable.headimg)
            .placeholder(R.drawable.headimg)
            .circleCrop().into(viewDataBinding.ivHead)
        // The avatar and the nickname both open the current user's profile; they differ only in
        // the tracking event name.
        viewDataBinding.ivHead.setOnClickListener {
            //防抖功能
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "head_sculpture",
                "follow_statistics",
                "recording_function"
            )
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())
        }
        viewDataBinding.tvName.setOnClickListener {
            //防抖功能
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "nickname",
                "follow_statistics",
                "recording_function"
            )
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())
        }
        // Records a "return" tracking event and then goes back through the dispatcher, so any
        // registered back callbacks still run.
        viewDataBinding.back.setOnClickListener {
            //防抖功能
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "return",
                "follow_statistics",
                "recording_function"
            )
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds the session summary from three DAO queries: the timing row, the action groups, and
     * the per-position sets. Group and set positions are 1-based and used as query keys.
     */
    private fun initData() {
        val userId = UserInfoManage.getInstance().userClient.id
        var scheduleTrainDao = ScheduleDataBase.get(this@ScheduleTrainStatisticsActivity)
            .scheduleTrainDao()
        // Database queries run on the IO dispatcher; view updates are posted back to Main at the
        // end.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //获取总时间
            var scheduleTrainTimeData =
                scheduleTrainDao.getScheduleTrainTimeDataByUserId(userId = userId)
            //拿内容
            val allScheduleGroupData = scheduleTrainDao.getAllScheduleGroupDataByUserId(userId)
            // A null result closes the screen. An empty list leaves the screen open with nothing
            // filled in, because setData is only reached inside the non-empty branch.
            if (allScheduleGroupData == null) {
                finish()
                return@launch
            }
            var planName = ""
            if (allScheduleGroupData.isNotEmpty()) {
                val allActionDetails = ArrayList<Detail>()
                //完成度
                var completion = 0
                var allMotionGroupData = scheduleTrainDao.getAllMotionGroupDataByUserId(userId)
                if (allMotionGroupData != null && allMotionGroupData.isNotEmpty()) {
                    //计算完成度
                    var completeCount = 0
                    for (trainData in allMotionGroupData) {
                        if (trainData.trainTime > 0) {
                            completeCount++
                        }
                    }
                    // The percentage of sets with a positive trainTime, truncated; for example, 3
                    // of 4 sets gives 0.75 * 100 = 75. It stays 0 when there are no set rows.
                    completion = ((completeCount.toFloat() / allMotionGroupData.size) * 100).toInt()
                    //设置完成度
                }

                var totalCapacity = 0f
                // planName is overwritten for each group, so the name of the last group is the one
                // shown.
                allScheduleGroupData.forEachIndexed { groupIndex, scheduleGroup ->
                    var group = groupIndex + 1
                    //计划名称
                    planName = scheduleGroup.planName
                    val allGroupInfoList = ArrayList<GroupInfo>()
                    val motionGroupByPositionDaoList =
                        scheduleTrainDao.getMotionGroupByPositionByUserId(group, userId)
                    // Sets with trainTime 0 or less are skipped, but their index still advances,
                    // so motionGroup numbers match positions in the database.
                    motionGroupByPositionDaoList?.forEachIndexed { motionGroupIndex, motionGroupDao ->
                        val motionGroup = motionGroupIndex + 1
                        val allActionInfoList = ArrayList<ActionInfo>()
                        //剔除无效数据
                        if (motionGroupDao.trainTime > 0) {
                            //动作组详情
                            val actionInfoList =
                                scheduleTrainDao.getScheduleActionInfoByUserId(
                                    motionGroup,
                                    group,
                                    userId
                                )
                            // A single action with unit "SECOND" switches the whole set to the
                            // time-based capacity formula.
                            var isUnitSecond = false
                            var actionCapacity = 0f
                            var actionWeightCount = 0
                            var group2WeightCapacity = 0f
                            actionInfoList?.forEach { schedule ->
                                if (StringUtils.equals(schedule.unit, "SECOND"))
                                    isUnitSecond = true
                                // All weights are summed, including zeros, but only positive
                                // weights are counted, so zero-weight actions do not pull down the
                                // average used below.
                                actionCapacity += schedule.weight
                                if (schedule.weight > 0)
                                    actionWeightCount++
                                group2WeightCapacity += if (schedule.isMerged) {
                                    2 * (schedule.weight * schedule.number)
                                } else {
                                    (schedule.weight * schedule.number)
                                }
                                allActionInfoList.add(
                                    ActionInfo(
                                        schedule.actName,
                                        schedule.weight,
                                        schedule.number,
                                        motionGroupDao.trainTime,
                                        schedule.unit
                                    )
                                )
                            }
                            //单组容量
                            var motionGroupCapacity = 0f
                            // In time-based sets, capacity is the average positive weight times
                            // trainTime/3 rounded. For example, weights 20 and 0 with trainTime 30
                            // give (20 / 1) * 10 = 200. When no weight is positive, capacity is 0,
                            // which avoids dividing by zero.
                            if (isUnitSecond) {
                                if (actionWeightCount == 0) {
                                    motionGroupCapacity = 0f
                                } else {
                                    motionGroupCapacity = (actionCapacity / actionWeightCount) *
                                            (motionGroupDao.trainTime / 3.0).roundToInt()
                                }
                            } else {
                                motionGroupCapacity = group2WeightCapacity
                            }
                            //总容量
                            totalCapacity += motionGroupCapacity

                            // Only sets with a positive trainTime get a GroupInfo. Every action in
                            // a set carries that set's trainTime.
                            val groupInfo = GroupInfo(
                                allActionInfoList,
                                motionGroup,
                                scheduleGroup.motionGroupActType,
                                motionGroupDao.trainTime
                            )
                            allGroupInfoList.add(groupInfo)
                        }
                    }
                    // A Detail is added even when none of its sets had time; setAdapter drops such
                    // entries.
                    allActionDetails.add(
                        Detail(
                            scheduleGroup.actGroupName,
                            scheduleGroup.motionGroupActType,
                            allGroupInfoList
                        )
                    )
                }
                //设置总时间，上限一天
                var totalTrainTime: Long = if (scheduleTrainTimeData != null) {
                    // While the timer is running, the seconds since currentTime are added to the
                    // stored trainTime. For example, 1200 + 300 gives 1500. The result is capped
                    // at 86400 seconds.
                    val newTrainTime =
                        (System.currentTimeMillis() - scheduleTrainTimeData.currentTime) / 1000
                    (if (scheduleTrainTimeData.isPlaying) scheduleTrainTimeData.trainTime + newTrainTime else scheduleTrainTimeData.trainTime).coerceAtMost(
                        86400L
                    )
                } else {
                    0
                }
                val currentTimeMillis = System.currentTimeMillis()
                //结束时间最多为起点后4小时
                val info = ScheduleUploadInfo(
                    allActionDetails,
                    if (scheduleTrainTimeData != null) {
                        // 14400000 ms is 4 hours. If more than 4 hours have passed since the last
                        // click time, the end is that click time plus 4 hours; otherwise it is the
                        // click time itself. Without a timing row, the first group's startTime
                        // plus 4 hours, or now, is used instead.
                        if (currentTimeMillis - scheduleTrainTimeData.currentClickTime > 14400000L) {
                            scheduleTrainTimeData.currentClickTime + 14400000
                        } else {
                            scheduleTrainTimeData.currentClickTime
                        }
                    } else {
                        if (currentTimeMillis - allScheduleGroupData[0].startTime > 14400000L) {
                            allScheduleGroupData[0].startTime + 14400000
                        } else {
                            currentTimeMillis //传相较于1970的毫秒数
                        }
                    },
                    allScheduleGroupData[0].planId,
                    completion,
                    allScheduleGroupData[0].startTime,
                    totalCapacity,
                    totalTrainTime
                )
                // Views may only be touched on the main thread, so setData is posted to Main.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    setData(info, planName)
                }
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(scheduleUploadInfo: ScheduleUploadInfo, planName: String) {
        // The same timestamp is shown in the header and later passed to the share as its end time,
        // so both agree.
        val nowTime = System.currentTimeMillis()
        //设置标题时间
        viewDataBinding.tvTime.text = TimeUtils.millis2String(nowTime, "yyyy-MM-dd HH:mm")
        viewDataBinding.tvRecordName.text = planName
        // totalTime is kept in seconds and converted to milliseconds for formatting.
        viewDataBinding.tvRecordTime.text =
            TimeUtil2.millisToStringShort(scheduleUploadInfo.totalTime * 1000)
        viewDataBinding.tvRecordWeight.text =
            TextUtil.formatFloat(scheduleUploadInfo.totalCapacity)
        setAdapter(scheduleUploadInfo.detail)
        viewDataBinding.tvRecord.setOnClickListener {
            //防抖功能
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // The plan id passed on is read from the preference key "schedule_train_planId", with
            // 0 as default, not from scheduleUploadInfo. The session start time is passed as
            // "currentTime".
            val intent = Intent(this, ScheduleDetailsActivity::class.java)
            intent.putExtra(
                "planId",
                SPUtils.getInstance().getInt("schedule_train_planId", 0)
            )
            intent.putExtra("currentTime", scheduleUploadInfo.startTime)
            //是否从训练进入
            intent.putExtra("train", false)
            ActivityUtils.startActivity(intent)
        }
        //增加埋点
        viewDataBinding.share.setOnClickListener {
            //防抖功能
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "share",
                "follow_statistics",
                "recording_function"
            )
            // Captures the same info and nowTime that setData displayed.
            initShare(scheduleUploadInfo, planName, nowTime)
        }
    }

    /**
     * Turns the details into adapter groups. A "SINGLE" group becomes one action with one content
     * row per set. Any other type becomes one action per position in the first set. Groups and
     * actions without rows are dropped.
     */
    private fun setAdapter(dataList: List<Detail>) {
        var allActGroupData = mutableListOf<ScheduleStatisticsGroup>()
        dataList.forEach { detail ->
            //单个动作
            if (StringUtils.equals(detail.actType, "SINGLE")) {
                val allActionData = mutableListOf<ScheduleStatisticsAction>()
                var allActionContentData = mutableListOf<ScheduleStatisticsContent>()
                detail.groupList.forEach {
                    // For a single-action group, only the first action of each set is read.
                    if (it.groupList.isNotEmpty()) allActionContentData.add(
                        ScheduleStatisticsContent(
                            it.groupList[0].actName,
                            it.groupList[0].capacity,
                            it.groupNumber,
                            it.groupList[0].number,
                            it.groupList[0].time,
                            it.groupList[0].unit
                        )
                    )
                }
                // Named after the first action of the first set, or an empty string when there is
                // none.
                val action = ScheduleStatisticsAction(
                    (if (detail.groupList.isNotEmpty() && detail.groupList[0].groupList.isNotEmpty()) detail.groupList[0].groupList[0].actName else ""),
                    detail.actType,
                    allActionContentData
                )
                if (allActionContentData.isNotEmpty()) {
                    allActionData.add(action)
                }
                val group = ScheduleStatisticsGroup(
                    detail.actName,
                    detail.actType,
                    allActionData
                )
                if (allActionData.isNotEmpty()) {
                    allActGroupData.add(group)
                }
            } else {
                val allActionData = mutableListOf<ScheduleStatisticsAction>()
                if (detail.groupList.isNotEmpty())
                    // This transposes sets into per-action rows. The row count comes from the
                    // first set, and a later set with fewer actions adds nothing to the rows it
                    // lacks.
                    detail.groupList[0].groupList.forEachIndexed { actIndex, actionInfo ->
                        var allActionContentData = mutableListOf<ScheduleStatisticsContent>()
                        // Each set contributes its action at actIndex, so one action's rows list
                        // that action across all sets, each tagged with its groupNumber.
                        detail.groupList.forEach {
                            if (actIndex < it.groupList.size) allActionContentData.add(
                                ScheduleStatisticsContent(
                                    it.groupList[actIndex].actName,
                                    it.groupList[actIndex].capacity,
                                    it.groupNumber,
                                    it.groupList[actIndex].number,
                                    it.groupList[actIndex].time,
                                    it.groupList[actIndex].unit
                                )
                            )
                        }
                        val action = ScheduleStatisticsAction(
                            actionInfo.actName,
                            detail.actType,
                            allActionContentData
                        )
                        if (allActionContentData.isNotEmpty()) {
                            allActionData.add(action)
                        }
                    }
                val group = ScheduleStatisticsGroup(
                    detail.actName,
                    detail.actType,
                    allActionData
                )
                if (allActionData.isNotEmpty()) {
                    allActGroupData.add(group)
                }
            }
        }
        // Replaces the whole list each time, so repeated calls do not stack duplicate rows.
        mAdapter.setList(allActGroupData)
    }

    /**
     * The response payload is not used; each response triggers a fresh read of the local database.
     */
    override fun onNetworkResponded(dataList: ScheduleStatisticsBean?, isDataUpdated: Boolean) {
        initData()
    }

    private fun initShare(
        dataList: ScheduleUploadInfo,
        planName: String,
        createTime: Long
    ) {
        val shareBean = ShareBean()
        shareBean.courseName = planName
        // Formats seconds as minutes:seconds, padding only the seconds: 125 becomes "2:05", 3725
        // becomes "62:05", and 0 becomes "00:00".
        val time = if (dataList.totalTime > 0) {
            "${dataList.totalTime / 60}:${if ((dataList.totalTime % 60) < 10) "0${(dataList.totalTime % 60)}" else (dataList.totalTime % 60)}"
        } else {
            "00:00"
        }
        shareBean.time = time
        // The kcal field carries the lifted capacity figure.
        shareBean.kcal = dataList.totalCapacity.toString()
        shareBean.shareType = "fitness_schedule"
        shareBean.actCount = "0"
        shareBean.endTime = createTime
        // The back and share buttons are hidden so they are absent from the captured image. They
        // are shown again after the synchronous capture returns.
        viewDataBinding.back.visibility = View.INVISIBLE
        viewDataBinding.share.visibility = View.INVISIBLE
        initCapture()
        viewDataBinding.back.visibility = View.VISIBLE
        viewDataBinding.share.visibility = View.VISIBLE
        // Hands the ShareBean to the "shareContent" action of the "componentAPP" component through
        // the CC component bus.
        CC.obtainBuilder("componentAPP").setActionName("shareContent")
            .setParamWithNoKey(shareBean).build()
            .call()
    }

    /**
     * Clears any activities above the main screen and closes this one.
     */
    fun returnToHome() {
        val intent = Intent(this, MainNewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }




    /**
     * Hides the record button, renders the scroll content into a full-height bitmap, appends a
     * logo strip, and writes the result to share/share.jpg in the external cache.
     */
    private fun initCapture() {
        //分享水印
        viewDataBinding.tvRecord.visibility = View.INVISIBLE
        // The logo view is rendered into a bitmap using the screen width and height as its size.
        val bitmapNoMeasure = BitmapUtils.getBitmapNoMeasure(
            ShareBottomLogoView(this),
            ScreenTranslateUtils.getScreenW(this),
            ScreenTranslateUtils.getScreenH(this)
        )
        //截取scrollView内容
        val scrollViewHeight = viewDataBinding.scrollView.getChildAt(0).height
        //计算出能展示的屏幕
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The bitmap is as tall as the scroll view's child, so it can hold content beyond the
        // visible screen, but it is as wide as the scroll view itself.
        val scrollViewBitmap = Bitmap.createBitmap(
            viewDataBinding.scrollView.width,
            scrollViewHeight,
            Bitmap.Config.ARGB_8888
        )
        //创建画布大小为内容长度，但是内容显示受限于屏幕长度
        val canvas2 = Canvas(scrollViewBitmap)
        // Fills the bitmap with the same color as the status bar, so areas the views leave
        // unpainted match the page background.
        canvas2.drawColor(Color.parseColor("#F0F4FB"))
        //差距为屏幕高度与scrollView高度差，如果这个差距大于0，代表需要滚动，否则不动
        if (scrollViewHeight - screenHeight > 0) {
            // Scrolls only when the content is taller than the display, by the overflow amount.
            viewDataBinding.scrollView.smoothScrollBy(0, scrollViewHeight - screenHeight)
        }
        viewDataBinding.scrollView.draw(canvas2)
        // The content bitmap comes first and the logo bitmap second; BitmapUtils.concat receives
        // them in that order.
        val listBitmap = arrayOf(scrollViewBitmap, bitmapNoMeasure)
        val bitmap = BitmapUtils.concat(*listBitmap)
        // The non-null assertion throws a NullPointerException if externalCacheDir returns null.
        BitmapUtils.saveBitmapToLocal(
            bitmap,
            this@ScheduleTrainStatisticsActivity.externalCacheDir!!.path,
            "share/share.jpg"
        )
        viewDataBinding.tvRecord.visibility = View.VISIBLE
    }

    /**
     * The id string is parsed with toLong, which throws NumberFormatException on non-numeric text.
     * The value travels inside a nested Bundle under "bundle". The new screen slides in from the
     * right while this one does not animate.
     */
    private fun startToPerson(userId: String) {
        val intent = Intent(this@ScheduleTrainStatisticsActivity, PersonCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }

}

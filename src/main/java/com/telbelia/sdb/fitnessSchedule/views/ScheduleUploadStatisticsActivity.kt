/*
 * Shows a statistics screen for a finished training record that arrives as JSON in the launching
 * intent, and uploads that same JSON to the server. initData parses the "scheduleData" extra,
 * starts the upload, drops groups and actions with no recorded time or reps, and passes the
 * trimmed record to setData. setData fills the header and hands the details to setAdapter, which
 * reshapes them into group, action and row items for ScheduleStatisticsAdapter. Sharing renders
 * the scroll content plus a logo strip into one image under the external cache dir, then calls the
 * app component's "shareContent" action.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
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
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.shareutils.ShareBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TextUtil
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.shareviews.ShareBottomLogoView
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityFitnessStatisticsBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleStatisticsAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.FitnessStatisticsViewModel
import com.telbelia.sdb.mvvm.activity.MainNewActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ScheduleUploadStatisticsActivity : BaseMvvmActivity<ActivityFitnessStatisticsBinding, FitnessStatisticsViewModel, ScheduleStatisticsBean>() {

    /**
     * Writes the "id" extra into the id field as a side effect, using "0" when the extra is
     * absent, and builds the view model through a factory that passes that id to the
     * FitnessStatisticsViewModel constructor.
     */
    override fun getViewModel(): FitnessStatisticsViewModel? {
        val planId = intent.getStringExtra("id")
        id = if (planId != null) planId else "0"
        return ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // cast throws ClassCastException if another class is requested; the get call
                    // below only ever asks for FitnessStatisticsViewModel.
                    return modelClass.cast(FitnessStatisticsViewModel(id))!!
                }
            }).get(FitnessStatisticsViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; any setAdapter call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ScheduleStatisticsAdapter

    /**
     * Empty until getViewModel runs, then either the intent's "id" extra or "0".
     */
    private var id = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_fitness_statistics
    }

    override fun getLoadSirView(): View? {
        return viewDataBinding.clLoad
    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.background_F0F4FB)
        )
        // Pushes both overlay buttons below the status bar so they are not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.share)
        mAdapter = ScheduleStatisticsAdapter()
        viewDataBinding.rvRecord.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvRecord.adapter = mAdapter
        viewDataBinding.tvName.text = UserInfoManage.getInstance().userClient.userName
        Glide.with(this)
            .load(UserInfoManage.getInstance().userClient.img)
            .error(R.drawable.headimg)
            .placeholder(R.drawable.headimg)
            .circleCrop()
            .into(viewDataBinding.ivHead)
        // The avatar and the name both open the current user's person page; the debounce check
        // drops repeated taps before anything is logged.
        viewDataBinding.ivHead.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "head_sculpture", "follow_statistics", "recording_function"
            )
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())

        }
        viewDataBinding.tvName.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "return", "follow_statistics", "recording_function"
            )
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())

        }
        viewDataBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "nickname", "follow_statistics", "recording_function"
            )
            onBackPressedDispatcher.onBackPressed()
        }
        // Runs last so that mAdapter already exists when setData calls setAdapter.
        initData()
    }

    /**
     * Parses the record, uploads it unchanged, then builds a filtered copy for display.
     */
    private fun initData() {
        val scheduleData = intent.getStringExtra("scheduleData")
        var planName = intent.getStringExtra("planName")
        if (planName == null) {
            planName = ""
        }
        val scheduleUploadInfo = GsonUtils.fromJson<ScheduleUploadInfo>(
            scheduleData,
            ScheduleUploadInfo::class.java
        )
        // The upload uses the raw string, so the server receives the full record, including empty
        // groups that the screen leaves out.
        if (scheduleData != null) {
            uploadSchedule(scheduleData)
        }
        val detailLists: MutableList<Detail> = ArrayList()
        for (detail in scheduleUploadInfo.detail) {
            val groupLists: MutableList<GroupInfo> = ArrayList()
            for (groupInfo in detail.groupList) {
                // A group whose time is 0 or less is dropped with all of its actions.
                if (groupInfo.time > 0) {
                    val groupList: MutableList<ActionInfo> = ArrayList()
                    for (group in groupInfo.groupList) {
                        // Keeps a SECOND action only with positive time and a NUMBER action only
                        // with positive number; any other unit is dropped. A group [SECOND time
                        // 30, NUMBER number 0] keeps just the first action.
                        if (StringUtils.equals(
                                "SECOND",
                                group.unit
                            ) && group.time > 0
                        ) {
                            groupList.add(group)
                        } else {
                            if (StringUtils.equals(
                                    "NUMBER",
                                    group.unit
                                ) && group.number > 0
                            ) {
                                groupList.add(group)
                            }
                        }
                    }
                    // A group left with no actions is omitted, and a detail left with no groups is
                    // omitted below, so every detail passed on has at least one group with at
                    // least one action.
                    if (!groupList.isEmpty()) {
                        groupLists.add(
                            GroupInfo(
                                groupList,
                                groupInfo.groupNumber,
                                groupInfo.actType,
                                groupInfo.time
                            )
                        )
                    }
                }
            }
            if (!groupLists.isEmpty()) {
                detailLists.add(Detail(detail.actName, detail.actType, groupLists))
            }
        }
        // Only detail is replaced; every other field is copied from the parsed record. planName
        // cannot be null here because it was defaulted to an empty string above.
        setData(
            ScheduleUploadInfo(
                detailLists,
                scheduleUploadInfo.endTime,
                scheduleUploadInfo.planId,
                scheduleUploadInfo.progress,
                scheduleUploadInfo.startTime,
                scheduleUploadInfo.totalCapacity,
                scheduleUploadInfo.totalTime,
                scheduleUploadInfo.modelId,
                scheduleUploadInfo.macA,
                scheduleUploadInfo.macB
            ), planName!!
        )
    }

    /**
     * currentTime is the moment the screen is filled, not the record's start or end time; the same
     * value is later sent as the share's endTime.
     */
    private fun setData(scheduleUploadInfo: ScheduleUploadInfo, planName: String) {
        val currentTime = System.currentTimeMillis()
        viewDataBinding.tvTime.text = TimeUtils.millis2String(currentTime, "yyyy-MM-dd HH:mm")
        viewDataBinding.tvRecordName.text = planName
        viewDataBinding.tvRecordTime.text =
            TimeUtil2.millisToStringShort(scheduleUploadInfo.totalTime * 1000)
        viewDataBinding.tvRecordWeight.text =
            TextUtil.formatFloat(scheduleUploadInfo.totalCapacity)
        setAdapter(scheduleUploadInfo.detail)
        viewDataBinding.tvRecord.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(
                this,
                ScheduleDetailsActivity::class.java
            )
            // The plan id comes from the "schedule_train_planId" preference (default 0), not from
            // the id field, and the record's startTime is sent under the key "currentTime".
            intent.putExtra("planId", SPUtils.getInstance().getInt("schedule_train_planId", 0))
            intent.putExtra("currentTime", scheduleUploadInfo.startTime)
            intent.putExtra("train", false)
            ActivityUtils.startActivity(intent)
        }
        viewDataBinding.share.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "share", "follow_statistics", "recording_function"
            )
            initShare(scheduleUploadInfo, planName, currentTime)
        }
    }

    /**
     * Turns each detail into one ScheduleStatisticsGroup; SINGLE details and all others are laid
     * out differently.
     */
    private fun setAdapter(dataList: List<Detail>) {
        val groupList = ArrayList<ScheduleStatisticsGroup>()
        for (detail in dataList) {
            // For SINGLE details each group contributes one row built from its first action only;
            // any later actions in that group are ignored. Groups 1 and 2, each [Squat 10 reps],
            // give one Squat action with two rows. Indexing [0] relies on initData leaving no
            // empty group.
            val isSingle = StringUtils.equals(detail.actType, "SINGLE")
            if (isSingle) {
                val actionList = ArrayList<ScheduleStatisticsAction>()
                val contentList = ArrayList<ScheduleStatisticsContent>()
                for (s in detail.groupList) {
                    contentList.add(
                        ScheduleStatisticsContent(
                            s.groupList[0].actName,
                            s.groupList[0].capacity,
                            s.groupNumber, s.groupList[0].number,
                            s.groupList[0].time,
                            s.groupList[0].unit
                        )
                    )
                }
                // The action is named after the first group's first action, or "" when there is
                // none.
                val action =
                    ScheduleStatisticsAction(
                        if (detail.groupList.isNotEmpty() && detail.groupList[0].groupList.isNotEmpty())
                            detail.groupList[0].groupList[0].actName else "",
                        detail.actType,
                        contentList
                    )
                // Actions without rows and groups without actions are left out of the list.
                if (contentList.isNotEmpty()) {
                    actionList.add(action)
                }
                val group = ScheduleStatisticsGroup(detail.actName, detail.actType, actionList)
                if (actionList.isNotEmpty()) {
                    groupList.add(group)
                }
            } else {
                val actionList = ArrayList<ScheduleStatisticsAction>()
                // Other details are transposed so each action shows one row per group. With groups
                // [A, B] and [A, B], action A gets rows from group 1 and group 2, and so does B.
                // Each group must list its actions in the same order; a group with fewer actions
                // than the first adds no row to the actions it lacks.
                for ((index, content) in detail.groupList[0].groupList.withIndex()) {
                    val contentList = ArrayList<ScheduleStatisticsContent>()
                    for (purpose in detail.groupList) {
                        if (index < purpose.groupList.size) contentList.add(
                            ScheduleStatisticsContent(
                                purpose.groupList[index].actName,
                                purpose.groupList[index].capacity,
                                purpose.groupNumber, purpose.groupList[index].number,
                                purpose.groupList[index].time,
                                purpose.groupList[index].unit
                            )
                        )
                    }
                    val action =
                        ScheduleStatisticsAction(content.actName, detail.actType, contentList)
                    if (contentList.isNotEmpty()) {
                        actionList.add(action)
                    }
                }
                val group = ScheduleStatisticsGroup(detail.actName, detail.actType, actionList)
                if (actionList.isNotEmpty()) {
                    groupList.add(group)
                }
            }
        }
        // Replaces whatever the adapter held with the newly built list.
        mAdapter.setList(groupList)
    }

    /**
     * Fills a ShareBean from the record, captures the screen image, then asks the app component to
     * share.
     */
    private fun initShare(dataList: ScheduleUploadInfo, planName: String, createTime: Long) {
        val shareBean = ShareBean()
        shareBean.courseName = planName
        // Formats seconds as minutes:seconds with only the seconds padded: 125 gives 2 min 5 sec,
        // "2:05"; 5 gives "0:05"; 0 or less gives "00:00".
        val time = if (dataList.totalTime > 0) {
            val min = (dataList.totalTime / 60).toInt()
            val sec = (dataList.totalTime % 60).toInt()
            val sb = if (sec < 10) "$min:0$sec" else "$min:$sec"
            sb
        } else {
            "00:00"
        }
        shareBean.time = time
        shareBean.kcal = dataList.totalCapacity.toString()
        shareBean.shareType = "fitness_schedule"
        shareBean.actCount = "0"
        shareBean.endTime = createTime
        // The buttons are hidden only while initCapture draws, so they do not appear in the
        // captured image, and shown again right after.
        viewDataBinding.back.visibility = View.INVISIBLE
        viewDataBinding.share.visibility = View.INVISIBLE
        initCapture()
        viewDataBinding.back.visibility = View.VISIBLE
        viewDataBinding.share.visibility = View.VISIBLE
        // The image file is already written when the share action is called.
        CC.obtainBuilder("componentAPP")
            .setActionName("shareContent")
            .setParamWithNoKey(shareBean)
            .build()
            .call()
    }

    /**
     * CLEAR_TOP with NEW_TASK brings MainNewActivity to the front, clearing activities above it
     * when it is already in the task, and this screen is finished.
     */
    fun returnToHome() {
        val intent = Intent(this, MainNewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Posts the raw JSON string as an application/json body.
     */
    private fun uploadSchedule(upload: String) {
        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), upload)
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .uploadFitRecord(
                requestBody
            )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(
                        CommonObserver(
                            object : CommonNetCallback<BaseData<Long>> {
                                override fun onFailed(msg: String) {
                                    // Kept for the home page to upload again.
                                    CC.obtainBuilder("componentAPP").setActionName("uploadScheduleLose")
                                        .setParamWithNoKey(upload).build().call()
                                }

                                override fun onSuccessed(data: BaseData<Long>) {
                                    // A reply with a non-zero code goes through onFailed too, so
                                    // both network failures and server rejections pass the record
                                    // to "uploadScheduleLose".
                                    if (data.code != 0) {
                                        onFailed(data.message)
                                    }
                                }
                            }
                        )
                    )
            )
    }

    /**
     * Draws the full scroll content, not just the visible part, into one bitmap, appends the logo
     * strip, and saves the result as a file.
     */
    private fun initCapture() {
        // tvRecord is hidden so the record button is left out of the image.
        viewDataBinding.tvRecord.visibility = View.INVISIBLE
        val shareBottomLogoView = ShareBottomLogoView(this)
        val logoBitmap = BitmapUtils.getBitmapNoMeasure(
            shareBottomLogoView,
            ScreenTranslateUtils.getScreenW(this),
            ScreenTranslateUtils.getScreenH(this)
        )
        // h is the full height of the scroll view's child, so the bitmap is as tall as all of the
        // content.
        val h = viewDataBinding.scrollView.getChildAt(0).height
        val screenHeight = resources.displayMetrics.heightPixels.toInt()
        val mBitmap = Bitmap.createBitmap(
            viewDataBinding.scrollView.width, h,
            Bitmap.Config.ARGB_8888
        )
        var canvas = Canvas(mBitmap)
        // Fills the bitmap with the same colour as the status bar before the content is drawn over
        // it.
        canvas.drawColor(Color.parseColor("#F0F4FB"))
        if ((h - screenHeight) > 0) {
            viewDataBinding.scrollView.smoothScrollBy(0, h - screenHeight)
        }
        viewDataBinding.scrollView.draw(canvas)
        val bitmapList: MutableList<Bitmap> = ArrayList()
        bitmapList.add(mBitmap)
        bitmapList.add(logoBitmap)
        // Joins the content bitmap and the logo bitmap in that order into one image.
        val newBitmap = BitmapUtils.concat(*bitmapList.toTypedArray<Bitmap>())
        // Writes the image to share/share.jpg under the external cache dir; externalCacheDir!!
        // throws if that directory is unavailable.
        BitmapUtils.saveBitmapToLocal(
            newBitmap,
            externalCacheDir!!.path,
            "share/share.jpg"
        )
        viewDataBinding.tvRecord.visibility = View.VISIBLE
    }

    /**
     * userId must parse as a Long or toLong throws NumberFormatException; the id travels inside a
     * nested Bundle under the "bundle" key.
     */
    private fun startToPerson(userId: String) {
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        // Slides the new page in from the right while this one stays in place.
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }

    /**
     * Left empty: this screen is filled from the intent extras in initData, not from this
     * response.
     */
    override fun onNetworkResponded(dataList: ScheduleStatisticsBean?, isDataUpdated: Boolean) {
    }
}

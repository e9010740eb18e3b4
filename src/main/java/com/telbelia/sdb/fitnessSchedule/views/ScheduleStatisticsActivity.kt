/*
 * Shows the statistics of one finished fitness-schedule record: header totals, a per-action
 * breakdown list, a feedback panel and a share action. The record id comes from the launching
 * intent and is given to the view model. The record bean then arrives in onNetworkResponded, which
 * fills the header, binds the click handlers and passes the bean's detail entries to initData.
 * initData flattens them into groups for the adapter. Sharing hides parts of the screen, captures
 * the scroll content into an image file and then calls the share component, while feedback is
 * posted once and then locked through unSelect.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleStatisticsAction
import com.cj.common.bean.fitnessLog.ScheduleStatisticsBean
import com.cj.common.bean.fitnessLog.ScheduleStatisticsContent
import com.cj.common.bean.fitnessLog.ScheduleStatisticsGroup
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
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.databinding.ActivityScheduleStatisticsBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleStatisticsAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.FitnessStatisticsViewModel
import com.telbelia.sdb.mvvm.activity.MainNewActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The third type argument is the bean the base class delivers to onNetworkResponded, where null
 * leaves every view untouched.
 */
class ScheduleStatisticsActivity : BaseMvvmActivity<ActivityScheduleStatisticsBinding, FitnessStatisticsViewModel, ScheduleStatisticsBean>() {

    /**
     * Created in onViewCreated; initData writes to it, so the view setup must run before any
     * response is handled.
     */
    private lateinit var mAdapter: ScheduleStatisticsAdapter
    /**
     * Record id from the "id" extra, or empty when it is absent; sendFeedback posts it as
     * recordId.
     */
    private var id = ""
    private var first = false
    /**
     * True while the record has no stored feel and no feedback has been accepted; each feedback
     * icon sends only while it is true.
     */
    private var unSelect = true
    override fun getLayoutId(): Int = R.layout.activity_schedule_statistics

    override fun getLoadSirView(): View = viewDataBinding.clLoad

    override fun getViewModel(): FitnessStatisticsViewModel {
        // Filling the fields here is a side effect of building the view model, so id is ready
        // before any feedback can be sent.
        id = intent.getStringExtra("id") ?: ""
        first = intent.getBooleanExtra("first", false)
        // The factory ignores modelClass and always builds a FitnessStatisticsViewModel carrying
        // this record id; cast only retypes it to T.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(FitnessStatisticsViewModel(id))!!
            }
        }).get(FitnessStatisticsViewModel::class.java)
    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.
            addMarginTopEqualStatusBarHeight(viewDataBinding.back)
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
        viewDataBinding.ivHead.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("head_sculpture", "follow_statistics", "recording_function")
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())
        }
        viewDataBinding.tvName.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("return", "follow_statistics", "recording_function")
            startToPerson(UserInfoManage.getInstance().userClient.id.toString())
        }
        viewDataBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("nickname", "follow_statistics", "recording_function")
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onNetworkResponded(dataList: ScheduleStatisticsBean?, isDataUpdated: Boolean) {
        dataList?.let {
            // createTime is in milliseconds and is shown to the minute.
            viewDataBinding.tvTime.text = TimeUtils.millis2String(it.createTime, "yyyy-MM-dd HH:mm")
            viewDataBinding.tvRecordName.text = it.planName
            // totalTime is in seconds, so it is scaled to milliseconds first, e.g. 125 becomes
            // 125000.
            viewDataBinding.tvRecordTime.text = TimeUtil2.millisToStringShort(it.totalTime * 1000L)
            viewDataBinding.tvRecordWeight.text = TextUtil.formatFloat(it.totalCapacity.toFloat())
            Glide.with(this)
                .load(it.planImg)
                .error(R.drawable.ic_schedule_plan_empty_cover_empty)
                .placeholder(R.drawable.ic_schedule_plan_empty_cover_empty)
                .into(viewDataBinding.ivCover)
            // ifDirect is nullable, so null counts as false; INVISIBLE keeps the label's space in
            // the layout.
            viewDataBinding.tvOver.visibility = if (it.ifDirect == true) View.VISIBLE else View.INVISIBLE
            // The handler captures this response's bean, so a later response rebinds it with fresh
            // plan data.
            viewDataBinding.tvRecord.setOnClickListener { view ->
                if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
                val intent = Intent(this, ScheduleDetailsActivity::class.java)
                intent.putExtra("planId", it.planId)
                intent.putExtra("currentTime", it.startTime)
                intent.putExtra("train", false)
                ActivityUtils.startActivity(intent)
            }
            viewDataBinding.share.setOnClickListener { shareView ->
                if (AntiShakeUtils.isInvalidClick(shareView)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData("share", "follow_statistics", "recording_function")
                initShare(it)
            }
            // A stored feel locks the icons before any tap, so a record that already has feedback
            // cannot be rated again.
            unSelect = it.feel.isNullOrEmpty()
            // The panel and its click handlers exist only for official records; otherwise
            // clFeedback keeps its layout visibility.
            if (it.ifOfficial == true) {
                showFeedback(it.feel)
            }
            initData(it)
            viewDataBinding.ivFeedback.setOnClickListener { helpView ->
                if (AntiShakeUtils.isInvalidClick(helpView)) return@setOnClickListener
                ActivityUtils.startActivity(HelpAndCallbackActivity::class.java)
            }
        }
    }

    /**
     * Turns detail entries into adapter groups by actType. SINGLE and COMBINE rows are filtered,
     * while any other type keeps every set. Groups left with no rows are dropped, and the order of
     * detail is kept.
     */
    private fun initData(dataList: ScheduleStatisticsBean) {
        val list = ArrayList<ScheduleStatisticsGroup>()
        dataList.detail.forEach { detail ->
            if (StringUtils.equals(detail.actType, "SINGLE")) {
                val actionList = ArrayList<ScheduleStatisticsAction>()
                val contentList = ArrayList<ScheduleStatisticsContent>()
                detail.groupList.forEachIndexed { _, setList ->
                    if (setList.groupList.isNotEmpty() && (setList.groupList.isNotEmpty() && StringUtils.equals(setList.groupList[0].unit, "NUMBER") && setList.groupList[0].number > 0 && setList.groupList[0].time > 0 || (StringUtils.equals(setList.groupList[0].unit, "SECOND") && setList.groupList[0].time > 0))) {
                        val content = ScheduleStatisticsContent(setList.groupList[0].actName, setList.groupList[0].capacity, setList.groupNumber, setList.groupList[0].number, setList.groupList[0].time, setList.groupList[0].unit)
                        contentList.add(content)
                    }
                }
                if (contentList.isNotEmpty()) {
                    // The action name comes from the first entry of the first set that has one,
                    // even when that set was filtered out.
                    val action = ScheduleStatisticsAction(detail.groupList.first { it.groupList.isNotEmpty() }.groupList[0].actName, detail.actType, contentList)
                    actionList.add(action)
                }
                // actionList holds at most one action here, so the group is added only if at least
                // one set passed the filter.
                val group = ScheduleStatisticsGroup(detail.actName, detail.actType, actionList)
                if (actionList.isNotEmpty()) {
                    list.add(group)
                }
            } else if (StringUtils.equals("COMBINE", detail.actType)) {
                val actionList = ArrayList<ScheduleStatisticsAction>()
                if (detail.groupList.isNotEmpty()) {
                    // The first set's entries define the actions, and each action gathers the
                    // entry at the same index from every set. This turns sets × actions into
                    // actions × sets, so 3 sets of 2 actions become 2 actions with up to 3 rows
                    // each. A set with fewer entries than the first adds no row to the actions
                    // it lacks.
                    detail.groupList[0].groupList.forEachIndexed { index, actionInfo ->
                        val contentList = ArrayList<ScheduleStatisticsContent>()
                        detail.groupList.forEach { setList ->
                            if (index >= setList.groupList.size) return@forEach
                            val content = ScheduleStatisticsContent(setList.groupList[index].actName, setList.groupList[index].capacity, setList.groupNumber, setList.groupList[index].number, setList.groupList[index].time, setList.groupList[index].unit)
                            // A row is kept only when its time is above 0, whatever its unit. An
                            // action whose rows are all zero-time is left out below.
                            if (setList.groupList[index].time > 0) {
                                contentList.add(content)
                            }
                        }
                        val action = ScheduleStatisticsAction(actionInfo.actName, detail.actType, contentList)
                        if (contentList.isNotEmpty()) {
                            actionList.add(action)
                        }
                    }
                }
                if (actionList.isNotEmpty()) {
                    val group = ScheduleStatisticsGroup(detail.actName, detail.actType, actionList)
                    list.add(group)
                }
            } else {
                // Any other actType is handled as a plain list where every set is itself a row,
                // with no filtering.
                val actionList = ArrayList<ScheduleStatisticsAction>()
                val contentList = ArrayList<ScheduleStatisticsContent>()
                detail.groupList.forEachIndexed { _, setList ->
                    val content = ScheduleStatisticsContent(setList.actName, setList.capacity?.toFloat() ?: 0f, setList.groupNumber, setList.number?.toInt() ?: 0, setList.time, setList.unit ?: "")
                    contentList.add(content)
                }
                if (contentList.isNotEmpty()) {
                    // groupList[0] exists here because contentList is non-empty only if groupList
                    // had at least one set. The type is forced to "SINGLE" so the adapter lays it
                    // out like a single action.
                    val action = ScheduleStatisticsAction(detail.groupList[0].actName, "SINGLE", contentList)
                    actionList.add(action)
                }
                val group = ScheduleStatisticsGroup(detail.actName, "SINGLE", actionList)
                if (actionList.isNotEmpty()) {
                    list.add(group)
                }
            }
        }
        // Replaces the adapter's whole list with the groups rebuilt from this response.
        mAdapter.setList(list)
    }

    private fun initShare(it: ScheduleStatisticsBean) {
        // The IO coroutine only waits; every view change is posted back to Main.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Hides the feedback content before the capture. initCapture makes it visible
                // again at its end.
                viewDataBinding.clContentFeedback.visibility = View.GONE
            }
            // Gives the GONE change time to pass through layout before the capture reads the
            // content height.
            delay(200)
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                val bean = ShareBean()
                bean.courseName = it.planName
                // Minutes are not padded but seconds are. 125 gives "2:05", 600 gives "10:00", and
                // 0 or less gives "00:00".
                bean.time = "${if (it.totalTime > 0) "${(it.totalTime / 60)}:${if (it.totalTime % 60 < 10) "0${it.totalTime % 60}" else it.totalTime % 60}" else "00:00"}"
                bean.kcal = "${it.totalCapacity}"
                bean.shareType = "fitness_schedule"
                bean.actCount = "0"
                bean.endTime = it.createTime
                // Back and share are hidden only for the synchronous initCapture call and are
                // restored right after it.
                viewDataBinding.back.visibility = View.INVISIBLE
                viewDataBinding.share.visibility = View.INVISIBLE
                initCapture()
                viewDataBinding.back.visibility = View.VISIBLE
                viewDataBinding.share.visibility = View.VISIBLE
                // Runs after initCapture has saved the image, so the file exists when the share
                // component is called.
                CC.obtainBuilder("componentAPP")
                    .setActionName("shareContent")
                    .setParamWithNoKey(bean)
                    .build()
                    .call()
            }
        }
    }

    fun returnToHome() {
        val intent = Intent(this, MainNewActivity::class.java)
        // CLEAR_TOP brings an existing MainNewActivity in the task forward and removes the
        // activities above it. finish then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    // Renders the whole scroll content plus the share logo footer into one image and saves it for sharing
    internal fun initCapture() {
        // The record button is kept out of the image and shown again at the end of the capture.
        viewDataBinding.tvRecord.visibility = View.INVISIBLE
        val logoView = ShareBottomLogoView(this)
        val logoBitmap = BitmapUtils.getBitmapNoMeasure(logoView, ScreenTranslateUtils.getScreenW(this), ScreenTranslateUtils.getScreenH(this))
        // The scroll view's single child gives the full content height rather than the visible
        // height. The bitmap is that tall and as wide as the scroll view.
        val height = viewDataBinding.scrollView.getChildAt(0).height

        val dm = resources.displayMetrics
        val hs = dm.heightPixels

        val actualBitmap = Bitmap.createBitmap(viewDataBinding.scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(actualBitmap)
        // Fills the bitmap with a fixed colour first, so areas the content leaves transparent do
        // not stay transparent in the image.
        canvas.drawColor(Color.parseColor("#F0F4FB"))
        // Only scrolls when the content is taller than the screen, by the overflow. For example,
        // 3000 px of content on a 2340 px screen scrolls by 660.
        if (height-hs>0) {
            viewDataBinding.scrollView.smoothScrollBy(0,height-hs)
        }
        viewDataBinding.scrollView.draw(canvas)
        val list = ArrayList<Bitmap>()
        list.add(actualBitmap)
        list.add(logoBitmap)
        // The bitmaps are passed in list order, content first and logo second.
        val bitmap = BitmapUtils.concat(*list.toTypedArray())
        // Written under the app's external cache directory as share/share.jpg, the path the share
        // step reads after this returns.
        BitmapUtils.saveBitmapToLocal(bitmap, externalCacheDir!!.path, "share/share.jpg")
        viewDataBinding.tvRecord.visibility = View.VISIBLE
        viewDataBinding.clContentFeedback.visibility = View.VISIBLE
    }

    private fun showFeedback(feel: String?) {
        // Highlights the stored choice. A null or unknown feel leaves all three icons as they are.
        when (feel) {
            "TIRED" -> viewDataBinding.ivHard.setImageResource(R.drawable.ic_schedule_hard)
            "JUST_RIGHT" -> viewDataBinding.ivGood.setImageResource(R.drawable.ic_schedule_good)
            "EASY" -> viewDataBinding.ivEasy.setImageResource(R.drawable.ic_schedule_easy)
        }
        viewDataBinding.clFeedback.visibility = View.VISIBLE
        viewDataBinding.ivEasy.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Once a feel is stored or accepted, taps do nothing. Each icon sends a fixed feel
            // code together with its display text.
            if (unSelect) {
                sendFeedback("EASY", "轻松完成")
            }
        }
        viewDataBinding.ivGood.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (unSelect) {
                sendFeedback("JUST_RIGHT", "刚刚好")
            }
        }
        viewDataBinding.ivHard.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (unSelect) {
                sendFeedback("TIRED", "有点累")
            }
        }
    }

    private fun sendFeedback(feel: String, content: String) {
        val map = HashMap<String, String>()
        map["recordId"] = id
        map["feel"] = feel
        map["content"] = content
        // The body is a JSON object with recordId, feel and content, posted with a UTF-8 JSON
        // media type.
        val json = GsonUtils.toJson(map)
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .recordFeedback(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<*>>(object :
                CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    // Only code 0 counts as accepted. Then the icons are locked and the chosen one
                    // is highlighted, like a stored feel in showFeedback.
                    if (baseBean.code == 0) {
                        unSelect = false
                        when (feel) {
                            "TIRED" -> viewDataBinding.ivHard.setImageResource(R.drawable.ic_schedule_hard)
                            "JUST_RIGHT" -> viewDataBinding.ivGood.setImageResource(R.drawable.ic_schedule_good)
                            "EASY" -> viewDataBinding.ivEasy.setImageResource(R.drawable.ic_schedule_easy)
                        }
                    } else {
                        // A rejected request shows the server message and leaves unSelect true, so
                        // the user can tap again.
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    // A network failure only shows the message, and the icons stay tappable.
                    showToast(msg)
                }
            })))
    }

    private fun startToPerson(userId: String) {
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle = Bundle()
        // userId must be a numeric string, because toLong throws on anything else. The id is
        // passed inside a nested bundle stored under "bundle".
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        // Replaces the default transition: the new screen slides in from the right while this one
        // does not animate.
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }
}

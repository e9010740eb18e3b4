/*
 * Shows one plan's details on three ViewPager2 pages, and feeds every page from a single
 * PlanCollectionDetailBean response. getViewModel reads the goal, gender, schedule id and time
 * extras to build the view model, which gets the date as a yyyyMMdd integer. onViewCreated reads
 * the remaining extras, then sets up the pager, tabs, back button and questionnaire event.
 * onNetworkResponded passes the data to the fragments at indexes 0, 1 and 2. The bottom button bar
 * and the app bar scroll flags follow the selected page and isShowBottomBtnLayout, while public
 * methods let callers change the time, goal and layout and reach the bottom views.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.dumbbell.PlanCollectionDetailBean
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ScheduleParticularsLayoutBinding
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleParticularsAdapter
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsCurrentFragment
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsDirectoryFragment
import com.telbelia.sdb.fitnessSchedule.fragment.ScheduleParticularsTipsFragment
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleParticularsViewModel
import com.telbelia.sdb.utils.ViewPager2Delegate

// 计划详情
class ScheduleParticularsActivity : BaseMvvmActivity<ScheduleParticularsLayoutBinding, ScheduleParticularsViewModel, PlanCollectionDetailBean>() {

    /**
     * Assigned in init(); its fragments list is read by index and cast, so the adapter's fragment
     * order is a contract with this class.
     */
    private lateinit var vp2Adapter: ScheduleParticularsAdapter
    private var completed = false
    /**
     * Remembered so that returning to page 0, by tab or swipe, restores the bar state last chosen
     * through setShowBtnLayout.
     */
    private var isShowBottomBtnLayout = true
    private var train = false
    private var planId = 0
    private var fitnessGoal: String? = null

    // 跳转到计划详情页的来源
    private var source: String? = null
    private var target: String? = null
    private var gender: String? = null
    /**
     * Starts from the intent extra and is replaced by the response's id only when that id is zero
     * or more.
     */
    private var scheduleId = 0

    /**
     * Millisecond time; every use formats it as yyyyMMdd and parses that to an Int, giving an
     * eight-digit date number.
     */
    private var currentTime = 0L


    /**
     * These four extras are read here, not in onViewCreated, because the factory passes them to
     * the view model constructor.
     */
    override fun getViewModel(): ScheduleParticularsViewModel {

        fitnessGoal = intent.getStringExtra("fitnessGoal")
        gender = intent.getStringExtra("gender")
        scheduleId = intent.getIntExtra("scheduleId", 0)
        currentTime = intent.getLongExtra("currentTime", 0)
        return ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast throws if modelClass is not compatible with
                    // ScheduleParticularsViewModel, so the factory only serves this one view model
                    // type.
                    return modelClass.cast(
                        ScheduleParticularsViewModel(
                            scheduleId,
                            fitnessGoal,
                            gender,
                            TimeUtils.millis2String(currentTime, "yyyyMMdd").toInt()
                        )
                    )!!
                }
            }).get(ScheduleParticularsViewModel::class.java)
    }

    override fun getLoadSirView(): CoordinatorLayout {
        return viewDataBinding.coordinator
    }


    /**
     * init must run before initEventBus, because the event observer reads vp2Adapter, which init
     * assigns.
     */
    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Pushes the back button down by the status bar height, because the status bar is made
        // transparent just above.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)

        completed = intent.getBooleanExtra("completed", false)
        train = intent.getBooleanExtra("train", false)
        planId = intent.getIntExtra("planId", 0)
        source = intent.getStringExtra("source")
        target = intent.getStringExtra("target")
        LogUtils.showCoutomMessage(tag, "首页 ： currentTime = " + currentTime + " , completed = " + completed)
        init()
        click()
        initEventBus()
    }

    /**
     * Only stores the goal, which is used by the next questionnaire event and passed to the
     * current fragment on the next response.
     */
    fun setFitGoal(fitGoal: String?) {
        this.fitnessGoal = fitGoal
    }

    /**
     * Stores the time and sets the flag without reloading, so the new date reaches the view model
     * only when a later call sends it there.
     */
    fun refreshTime(timeMil: Long) {
        currentTime = timeMil
        isAssignmentPlanId = true
    }


    /**
     * Unlike refreshTime, this clears isAssignmentPlanId, sends the new date to the view model and
     * reloads without the loading view; the flag reaches the current fragment with the next
     * response.
     */
    fun refresh(timeMil: Long) {
        isAssignmentPlanId = false
        currentTime = timeMil
        viewModel.setTimeDim(TimeUtils.millis2String(currentTime, "yyyyMMdd").toInt())
        viewModel.refreshNotLoading()
    }

    /**
     * 绑定事件
     * */
    private fun initEventBus() {
        // The observer is bound to this activity's lifecycle, so events are dropped once it is
        // destroyed.
        LiveEventBus
            .get("ScheduleQusetionSuccess", String::class.java)
            .observe(this) {
                LogUtils.showCoutomMessage(tag, "收到了问卷回调")
                val fragmentCurrent = vp2Adapter.fragments[0] as ScheduleParticularsCurrentFragment
                fragmentCurrent.dismissDialog()

                // Falls back to the signed-in user's gender only when no gender came with the
                // intent or an earlier event.
                if (TextUtils.isEmpty(gender)) {
                    gender = UserInfoManage.getInstance().userClient.gender
                }

                LogUtils.showCoutomMessage(
                    "LogInterceptor",
                    "--> 收到了问卷回调, fitnessGoal = " + fitnessGoal + " , gender = " + gender + " , currentTime = " + TimeUtils.millis2String(
                        currentTime,
                        "yyyyMMdd"
                    )
                )
                // The third argument is always 0 here, whatever scheduleId currently holds.
                this.viewModel.setData(fitnessGoal, gender, 0, TimeUtils.millis2String(currentTime, "yyyyMMdd").toInt())
                this.viewModel.refreshNotLoading()
            }
    }


    /**
     * True by default and after refreshTime, false after refresh; it is forwarded unchanged to the
     * current fragment on each response.
     */
    private var isAssignmentPlanId = true

    /**
     * 网络请求返回
     * */
    override fun onNetworkResponded(data: PlanCollectionDetailBean?, isDataUpdated: Boolean) {
        // A null response leaves every page and the background image as they were.
        if (data != null) {
            Glide.with(activity)
                .load(data.img)
                .error(R.drawable.mine_background)
                .placeholder(R.drawable.mine_background)
                .into(viewDataBinding.backgroundImg)


            LogUtils.showCoutomMessage(tag, "网络获取 ... scheduleId = " + data.currentSchedule.scheduleId)
            // A negative id keeps the previous value: for example, with an extra of 5 and a
            // response id of -1, the fragment still receives 5.
            if (data.currentSchedule.scheduleId >= 0){
                scheduleId = data.currentSchedule.scheduleId
            }
            // Index 0 must be the current fragment, 1 the tips fragment and 2 the directory
            // fragment, or these casts throw.
            val fragmentCurrent = vp2Adapter.fragments[0] as ScheduleParticularsCurrentFragment
            fragmentCurrent.setData(data,currentTime, completed, scheduleId, train, planId, source, fitnessGoal, target,isAssignmentPlanId)


            val fragmentTips = vp2Adapter.fragments[1] as ScheduleParticularsTipsFragment
            fragmentTips.setData(data)


            val fragmentDirectory = vp2Adapter.fragments[2] as ScheduleParticularsDirectoryFragment
            fragmentDirectory.setData(data.planList)

        }
    }


    private fun init() {
        vp2Adapter = ScheduleParticularsAdapter(this)
        viewDataBinding.vp2.adapter = vp2Adapter

        // Links the pager and the tab layout so that each follows the other's position.
        ViewPager2Delegate(viewDataBinding.vp2, viewDataBinding.sdltablayout)

        // Only user taps on a different tab are handled here; reselecting or a change made in code
        // skips the tracking event and the layout update.
        viewDataBinding.sdltablayout.observeIndexChange { from, to, reselect, fromUser ->
            if (fromUser && !reselect) {
                when (to) {
                    0 -> {
                        CommonBuryPointUtil.buryPointData("click_current","details_page","dumbbell_homepage")
                        val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
                        if (isShowBottomBtnLayout) {
                            viewDataBinding.btnLayout.visibility = View.VISIBLE
                            // Scroll plus snap lets the header collapse only when the bottom bar
                            // is shown; flags of 0 keep the app bar from scrolling.
                            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        }else {
                            viewDataBinding.btnLayout.visibility = View.GONE
                            params.scrollFlags = 0
                        }
                        // The params are assigned back so the changed scroll flags are applied to
                        // the view.
                        viewDataBinding.appbarSubView.layoutParams = params
                    }
                    1 -> {
                        CommonBuryPointUtil.buryPointData("click_guide","details_page","dumbbell_homepage")
                        viewDataBinding.btnLayout.visibility = View.GONE
                        val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        viewDataBinding.appbarSubView.layoutParams = params
                    }
                    2 -> {
                        CommonBuryPointUtil.buryPointData("click_directory","details_page","dumbbell_homepage")
                        viewDataBinding.btnLayout.visibility = View.GONE
                        val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        viewDataBinding.appbarSubView.layoutParams = params
                    }
                }
                viewDataBinding.vp2.setCurrentItem(to, true)
            }
        }

        // Covers swipes and changes made in code, which the tab listener ignores; pages other than
        // 0 always hide the bar and fix the app bar.
        viewDataBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
                    if (isShowBottomBtnLayout) {
                        viewDataBinding.btnLayout.visibility = View.VISIBLE
                        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    }else {
                        viewDataBinding.btnLayout.visibility = View.GONE
                        params.scrollFlags = 0
                    }
                    viewDataBinding.appbarSubView.layoutParams = params
                }else {
                    viewDataBinding.btnLayout.visibility = View.GONE
                    val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = 0
                    viewDataBinding.appbarSubView.layoutParams = params
                }
            }
        })
    }


    private fun click() {
        viewDataBinding.back.setOnClickListener {
            CommonBuryPointUtil.buryPointData("click_return","details_page","dumbbell_homepage")
            // A tracking event is recorded before the activity closes.
            finish()
        }
    }

    /**
     * Grows the app bar to height plus 180dp and pulls the content up by height plus 20dp so it
     * overlaps the header; for example, with height 600px and 3px per dp, the app bar becomes
     * 1140px and the top margin becomes -660px.
     */
    fun setContentHeight(height: Int) {
        LogUtils.showCoutomMessage(tag, "setContentHeight... height = $height , isShow = " + isShowBottomBtnLayout)
        val layoutParams = viewDataBinding.appbar.layoutParams
        layoutParams.height = height + ConvertUtils.dp2px(180f)
        viewDataBinding.appbar.layoutParams = layoutParams

        val layoutParams1 = viewDataBinding.content.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = -height - ConvertUtils.dp2px(20f)
        layoutParams1.topMargin = topMargin
        LogUtils.showCoutomMessage(tag, "setContentHeight... topMargin = " + (-height - ConvertUtils.dp2px(10f)) + " , params.topMargin = " + layoutParams1.topMargin)
        viewDataBinding.content.layoutParams = layoutParams1
    }

    /**
     * 显示或隐藏底部按钮栏，并相应调整内容高度和标题栏的滚动方式
     * */
    fun setShowBtnLayout(isShow: Boolean) {
        LogUtils.showCoutomMessage(tag, "setShowBtnLayout , isShow = " + isShow)
        // Stored first so that later page changes back to 0 repeat this same choice.
        isShowBottomBtnLayout = isShow
        if (isShow) {
            viewDataBinding.btnLayout.visibility = View.VISIBLE
            val layoutParams = viewDataBinding.content.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            viewDataBinding.content.layoutParams = layoutParams

            val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            viewDataBinding.appbarSubView.layoutParams = params
        } else {
            viewDataBinding.btnLayout.visibility = View.GONE

            val layoutParams = viewDataBinding.content.layoutParams
            // With the bar hidden, the content gets a fixed height of the coordinator's measured
            // height minus 180dp, so it relies on the coordinator having already been measured.
            layoutParams.height = viewDataBinding.coordinator.measuredHeight - ConvertUtils.dp2px(180f)
            viewDataBinding.content.layoutParams = layoutParams

            val params = viewDataBinding.appbarSubView.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            viewDataBinding.appbarSubView.layoutParams = params
        }
    }


    /**
     * Exposes the bottom bar and its views so other code can fill them and attach listeners; the
     * getters that follow do the same for single views and the root.
     */
    fun getViewOfBottomLayout(): ConstraintLayout {
        return viewDataBinding.btnLayout
    }

    fun getViewOfBottomMore(): TextView {
        return viewDataBinding.more
    }

    fun getViewOfBottomGo(): ImageView {
        return viewDataBinding.go
    }

    fun getViewOfBottomModeChoose(): TextView {
        return viewDataBinding.modeChoose
    }

    fun getViewOfRoot(): View {
        return viewDataBinding.root
    }

    /**
     * Initialized when the activity is constructed, before any lifecycle callback that logs with
     * it.
     */
    private val tag = "计划详情"
    override fun getLayoutId(): Int {
        return R.layout.schedule_particulars_layout
    }
}

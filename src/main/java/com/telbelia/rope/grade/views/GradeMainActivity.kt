/*
 * Shows grade levels in a non-looping banner paired with two horizontal lists, gradeRy and
 * gradeRyDelay, that follow the banner's page. A network response fills the banner and both
 * adapters, then moves all three to the index taken from the first item's levelChallengeLevel.
 * When a banner swipe settles, the page callback records the swipe direction, updates currentItem,
 * and scrolls gradeRy at once and gradeRyDelay 200 ms later. Touch listeners on both lists decide
 * whether to take a gesture by looking at the current item's btn view. A sticky bus event triggers
 * a reload of the data.
 */
package com.telbelia.rope.grade.views

import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.cj.base.log.LogUtils
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.R
import com.telbelia.rope.adapter.grade.GradeBananerAdapter
import com.telbelia.rope.adapter.grade.Grade_Detail_Adapter
import com.telbelia.rope.adapter.grade.Grade_Detail_Adapter2
import com.telbelia.rope.base.RopeBaseActivity
import com.telbelia.rope.databinding.GradeLayoutBinding
import com.telbelia.rope.grade.beans.LevelBean
import com.telbelia.rope.grade.viewmodel.GradeMainViewModel
import com.telbelia.rope.utils.GradeLayoutManager

/**
 * The type argument List<LevelBean>? is the response type that onNetworkResponded receives.
 */
class GradeMainActivity : RopeBaseActivity<GradeLayoutBinding, GradeMainViewModel, List<LevelBean>?>() {
    private var url: String? = null
    private val bannerAdapter: GradeBananerAdapter by lazy {
        GradeBananerAdapter()
    }
    /**
     * Runs the delayed gradeRyDelay scroll; onDestroy clears its pending callbacks.
     */
    private val handler: Handler by lazy {
        Handler()
    }

    private lateinit var detailAdapter: Grade_Detail_Adapter
    private lateinit var detailAdapter2: Grade_Detail_Adapter2

    /**
     * The order fixes the index: currentItem is set from the first item before the banner and both
     * lists are moved, and the adapters receive the list afterwards. For example, a
     * levelChallengeLevel of 3 gives index 2. A null or empty list leaves currentItem at its
     * previous value, which is 0 on the first load.
     */
    override fun onNetworkResponded(dataList: List<LevelBean>?, isDataUpdated: Boolean) {
        LogUtils.showCoutomMessage("LogInterceptor","网络回来了$dataList")
        url = dataList?.firstOrNull()?.ruleUrl
        viewDataBinding!!.bannerView.create(dataList)
        dataList?.firstOrNull()?.let {
            currentItem = it.levelChallengeLevel - 1
        }
        viewDataBinding!!.bannerView.setCurrentItem(currentItem,false)
        viewDataBinding!!.gradeRy.scrollToPosition(currentItem)
        viewDataBinding!!.gradeRyDelay.scrollToPosition(currentItem)
        detailAdapter.setRefreshState()
        detailAdapter2.setRefreshState()
        detailAdapter.setList(dataList)
        detailAdapter2.setList(dataList)

    }

    override fun getLayoutId(): Int {
        return R.layout.grade_layout
    }

    override fun getViewModel(): GradeMainViewModel {
        return ViewModelProvider(this)[GradeMainViewModel::class.java]
    }

    override fun getLoadSirView(): View {
        return viewDataBinding!!.container
    }

    /**
     * Index of the banner page, shared by the response handler, the page callback and both touch
     * listeners.
     */
    private var currentItem = 0
    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        viewDataBinding!!.rule = converText("规则")
        viewDataBinding!!.title = converText("等级认定")
        viewDataBinding!!.deputyTitle = "(" + converText("全国跳绳大众等级模拟") + ")"
        viewDataBinding!!.back.setOnClickListener { finish() }
        viewDataBinding!!.ruleTv.setOnClickListener {
            // The rules request is sent only when AntiShakeUtils does not mark the click as
            // invalid.
            if (!AntiShakeUtils.isInvalidClick(it)){
                viewModel.getRules()
            }
        }
        viewDataBinding!!.bannerView.setIndicatorSliderGap(ScreenTranslateUtils.dp2px(this, 6f))
            .setIndicatorView(viewDataBinding!!.indicatorView)
            .setLifecycleRegistry(lifecycle)
            .setCanLoop(false)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderColor(
                ContextCompat.getColor(this, R.color.grade_banner_color),
                ContextCompat.getColor(this, R.color.app_theme_red)
            )
            .setIndicatorSliderWidth(10, ScreenTranslateUtils.dp2px(this, 20f))
            .setPageMargin(ScreenTranslateUtils.dp2px(this, 20f))
            .setRevealWidth(ScreenTranslateUtils.dp2px(this, 15f))
            .setPageStyle(8)
            .setRoundCorner(ScreenTranslateUtils.dp2px(this, 6f))
            .setAutoPlay(false)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Last page index at which the banner sat fully in place, used only to tell the
                // swipe direction.
                private var currentPosition = 0
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // An offset of exactly zero means a page sits fully in place, so the direction
                    // is worked out only then. For example, settling on 2 after 1 gives 1,
                    // settling on 0 after 1 gives 2, and settling on the same page gives 3.
                    if (positionOffset == 0f) {
                        if (position > currentPosition) {
                            // 右滑
                            LogUtils.showCoutomMessage("direction", "右滑")
                            direction = 1
                        } else if (position < currentPosition) {
                            LogUtils.showCoutomMessage("direction", "左滑")
                            direction = 2
                            // 左滑
                        } else {
                            direction = 3
                            LogUtils.showCoutomMessage("direction", "没有滑动")
                        }
                        currentPosition = position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)


                    // The lists are synced only once the banner stops. currentItem is updated
                    // first so the touch listeners check the new page.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        currentItem = viewDataBinding!!.bannerView.currentItem
                        // Each list first jumps to the neighbouring page the swipe came from, then
                        // smooth-scrolls to the new page, so the move is animated one step. For
                        // example, swiping forward to page 3 jumps to 2 and slides to 3.
                        if (direction == 1) {
                            viewDataBinding!!.gradeRy.scrollToPosition(viewDataBinding!!.bannerView.currentItem -1)
                            viewDataBinding!!.gradeRyDelay.scrollToPosition(viewDataBinding!!.bannerView.currentItem -1 )
                        } else if (direction == 2) {
                            viewDataBinding!!.gradeRy.scrollToPosition(viewDataBinding!!.bannerView.currentItem+1)
                            viewDataBinding!!.gradeRyDelay.scrollToPosition(viewDataBinding!!.bannerView.currentItem+1 )
                        } else {
                            // When the last settle showed no page change, both lists are left
                            // where they are.
                            return
                        }
                        viewDataBinding!!.gradeRy.smoothScrollToPosition(viewDataBinding!!.bannerView.currentItem)
                        // gradeRyDelay follows 200 ms after gradeRy and reads the banner's page
                        // again when the callback runs.
                        handler.postDelayed(
                            {
                                viewDataBinding!!.gradeRyDelay.smoothScrollToPosition(
                                    viewDataBinding!!.bannerView.currentItem
                                )
                                  },
                            200
                        )
                    }
                }
            })
            .setRoundCorner(ScreenTranslateUtils.dp2px(this, 6f))
            .setAdapter(bannerAdapter)
            .create()
        viewDataBinding!!.gradeRy.layoutManager = GradeLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewDataBinding!!.gradeRyDelay.layoutManager =
            GradeLayoutManager(this, RecyclerView.HORIZONTAL, false)
        detailAdapter = Grade_Detail_Adapter()
        detailAdapter2 = Grade_Detail_Adapter2()
        viewDataBinding!!.gradeRy.adapter = detailAdapter
        viewDataBinding!!.gradeRyDelay.adapter = detailAdapter2
        // Each list gets its own PagerSnapHelper, so each one settles on a single item after a
        // fling.
        val mSnapHelper: SnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(viewDataBinding!!.gradeRy)
        val mSnapHelper2: SnapHelper = PagerSnapHelper()
        mSnapHelper2.attachToRecyclerView(viewDataBinding!!.gradeRyDelay)

        viewDataBinding!!.gradeRy.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            // Returning true hands the gesture to this listener, whose inherited onTouchEvent does
            // nothing, so the list neither scrolls nor passes the gesture to its items. This
            // happens when inRangeOfView accepts the touch, or when the current item's btn cannot
            // be found, for instance while that position has no laid-out holder.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val itemView = rv.findViewHolderForAdapterPosition(currentItem)?.itemView
                val view = itemView?.findViewById<TextView>(R.id.btn)
                return view?.let {
                    inRangeOfView(it, e)
                } ?: true
            }
        })

        // Same rule as for gradeRy, applied to the delayed list with the shared currentItem.
        viewDataBinding!!.gradeRyDelay.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener(){
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val itemView = rv.findViewHolderForAdapterPosition(currentItem)?.itemView
                val view = itemView?.findViewById<TextView>(R.id.btn)
                return view?.let {
                    inRangeOfView(it, e)
                } ?: true
            }
        })

        //通知列表刷新
        LiveEventBus.get("grade_column_refresh", String::class.java)
            .observeSticky(this) {
                // Sticky observation also delivers a value posted before this screen subscribed.
                // Only the exact text grade_column_refresh triggers a reload, which first clears
                // dataList and then asks the view model to refresh.
                if (!TextUtils.isEmpty(it)) {
                    if ("grade_column_refresh" == it){
                        viewModel.dataList.postValue(null)
                        viewModel.refresh()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed scroll so it cannot reach the binding after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Checks the event point against the view's on-screen rectangle, with the edges included. For
     * example, a 50x40 view at screen position (100, 200) accepts x from 100 to 150 and y from 200
     * to 240.
     */
    private fun inRangeOfView(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        if (ev.x < x || ev.x > x + view.getWidth() || ev.y < y || ev.y > y + view.getHeight()) {
            return false
        }
        return true
    }

    /**
     * Swipe direction from the last settled page: 1 means forward, 2 backward and 3 no change.
     * onPageScrolled writes it, and it is read when scrolling stops.
     */
    private var direction = 3
}

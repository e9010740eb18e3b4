/*
 * Shows the paged list of all activities with pull-to-refresh and load-more, and links to the
 * user's own activities. onViewCreated sets up the title bar, the adapter and the refresh
 * callbacks, which call into ActivityCenterViewModel. Each page then arrives in
 * onNetworkResponded, which stops both refresh indicators and either replaces or appends the
 * adapter's list. A posted "getCourse" event closes the screen. An entry tag read from the bundle
 * decides whether the back button records a tracking event.
 */
package com.telbelia.rope.activitycenter.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.R
import com.telbelia.rope.activitycenter.model.ActivityCenterModel
import com.telbelia.rope.activitycenter.viewmodel.ActivityCenterViewModel
import com.telbelia.rope.adapter.activitycenter.ActivityCenterAllAdapter
import com.telbelia.rope.databinding.ActivityActivityCenterBinding

class ActivityCenterActivity : BaseMvvmActivity<ActivityActivityCenterBinding, ActivityCenterViewModel, List<ActivityCenterModel>>() {
    override fun getLayoutId() = R.layout.activity_activity_center
    private lateinit var adapter:ActivityCenterAllAdapter
    /** 埋点用  页面进入的地方 */
    private var buryingPoint : String? = null

    override fun getViewModel(): ActivityCenterViewModel {
        // Obtained through ViewModelProvider, so the instance is kept across configuration changes
        // of this activity.
        return ViewModelProvider(this)[ActivityCenterViewModel::class.java]
    }

    override fun getLoadSirView(): View? {
        return (viewDataBinding as ActivityActivityCenterBinding).smartRefresh
    }

    override fun onViewCreated() {

        /** 沉浸式 */
        BarUtils.setStatusBarColor(this, Color.WHITE)

        (viewDataBinding as ActivityActivityCenterBinding).activityTitle.settingTitle.text = "全部活动"
        (viewDataBinding as ActivityActivityCenterBinding).activityTitle.settingMore.text = "我的活动"

        (viewDataBinding as ActivityActivityCenterBinding).activityTitle.settingMore.setOnClickListener{
            ActivityUtils.startActivity(ActivityCenterMineActivity::class.java)
        }

        (viewDataBinding as ActivityActivityCenterBinding).activityTitle.back.setOnClickListener {
            // The tracking event is sent after onBackPressed is called, and only when the page was
            // entered with burying_point "member".
            onBackPressed()
            if (TextUtils.equals(buryingPoint, "member")){
                CommonBuryPointUtil.buryPointData(
                    "view_vip_activity_return",
                    "vip_activity",
                    "my_growth_level"
                )
            }
        }

        // Passes 1 to the adapter's constructor, while the ended-activities fragment uses the
        // no-argument form.
        adapter = ActivityCenterAllAdapter(1)
        (viewDataBinding as ActivityActivityCenterBinding).rvActivityAll.layoutManager =
            LinearLayoutManager(this@ActivityCenterActivity, LinearLayoutManager.VERTICAL, false)
        (viewDataBinding as ActivityActivityCenterBinding).rvActivityAll.adapter = adapter

        (viewDataBinding as ActivityActivityCenterBinding).smartRefresh.setOnRefreshListener {
            // The refreshed data comes back through onNetworkResponded, which also stops the
            // indicator.
            viewModel.refreshNotLoading()
        }

        (viewDataBinding as ActivityActivityCenterBinding).smartRefresh.setOnLoadMoreListener{
            // On the last page no request is sent, so finishLoadMore has to be called here or the
            // load-more indicator would keep running.
            if (!viewModel.isLastPage) {
                viewModel.loadNextPage()
            }else{
                (viewDataBinding as ActivityActivityCenterBinding).smartRefresh.finishLoadMore()
            }
        }


        // Any "getCourse" event closes this screen while its lifecycle is active.
        LiveEventBus.get("getCourse",String::class.java).observe(this) {
            finish()
        }

        val bundle = bundle

        // Read after the listeners are set. Only the back-button handler uses it.
        buryingPoint = bundle?.getString("burying_point")
    }

    /**
     * Both indicators are finished, whichever one started the request.
     */
    override fun onNetworkResponded(dataList: List<ActivityCenterModel>?, isDataUpdated: Boolean) {
        (viewDataBinding as ActivityActivityCenterBinding).smartRefresh.finishRefresh()
        (viewDataBinding as ActivityActivityCenterBinding).smartRefresh.finishLoadMore()

        // The first page replaces the list, as after a refresh. Later pages, such as page 2 after
        // a load-more, are appended. A null later page adds nothing.
        if (viewModel.isFirstPage){
            adapter.setList(dataList)
        }else{
            dataList?.let { adapter.addData(it) }
        }
    }


}

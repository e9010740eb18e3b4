/*
 * Shows a paged, pull-to-refresh list from a view model built with "STARTED", plus a recommended
 * hot list that appears only when the first page comes back empty. Resuming the fragment and
 * pulling to refresh both call refreshNotLoading, and load-more calls loadNextPage until
 * isLastPage. Every result comes back through onNetworkResponded, which replaces the main list for
 * the first page and appends to it for later pages. Hot data comes separately through the
 * getHotData LiveData.
 */
package com.telbelia.rope.activitycenter.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telbelia.rope.R
import com.telbelia.rope.activitycenter.model.ActivityCenterModel
import com.telbelia.rope.activitycenter.viewmodel.ActivityCenterMineViewModel
import com.telbelia.rope.adapter.activitycenter.ActivityCenterAllAdapter
import com.telbelia.rope.databinding.FragmentActivityCenterMineOngoingBinding

/**
 *  进行中
 */
class ActivityCenterOngoingFragment :
    BaseMvvmFragment<FragmentActivityCenterMineOngoingBinding, ActivityCenterMineViewModel, List<ActivityCenterModel>>() {
    /**
     * Backs rvActivityMine, which holds the paged results.
     */
    private lateinit var adapter: ActivityCenterAllAdapter
    /**
     * Backs rvActivityHot, the recommended list inside clHot.
     */
    private lateinit var footAdapter: ActivityCenterAllAdapter

    override fun onResume() {
        // Reloads the first page on every resume, so the list is current again when the user comes
        // back from another screen.
        viewModel.refreshNotLoading()
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_center_mine_ongoing
    }

    override fun getViewModel(): ActivityCenterMineViewModel {
        return ActivityCenterMineViewModel("STARTED")
    }

    override fun getFragmentTag(): String {
        return this::class.java.simpleName
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.rvActivityMine
    }

    override fun isLoadSirAllCover(): Boolean = false


    override fun onViewCreated() {
        adapter = ActivityCenterAllAdapter()
        footAdapter = ActivityCenterAllAdapter()
        viewDataBinding.rvActivityMine.layoutManager =
            LinearLayoutManager(requireContext())
        viewDataBinding.rvActivityMine.adapter = adapter

        footAdapter = ActivityCenterAllAdapter()
        viewDataBinding.rvActivityHot.layoutManager =
            LinearLayoutManager(requireContext())
        viewDataBinding.rvActivityHot.adapter = footAdapter

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. It
        // refills the hot list each time getHotActivity delivers data.
        viewModel.getHotData().observe(viewLifecycleOwner, { data ->
            //  更新数据
            LogUtils.dTag("ccccc", data.size)
            footAdapter.setList(data)
        })

        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshNotLoading()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // On the last page, no request is made and only the footer spinner is stopped.
                // Otherwise the spinner is stopped in onNetworkResponded.
                if (!viewModel.isLastPage()) {
                    viewModel.loadNextPage()
                } else {
                    viewDataBinding.smartRefresh.finishLoadMore()
                }
            }
        })
    }

    override fun onNetworkResponded(dataList: List<ActivityCenterModel>?, isDataUpdated: Boolean) {
        // Both indicators are finished on every response, because the same callback serves refresh
        // and load-more.
        viewDataBinding.smartRefresh.finishRefresh()
        viewDataBinding.smartRefresh.finishLoadMore()
        // This decides whether the result replaces the list or is appended to it.
        val isFirstPage = viewModel.isFirstPage()
        if (isFirstPage) {
            // A null or empty first page leaves the old adapter contents in place. Instead it asks
            // for hot activities and shows clHot, while a non-empty page hides clHot.
            if (!dataList.isNullOrEmpty()) {
                adapter.setList(dataList)  //  更新数据
                viewDataBinding.clHot.visibility = View.GONE
            }else{
                //  未获取到我的活动中心数据，给用户推荐热门
                viewModel.getHotActivity()
                viewDataBinding.clHot.visibility = View.VISIBLE
            }
        } else {
            // A null later page is ignored, and an empty later page appends nothing.
            if (dataList != null) {
                adapter.addData(dataList)  //  添加数据
            }
        }
    }

    override fun changeEmptyView(emptyView: View) {
        super.changeEmptyView(emptyView)
        // Swaps the image and text of the base empty view for ones specific to activities.
        requireView().findViewById<ImageView>(com.cj.base.R.id.empty_img).setImageResource(R.drawable.iv_empty_activity_center)
        requireView().findViewById<TextView>(com.cj.base.R.id.empty_tv).text="暂无相关活动"
    }
}

/*
 * Lists the user's ended activities with combined pull-to-refresh and load-more, backed by an
 * ActivityCenterMineViewModel created with status "ENDED". Refresh and load-more requests go to
 * the view model. Every page comes back through onNetworkResponded, which stops the indicators and
 * either replaces or appends rows in the adapter. For an empty list, changeEmptyView keeps the
 * base empty view but swaps in an activity-center picture and text.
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
import com.telbelia.rope.databinding.FragmentActivityCenterMineBinding

class ActivityCenterEndedFragment : BaseMvvmFragment<FragmentActivityCenterMineBinding, ActivityCenterMineViewModel, List<ActivityCenterModel>>() {
    override fun getLayoutId() = R.layout.fragment_activity_center_mine
    private lateinit var adapter:ActivityCenterAllAdapter

    override fun onViewCreated() {

        LogUtils.dTag("ccccc_log", "end")

        // Uses the no-argument adapter, unlike the all-activities screen's
        // ActivityCenterAllAdapter(1).
        adapter = ActivityCenterAllAdapter()
        (viewDataBinding as FragmentActivityCenterMineBinding).rvActivityMine.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (viewDataBinding as FragmentActivityCenterMineBinding).rvActivityMine.adapter = adapter

        (viewDataBinding as FragmentActivityCenterMineBinding).smartRefresh
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refreshNotLoading()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Past the last page nothing is requested, so the load-more indicator is
                    // closed directly.
                    if (!viewModel.isLastPage) {
                        viewModel.loadNextPage()
                    }else{
                        (viewDataBinding as FragmentActivityCenterMineBinding).smartRefresh.finishLoadMore()
                    }

                }

            })
    }

    override fun onNetworkResponded(dataList: List<ActivityCenterModel>?, isDataUpdated: Boolean) {
        (viewDataBinding as FragmentActivityCenterMineBinding).smartRefresh.finishRefresh()
        (viewDataBinding as FragmentActivityCenterMineBinding).smartRefresh.finishLoadMore()

        // Page 1 replaces the rows and later pages are appended. A null later page adds nothing.
        if (viewModel.isFirstPage){
            adapter.setList(dataList)
        }else{
            dataList?.let { adapter.addData(it) }
        }

    }

    override fun getFragmentTag(): String {
        // The simple class name serves as this fragment's tag.
        return javaClass.simpleName
    }

    override fun getViewModel(): ActivityCenterMineViewModel {
        // Builds the view model directly with status "ENDED". That status is passed to its
        // ActivityCenterMineModel as the request filter.
        return ActivityCenterMineViewModel("ENDED")
    }

    override fun getLoadSirView(): View? {
        return (viewDataBinding as FragmentActivityCenterMineBinding).smartRefresh
    }

    override fun changeEmptyView(view: View?) {
        // The base setup runs first, then its image and text are overridden. Both ids are looked
        // up in this fragment's view tree and must be present there.
        super.changeEmptyView(view)

        val view1 = requireView().findViewById<ImageView>(com.cj.base.R.id.empty_img)
        view1.setImageResource(R.drawable.iv_empty_activity_center)
        val view2 = requireView().findViewById<TextView>(com.cj.base.R.id.empty_tv)

        view2.text = "暂无相关活动"

    }

    override fun isLoadSirAllCover(): Boolean {
        return true
    }
}

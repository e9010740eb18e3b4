/*
 * Screen listing growth-value detail records with pull-to-refresh and paging. The base activity
 * supplies viewDataBinding, viewModel and loadService. onViewCreated styles the header, installs
 * the adapter and wires refresh and load-more to the view model. onNetworkResponded receives each
 * page of IntegralDetailBean and either replaces or appends the adapter's list depending on
 * whether the view model is on its first page. A view status of 1 switches the page to an
 * empty-state callback that reloads on tap.
 */
package com.telbelia.sdb.mvvm.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.BarUtils
import com.cj.base.log.LogUtils
import com.cj.base.pagestate.MemberDevelopNoPageCallback
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.integral.IntegralDetailBean
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.MemberDevelopLayoutBinding
import com.telbelia.sdb.mvvm.adapters.MemberDevelopAdapter
import com.telbelia.sdb.mvvm.viewmodels.MemberDevelopViewModel

/**
 * The third type argument is the element list type delivered to onNetworkResponded.
 */
class MemberDevelopActivity : BaseMvvmActivity<MemberDevelopLayoutBinding, MemberDevelopViewModel, List<IntegralDetailBean>>() {
    /**
     * Null until onViewCreated creates it; the safe calls in onNetworkResponded skip updates while
     * it is still null.
     */
    private  var detailAdapter:MemberDevelopAdapter?=null

    override fun getViewModel(): MemberDevelopViewModel {
       // Scoped to this activity, so the same instance is returned on repeated calls and survives
       // configuration changes.
       return ViewModelProvider(this as ViewModelStoreOwner).get(MemberDevelopViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return  R.layout.member_develop_layout
    }

    override fun getLoadSirView(): SmartRefreshLayout {
        return viewDataBinding.smartRefresh
    }

    override fun onViewCreated() {
        StatusBarTool.transparencyBar(this)
        // Pushes the title bar down by the status-bar height, because the transparent bar set just
        // before lets content draw underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.titleLayout)
        viewDataBinding.integralTitle.text= converText("成长值明细")
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        // The three colors become evenly spaced stops running from top to bottom.
        gradientDrawable.colors = intArrayOf(
            Color.parseColor("#7765FF"),
            Color.parseColor("#4AA699FF"),
            Color.parseColor("#0aFF5101"),
            )
        viewDataBinding.detailBgImg.background = gradientDrawable
        viewDataBinding.back.setOnClickListener {
            // The tracking event is sent before finish() so it is recorded as the screen closes.
            CommonBuryPointUtil.buryPointData("growth_value_return","growth_value","my_growth_level")
            finish()
        }
        detailAdapter= MemberDevelopAdapter()
        viewDataBinding.recyclerView.adapter=detailAdapter
        viewDataBinding.recyclerView.addItemDecoration(TelbeliaItemDecoration(this))

        // The refresh header is stopped again in onNetworkResponded once the reload answers.
        viewDataBinding.smartRefresh.setOnRefreshListener {
            viewModel.refreshNotLoading()
        }
        viewDataBinding.smartRefresh.setOnLoadMoreListener {
            // On the last page no response will come to close the footer, so it is finished here;
            // otherwise onNetworkResponded finishes it.
            if (viewModel.isLastPage()) it.finishLoadMore() else viewModel.loadNextPage()
        }
        viewModel.viewStatusLiveData.observe(this) {
            LogUtils.showCoutomMessage(TAG,"viewStatusLiveData="+it)
            // 1: no data, show the empty-page callback
            if (it == 1) {
                LogUtils.showCoutomMessage(TAG,"viewStatusLiveData...loadService="+loadService)
                if (loadService != null) {
                    loadService.showCallback(
                        MemberDevelopNoPageCallback::class.java,
                    )
                    // Tapping the empty page reloads; the listener is set again each time status 1
                    // arrives, replacing the previous one.
                    loadService.loadLayout.setOnClickListener {
                        viewModel.refreshNotLoading()
                    }
                }
            }
        }
    }


    override fun onNetworkResponded(
        dataList: List<IntegralDetailBean>?,
        isDataUpdated: Boolean
    ) {
        // Both indicators are stopped on every response, including a null list, so neither spinner
        // stays open whichever gesture started the request.
        viewDataBinding.smartRefresh.finishRefresh()
        viewDataBinding.smartRefresh.finishLoadMore()
        // A null list leaves the adapter's current rows untouched.
        if (dataList != null) {
            // The first page replaces the whole list, so a pull-to-refresh discards earlier pages;
            // later pages are appended, e.g. page 3 extends the rows of pages 1 and 2.
            if (viewModel.isFirstPage()) {
                LogUtils.showCoutomMessage("memberDetail","detailAdapter="+detailAdapter+",list="+dataList)
                detailAdapter?.setList(dataList)
            } else detailAdapter?.addData(dataList)
        }
    }
}

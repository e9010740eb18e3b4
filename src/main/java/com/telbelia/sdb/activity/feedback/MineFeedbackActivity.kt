/*
 * Lists the user's feedback in a RecyclerView backed by FeedbackAdapter, fed by FeedbackViewModel
 * and its paging FeedbackModel. Each page of results reaches onNetworkResponded: the first page
 * replaces the adapter's contents, and later pages are appended. Tapping a row passes that
 * FeedbackBean to FeedbackDetailsActivity under the "feedbackBean" extra key.
 */
package com.telbelia.sdb.activity.feedback

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.FeedbackBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.FragmentMessagesBinding

/********************************************
 * Describe: 我的反馈
 *********************************************/

class MineFeedbackActivity : BaseMvvmActivity<FragmentMessagesBinding, FeedbackViewModel, List<FeedbackBean>>() {

    private val mAdapter: FeedbackAdapter = FeedbackAdapter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_messages
    }

    override fun getViewModel(): FeedbackViewModel {
        return ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    /**
     * Hands the refresh view to the base activity as its load-state view.
     */
    override fun getLoadSirView(): View? {
        return viewDataBinding.refresh
    }

    /**
     * A null or empty list leaves the adapter unchanged, so a refreshed first page with no items
     * does not clear the rows already shown.
     */
    override fun onNetworkResponded(dataList: List<FeedbackBean>?, isDataUpdated: Boolean) {
        if (dataList != null) {
            if (dataList!!.isNotEmpty()) {
                // For example, on page 1 the list replaces everything, while on page 2 its 20
                // items are added after the first 20.
                if (viewModel.isFirstPage()) {
                    mAdapter.setList(dataList)
                } else {
                    mAdapter.addData(dataList)
                }
            }
        }
    }

    override fun onViewCreated() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        viewDataBinding.messageRecycler.layoutManager = LinearLayoutManager(this)
        viewDataBinding.messageRecycler.adapter = mAdapter
        viewDataBinding.statusBar.titleTv.setText("我的反馈")
        viewDataBinding.statusBar.back.setOnClickListener {
            onBackPressed()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data?.get(position) as FeedbackBean
            val intent = Intent(this, FeedbackDetailsActivity::class.java)
            // The key must match the one FeedbackDetailsActivity reads back.
            intent.putExtra("feedbackBean", bean)
            ActivityUtils.startActivity(intent)
        }
    }

}

/*
 * Shows recent sport records: init inflates the layout and hooks an adapter to a RecyclerView,
 * setData fills the adapter and toggles the more label, and the two listener setters forward taps
 * to caller lambdas.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cj.common.bean.statistics.DataListBean
import com.cj.common.bean.statistics.StatisticsDataBean
import com.cj.common.utils.AntiShakeUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.SportLogListLayoutBinding
import com.telbelia.sdb.mvvm.adapters.StatisticsSporAdapter

/**
 * 最近运动记录列表
 */
class StatisticsSportListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mBinding: SportLogListLayoutBinding
    private val mAdapter: StatisticsSporAdapter

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.sport_log_list_layout, this, true
        )
        mAdapter = StatisticsSporAdapter()

        // Vertical scrolling is turned off, so the RecyclerView never scrolls its own rows.
        mBinding.rvSportList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false

            }
        }

        mBinding.rvSportList.adapter = mAdapter
    }

    fun setData(statisticsDataBean: StatisticsDataBean) {
        // hasMore is compared with true, so a null flag hides the more label just as false does.
        mBinding.tvMore.visibility = if (statisticsDataBean.hasMore == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A null or empty list clears the rows and shows the no-training layout as the empty view.
        if (!statisticsDataBean.dataList.isNullOrEmpty()) {
            mAdapter.setList(statisticsDataBean.dataList)
        } else {
            mAdapter.setList(null)
            mAdapter.setEmptyView(R.layout.new_no_train_layout)
        }
    }

    /**
     * The callback gets the bean at the tapped position in the list setData last supplied.
     */
    fun setOnItemClickListener(callback: (DataListBean) -> Unit) {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            callback.invoke(mAdapter.data[position])
        }
    }

    fun setMoreClickListener(callback: () -> Unit){
        mBinding.tvMore.setOnClickListener {
            // Taps that AntiShakeUtils reports as invalid for this view are dropped before the
            // callback.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            callback.invoke()
        }
    }

}

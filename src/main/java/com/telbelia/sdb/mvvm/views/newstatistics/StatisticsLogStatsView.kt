/*
 * Shows log statistic items in a horizontal RecyclerView with vertical dividers between them. The
 * layout, layout manager, LogStatsDecoration and StatisticsLogAdapter are set up once in init, and
 * setData only replaces the adapter's list.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.cj.common.bean.statistics.DataListBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsLogStatsLayoutBinding
import com.telbelia.sdb.mvvm.adapters.StatisticsLogAdapter

class StatisticsLogStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding: StatisticsLogStatsLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.statistics_log_stats_layout, this, true)
    private val mAdapter = StatisticsLogAdapter()
    init {
        // Horizontal and not reversed, so LogStatsDecoration's right-edge lines fall between
        // neighboring items.
        mBinding.rvLog.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        mBinding.rvLog.addItemDecoration(LogStatsDecoration(context))
        mBinding.rvLog.adapter = mAdapter
    }

    fun setData(dataList:List<DataListBean>?){
        // The list, null included, goes to the adapter unchanged, so how a null list is shown
        // depends on StatisticsLogAdapter.setList.
        mAdapter.setList(dataList)
    }
}

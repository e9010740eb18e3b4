/*
 * Shows a horizontal row of statistics tabs whose selection lives in each bean's select flag.
 * setData loads the beans and can mark one by id, and the select listener moves the mark and
 * reports the chosen id.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cj.common.bean.statistics.DataListBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsTabLayoutBinding
import com.telbelia.sdb.mvvm.adapters.StatisticsTabAdapter

/**
 * 统计标签栏
 */
class StatisticsTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mBinding: StatisticsTabLayoutBinding
    private val mAdapter: StatisticsTabAdapter

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.statistics_tab_layout, this, true
        )
        mAdapter = StatisticsTabAdapter()

        mBinding.rvTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvTab.adapter = mAdapter
    }

    fun setData(dataList: MutableList<DataListBean>?, middleTab: String?) {
        mAdapter.setList(dataList)

        // With a null or empty middleTab the flags stay as supplied. Otherwise every flag is
        // rewritten: ids a, b, c with middleTab b give false, true, false.
        if (!TextUtils.isEmpty(middleTab)) {
            mAdapter.data.forEach {
                it.select = TextUtils.equals(it.id, middleTab)
            }
            // 刷新整个列表
            mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, "")
        }
    }

    fun setTabSelectListener(callback: (String) -> Unit) {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val dataList = mAdapter.data
            // Tapping the tab that is already selected does nothing and fires no callback.
            if (!dataList[i].select) {
                // Every selected tab is cleared and rebound before the tapped one is set, so
                // exactly one flag is true after a tap.
                dataList.forEachIndexed { index, dataListBean ->
                    if (dataListBean.select) {
                        dataListBean.select = false
                        mAdapter.setData(index, dataListBean)
                    }
                }

                dataList[i].run {
                    select = true
                    mAdapter.setData(i, this)
                    // A null id is passed on as an empty string.
                    callback.invoke(id.orEmpty())
                }

            }

        }
    }

}

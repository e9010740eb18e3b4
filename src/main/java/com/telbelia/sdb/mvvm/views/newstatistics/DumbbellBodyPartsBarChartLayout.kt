/*
 * Wraps the two-bar chart in an inflated layout with two period titles, and switches the chart to
 * paired mode once at construction. setData splits each body-part entry into a previous value
 * (date1Title), a current value (date2Title) and a label, all in matching order. It then feeds the
 * chart in the order the chart needs: current data first, because that call resets the maximum,
 * previous data second, and labels last, since that call triggers the redraw.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.cj.common.bean.statistics.StatisticsDataBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.StatisticsDumbbellBodypartsBarchartlayoutBinding

/**
 *  哑铃 部位训练对比柱状图
 *
 */
class DumbbellBodyPartsBarChartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: StatisticsDumbbellBodypartsBarchartlayoutBinding
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.statistics_dumbbell_bodyparts_barchartlayout, this, true)
        binding.barCharView.setIsShowBothBar(true)
    }

    fun setData(statisticsDataBean: StatisticsDataBean){
        val preData = mutableListOf<Int>()
        val currentData = mutableListOf<Int>()
        /**
         *  横坐标的数据
         */
        val horizontals = mutableListOf<String>()

        // A null list leaves all three lists empty, and the chart's setData then throws on the
        // empty list, so at least one entry is needed.
        statisticsDataBean.positionCountCompareSingleList?.let { list ->
            list.forEach {
                preData.add(it.date1Title)
                currentData.add(it.date2Title)
                // Entries with no name add an empty label, so labels stay aligned with bars.
                horizontals.add(it.bodyPositionName ?: "")
            }
        }
        binding.barCharView.setData(currentData)
        binding.barCharView.setPreData(preData)
        binding.barCharView.setAbscissaData(horizontals)  //横坐标
        binding.preDateTv.text = statisticsDataBean.date1Title
        binding.currentDateTv.text = statisticsDataBean.date2Title
    }

}

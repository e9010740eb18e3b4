/*
 * Holds the rope statistics screen's data. createModel builds a RopeNormalModel for a given
 * dayWeekMonth value and keeps it. A single TotalStaticsModel serves the total and per-period
 * requests, writing results into the LiveData fields that observers watch. getTotalData sets the
 * two titles on totalBean before requesting the totals.
 */
package com.telbelia.rope.statistics.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.staticsicbase.BaseViewModel
import com.telbelia.rope.statistics.beans.NormalStaticsBean
import com.telbelia.rope.statistics.beans.TotalStaticsBean
import com.telbelia.rope.statistics.model.RopeNormalModel
import com.telbelia.rope.statistics.model.TotalBean
import com.telbelia.rope.statistics.model.TotalStaticsModel

class RopeStatisticsViewModel : BaseViewModel<RopeNormalModel, NormalStaticsBean>() {
    private var ropeNormalModel: RopeNormalModel? = null

    /**
     * Each call replaces the stored ropeNormalModel with a new instance and returns that same
     * instance.
     */
    override fun createModel(dayWeekMonth: Int): RopeNormalModel? {
        ropeNormalModel = RopeNormalModel(dayWeekMonth)
        return ropeNormalModel!!
    }

    private val totalStaticsModel: TotalStaticsModel = TotalStaticsModel()

    /**
     * Built on first access; fixDayTitle and fixSumTitle are then overwritten on every
     * getTotalData call.
     */
    val totalBean: TotalBean by lazy { TotalBean(3, 200, 50, "分钟", "千卡", "个数") }
    lateinit var tatalData: MutableLiveData<List<TotalStaticsBean>>
    var dayData: MutableLiveData<List<NormalStaticsBean>> = MutableLiveData()
    var weekData: MutableLiveData<List<NormalStaticsBean>> = MutableLiveData()
    var monthData: MutableLiveData<List<NormalStaticsBean>> = MutableLiveData()

    fun getTotalData() {
        totalBean.fixDayTitle = "单日最佳"
        totalBean.fixSumTitle = "累计数量"
        // The LiveData is created on the first call and reused afterwards, so observers keep
        // receiving updates. Reading tatalData before the first call throws
        // UninitializedPropertyAccessException.
        if (!::tatalData.isInitialized) tatalData = MutableLiveData()
        totalStaticsModel.getData(tatalData)

    }

    fun getDayData_2() {
        // dayData is passed as the target, so its existing observers receive the result.
        totalStaticsModel.getDayData(dayData)
    }

    fun getWeekData_2() {
        totalStaticsModel.getWeekData()
    }

    fun getMonthData_2() {
        totalStaticsModel.getMonthData()
    }

}

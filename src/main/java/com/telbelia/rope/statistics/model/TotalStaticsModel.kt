/*
 * Holds an access-token parameter map for statistics requests alongside total, day, week and month
 * data methods; the total and day methods take LiveData targets.
 */
package com.telbelia.rope.statistics.model

import androidx.lifecycle.MutableLiveData
import com.cj.base.bean.user.UserInfoManage
import com.telbelia.rope.statistics.beans.NormalStaticsBean
import com.telbelia.rope.statistics.beans.TotalStaticsBean

class TotalStaticsModel {
    /**
     * The token is read once at construction, so a later token change is not reflected here.
     */
    var map: Map<String, String> =
        mapOf("access_token" to UserInfoManage.getInstance().getUserClient().getAccessToken())

    /**
     * 总结数据
     */
    fun getData(totalData: MutableLiveData<List<TotalStaticsBean>>) {
    }

    /**
     * 日数据
     */
    fun getDayData(list: MutableLiveData<List<NormalStaticsBean>>) {
    }

    /**
     * 周数据
     */
    fun getWeekData() {}

    /**
     * 月数据
     */
    fun getMonthData() {}
}

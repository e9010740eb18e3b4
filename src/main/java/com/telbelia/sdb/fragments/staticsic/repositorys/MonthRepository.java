/*
 * Reads the cached month-level dumbbell data from file slot 2 once, at construction. getMonthData
 * asks the presenter, which was built with the view model, for month data from the cached bean's
 * time, or passes an empty string when nothing is cached.
 */
package com.telbelia.sdb.fragments.staticsic.repositorys;

import com.cj.common.utils.FileUtil;
import com.example.lib_network.model.DumbellDataBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.MonthViewmodel;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellRxPersenter;

public class MonthRepository {
    private StaticsDumbbellRxPersenter rxPersenter ;
    private long startTime ;
    private DumbellDataBean data_dumbellDataBean;

    public MonthRepository(MonthViewmodel monthViewmodel) {
        rxPersenter = new StaticsDumbbellRxPersenter(monthViewmodel);
        // This is the only read of the cache, so every later getMonthData call reuses this bean's
        // time until a new repository is built.
        data_dumbellDataBean = (DumbellDataBean)FileUtil.readSerialLizable(FileUtil.Cache_Dumbelldatabean + "2");
    }

    //获取最后一次的数据
    public DumbellDataBean getCacheData(){
        return data_dumbellDataBean ;
    }

    public void getMonthData(){
        if (null != data_dumbellDataBean){
            startTime = data_dumbellDataBean.getTime();
            rxPersenter.getMonthData(startTime +"");
        }else{
            startTime = 0;
            rxPersenter.getMonthData("");
        }
    }
}

/*
 * Reads the cached week-level dumbbell data from file slot 1 once, at construction. getWeekData
 * asks the presenter, which was built with the view model, for week data from the cached bean's
 * time, or passes an empty string when nothing is cached.
 */
package com.telbelia.sdb.fragments.staticsic.repositorys;

import com.cj.common.utils.FileUtil;
import com.example.lib_network.model.DumbellDataBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.WeekViewmodel;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellRxPersenter;

public class WeekRepository  {
    private StaticsDumbbellRxPersenter rxPersenter ;
    private long startTime ;
    private DumbellDataBean data_dumbellDataBean;

    public WeekRepository(WeekViewmodel viewModel) {
        rxPersenter = new StaticsDumbbellRxPersenter(viewModel);
        // This is the only read of the cache, so every later getWeekData call reuses this bean's
        // time until a new repository is built.
        data_dumbellDataBean =  (DumbellDataBean)FileUtil.readSerialLizable(FileUtil.Cache_Dumbelldatabean + "1");
    }

    //获取最后一次数据
    public DumbellDataBean getCacheData(){
       return data_dumbellDataBean ;
    }

    public void getWeekData(){
        if (null!= data_dumbellDataBean){
            startTime = data_dumbellDataBean.getTime();
            rxPersenter.getWeekData(startTime +"");
        }else{
            startTime = 0;
            rxPersenter.getWeekData("");
        }
    }
}

/*
 * Reads the cached day-level dumbbell data from file slot 0 once, at construction. getData then
 * asks the presenter, which was built with the view model, for day data from the cached bean's
 * time, or passes an empty string when nothing is cached. getData returns the cached bean at once,
 * without waiting for the request.
 */
package com.telbelia.sdb.fragments.staticsic.repositorys;

import com.cj.common.utils.FileUtil;
import com.example.lib_network.model.DumbellDataBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.DayViewmodel;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellRxPersenter;

public class DayRepository {
    private StaticsDumbbellRxPersenter rxPersenter ;
    private long startTime;
    private DumbellDataBean data_dumbellDataBean;
    public DayRepository(DayViewmodel dayViewmodel) {
        rxPersenter = new StaticsDumbbellRxPersenter(dayViewmodel);
        data_dumbellDataBean = (DumbellDataBean) FileUtil.readSerialLizable(FileUtil.Cache_Dumbelldatabean + "0");
    }
    public DumbellDataBean getData(){
        if(null != data_dumbellDataBean){
            startTime = data_dumbellDataBean.getTime();
            // The time is sent as its decimal string, so a cached time of 1500 is sent as "1500".
            rxPersenter.getDayData(startTime +"");
        }else{
            startTime = 0 ;
            rxPersenter.getDayData("");
        }

       return data_dumbellDataBean;
    }

    public DumbellDataBean getCacheData(){
        return  data_dumbellDataBean;
    }
}

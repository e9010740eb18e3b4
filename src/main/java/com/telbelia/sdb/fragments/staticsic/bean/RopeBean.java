/*
 * Container for rope statistics that groups three lists: best records, chart entries and training
 * records, each behind a plain getter and setter. No field is initialised, so every getter returns
 * null until its setter has run, and callers must allow for that before iterating.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;

import java.util.List;

public class RopeBean {
    private List<BestRecord> bestRecordList;
    private List<StaticsBean> chartList;
    private List<TrainRecodeBean> recodeBean;

    public List<BestRecord> getBestRecordList() {
        return bestRecordList;
    }

    public void setBestRecordList(List<BestRecord> bestRecordList) {
        this.bestRecordList = bestRecordList;
    }

    public List<StaticsBean> getChartList() {
        return chartList;
    }

    public void setChartList(List<StaticsBean> chartList) {
        this.chartList = chartList;
    }

    public void setRecodeBean(List<TrainRecodeBean> recodeBean) {
        this.recodeBean = recodeBean;
    }

    public List<TrainRecodeBean> getRecodeBean() {
        return recodeBean;
    }
}

/*
 * Container for walking statistics: an overall step summary, the training records and the WalkBean
 * entries for the chart. All three start as null and are filled only through the setters, so each
 * getter returns null until its matching setter has been called.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import com.cj.common.bean.rope.TrainRecodeBean;
import com.telbelia.sdb.bean.statcis.AllStepBean;

import java.util.List;

public class WalkAllBean {
    private AllStepBean allStepBean;
    private List<TrainRecodeBean> recordList;
    private List<WalkBean> walkBeans;

    /**
     * 获取数据全部的
     */
    public AllStepBean getAllStepBean() {
        return allStepBean;
    }

    public void setAllStepBean(AllStepBean allStepBean) {
        this.allStepBean = allStepBean;
    }

    /**
     * 最佳记录
     */
    public List<TrainRecodeBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<TrainRecodeBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * 图表需要展示的
     */
    public List<WalkBean> getWalkBeans() {
        return walkBeans;
    }

    public void setWalkBeans(List<WalkBean> walkBeans) {
        this.walkBeans = walkBeans;
    }
}

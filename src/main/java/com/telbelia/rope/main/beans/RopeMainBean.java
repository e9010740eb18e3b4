package com.telbelia.rope.main.beans;

import com.cj.base.bean.club.ClubItemBean;
import com.cj.common.bean.HomeItemBean;
import com.cj.common.bean.StaticsBean;
import com.example.steper.app.bean.HotActiveBean;

import java.util.List;

public class RopeMainBean {
    //首页推荐数据
    private List<HomeItemBean.RecommendInfoListDTO> recommendInfoList;

    public void setRecommendInfoList(List<HomeItemBean.RecommendInfoListDTO> recommendInfoList) {
        this.recommendInfoList = recommendInfoList;
    }

    public List<HomeItemBean.RecommendInfoListDTO> getRecommendInfoList() {
        return recommendInfoList;
    }

    //推荐的俱乐部
    private ClubItemBean recommendClub;

    public ClubItemBean getRecommendClub() {
        return recommendClub;
    }

    public void setRecommendClub(ClubItemBean recommendClub) {
        this.recommendClub = recommendClub;
    }

    //目标次数
    private int targetNumber;

    public void setTargetNumber(int targetNumber) {
        this.targetNumber = targetNumber;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    //热门活动数据
    private List<HotActiveBean> hotActiveBeanList;

    public void setHotActiveBeanList(List<HotActiveBean> hotActiveBeanList) {
        this.hotActiveBeanList = hotActiveBeanList;
    }

    //今日数据
    private StaticsBean staticsBean;

    public void setStaticsBean(StaticsBean staticsBean) {
        this.staticsBean = staticsBean;
    }

    public List<HotActiveBean> getHotActiveBeanList() {
        return hotActiveBeanList;
    }

    public StaticsBean getStaticsBean() {
        return staticsBean;
    }
}

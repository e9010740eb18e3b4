/*
 * Groups the three pieces the home page shows, the daily plan, category data and recommended
 * activities, into one holder with plain getters and setters and no logic of its own.
 */
package com.telbelia.sdb.bean;

import com.cj.common.bean.HomeItemBean;
import com.cj.common.bean.HomeMainBean;
import com.example.steper.app.bean.HotActiveBean;

import java.util.List;

/**
 * @Desription: 首页数据
 */
public class HomePageBean {
    /**
     * The m prefix sits only on this field; its accessors getHomeItemBean and setHomeItemBean drop
     * it.
     */
    private HomeItemBean mHomeItemBean;// 每日计划
    private HomeMainBean homeMainBean;// 类别数据
    private List<HotActiveBean> hotActiveBeans;// 推荐活动

    public HomeItemBean getHomeItemBean() {
        return mHomeItemBean;
    }

    public void setHomeItemBean(HomeItemBean homeItemBean) {
        mHomeItemBean = homeItemBean;
    }

    public HomeMainBean getHomeMainBean() {
        return homeMainBean;
    }

    public void setHomeMainBean(HomeMainBean homeMainBean) {
        this.homeMainBean = homeMainBean;
    }

    public List<HotActiveBean> getHotActiveBeans() {
        return hotActiveBeans;
    }

    public void setHotActiveBeans(List<HotActiveBean> hotActiveBeans) {
        this.hotActiveBeans = hotActiveBeans;
    }
}

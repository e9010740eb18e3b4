/*
 * Bundles the practice page's header data with a BaseListBean of practice music items, so that
 * both can travel as one object. The fields are filled either through the two-argument constructor
 * or through the setters, and neither path checks for null.
 */
package com.cj.common.bean.happypractice;

import com.cj.common.base.BaseListBean;

public class HappyPracticeBean {

    private HappyPracticeHomeBean mHappyPracticeHomeBean;  //头部数据
    private BaseListBean<HappyPracticeMusicBean> mHappyPracticeMusicBeans;//歌曲数据

    /**
     * Leaves both parts null; fill them with the setters before reading.
     */
    public HappyPracticeBean() {
    }

    /**
     * Stores both arguments as given, with no null checks and no copying.
     */
    public HappyPracticeBean(HappyPracticeHomeBean happyPracticeHomeBean, BaseListBean<HappyPracticeMusicBean> happyPracticeMusicBeans) {
        mHappyPracticeHomeBean = happyPracticeHomeBean;
        mHappyPracticeMusicBeans = happyPracticeMusicBeans;
    }

    public HappyPracticeHomeBean getHappyPracticeHomeBean() {
        return mHappyPracticeHomeBean;
    }

    public void setHappyPracticeHomeBean(HappyPracticeHomeBean happyPracticeHomeBean) {
        mHappyPracticeHomeBean = happyPracticeHomeBean;
    }

    public BaseListBean<HappyPracticeMusicBean> getHappyPracticeMusicBeans() {
        return mHappyPracticeMusicBeans;
    }

    public void setHappyPracticeMusicBeans(BaseListBean<HappyPracticeMusicBean> happyPracticeMusicBeans) {
        mHappyPracticeMusicBeans = happyPracticeMusicBeans;
    }
}

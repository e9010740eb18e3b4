/*
 * Bundles the header data for creating a practice with a plain list of music items to choose from.
 * Unlike HappyPracticeBean, the songs sit in a plain List rather than a BaseListBean. Both fields
 * are filled either through the two-argument constructor or through the setters, and are kept
 * exactly as passed.
 */
package com.cj.common.bean.happypractice;

import java.util.List;

public class HayypPracticeCreateBaseBean {

    private HappyPracticeCreateHomeBean mHappyPracticeCreateHomeBean;  //头部数据
    private List<HappyPracticeCreateMusicBean> mHappyPracticeCreateMusicBeans;   //歌曲数据

    /**
     * Leaves both parts null until the setters are called.
     */
    public HayypPracticeCreateBaseBean() {
    }

    /**
     * Keeps the given list by reference, so later changes to that list are visible through
     * getHappyPracticeCreateMusicBeans.
     */
    public HayypPracticeCreateBaseBean(HappyPracticeCreateHomeBean happyPracticeCreateHomeBean, List<HappyPracticeCreateMusicBean> happyPracticeCreateMusicBeans) {
        mHappyPracticeCreateHomeBean = happyPracticeCreateHomeBean;
        mHappyPracticeCreateMusicBeans = happyPracticeCreateMusicBeans;
    }

    public HappyPracticeCreateHomeBean getHappyPracticeCreateHomeBean() {
        return mHappyPracticeCreateHomeBean;
    }

    public void setHappyPracticeCreateHomeBean(HappyPracticeCreateHomeBean happyPracticeCreateHomeBean) {
        mHappyPracticeCreateHomeBean = happyPracticeCreateHomeBean;
    }

    public List<HappyPracticeCreateMusicBean> getHappyPracticeCreateMusicBeans() {
        return mHappyPracticeCreateMusicBeans;
    }

    public void setHappyPracticeCreateMusicBeans(List<HappyPracticeCreateMusicBean> happyPracticeCreateMusicBeans) {
        mHappyPracticeCreateMusicBeans = happyPracticeCreateMusicBeans;
    }
}

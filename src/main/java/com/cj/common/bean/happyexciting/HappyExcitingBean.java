/*
 * Holds six independently set parts of one combined result: music data, training, rank, a list of
 * music items, a single music item and a state object. Every accessor only reads or replaces its
 * field, with no copying or null checks. Any part that is never set stays null, so callers must
 * check each part before use.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

/**
 * HappyExcitingBean是一個封裝類，用於將多個數據對像組合成一個單一的返回數據結構。
 */
public class HappyExcitingBean {

    private HappyMusicDataBean mHappyMusicDataBean;//歌單音乐数据

    /**
     * Training part of the combined result; it is null until setHappyTrainingBean is called.
     */
    private HappyTrainingBean mHappyTrainingBean;

    private HappyRankBean mHappyRankBean;  //人物数据
    /**
     * Kept apart from the music list inside mHappyMusicDataBean, and this class never keeps the
     * two in step.
     */
    private List<HappyMusicBean> mHappyMusicBeans;
    /**
     * A single item stored next to the list above; nothing here requires it to be one of that
     * list's elements.
     */
    private HappyMusicBean mHappyMusicBean;  //歌曲数据
    private HappyStateBean mHappyStateBean;  //json数据

    public HappyMusicDataBean getHappyMusicDataBean() {
        return mHappyMusicDataBean;
    }

    public void setHappyMusicDataBean(HappyMusicDataBean happyMusicDataBean) {
        mHappyMusicDataBean = happyMusicDataBean;
    }

    public HappyStateBean getHappyStateBean() {
        return mHappyStateBean;
    }

    public void setHappyStateBean(HappyStateBean happyStateBean) {
        mHappyStateBean = happyStateBean;
    }

    public List<HappyMusicBean> getHappyMusicBeans() {
        return mHappyMusicBeans;
    }

    public void setHappyMusicBeans(List<HappyMusicBean> happyMusicBeans) {
        mHappyMusicBeans = happyMusicBeans;
    }

    public HappyTrainingBean getHappyTrainingBean() {
        return mHappyTrainingBean;
    }

    public void setHappyTrainingBean(HappyTrainingBean happyTrainingBean) {
        mHappyTrainingBean = happyTrainingBean;
    }

    public HappyRankBean getHappyRankBean() {
        return mHappyRankBean;
    }

    public void setHappyRankBean(HappyRankBean happyRankBean) {
        mHappyRankBean = happyRankBean;
    }

    public HappyMusicBean getHappyMusicBean() {
        return mHappyMusicBean;
    }

    public void setHappyMusicBean(HappyMusicBean happyMusicBean) {
        mHappyMusicBean = happyMusicBean;
    }
}

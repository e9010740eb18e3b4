/*
 * Bundles an achievement summary, one list of matches and a last-page flag into one value with
 * plain getters and setters. The list getter returns null when nothing is set.
 */
package com.telbelia.rope.challenge.bean;

import java.util.List;

public class ZipBean {

    private MineAchieveBean achieveBean;
    private List<MatchBean> matchBeans;
    /**
     * Defaults to false, so a bean whose flag was never set reads as having more pages; toString
     * leaves it out.
     */
    private  boolean isLastPage;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public MineAchieveBean getAchieveBean() {
        return achieveBean;
    }

    public void setAchieveBean(MineAchieveBean achieveBean) {
        this.achieveBean = achieveBean;
    }

    public List<MatchBean> getMatchBeans() {
        return matchBeans;
    }

    public void setMatchBeans(List<MatchBean> matchBeans) {
        this.matchBeans = matchBeans;
    }

    @Override
    public String toString() {
        return "ZipBean{" +
                "achieveBean=" + achieveBean +
                ", matchBeans=" + matchBeans +
                '}';
    }
}

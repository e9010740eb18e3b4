/*
 * Bundles a CircleDataBean, a single ContributeList entry and a last-page flag into one object so
 * they can be passed together.
 */
package com.cj.common.bean.circle;

/**
 * 圈子贡值榜单数据bean
 */
public class CircleDetailsBean {

    private CircleDataBean mCircleDataBean;
    private ContributeList mContributeLists;
    private boolean mIsLastPage;

    /**
     * Stores both references as given, with no copy and no null check, so later changes to those
     * objects show through this bean.
     */
    public CircleDetailsBean(CircleDataBean mCircleDataBean, ContributeList mContributeLists, boolean isLastPage) {
        this.mCircleDataBean = mCircleDataBean;
        this.mContributeLists = mContributeLists;
        this.mIsLastPage = isLastPage;
    }

    /**
     * Leaves both references null and the flag false until the setters are called.
     */
    public CircleDetailsBean() {
    }


    public boolean isLastPage() {
        return mIsLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.mIsLastPage = isLastPage;
    }

    public CircleDataBean getCircleDataBean() {
        return mCircleDataBean;
    }

    public void setCircleDataBean(CircleDataBean circleDataBean) {
        this.mCircleDataBean = circleDataBean;
    }

    public ContributeList getContributeLists() {
        return mContributeLists;
    }


    public void setContributeLists(ContributeList contributeLists) {
        this.mContributeLists = contributeLists;
    }
}

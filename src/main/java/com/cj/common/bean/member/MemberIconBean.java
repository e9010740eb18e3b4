/*
 * Holds one member benefit's icon, title, page link and lock flag, all read-only.
 */
package com.cj.common.bean.member;

/**
 * 会员权益，lock 为是否未解锁
 */
public class MemberIconBean {
    private String icon;
    private String title;
    private String h5Url;
    /**
     * Defaults to false, so an unset flag shows the benefit as unlocked.
     */
    private boolean lock;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getH5Url() {
        return h5Url;
    }

    public boolean isLock() {
        return lock;
    }
}

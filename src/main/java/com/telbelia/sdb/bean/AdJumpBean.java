/*
 * Offers only getters, so the fields can't be changed through this class. Unset ints read as 0 and
 * strings as null.
 */
package com.telbelia.sdb.bean;

/**
 * 广告弹窗/推广位的跳转参数：活动（type、id、status）、课程（id、name、url）或商城小程序路径（url）
 */
public class AdJumpBean {
    private int id;
    private String name;
    private String url;
    private String type;
    private String status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Exposes a page address and title through getters only; neither has a setter.
 */
package com.cj.common.bean;

/**
 * 规则或活动页面的地址和标题
 */
public class RuleTitleBean {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

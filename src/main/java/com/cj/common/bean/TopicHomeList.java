/*
 * Carries a recommended topic's name, observerNum count and status text, each exposed only through
 * a getter.
 */
package com.cj.common.bean;

/**
 * 首页推荐的话题
 */
public class TopicHomeList {
    private String name;
    private int observerNum;
    private String status;

    public String getName() {
        return name;
    }

    public int getObserverNum() {
        return observerNum;
    }

    public String getStatus() {
        return status;
    }
}

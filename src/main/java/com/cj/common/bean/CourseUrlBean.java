/*
 * Carries a single h5Url string through a getter and setter.
 */
package com.cj.common.bean;

public class CourseUrlBean {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}

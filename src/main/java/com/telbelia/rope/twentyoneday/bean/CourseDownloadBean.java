package com.telbelia.rope.twentyoneday.bean;

/**
 * One file to download for a course: its URL, its size (a decimal number as text) and its
 * duration.
 */
public class CourseDownloadBean {

    private String url;
    private String size;
    private String time;

    public CourseDownloadBean(String url, String size, String time) {
        this.url = url;
        this.size = size;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }
}

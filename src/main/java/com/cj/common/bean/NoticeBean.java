/*
 * Wraps one notice text, set only through the constructor and read via getContent.
 */
package com.cj.common.bean;

/**
 * 一条公告，内容为服务器返回的文字
 */
public class NoticeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public NoticeBean(String content) {
        this.content = content;
    }
}

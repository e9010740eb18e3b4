/*
 * Message record read through getters; only the read flag has a setter, so marking a message read
 * changes this object in place.
 */
package com.cj.base.bean.statisticsANDmessage;

/**
 * 推送消息：标题(i18n id)、内容链接、推送时间(秒)和是否已读
 */
public class PushMessage {
    private int id;
    private String messageName;
    private String messageContent;
    private long pushTime;
    /**
     * False until setRead is called.
     */
    private boolean read;

    public int getId() {
        return id;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getPushTime() {
        return pushTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

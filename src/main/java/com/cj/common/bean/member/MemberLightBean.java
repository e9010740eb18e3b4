/*
 * Holds one growth task with its jump target and two completion flags. Only ifComplete has a
 * setter, while todayIfComplete stays as loaded.
 */
package com.cj.common.bean.member;

/**
 * 成长任务。jumpPlace 为去完成时的跳转位置（BIND_DEVICE、CLUB、TOPIC 等），部分位置打开 jumpUrl。
 */
public class MemberLightBean {
    private String taskName;
    private String taskContent;
    private String jumpPlace;
    private String jumpUrl;
    /**
     * Independent of todayIfComplete: setIfComplete changes only this flag and leaves today's
     * value as loaded.
     */
    private boolean ifComplete;
    private boolean todayIfComplete;

    public String getTaskName() {
        return taskName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getJumpPlace() {
        return jumpPlace;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean getIfComplete() {
        return ifComplete;
    }

    public void setIfComplete(boolean ifComplete) {
        this.ifComplete = ifComplete;
    }

    public boolean isTodayIfComplete() {
        return todayIfComplete;
    }
}

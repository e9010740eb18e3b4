/*
 * Carries one name, fixed at construction; that name is the wrapper's only state.
 */
package com.cj.common.dialog;

/**
 * 弹窗任务：DialogTaskManager 按名字登记，同名的只留第一个
 */
public class WindowWrapper {
    private final String windowName;

    public WindowWrapper(String windowName) {
        this.windowName = windowName;
    }

    public String getWindowName() {
        return windowName;
    }
}

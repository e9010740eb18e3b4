/*
 * Describes one task as a name plus an int flag for today's completion. The no-argument
 * constructor leaves both unset for setter-based filling, and the two-argument one fills both at
 * once.
 */
package com.telbelia.rope.punch.bean;

/**
 * 任务信息
 */
public class ActiveTaskBean {
    private String name;
    private int todayCompleteFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTodayCompleteFlag() {
        return todayCompleteFlag;
    }

    public void setTodayCompleteFlag(int todayCompleteFlag) {
        this.todayCompleteFlag = todayCompleteFlag;
    }

    public ActiveTaskBean() {
    }

    public ActiveTaskBean(String name, int todayCompleteFlag) {
        this.name = name;
        this.todayCompleteFlag = todayCompleteFlag;
    }

    @Override
    public String toString() {
        // The printed label is ActiveTask rather than the class name.
        return "ActiveTask{" +
                "name='" + name + '\'' +
                ", todayCompleteFlag=" + todayCompleteFlag +
                '}';
    }
}

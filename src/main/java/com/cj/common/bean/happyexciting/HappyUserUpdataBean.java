/*
 * Reports a change in live session attendance: a status text, a total count, some avatars and a
 * secondInstance flag, all read-only.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

/**
 * 嗨燃在线人数变化。musicActivityStatusType 为 PROGRESS 时 users 为部分在线用户；ENDED 表示活动结束。
 */
public class HappyUserUpdataBean {
    private String musicActivityStatusType;
    /**
     * Counts all users, so it can exceed users.size(), for example 120 online with 5 avatars.
     */
    private int userNum;
    private List<UsersDTO> users;
    private boolean secondInstance;

    public String getMusicActivityStatusType() {
        return musicActivityStatusType;
    }

    public int getUserNum() {
        return userNum;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public boolean getSecondInstance() {
        return secondInstance;
    }

    public static class UsersDTO {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

/*
 * Holds an author name, a boxed member count and a music name; memberNum stays null until set, so
 * unboxing it into int without a check throws NullPointerException.
 */
package com.cj.common.bean.fitnessLog;

public class HomeHappyInfo {
    /**
     * authorName : 作者名字
     * memberNum : 参与人数
     * musicName : 音乐名字
     */

    private String authorName;
    private Integer memberNum;
    private String musicName;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(Integer memberNum) {
        this.memberNum = memberNum;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
}

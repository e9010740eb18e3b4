/*
 * Holds int constants in three separate groups: playback states, screen layout and show types, and
 * page click actions. Values repeat across groups, so 0 means idle, portrait or next depending on
 * where it is used.
 */
package com.telbelia.video.view;

/**
 * 播放器播放状态
 */

public class PlayerState {

    //初始化
    public static final int STATE_IDLE = 0;
    //演示
    public static final int STATE_DEMO = 1;
    //开始播放
    public static final int STATE_PLAYING = 2;
    //暂停
    public static final int STATE_PAUSE = 3;
    //休息
    public static final int STATE_REST = 6;
    //结束
    public static final int STATE_COMPLETE = 7;
    //播放错误
    public static final int STATE_ERROR = 8;
    //课程正常播放过程中
    public static final int STATE_PLAYING_NORMAL = 100;
    //课程正常播放过程中，步骤类型为process
    public static final int STATE_PLAYING_PROCESS = 101;
    //课程播放中
    public static final int STATE_PLAYING_COURSE = 102;


    /**
     * 横竖屏布局
     */
    public static final int SCREEN_PORTRAIT = 0;
    public static final int SCREEN_LANDSCAPE = 1;
    /**
     * Compared against GSYVideoType.getShowType() in CustomMeasureHelper, where the ratio comes
     * from the video and the size from the area's shape.
     */
    public static final int SCREEN_TYPE_CUSTOM = -6;//自定义
    /**
     * In CustomMeasureHelper this type enlarges one spec edge by 1.2 and derives the other from
     * the ratio.
     */
    public static final int SCREEN_TYPE_SCHEDULE = -7;//加长型


    /**
     * 点击上一页，下一页，关闭
     */
    public static final int CLICK_NEXT = 0;//下一页
    public static final int CLICK_LAST = 1;//上一页
    public static final int CLICK_CLOSE = 2;//关闭


}

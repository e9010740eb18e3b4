package com.cj.base.constant;

/**
 * Storage keys for the last-sent rope and club data and for the rope popup click.
 */
public interface MMKVConstant {
    //上次发送的绳子的数据
    String ROPE_MAIN_CLUB_RECOMMEND = "ropeLastTime";
    //绳子弹窗的点击
    String ROPE_MAIN_CLUB_RECOMMEND_IS_CLOSE = "ropeMainIsClick";
    //上次发送的圈子的数据
    String CLUB_LAST_TIME = "lastTime";
}

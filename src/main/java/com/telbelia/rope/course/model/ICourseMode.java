package com.telbelia.rope.course.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only: these are compile-time constants with no runtime check. Values fall in
 * groups 1-2, 4-9 and 11-16.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ICourseMode {
    int COMPLETE = 1;//整节课程
    int APART = 2;//分步课程

    int ROPE = 4;//跳绳部分
    int DUMBBELL = 5;//哑铃部分
    int TIME = 6; //时间
    int NUMBER = 7;//计数
    int FOLLOW = 8;//跟随
    int LIVE = 9;//直播

    int WARM_UP = 11;//热身运动
    int TRAINING = 12;//训练
    int STRETCH = 13;//拉伸
    int STEPPER = 14;//步进器
    int OTHER = 15;//其他练习方式
    int SCHEDULE = 16;//课表页面
}

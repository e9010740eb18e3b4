package com.telbelia.rope.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These numbers are setting keys, and each comment gives what the key's value means. MUSIC_FLAG
 * and BACKGROUND_MUSIC_TYPE are separate keys.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IExamSetting {
    //心跳
    int HEARTBEAT = 8;
    //开启倒计时及播报三减一
    int COUNTDOWN = 1;
    //开启时间播报及间隔时间（2 开始 - 播报时间：1 开始  播报间隔时间3秒）
    int BROADCAST_INTERVAL_TIME = 2;
    //开启节拍播报及间隔节拍（3 开始 - 播报节拍： 1  开始 - 播报节拍间隔 1）
    int BROADCAST_INTERVAL_NUMBER = 3;
    //播报背景音乐类型 1 有 0 无 （4  开始 - 背景音乐：1）
    int MUSIC_FLAG = 4;
    //播报类型 对应数字：本地0、云端1（5  开始 - 播报类型：0 对应数字：间隔时间1、间隔次数1）
    int BROADCAST_TYPE = 5;
    //播报背景音乐类型 1 有 0 无 （20  开始 - 背景音乐：1）
    int BACKGROUND_MUSIC_TYPE = 20;
    //    11 开始 - 单摇：50
    int METER_NUMBER = 11;
}

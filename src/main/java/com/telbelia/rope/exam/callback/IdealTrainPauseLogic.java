package com.telbelia.rope.exam.callback;

/**
 * @Describe : 理想训练的暂停逻辑
 */
public interface IdealTrainPauseLogic {

    /**
     * 设置暂停的时间
     */
    void setPauseTime(long pauseTime);

    /**
     * 设置分组时间
     */
    void setGroupTime(long groupTime);
}

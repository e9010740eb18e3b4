package com.telbelia.rope.exam.callback;

import androidx.lifecycle.MutableLiveData;

import com.cj.common.bean.rope.BleJumpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe :   理想跳绳次数的相关逻辑
 */
public interface IdealNumberLogic {

    /**
     * 处理单项跳绳次数的逻辑
     */
    void dealNumberLogic(String datas);


    /**
     * 将时间分段
     */
    void addTimeToData(int time);


    /**
     * 获取时间分段数据
     */

    void getJumpPart();

    /**
     * 获取跳绳分段数据
     */
    List<Integer> getJumpTimeParts();

    /**
     * 获取解包后的BleJumpBean集合
     */
    ArrayList<BleJumpBean> getList();

    /**
     * 设置开始跳绳时间
     */
    void setConnectPoint();

    /**
     * 设置中段时间
     */
    void setBreakPoint();


    /**
     * 分段数据设置
     */
    void setJumpListener(ExamContinuityJumpCallback jumpListener);


    /**
     * Takes the LiveData object itself, not a value, so later play-state updates stay visible to
     * the implementation.
     */
    void setPlayState(MutableLiveData<Integer> areYouPlaying);


    /**
     * 2次分包有重置
     */
    void reSetIsFirstPackage();
}

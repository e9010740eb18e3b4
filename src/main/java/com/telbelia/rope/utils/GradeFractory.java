package com.telbelia.rope.utils;

public class GradeFractory {

    /**
     * 1 拿绳子错误 或者 完成了
     * 2 失败了
     * 3 ing
     *
     * @param curentIndex 当前滚动角标
     * @param ropeSum 当前跳绳个数
     * @param totalSum 任务总的跳绳个数
     * @param benchmarkScore 基准分
     */
    public static int getState(int curentIndex,int ropeSum,int totalSum,int benchmarkScore){
        if (curentIndex == 0) return 1 ;// 第一个拿绳
        if (curentIndex > totalSum +1) return 1;//  多拿绳子算正确的
        // The score is checked only at index totalSum+1. With totalSum 10, index 11 returns 1 only
        // if ropeSum equals benchmarkScore.
        if (curentIndex == totalSum +1){
            if (ropeSum == benchmarkScore){
                //如果等于基准分
               return 1;
            }
            return 2;
        }
        // Any index from 1 to totalSum counts as in progress.
        return 3;
    }
}

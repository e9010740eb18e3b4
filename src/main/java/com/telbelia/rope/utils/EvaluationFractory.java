/*
 * Grades a rope count against a benchmark count, returning a level from 1 to 4.
 */
package com.telbelia.rope.utils;

public class EvaluationFractory {

    /**
     *  评价等级
     *  等于基准绳子数 返回4，小于基准绳子数 返回1，等于基准绳子数+1 返回2，大于基准绳子数+1 返回3
     */
    public static int getEvaluationLevel(int benchmarkNum,int ropeNum){
        // Worked example with benchmark 5: a count of 5 gives 4, 4 gives 1, 6 gives 2 and 7 gives
        // 3.
        if (ropeNum<benchmarkNum+1){
            if (ropeNum == benchmarkNum){
                return 4;
            }else {
                return 1;
            }

        }else {
            if (benchmarkNum+1 == ropeNum){
                return 2;
            }else {
                return 3;
            }
        }
    }
}

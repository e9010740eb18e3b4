package com.telbelia.rope.exam.callback;

import java.util.List;

/**
 * @Describe :  回调最大连续跳绳次数，以及当前连续跳绳数
 */
public interface ExamContinuityJumpCallback {
    void maxContinuityJump(int number);


    void currentContinuityJump(int number);


    /**
     * Receives jump counts split into time segments, as IdealNumberLogic builds them.
     */
    void segmentData(List<Integer> jumpTimeParts);
}

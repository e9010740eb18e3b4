package com.telbelia.rope.exam.callback;

/**
 * ExaminationViewCallback declares the same method; this interface carries only that prompt, for
 * the settings view.
 */
public interface ExamSettingViewCallback {
    /**
     * 首次绑定手环 执行
     */
    void showFirstBindHeartRope();
}

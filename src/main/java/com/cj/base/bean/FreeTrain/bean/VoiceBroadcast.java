/*
 * Voice prompt for an action, set once through the constructor; with no getters or setters,
 * toString is the only way its values are read out.
 */
package com.cj.base.bean.FreeTrain.bean;

/**
 * 动作的语音播报：错误提示（带错误代码）或要点提示（错误代码为null）
 */
public class VoiceBroadcast {
    private int id;
    private int actId;
    private int audioId;
    private String memo;
    private int priority;
    private String errorCode;

    public VoiceBroadcast(int id, int actId, int audioId, String memo, int priority, String errorCode) {
        this.id = id;
        this.actId = actId;
        this.audioId = audioId;
        this.memo = memo;
        this.priority = priority;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // A null memo or errorCode prints as the text null inside the quotes, e.g.
        // errorCode='null'.
        return "VoiceBroadcast{" +
                "id=" + id +
                ", actId=" + actId +
                ", audioId=" + audioId +
                ", memo='" + memo + '\'' +
                ", priority=" + priority +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}

/*
 * Holds a voice name or path, whether it comes from the voice pack, and a priority, all set only
 * through the constructors.
 */
package com.example.lib_audio;

/**
 *   描述：  课程语音javabean
 */
public class CoursePlayBean {

    /**
     * 语音名称；isOnline 时为本地语音包中的文件路径
     */
    private String voice;
    /**
     * Set only by the constructors; there are no setters.
     */
    private boolean isOnline;
    /**
     * 优先级，默认为0
     */
    private int priority;

    /**
     * This form leaves priority at its default of 0.
     */
    public CoursePlayBean(String voice, boolean isOnline) {
        this.voice = voice;
        this.isOnline = isOnline;
    }

    public CoursePlayBean(String voice, boolean isOnline, int priority) {
        this.voice = voice;
        this.isOnline = isOnline;
        this.priority = priority;
    }

    public String getVoice() {
        return voice;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // Lists all three fields, for logging.
        return "CoursePlayBean{" +
                "voice='" + voice + '\'' +
                ", isOnline=" + isOnline +
                ", priority=" + priority +
                '}';
    }
}

/*
 * Relative folder paths for stored course video and voice files.
 */
package com.telbelia.rope.course.model;

public class CourseConstant {
    public static final String VIDEO_PATH = "/course/video/";//课程视频存储路径
    public static final String VOICE_PATH = "/course/voice/";//课程语音存储路径
}

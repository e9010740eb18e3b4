/*
 * Source-retained int constants for the voice player's state, stored in CourseAudioPlayer's
 * playState field.
 */
package com.example.lib_audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：音频播放状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IAudioPlayState {
    int NORMAL=0;
    int PREPAREING=1;
    int PALYING=2;
    int COMPLETION=3;
    int END=4;
    int PAUSE=5;
    int ERROR=-1;
}

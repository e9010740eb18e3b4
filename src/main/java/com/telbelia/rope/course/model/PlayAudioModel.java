/*
 * Speaks the jump count aloud through a PlayAudio set from outside, and does nothing until
 * setPlayAudio has been called.
 */
package com.telbelia.rope.course.model;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.cj.base.log.LogUtils;
import com.example.lib_audio.CoursePlayBean;
import com.example.lib_audio.PlayAudio;
import com.example.lib_audio.PlayUtils;
import com.telbelia.rope.exam.model.ExamDownloadAudioModel;

public class PlayAudioModel implements DefaultLifecycleObserver {
    private static final String TAG = "play_audio_log";
    private ExamDownloadAudioModel audioModel;
    private PlayAudio playAudio;
    private int boastNums;

    public PlayAudioModel() {
        audioModel = new ExamDownloadAudioModel();
    }

    public void setPlayAudio(PlayAudio playAudio) {
        this.playAudio = playAudio;
    }

    /**
     * Plays the count as Chinese speech for every multiple of 100 up to 10000. For example, 300
     * plays, while 350 and 10100 do not, and 0 also passes both checks. A prompt is skipped if one
     * is already playing, so it is not queued.
     */
    public void dealAudio(int nums) {
        if (nums <= 10000) {
            if (nums % 100 == 0) {
                LogUtils.showCoutomMessage(TAG, "数字到了去播放=" + nums);
                if (playAudio != null) {
                    if (!playAudio.isPlaying())
                        playAudio.playCourse(new CoursePlayBean(PlayUtils.translateZHNum(nums), false, 1));
                }
            }
        }
    }
}

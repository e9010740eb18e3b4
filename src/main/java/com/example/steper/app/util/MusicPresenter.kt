/*
 * Keeps one looping MediaPlayer. It is created on the first playMusic call and dropped by
 * releasePlayer, so playing after a release creates a new one.
 */
package com.example.steper.app.util

import android.media.MediaPlayer

import com.cj.base.mananger.MyApplication
import com.example.steper.R

/**
 * 踏步训练的背景音乐, 循环播放
 */
class MusicPresenter {
    private var mediaPlayer: MediaPlayer? = null

    fun playMusic() {
        if (mediaPlayer == null) {
            // MediaPlayer.create returns null when creation fails, and the null-safe calls below
            // then do nothing.
            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.step_background_music)
            mediaPlayer?.setVolume(1.0f, 1.0f)
            mediaPlayer?.isLooping = true
        }
        mediaPlayer?.let {
            // The isPlaying checks make repeated play or pause calls harmless.
            if (!it.isPlaying) {
                it.start()
            }
        }
    }

    fun pausePlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}

/*
 * Contract for starting, pausing and releasing music playback.
 */
package com.telbelia.rope.exam.model;

public interface IPlayMusicInterface {
    void playMusic();
    void pausePlayer();
    void releasePlayer();
}

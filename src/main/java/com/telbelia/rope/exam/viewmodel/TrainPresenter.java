/*
 * Plays looping background music for training with one MediaPlayer held by the presenter, then
 * pauses or releases it.
 */
package com.telbelia.rope.exam.viewmodel;

import android.media.MediaPlayer;
import android.net.Uri;

import com.cj.base.mananger.MyApplication;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.utils.IView;

import java.io.File;

public class TrainPresenter {
    private IView iView;
    public TrainPresenter(IView iView){
        this.iView=iView;
    }
    /**
     * Shared by both play methods: whichever runs first fixes the audio source, and later play
     * calls of either kind only resume this player.
     */
    private MediaPlayer mediaPlayer;
    public void playMusic(){

        if (mediaPlayer==null){
            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.rope_backgroup_music);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(true);
        }
        // The isPlaying check avoids restarting a running track; start() after pausePlayer resumes
        // from the paused position.
        if (!mediaPlayer.isPlaying()){
            mediaPlayer.start();
        }
    }
    /**
     * Plays a downloaded music file in a loop, like playMusic does with the built-in one.
     */
    public void playNetworkDownloadMusic(String path){
        if (mediaPlayer==null){
            // The file path is turned into a file Uri for MediaPlayer.create.
            mediaPlayer = MediaPlayer.create(MyApplication.getContext(), Uri.fromFile(new File(path)));
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(true);
        }
        if (!mediaPlayer.isPlaying()){
            mediaPlayer.start();
        }
    }
    public void pausePlayer(){
        if (mediaPlayer!=null){
            // Pausing keeps the playback position so a later play call continues from there.
            mediaPlayer.pause();
        }
    }
    public void releasePlayer(){
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
    }

}

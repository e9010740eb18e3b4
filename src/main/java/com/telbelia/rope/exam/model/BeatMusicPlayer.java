package com.telbelia.rope.exam.model;

import android.media.SoundPool;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.telbelia.rope.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Describe :  节拍器播放器
 */
public class BeatMusicPlayer implements IPlayMusicInterface {

    private int soundID;
    private SoundPool sp;
    private Timer timerPlay;
    /**
     * Defaults to 140 bpm when the stored meter number is 0; read once, when the player is built.
     */
    private int bpm = UserInfoManage.getInstance().getUserClient().getMeterNumber()==0?140:UserInfoManage.getInstance().getUserClient().getMeterNumber();

    private long time;

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    @Override
    public void playMusic() {
        // Beat interval in ms with integer division, e.g. 140 bpm gives 60000/140 = 428. bpm must
        // be nonzero.
        long delay = 60 * 1000 / bpm ;
        LogUtils.showCoutomMessage("轮播", "轮播,delay=" + delay);
        checkTimerNull();
        checkSoundPlayNull();
        time = System.currentTimeMillis();
        // First beat comes one interval after start, not at once. Timer runs at fixed delay, so
        // late beats shift later ones.
        timerPlay.schedule(new TimerTask() {
            @Override
            public void run() {
                playSound();
                LogUtils.showCoutomMessage("轮播", "轮播,间隔=" + (System.currentTimeMillis() - time));
                // time serves only the interval log above.
                time = System.currentTimeMillis();
            }
        }, delay, delay);
    }

    @Override
    public void pausePlayer() {
        // 已取消的Timer不能再调度，置空以便下次播放重新创建
        if (timerPlay != null) {
            timerPlay.cancel();
            timerPlay = null;
        }
    }

    @Override
    public void releasePlayer() {
        if (timerPlay != null) {
            timerPlay.cancel();
            timerPlay.purge();
            timerPlay = null;
        }
        if (sp != null) {
            sp.release();
            sp = null;
        }
    }

    private void playSound(){
        // 第一个参数为要播放声音的标识ID
        // 第二个参数为左声道的音量
        // 第三个参数为右声道的音量，取值范围为0.0到1.0
        // 第四个参数为优先级，0为最低
        // 第五个参数为是否循环播放，0不循环，-1为永远循环
        // 第六个参数为播放的比率，0.5为半速，2.0为倍速，取值范围0.5到2.0
        sp.play(soundID,1,1, 0, 0,1);
    }

    private void checkTimerNull(){
        if (timerPlay ==null){
            timerPlay =new Timer();
        }
    }

    private void checkSoundPlayNull() {
        if (sp ==null){
            sp  = new SoundPool.Builder()
                    .build();
            // SoundPool loads asynchronously; a play call before loading finishes may give no
            // sound.
            soundID =  sp.load(MyApplication.getContext(), R.raw.beat,0);
        }
    }
}

/*
 * Standard player with a custom layout, its own play and pause icons, and a mute toggle. Each
 * player instance keeps its own mute flag, while the actual muting goes through the
 * GSYVideoManager singleton. The flag is copied into the fullscreen player when it opens and
 * copied back when it closes, so icon and sound stay in step.
 */
package com.telbelia.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.telbelia.video.R;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView ivAudio;

    /**
     * Starts true, but nothing here pushes that value to the manager until setMute, a click or
     * fullscreen entry.
     */
    private boolean isMute = true;

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);

    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Taken from the layout given by getLayoutId; each click flips the flag, applies it
        // globally and swaps the icon.
        ivAudio = (ImageView) findViewById(R.id.iv_audio);
        ivAudio.setOnClickListener(v -> {
                    isMute = !isMute;
                    GSYVideoManager.instance().setNeedMute(isMute);
                    if (isMute) {
                        ivAudio.setImageResource(R.drawable.ic_course_un_voice);
                    } else {
                        ivAudio.setImageResource(R.drawable.ic_course_voice);
                    }
                }
        );
    }

    /**
     * Changes the sound but not the icon; pair it with setMuteView when both must change.
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
        GSYVideoManager.instance().setNeedMute(isMute);
    }

    /**
     * 进入全屏
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (null != gsyBaseVideoPlayer) {
            // The fullscreen instance starts with its own default flag, so the current state is
            // copied in, applied globally again and shown on its icon.
            CustomVideoPlayer sampleVideoPlayer = (CustomVideoPlayer) gsyBaseVideoPlayer;
            sampleVideoPlayer.isMute = isMute;
            GSYVideoManager.instance().setNeedMute(sampleVideoPlayer.isMute);
            sampleVideoPlayer.setMuteView(isMute);
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * Returns from fullscreen and takes back the mute state and its icon.
     */
    @Override
    protected void clearFullscreenLayout() {
        // Read before the superclass call so the fullscreen player's flag can still be copied back
        // after the layout is cleared.
        GSYVideoPlayer full = getFullWindowPlayer();
        super.clearFullscreenLayout();
        if (full instanceof CustomVideoPlayer) {
            setMuteView(((CustomVideoPlayer) full).isMute);
        }
    }

    /**
     * Changes the flag and the icon only; the manager's mute state is left as it is.
     */
    public void setMuteView(boolean isMute) {
        this.isMute = isMute;
        if (null != ivAudio) {
            if (isMute) {
                ivAudio.setImageResource(R.drawable.ic_course_un_voice);
            } else {
                ivAudio.setImageResource(R.drawable.ic_course_voice);
            }
        }
    }


    @Override
    protected void updateStartImage() {
        if (mStartButton != null) {
            ImageView imageView = (ImageView) mStartButton;
            // Every state other than playing shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_course_land_pause);
            } else {
                imageView.setImageResource(R.drawable.ic_course_land_play);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_player;
    }

}

// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoBaseManager (not served): one media player at a time,
// made by the chosen kernel, whose events go to the player view bound as its listener.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoBaseManager implements GSYVideoViewBridge, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnBufferingUpdateListener {

    protected Context context;
    protected IMediaPlayer mediaPlayer;
    protected GSYMediaPlayerListener listener;
    protected List<VideoOptionModel> optionModelList;
    protected Surface surface;
    protected boolean needMute;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int videoSarNum;
    protected int videoSarDen;
    protected int bufferPoint;

    /**
     * Drops the media player and what was known of its video.
     */
    protected void init() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        videoSarNum = 0;
        videoSarDen = 0;
        bufferPoint = 0;
    }

    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean looping) {
        init();
        mediaPlayer = getPlayManager().initVideoPlayer(context, optionModelList);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setLooping(looping);
        if (needMute) {
            mediaPlayer.setVolume(0f, 0f);
        }
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), mapHeadData);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Reported as a player does, from the main loop once prepare has returned, and only while this player is
            // still the current one: a listener that sets up and starts another video on the error then keeps it.
            IMediaPlayer failed = mediaPlayer;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mediaPlayer == failed) {
                    onError(failed, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        init();
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPoint;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return videoSarDen;
    }

    /**
     * In this stub, onPrepared and the other player callbacks below reach the listener directly on
     * the thread the player reports on. The library's manager instead posts each of these events
     * to the main thread.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        currentVideoWidth = width;
        currentVideoHeight = height;
        videoSarNum = sarNum;
        videoSarDen = sarDen;
        if (listener != null) {
            listener.onVideoSizeChanged();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPoint = percent;
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }
}

/*
 * Keeps one player manager per string key in a static map. getVideoManager creates a manager the
 * first time a key is asked for. Each manager asks the ijk player for accurate seeking before
 * calling init. The static key helpers look a manager up and forward to its pause, start, stop or
 * seek, or to its listener's callbacks. The "All" methods repeat the same call for every entry. A
 * key stays registered until removeManager or clearAllVideo takes it out.
 */
package com.telbelia.video.view;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频管理，从gsy中修改
 */

public class VideoManager extends GSYVideoBaseManager {

    public static final int SMALL_ID = R.id.small_id;
    public static final int FULLSCREEN_ID = R.id.full_id;

    public static String TAG = "GSYVideoManager";

    /**
     * Registry from player key to manager. getVideoManager is the only code that adds entries.
     */
    private static Map<String, VideoManager> sMap = new HashMap<>();

    public VideoManager() {
        List<VideoOptionModel> videoOptionModelList = new ArrayList<>();
        // Option for the ijk player category, set before init() runs.
        videoOptionModelList.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1));
        setOptionModelList(videoOptionModelList);
        init();

    }

    @Override
    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    /**
     * 释放指定key的播放器
     */
    public static void releaseAllVideos(String key) {
        // The listener is told of completion before the media player is released. Passing an
        // unregistered key registers a new manager and then releases it.
        if (VideoManager.getVideoManager(key).listener() != null) {
            VideoManager.getVideoManager(key).listener().onCompletion();
        }
        VideoManager.getVideoManager(key).releaseMediaPlayer();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogUtils.dTag("error_log","mp=" + mp + ",what=" + what + ",extra=" + extra);

        return super.onError(mp, what, extra);
    }

    /**
     * Pause指定key
     */
    public void onPause(String key) {
        // Only notifies the listener and does not pause the player, unlike onPauseKey. The manager
        // is looked up by key, not taken from this instance.
        if (VideoManager.getVideoManager(key).listener() != null) {
            VideoManager.getVideoManager(key).listener().onVideoPause();
        }
    }

    /**
     * resume指定key
     */
    public void onResume(String key) {
        if (VideoManager.getVideoManager(key).listener() != null) {
            VideoManager.getVideoManager(key).listener().onVideoResume();
        }
    }

    /**
     * Pause指定key的播放器
     */
    public void onPauseKey(String key) {
        // Pauses the player without notifying the listener. onResumeKey, by contrast, both starts
        // and notifies.
        VideoManager.getVideoManager(key).pause();
    }

    /**
     * resume指定key
     */
    public void onResumeKey(String key) {
        VideoManager.getVideoManager(key).start();
        if (VideoManager.getVideoManager(key).listener() != null) {
            VideoManager.getVideoManager(key).listener().onVideoResume();
        }
    }

    public static void videoStop(String key) {
        // Like every key helper here, this creates and registers a manager if the key is new.
        VideoManager.getVideoManager(key).stop();
    }

    public static void onStart(String key) {
        VideoManager.getVideoManager(key).start();
    }

    public static void seekToKey(String key, long time) {
        VideoManager.getVideoManager(key).seekTo(time);
    }

    /**
     * resume指定key
     *
     * @param seek 是否产生seek动作
     */
    public void onResume(String key, boolean seek) {
        if (VideoManager.getVideoManager(key).listener() != null) {
            VideoManager.getVideoManager(key).listener().onVideoResume(seek);
        }
    }

    // 获取所有实例
    public static synchronized Map<String, VideoManager> instance() {
        // Hands out the live map itself, so any change a caller makes alters the registry.
        return sMap;
    }

    /**
     * 按key获取管理器，不存在时创建
     */
    public static synchronized VideoManager getVideoManager(String key) {
        // 防止key为空，导致实例变成空实例
        if (TextUtils.isEmpty(key)) {
            // TextUtils.isEmpty is true for both null and "", so neither can become a key.
            throw new IllegalStateException("key not be empty");
        }
        VideoManager videoManager = sMap.get(key);
        if (videoManager == null) {
            videoManager = new VideoManager();
            sMap.put(key, videoManager);
        }
        return videoManager;
    }

    /**
     * Pause全部
     */
    public static void onPauseAll() {
        if (sMap.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : sMap.entrySet()) {
                // Goes through onPause, so only the listeners are notified and the players keep
                // running.
                entry.getValue().onPause(entry.getKey());
            }
        }
    }

    /**
     * resume全部
     */
    public static void onResumeAll() {
        if (sMap.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : sMap.entrySet()) {
                entry.getValue().onResume(entry.getKey());
            }
        }
    }

    /**
     * start全部
     */
    public static void onStartAll() {
        if (sMap.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : sMap.entrySet()) {
                VideoManager workingVideoManager = entry.getValue();
                // Starts each player by looking its key up again; the looked-up entry already
                // exists, so the map is not changed during iteration.
                onStart(entry.getKey());
            }
        }
    }


    /**
     * resume全部
     *
     * @param seek 是否产生seek动作
     */
    public static void onResumeAll(boolean seek) {
        if (sMap.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : sMap.entrySet()) {
                entry.getValue().onResume(entry.getKey(), seek);
            }
        }
    }

    /**
     * 清除
     */
    public static void clearAllVideo() {
        if (sMap.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : sMap.entrySet()) {
                // The map is cleared only after the loop, because removing entries while iterating
                // entrySet would fail.
                VideoManager.releaseAllVideos(entry.getKey());
            }
        }
        sMap.clear();
    }

    // 移出管理器记录的播放器，代表放弃了使用权，如果不想使用了，需要调用该方法，否则会一直保存占用内存
    public static void removeManager(String key) {
        // Drops the entry without releasing its player. Call releaseAllVideos first if the player
        // should stop.
        sMap.remove(key);
    }

}

/*
 * Plays a FIFO queue of voice clips one after another over an optional looping background track,
 * lowering the background to 0.3 volume while a clip plays. addAudio fills the queue and start
 * drains it. executeQueue takes the head, checkModel loads it from a file or from the rope asset
 * folder, and the completion or error listener installed by prepareAndStart calls executeQueue
 * again, until an empty queue fires the OnCompletionListener. Clips that are missing or fail to
 * load are skipped. playState and isMute are shared between the public controls and these
 * listeners, so a pause that lands while a clip is preparing still leaves it paused.
 */
package com.example.lib_audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * 描述：课程音频播放器
 */

public class CourseAudioPlayer {

    private static final String TAG = "course_audio_player_log";
    private final String prefix = "rope";
    private final Handler handler = new Handler();
    /**
     * Held weakly and read only in the constructor, to obtain the AssetManager.
     */
    private final WeakReference<Context> mContext;

    private MediaPlayer mAudioPlayer;
    private MediaPlayer mBgMusicPlayer;
    /**
     * Clips waiting to play, in insertion order; the clip now playing has already been removed and
     * is held in mCourseAudioBean.
     */
    private Queue<CourseAudioBean> queue;
    private AssetManager assets;
    private boolean isPlaying = false;
    /**
     * Written by executeQueue, the media listeners, pause and resume; the prepared listener reads
     * it to decide whether a freshly started clip must be paused at once.
     */
    private int playState = IAudioPlayState.NORMAL;
    /**
     * Bare file names from the rope asset folder, read once in the constructor; stays empty if
     * listing fails, and then every asset lookup misses.
     */
    private List<String> assetsList;

    private int processState = 0;

    /**
     * While set, the ducking and restoring volume changes are skipped, so no listener makes a
     * muted player audible.
     */
    private boolean isMute = false;
    /**
     * Clip currently loaded; null before the first clip, after the queue drains, or after
     * stopAndClearQueue. resume restarts the voice player only when it is non-null.
     */
    private CourseAudioBean mCourseAudioBean;


    public CourseAudioBean getCourseAudioBean() {
        return mCourseAudioBean;
    }

    /**
     * 背景音乐
     */
    public void startBgMusic(String model) {
        if (mBgMusicPlayer ==null){
            mBgMusicPlayer = new MediaPlayer();
        }
        if (isMute){
            mBgMusicPlayer.setVolume(0.0f,0.0f);
        }else {
            mBgMusicPlayer.setVolume(1.0f,1.0f);
        }
        try {
            // model is matched by the same normalised-name rule as voice clips; an unmatched name
            // only logs and leaves the background silent.
            String audioName = getAssetsFile(model);
            if (!StringUtils.isEmpty(audioName)) {
                playBgNow(assets.openFd(audioName));
            }else {
                LogUtils.dTag(TAG, "未找到背景音乐");
            }

        }  catch (IOException e) {
            e.printStackTrace();
        }

    }



    public CourseAudioPlayer(Context context) {
        mContext = new WeakReference<>(context);
        queue = new ArrayDeque<>();
        assets = mContext.get().getAssets();
        if (assetsList == null) {
            assetsList = new ArrayList<>();
        }
        try {
            // Gives names without the folder, which is why getAssetsFile prefixes each match with
            // rope/.
            String[] fileNames = assets.list(prefix);
            assetsList = Arrays.asList(fileNames);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBgMusicPlayer = new MediaPlayer();
        mBgMusicPlayer.setVolume(1.0f, 1.0f);
        //获取实例
        mAudioPlayer = new MediaPlayer();
        mAudioPlayer.setVolume(1.0f, 1.0f);
    }

    public CourseAudioPlayer addAudio(CourseAudioBean courseAudioBean) {
        if (queue != null) {
            queue.add(courseAudioBean);
        }
        return this;
    }

    public void start() {
        // While paused nothing starts and the queue waits; an empty queue fires the completion
        // listener immediately, even when paused.
        if (queue != null && queue.size() > 0) {
            if (playState != IAudioPlayState.PAUSE) {
                executeQueue();
            }
        } else {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }
    }

    private OnCompletionListener mOnCompletionListener;

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /*
    每播放完一个音频，准备播放下一个音频
     */
    private void executeQueue() {
        if (queue != null && queue.size() > 0) {
            // Polled before loading, so a clip that fails is already gone and the recursive call
            // moves on to the following one.
            CourseAudioBean audioBean = queue.poll();
            mCourseAudioBean = audioBean;
            try {
                playState = IAudioPlayState.PREPAREING;
                checkModel(audioBean);
            } catch (IOException e) {
                e.printStackTrace();
                executeQueue();
            }

        } else {
            // Reached once the last clip has ended or been skipped, so completion is reported with
            // no clip current.
            mCourseAudioBean = null;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        }
    }

    private void checkModel(CourseAudioBean audioBean) throws IOException {
        if (mAudioPlayer == null) {
            mAudioPlayer = new MediaPlayer();
        }
        // Returns the player to its idle state so that a new data source can be set after a
        // previous clip.
        mAudioPlayer.reset();
        if (audioBean.isFile()) {
            if (FileUtils.isFileExists(audioBean.getAudioName())) {
                mAudioPlayer.setDataSource(audioBean.getAudioName());
                prepareAndStart();
            } else {
                // A missing file is skipped without an error; this call recurses through
                // executeQueue into checkModel for the next clip.
                executeQueue();
            }
        } else {
            String assetFileLocal = getAssetsFile(audioBean.getAudioName());
            if (!StringUtils.isEmpty(assetFileLocal)) {
                AssetFileDescriptor fileDescriptor = assets.openFd(assetFileLocal);
                mAudioPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // Closed right after setDataSource, since the player does not need the caller's
                // descriptor afterwards.
                fileDescriptor.close();
                prepareAndStart();
            } else {
                executeQueue();
            }

        }
    }

    private void prepareAndStart() throws IOException {
        // Synchronous prepare; an IOException here propagates through checkModel to executeQueue,
        // which skips to the next clip.
        mAudioPlayer.prepare();
        if (!isMute) {
            mAudioPlayer.setVolume(1.0f, 1.0f);
        }
        // The background drops to 0.3 only if it is already playing and sound is not muted; the
        // completion and error listeners raise it back to 1.0.
        if (mBgMusicPlayer != null && mBgMusicPlayer.isPlaying()) {
            if (!isMute) {
                mBgMusicPlayer.setVolume(0.3f, 0.3f);
            }
        }
        mAudioPlayer.setOnPreparedListener(player -> {
            player.start();
            // pause() may have run while the clip was preparing; the clip is then started and
            // paused at once.
            if (playState == IAudioPlayState.PAUSE) {
                player.pause();
            } else {
                playState = IAudioPlayState.PALYING;
            }
        });
        mAudioPlayer.setOnCompletionListener(player -> {
            playState = IAudioPlayState.COMPLETION;
            if (mBgMusicPlayer != null && mBgMusicPlayer.isPlaying()) {
                if (!isMute) {
                    mBgMusicPlayer.setVolume(1.0f, 1.0f);
                }
            }
            executeQueue();
        });

        // Returning true marks the error as handled, so the completion listener does not also run
        // and the queue advances once.
        mAudioPlayer.setOnErrorListener((mp, what, extra) -> {
            playState = IAudioPlayState.ERROR;
            if (mBgMusicPlayer != null && mBgMusicPlayer.isPlaying()) {
                if (!isMute) {
                    mBgMusicPlayer.setVolume(1.0f, 1.0f);
                }
            }
            executeQueue();
            return true;
        });
    }

    public void setMute(boolean mute) {
        isMute = mute;
        if (mAudioPlayer != null) {
            mAudioPlayer.setVolume(mute ? 0.0f : 1.0f, mute ? 0.0f : 1.0f);
        }
        if (mBgMusicPlayer != null) {
            // Example: unmuting while a clip plays gives the background 0.3, matching the ducking
            // in prepareAndStart; with no clip playing it gets 1.0.
            float bgVolume = mute ? 0.0f : (mAudioPlayer != null && mAudioPlayer.isPlaying() ? 0.3f : 1.0f);
            mBgMusicPlayer.setVolume(bgVolume, bgVolume);
        }
    }

    /**
     * 播放背景音乐
     */
    private void startPlayBg(String model) {
        try {
            //直接定位到音频名称所在列表的index
            int index = 0;
            boolean isTarget = false;
            for (int i = 0; i < assetsList.size(); i++) {
                String s = assetsList.get(i);
                String replaceAll = s.replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "")
                        .replaceAll(" ", "");
                isTarget = replaceAll.equals(model);
                if (isTarget) {
                    index = i;
                    break;
                }
            }
            LogUtils.dTag("course_audio_player_log", "bg_queue..." + "index=" + index);
            LogUtils.dTag("course_audio_player_log", "bg_queue..." + "index=" + assetsList.get(index));
            if (isTarget) {
                String fileName = prefix + "/" + assetsList.get(index);
                AssetFileDescriptor fileDescriptor = assets.openFd(fileName);
                playBgNow(fileDescriptor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void playBgNow(AssetFileDescriptor fileDescriptor) {
        try {
            mBgMusicPlayer.reset();
            //装入目标文件
            mBgMusicPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mBgMusicPlayer.prepare();
            //设置循环播放
            mBgMusicPlayer.setLooping(true);
            if (!isMute) {
                //设置音量
                mBgMusicPlayer.setVolume(1.0f, 1.0f);
            }
            mBgMusicPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询assets
     *
     * @return assets 中的相对路径，未找到时为 null
     */
    private String getAssetsFile(String audioName) {
        try {
            //直接定位到音频名称所在列表的index
            int index = 0;
            boolean isTarget = false;
            for (int i = 0; i < assetsList.size(); i++) {
                String s = assetsList.get(i);
                // Example: an asset named Go (1).mp3 becomes Go1 after the four replacements, so
                // getAssetsFile("Go1") returns rope/Go (1).mp3; the first matching entry wins.
                String replaceAll = s.replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "")
                        .replaceAll(" ", "");
                isTarget = replaceAll.equals(audioName);
                if (isTarget) {
                    index = i;
                    break;
                }
            }

            if (isTarget) {
                LogUtils.dTag("course_audio_player_log", "assetFileLocal..." + "index=" + index + ",assets=" + assetsList.get(index));
                return prefix + "/" + assetsList.get(index);
            } else {
                LogUtils.dTag("course_audio_player_log", "assetFileLocal..." + "index=" + " 未找到");
                // Null tells checkModel to skip the clip and tells startBgMusic to leave the
                // background silent.
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void pause() {
        // State is set first, so a clip still preparing is paused by the prepared listener as soon
        // as it starts.
        playState = IAudioPlayState.PAUSE;
        if (mBgMusicPlayer != null && mBgMusicPlayer.isPlaying()) {
            mBgMusicPlayer.pause();
        }
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    public void resume() {
        playState = IAudioPlayState.PALYING;
        // Restarts the voice only when a clip is loaded; the background player is started
        // unconditionally.
        if (mAudioPlayer != null && mCourseAudioBean != null) {
            mAudioPlayer.start();
        }
        if (mBgMusicPlayer != null) {
            mBgMusicPlayer.start();
        }
    }

    public void voiceStop() {
        // Releases the voice player but keeps the queue and the current clip; the next checkModel
        // creates a new player.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.reset();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    public void stopAndClearQueue() {
        // Clears pending clips before releasing the player, and fires no completion callback;
        // mCourseAudioBean is reset only when a player existed.
        if (queue != null) {
            queue.clear();
        }
        if (mAudioPlayer != null) {
            mCourseAudioBean = null;
            mAudioPlayer.stop();
            mAudioPlayer.reset();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    /**
     * Fired when the queue has no more clips, whether it drained or start was called with nothing
     * queued; stopAndClearQueue and voiceStop do not fire it.
     */
    public interface OnCompletionListener {
        void onCompletion();
    }
}

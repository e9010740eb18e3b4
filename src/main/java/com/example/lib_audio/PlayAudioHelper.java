/*
 * Plays short voice clips and a looping background track through two MediaPlayer instances. Clips
 * come from an asset folder chosen by language and coach gender, from a local cache directory, or
 * from file paths. Voice keys queued with addQueue are drained by execute, one per completion
 * callback of the voice player. Course items queued with addCourseQueue are drained the same way
 * by executeCourse, whose completion and error listeners call it again. While a voice clip plays
 * and the helper is not muted, the background volume drops to 0.3 and goes back to 1 when the clip
 * completes. isMute is checked by every path that sets a volume, and isPause carries a pause over
 * to newly prepared course clips.
 */
package com.example.lib_audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public class PlayAudioHelper {

    private static final String TAG = "twenty_one_voicePlay_log";

    /**
     * Pending voice keys for execute, polled in the order they were added.
     */
    private final Queue<String> queue;
    /**
     * Pending course items for executeCourse, polled in the order they were added.
     */
    private final Queue<CoursePlayBean> queueCourse;
    private final AssetManager assets;
    private MediaPlayer mediaPlayer;
    /**
     * Second player, used only for looping background music; its volume is lowered while the voice
     * player runs.
     */
    private MediaPlayer bgMediaPlayer;
    /**
     * Set by pause and cleared by replay; the course prepared listeners pause a newly prepared
     * clip again while it is set, so a pause carries over to the next course item.
     */
    private boolean isPause = false;
    private boolean isBgPause = false;
    /**
     * Toggled by setMute; while true, no play path raises either player's volume.
     */
    private boolean isMute = false;
    /**
     * File names in the selected asset folder; lookups compare each name, with ".mp3", parentheses
     * and spaces removed, against the requested key.
     */
    private List<String> assetsList;
    /**
     * Asset folder passed to openFd: one of the four language and gender folders, or "rope" as the
     * fallback.
     */
    private String prefix;

    /**
     * Course item most recently started; the path-based course player clears it on completion or
     * error.
     */
    private CoursePlayBean mCoursePlayBean;

    public interface OnCompleteListener {
        void completeListener(MediaPlayer mp);
    }

    private OnCompleteListener completeListener;
    private boolean isCompletion = false;
    private Handler handler = new Handler();
    private File dir;//目录位置
    public interface ExecuteCourseFinish {
        void onFinish();
    }

    /**
     * Callback kept from the last executeCourse call, so completion and error listeners can pass
     * it back into executeCourse.
     */
    private ExecuteCourseFinish executeCourseFinish;

    /**
     * 当前课程音频的优先级，为3时队列播放完成后回调 ExecuteCourseFinish
     */
    private int priority = 0;
    private boolean  isPlayLocal; //使用本地缓存目录播放模式则设置为true 默认false

    /**
     *
     * @param context
     * @param language  播放语言 zh 为中文，其他为 en
     * @param teacherGender 老师性别 FEMALE_COACH 女老师，其他为男老师；为空时使用 rope 目录
     */
    public PlayAudioHelper(Context context, String language, String teacherGender) {
        // Both players are created once and reused; each play method resets its player before
        // loading new data.
        mediaPlayer = new MediaPlayer();
        bgMediaPlayer = new MediaPlayer();
        this.context = context;
        this.assets = this.context.getAssets();
        this.queue = new ArrayDeque();
        this.queueCourse = new ArrayDeque();
        try {

            // Without a gender no language folder is listed, assetsList stays null, and the rope
            // fallback below is taken. Example: language "en" with gender "female_coach" matches
            // case-insensitively and selects "en_woman".
            if (!TextUtils.isEmpty(teacherGender)) {
                if ("zh".equals(language)) {
                    if ("FEMALE_COACH".equalsIgnoreCase(teacherGender)) {
                        prefix = "zh_woman";
                    } else {
                        prefix = "zh_man";
                    }
                } else {
                    if ("FEMALE_COACH".equalsIgnoreCase(teacherGender)) {
                        prefix = "en_woman";
                    } else {
                        prefix = "en_man";
                    }
                }
                if (assetsList == null) {
                    assetsList = new ArrayList<>();
                }
                assetsList = Arrays.asList(this.assets.list(prefix));
            }

            if (assetsList == null) {
                assetsList = new ArrayList<>();
            }

            // A listed folder that holds no files falls back to rope as well, the same as having
            // no gender.
            if (assetsList.isEmpty()) {
                prefix = "rope";
                assetsList = Arrays.asList(this.assets.list("rope"));
            }

            // Cache directory for local-play mode: rope/audio under the external cache while
            // storage is mounted, otherwise under the internal cache.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(context.getExternalCacheDir().getPath(), "rope/audio");
            }else{
                dir = new File(context.getCacheDir().getPath(), "rope/audio");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用本地缓存目录播放模式
     */
    public void setIsPlayLocal(){
        this.isPlayLocal  = true;
    }


    /**
     * 课程播放
     *
     * @param coursePlayBean
     */
    private void startPlayCourse(CoursePlayBean coursePlayBean) {
        // Kept so getCoursePlayBean can report the item now playing.
        mCoursePlayBean = coursePlayBean;

        // Stored for executeCourse, which checks the priority of the last started item once the
        // queue is empty.
        priority = coursePlayBean.getPriority();
        try {
            // Offline items name an asset key; online items carry a file path that must exist on
            // disk.
            if (!coursePlayBean.isOnline()) {
                int index = 0;
                boolean b = false;
                for (int i = 0; i < assetsList.size(); i++) {
                    // Example: the asset "Go (3).mp3" becomes "Go3", so it matches a voice key of
                    // "Go3".
                    b = assetsList.get(i).replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "").equals(coursePlayBean.getVoice());
                    if (b) {
                        index = i;
                        break;
                    }
                }
                LogUtils.dTag(TAG, "queue...index=" + index);
                LogUtils.dTag(TAG, "queue...index=" + assetsList.get(index));
                LogUtils.dTag("number_log",  assetsList.get(index));
                // An unmatched key skips to the next queued item, so the chain keeps going.
                if (b) {
                    AssetFileDescriptor fileDescriptor = assets.openFd(prefix + "/" + assetsList.get(index));
                    playCourseNow(fileDescriptor);
                    fileDescriptor.close();
                } else {
                    executeCourse(executeCourseFinish);
                }
            } else {
                // A missing file also moves on to the next queued item.
                if (FileUtils.isFileExists(coursePlayBean.getVoice())) {
                    playCourseNow(coursePlayBean.getVoice());
                } else {
                    executeCourse(executeCourseFinish);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放文件
     *
     * @param path
     * @param onCompleteListener
     */
    private void startPlayFile(String path, OnCompleteListener onCompleteListener) {
        playNow(path, onCompleteListener);
    }

    /**
     * 播放
     *
     * @param voice
     */
    private void startPlay(String voice, OnCompleteListener onCompleteListener) {
        try {
            // Asset mode matches the key the same way as course playback; local mode matches
            // cached files by their digits only.
            if (!isPlayLocal){
                int index = 0;
                boolean b = false;
                for (int i = 0; i < assetsList.size(); i++) {
                    b = assetsList.get(i).replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "").equals(voice);
                    if (b) {
                        index = i;
                        break;
                    }
                }
                LogUtils.dTag(TAG, "queue...index=" + index);
                LogUtils.dTag(TAG, "queue...index=" + assetsList.get(index));
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "数字到了去播放" + assetsList.get(index));
                if (b) {
                    AssetFileDescriptor fileDescriptor = assets.openFd(prefix + "/" + assetsList.get(index));
                    playNow(fileDescriptor, onCompleteListener);
                    fileDescriptor.close();
                } else {
                    // An unmatched key moves straight on to the next queued voice.
                    execute();
                }
            } else {
                //使用本地播放模式播放
                ArrayList<String> musicFiles = getMP3Files();
                // Only the digits of the key are kept, so "num12" becomes "12". The first cached
                // file whose name has exactly these digits plays. An all-letter key leaves "",
                // which matches only names without digits.
                String voiceNum = voice.replaceAll("\\D","");
                // When no cached file matches, nothing plays and the queue is not advanced.
                if (musicFiles != null && !musicFiles.isEmpty()){
                    for (int i = 0; i < musicFiles.size() ; i++) {
                        if (musicFiles.get(i).replaceAll("\\D","").equals(voiceNum)) {
                            LogUtils.iTag(TAG, "播放...=" + musicFiles.get(i));
                            // getMP3Files strips ".mp3" from each name, so the extension is
                            // appended again to build the full path.
                            playNow(dir.getAbsolutePath() + File.separator + musicFiles.get(i) + ".mp3", onCompleteListener);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放
     *
     * @param voice
     */
    public void play(String voice) {
        // No caller listener is passed, but the queue still advances after this clip ends, because
        // playNow's completion listener calls execute.
        startPlay(voice, (OnCompleteListener)null);
    }

    /**
     * 播放文件
     *
     * @param voice
     */
    public void playFile(String voice, OnCompleteListener onCompleteListener) {
        startPlayFile(voice, onCompleteListener);
    }

    /**
     * 播放完成监听
     *
     * @param voice
     * @param onCompleteListener
     */
    public void play(String voice, OnCompleteListener onCompleteListener) {
        startPlay(voice, onCompleteListener);
    }

    /**
     * 播放课程语音
     *
     * @param coursePlayBean
     */
    public void playCourse(CoursePlayBean coursePlayBean) {
        startPlayCourse(coursePlayBean);
    }

    public void play(AudioBean num) {
        try {
            AssetFileDescriptor fileDescriptor = this.assets.openFd("zh_man/11招财猫.mp3");
            playNow(fileDescriptor, null);
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放语音添加队列
     *
     * @param voice
     * @return
     */
    public PlayAudioHelper addQueue(String voice) {
        // Null or empty keys are dropped. Returning this allows chains such as
        // addQueue(a).addQueue(b).execute().
        if (!TextUtils.isEmpty(voice)) {
            this.queue.add(voice);
        }
        return this;
    }

    /**
     * 播放课程添加队列
     *
     * @param coursePlayBean
     * @return
     */
    public PlayAudioHelper addCourseQueue(CoursePlayBean coursePlayBean) {
        if (coursePlayBean != null) {
            this.queueCourse.add(coursePlayBean);
        }
        return this;
    }

    /**
     * 播放单个语音时清除队列（防止上次播放的语音未播放完成还在播放，语音加入播放队列）
     *
     * @return
     */
    public PlayAudioHelper clearQueue() {
        this.queue.clear();
        // Reset stops a clip that is playing; an idle player is left untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        return this;
    }

    /**
     * 当返回时需要清除资源
     */
    public void release(){
        queue.clear();
        queueCourse.clear();
        // Released players cannot be used again, so after this call a new helper is needed for
        // playback.
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
        if (bgMediaPlayer != null){
            bgMediaPlayer.release();
        }
    }
    /**
     * 课程播放时清除队列（防止上次播放的语音未播放完成还在播放，语音加入播放队列）
     */
    public void clearCourseQueue() {
        this.queueCourse.clear();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }

    /**
     * 执行队列语音
     */
    public void execute() {
        LogUtils.dTag(TAG, "queue.size=" + queue.size());
        // Plays only the head of the queue. The next key is taken when the completion listener
        // calls execute again, so one call works through the whole queue over time.
        if (this.queue != null && this.queue.size() > 0) {
            String voice = this.queue.poll();
            LogUtils.dTag(TAG, "queue=" + voice);
            this.play(voice);
        }
    }

    /**
     * 执行队列课程语音
     */
    public void executeCourse(ExecuteCourseFinish executeCourseFinish) {
        // Stored before polling, so the listeners that call executeCourse again keep passing the
        // same callback.
        this.executeCourseFinish = executeCourseFinish;
        LogUtils.dTag(TAG, "当前音频队列剩余数量=" + queueCourse.size() + "," + TimeUtils.millis2String(System.currentTimeMillis()));
        if (this.queueCourse != null && this.queueCourse.size() > 0) {
            CoursePlayBean coursePlayBean = this.queueCourse.poll();
            LogUtils.dTag(TAG, "当前播放音频=" + coursePlayBean.toString());
            this.playCourse(coursePlayBean);
        } else {
            // priority comes from the last item started, so whether the finish callback fires
            // depends on the final item's priority.
            LogUtils.dTag(TAG, "音频队列播放完成");
            if (executeCourseFinish != null) {
                //仅P3
                if (priority == 3) {
                    executeCourseFinish.onFinish();
                }
            }
        }
    }

    /**
     * 播放背景音乐
     *
     * @param voice
     */
    public void playBgMusic(String voice) {
        startPlayBg(voice);
    }

    /**
     * 暂停背景音乐
     */
    public void pauseBgMusic() {
        // isBgPause is set only when the track was playing, so replayBgMusic resumes only what
        // this call paused.
        if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
            isBgPause = true;
            bgMediaPlayer.pause();
        }
    }


    /**
     * 继续播放背景音乐
     */
    public void replayBgMusic() {
        if (bgMediaPlayer != null && isBgPause) {
            isBgPause = false;
            bgMediaPlayer.start();
        }
    }

    /**
     * 播放背景音乐
     *
     * @param voice
     */
    private void startPlayBg(String voice) {
        try {
            int index = 0;
            boolean b = false;
            // Uses the same name matching as voice playback, against the same asset folder; no
            // queue is involved.
            for (int i = 0; i < assetsList.size(); i++) {
                b = assetsList.get(i).replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "").equals(voice);
                if (b) {
                    index = i;
                    break;
                }
            }
            LogUtils.dTag(TAG, "bg_queue...index=" + index);
            LogUtils.dTag(TAG, "bg_queue...index=" + assetsList.get(index));
            // An unmatched key changes nothing, and any current background track keeps playing.
            if (b) {
                AssetFileDescriptor fileDescriptor = assets.openFd(prefix + "/" + assetsList.get(index));
                playBgNow(fileDescriptor);
                fileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放背景音乐
     *
     * @param fileDescriptor
     */
    private void playBgNow(AssetFileDescriptor fileDescriptor) {
        try {
            bgMediaPlayer.reset();
            bgMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            bgMediaPlayer.prepare();
            // Looping keeps the track going until it is paused or the player is reset or released.
            bgMediaPlayer.setLooping(true);
            // While muted the volume is not touched here.
            if (!isMute) {
                bgMediaPlayer.setVolume(1F, 1F);
            }
            bgMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Starts without checking isPause, unlike replay.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }


    /**
     * 释放播放器
     */
    public void releaseBgPlayer() {
        if (bgMediaPlayer != null) {
            bgMediaPlayer.release();
            // Nulling the field makes the bgMediaPlayer != null checks elsewhere skip the
            // background player.
            bgMediaPlayer = null;
        }
    }

    public int getIsPlaying() {
        if (mediaPlayer != null) {
            // Returns 1 while playing, 2 when idle or paused, and 0 when there is no player.
            return (mediaPlayer.isPlaying() ? 1 : 2);
        }
        return 0;
    }


    /**
     * 播放
     *
     * @param fileDescriptor
     */
    private void playNow(AssetFileDescriptor fileDescriptor, OnCompleteListener onCompleteListener) {
        try {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "播放...=" + fileDescriptor);
            // Reset returns the player to idle, so a new source can be set whatever state it was
            // in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1F, 1F);
                // Lowers the background to 0.3 so the voice stands out; the completion listener
                // restores it to 1.
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                    bgMediaPlayer.setVolume(0.3F, 0.3F);
                }
            }
            mediaPlayer.start();
            // Registered after start. It restores the background volume, calls the caller's
            // listener, resets the player, then pulls the next queued key.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                if (onCompleteListener != null) {
                    onCompleteListener.completeListener(mp);
                }
                // Reset comes after the caller's listener, so the caller still receives a loaded
                // player.
                mp.reset();
                execute();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放课程语音
     *
     * @param fileDescriptor
     */
    private void playCourseNow(AssetFileDescriptor fileDescriptor) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1F, 1F);
            }
            // Lowers the background during the course clip, as in playNow.
            if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                bgMediaPlayer.setVolume(0.3F, 0.3F);
            }
            LogUtils.dTag(TAG, "当前音频队列剩余数量, 开始播放：" + System.currentTimeMillis());
            // The listener body starts the clip and pauses it again if pause had been requested.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (isPause) {
                    mp.pause();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                LogUtils.dTag(TAG, "当前音频队列剩余数量, 播放完成：" + System.currentTimeMillis());
                mp.reset();
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                executeCourse(executeCourseFinish);
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; the chain advances from here instead.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                LogUtils.dTag(TAG, "播放错误：w=" + what + ",e=" + extra);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                executeCourse(executeCourseFinish);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放
     *
     * @param pathText
     */
    private void playNow(String pathText, OnCompleteListener onCompleteListener) {
        LogUtils.dTag(TAG, "playNow: " + pathText);
        try {
            mediaPlayer.reset();
            // pathText goes straight to setDataSource as a path or URI string.
            mediaPlayer.setDataSource(pathText);
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1F, 1F);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                    bgMediaPlayer.setVolume(0.3F, 0.3F);
                }
            }
            mediaPlayer.start();
            // Only logs info events; returning false leaves their handling to the player.
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                LogUtils.dTag("media_info_log", "what="+what+",extra="+extra);
                return false;
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                if (onCompleteListener != null) {
                    onCompleteListener.completeListener(mp);
                }
                mp.reset();
                execute();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    public CoursePlayBean getCoursePlayBean() {
        return mCoursePlayBean;
    }
    public boolean getMute(){
        return isMute;
    }
    /**
     * 切换静音状态（语音和背景音乐）
     */
    public void setMute() {
        if (isMute) {
            isMute = false;
            // The flag flips even when a player is missing; volumes are applied only when both
            // players exist.
            if (bgMediaPlayer == null || mediaPlayer == null) {
                return;
            }
            if (mediaPlayer != null) {
                // Unmuting during a voice clip restores the lowered background level of 0.3;
                // otherwise the background goes back to full volume.
                if (mediaPlayer.isPlaying()) {
                    bgMediaPlayer.setVolume(0.3F, 0.3F);
                }else {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                mediaPlayer.setVolume(1F, 1F);
            }
        } else {
            isMute = true;
            if (bgMediaPlayer == null || mediaPlayer == null) {
                return;
            }
            bgMediaPlayer.setVolume(0F, 0F);
            mediaPlayer.setVolume(0F, 0F);

        }
    }

    /**
     * 播放
     *
     * @param pathText
     */
    private void playCourseNow(String pathText) {
        LogUtils.dTag(TAG, "playNow: " + pathText);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pathText);
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1F, 1F);
            }
            if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                bgMediaPlayer.setVolume(0.3F, 0.3F);
            }
            LogUtils.dTag(TAG, "当前音频队列," + queueCourse.size() + " 开始播放：" + TimeUtils.millis2String(System.currentTimeMillis()));

            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (isPause) {
                    mp.pause();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // Unlike the asset variant, this clears mCoursePlayBean, so once the last online
                // item ends getCoursePlayBean returns null.
                mCoursePlayBean = null;
                mp.reset();
                LogUtils.dTag(TAG, "当前音频队列剩余数量, 播放完成：" + TimeUtils.millis2String(System.currentTimeMillis()));
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                executeCourse(executeCourseFinish);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mCoursePlayBean = null;
                mp.reset();
                LogUtils.dTag(TAG, "音频播放失败，conError: " + what + ",ex=" + extra);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1F, 1F);
                }
                executeCourse(executeCourseFinish);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void replay() {
        // Resumes only a pause made by pause().
        if (mediaPlayer != null && isPause) {
            isPause = false;
            mediaPlayer.start();
        }
    }

    /**
     * Used by play321Begin to build a raw-resource URI from the package name.
     */
    Context context;

    /**
     * 播放倒计时开始音频
     */
    public void play321Begin() {
        mediaPlayer.reset();
        // An android.resource URI that addresses the raw resource by its id within this package.
        String uriStr = "android.resource://" + context.getPackageName() + "/" + R.raw.timecutbegin;
        Uri uri = Uri.parse(uriStr);
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    public ArrayList<String> getMP3Files() {
        // dir is set in the constructor; only its top level is listed.
        File[] files = dir.listFiles();
        ArrayList<String> musicFiles = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isFile()) {
                continue;
            } else {
                String name = files[i].getName();
                // The extension is compared case-insensitively; for example "12.mp3" is added as
                // "12".
                if ("mp3".equalsIgnoreCase(name.substring(name.lastIndexOf(".") + 1))) {
                    musicFiles.add(files[i].getName().replaceAll(".mp3",""));
                }
            }
        }
        return musicFiles;
    }
}

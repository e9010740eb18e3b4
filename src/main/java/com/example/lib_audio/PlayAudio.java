/*
 * Plays voice prompts and background music on Android through two MediaPlayer instances: one for
 * prompts and one for looping background audio. Prompt names are matched against the asset folder
 * chosen in the constructor, or against mp3 files in a cache folder. Two FIFO queues drive
 * playback. Each completion listener resets the prompt player and pulls the next item with
 * execute() for plain voices or executeCourse() for course beans. Mute, pause and ducking state
 * live in shared flags that every play path reads, and the background player drops to 0.3 volume
 * while a prompt plays.
 */
package com.example.lib_audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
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

public class PlayAudio {
    private static final String TAG = "twenty_one_voicePlay_log";
    /**
     * When true, startPlay looks for voices among the mp3 files in dir instead of in the assets;
     * once set by setIsPlayLocal it is never cleared.
     */
    private boolean isPlayLocal;
    /**
     * Cache folder "rope/audio", on external storage when it is mounted and internal storage
     * otherwise; getMP3Files and local playback read from it.
     */
    private File dir;
    /**
     * Set only by pause() and cleared only by replay(); the course prepared listeners also read
     * it, so a course clip started while paused is paused again at once.
     */
    private boolean isPause = false;
    private boolean isBgPause = false;

    private boolean isMute = false;
    private boolean isCompletion = false;
    Context context;

    public void setIsPlayLocal() {
        this.isPlayLocal = true;
    }

    private final AssetManager assets;
    private final Queue<String> queue;
    private final Queue<CoursePlayBean> queueCourse;
    /**
     * Bean most recently passed to startPlayCourse; the String course path sets it back to null
     * when that clip completes or fails.
     */
    private CoursePlayBean mCoursePlayBean;
    private OnCompleteListener completeListener;
    private ExecuteCourseFinish executeCourseFinish;
    private Handler handler = new Handler();
    private List<String> assetsList;
    /**
     * Asset subfolder that assetsList was read from; asset paths are built as prefix + "/" + file
     * name.
     */
    private String prefix;
    /**
     * Priority of the last course bean started; executeCourse calls onFinish at the end of the
     * queue only when this is 3.
     */
    private int priority = 0;

    /**
     * Role "FEMALE_COACH", compared ignoring case, picks a woman folder and any other non-empty
     * role picks a man folder. Language "zh" picks zh_ and anything else picks en_. An empty role,
     * or a folder with no files, falls back to "rope". Any exception is only printed, which can
     * leave prefix, assetsList or dir unset.
     */
    public PlayAudio(Context context, String language, String role) {
        this.context = context;
        this.assets = context.getAssets();
        queue = new ArrayDeque<>();
        queueCourse = new ArrayDeque<>();
        try {
            if (!TextUtils.isEmpty(role)) {
                if ("zh".equals(language)) {
                    if ("FEMALE_COACH".equalsIgnoreCase(role)) prefix = "zh_woman";
                    else prefix = "zh_man";
                } else {
                    if ("FEMALE_COACH".equalsIgnoreCase(role)) prefix = "en_woman";
                    else prefix = "en_man";
                }
                if (assetsList == null) assetsList = new ArrayList<>();
                assetsList = Arrays.asList(assets.list(prefix));
            }

            // 没有对应语言/角色的语音时回退到默认目录
            if (assetsList == null) assetsList = new ArrayList<>();
            if (assetsList.isEmpty()) {
                prefix = "rope";
                assetsList = Arrays.asList(assets.list("rope"));
            }

            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(context.getExternalCacheDir().getPath(), "rope/audio");
            } else {
                dir = new File(context.getCacheDir().getPath(), "rope/audio");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For an offline bean, the voice is matched against asset names after ".mp3", parentheses and
     * spaces are removed, so "go (2).mp3" becomes "go2" and matches voice "go2". For an online
     * bean, the voice is used as a file path. If no match or file is found, the bean is skipped
     * and the next queued course item starts.
     */
    private void startPlayCourse(CoursePlayBean bean) {
        mCoursePlayBean = bean;
        // Recorded before playback begins, so the end-of-queue check in executeCourse uses the
        // priority of the last bean started.
        priority = mCoursePlayBean.getPriority();
        try {
            if (!bean.isOnline()) {
                boolean isFind = false;
                int index = 0;
                for (int i = 0; i < assetsList.size(); i++) {
                    String s = assetsList.get(i);
                    s = s.replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                    if (s.equals(bean.getVoice())) {
                        isFind = true;
                        index = i;
                        break;
                    }
                }
                LogUtils.dTag(TAG, "queue...index=" + index);
                LogUtils.dTag(TAG, "queue...index=" + assetsList.get(index));
                LogUtils.dTag("number_log", assetsList.get(index));
                if (isFind) {
                    playCourseNow(assets.openFd(prefix + "/" + assetsList.get(index)));
                } else {
                    executeCourse(executeCourseFinish);
                }
            } else {
                if (FileUtils.isFileExists(bean.getVoice())) {
                    playCourseNow(bean.getVoice());
                } else {
                    executeCourse(executeCourseFinish);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Plays an arbitrary path or URL through the String playNow path, so its completion also
     * advances the plain voice queue.
     */
    private void startPlayFile(String filePath, OnCompleteListener completeListener) {
        playNow(filePath, completeListener);
    }

    /**
     * In asset mode a missing name calls execute() so the queue moves on. In local mode a missing
     * name, or an empty folder, just returns without advancing the queue.
     */
    private void startPlay(String voice, OnCompleteListener completeListener) {
        try {
            if (!isPlayLocal) {
                boolean isFind = false;
                int index = 0;
                for (int i = 0; i < assetsList.size(); i++) {
                    String s = assetsList.get(i);
                    s = s.replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                    if (s.equals(voice)) {
                        isFind = true;
                        index = i;
                        break;
                    }
                }
                LogUtils.dTag(TAG, "queue...index=" + index);
                LogUtils.dTag(TAG, "queue...index=" + assetsList.get(index));
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "数字到了去播放" + assetsList.get(index));
                if (isFind) {
                    playNow(assets.openFd(prefix + "/" + assetsList.get(index)), completeListener);
                } else {
                    execute();
                }
            } else {
                // Local names have ".mp3" removed, and the extension is added back when the path
                // is built below.
                ArrayList<String> list = getMP3Files();
                if (list == null || list.isEmpty()) {
                    return;
                }
                boolean isFind = false;
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Local files match by exact name, so "1" matches only "1", not "10" or "21".
                    if (list.get(i).equals(voice)) {
                        isFind = true;
                        index = i;
                        break;
                    }
                }
                if (isFind) {
                    LogUtils.iTag(TAG, "播放...=" + list.get(index));
                    playNow(dir.getAbsolutePath() + File.separator + list.get(index) + ".mp3", completeListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void play(String voice) {
        startPlay(voice, null);
    }

    public void playFile(String filePath, OnCompleteListener completeListener) {
        startPlayFile(filePath, completeListener);
    }

    /**
     * 播放名称与 voice 匹配的语音
     *
     * @param voice
     */
    public void play(String voice, OnCompleteListener completeListener) {
        startPlay(voice, completeListener);
    }

    public void playCourse(CoursePlayBean bean) {
        startPlayCourse(bean);
    }

    /**
     * The bean is not read; this always plays the same fixed zh_man asset with no listener.
     */
    public void play(AudioBean bean) {
        try {
            playNow(assets.openFd("zh_man/11招财猫.mp3"), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so calls can be chained, for example addQueue("a").addQueue("b").execute().
     * That plays "a", and its completion plays "b". Null or empty voices are dropped.
     */
    public PlayAudio addQueue(String voice) {
        if (!TextUtils.isEmpty(voice)) {
            queue.add(voice);
        }
        return this;
    }

    public PlayAudio addCourseQueue(CoursePlayBean courseVoice) {
        if (courseVoice != null) {
            queueCourse.add(courseVoice);
        }
        return this;
    }

    /**
     * Resets the prompt player only while it is actually playing, so a paused prompt keeps its
     * data source. The course queue is untouched.
     */
    public PlayAudio clearQueue() {
        queue.clear();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.reset();
        return this;
    }

    /**
     * Both players are released; after this neither can be played again.
     */
    public void release() {
        queue.clear();
        queueCourse.clear();
        if (mediaPlayer != null) mediaPlayer.release();
        if (bgMediaPlayer != null) bgMediaPlayer.release();
    }

    public void clearCourseQueue() {
        queueCourse.clear();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }

    /**
     * Plays one item only; the completion listener in playNow calls back here, which drains the
     * queue one voice at a time until it is empty.
     */
    public void execute() {
        LogUtils.dTag(TAG, "queue.size=" + queue.size());
        if (queue != null && queue.size() > 0) {
            String poll = queue.poll();
            LogUtils.dTag(TAG, "queue=" + poll);
            play(poll);
        }
    }

    /**
     * 播放教程队列中的下一条，队列播放完后回调 executeCourseFinish
     */
    public void executeCourse(ExecuteCourseFinish executeCourseFinish) {
        // The callback is stored so completion and error listeners can pass it back in when they
        // advance the queue.
        this.executeCourseFinish = executeCourseFinish;
        LogUtils.dTag(TAG, "当前音频队列剩余数量=" + queueCourse.size() + "," + TimeUtils.millis2String(System.currentTimeMillis()));
        if (queueCourse.size() > 0) {
            CoursePlayBean poll = queueCourse.poll();
            LogUtils.dTag(TAG, "当前播放音频=" + poll.toString());
            playCourse(poll);
        } else {
            LogUtils.dTag(TAG, "音频队列播放完成");
            // With an empty queue and the last bean at priority 2, no callback is made.
            if (executeCourseFinish != null && priority == 3) executeCourseFinish.onFinish();
        }
    }

    public interface ExecuteCourseFinish {
        void onFinish();
    }

    public void playBgMusic(String voice) {
        startPlayBg(voice);

    }


    /**
     * isBgPause marks that this class paused the music, so replayBgMusic resumes only after such a
     * pause.
     */
    public void pauseBgMusic() {
        if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
            isBgPause = true;
            bgMediaPlayer.pause();
        }
    }

    public void replayBgMusic() {
        if (bgMediaPlayer != null && isBgPause) {
            isBgPause = false;
            bgMediaPlayer.start();
        }
    }

    /**
     * Uses the same name normalization as startPlay, but a missing name just does nothing; there
     * is no queue for background music.
     */
    private void startPlayBg(String voice) {
        try {
            boolean isFind = false;
            int index = 0;
            for (int i = 0; i < assetsList.size(); i++) {
                String s = assetsList.get(i);
                s = s.replaceAll(".mp3", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");
                if (s.equals(voice)) {
                    isFind = true;
                    index = i;
                    break;
                }
            }
            LogUtils.dTag(TAG, "bg_queue...index=" + index);
            LogUtils.dTag(TAG, "bg_queue...index=" + assetsList.get(index));
            if (isFind) {
                playBgNow(assets.openFd(prefix + "/" + assetsList.get(index)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playBgNow(AssetFileDescriptor fd) {
        try {
            // reset() is needed before setDataSource on a player that already holds a source. The
            // offset and length pick this asset's bytes out of the shared asset file.
            bgMediaPlayer.reset();
            bgMediaPlayer.setDataSource(fd.getFileDescriptor(),
                    fd.getStartOffset(), fd.getLength());
            // Closing the descriptor after setDataSource leaves the player its own reference, so
            // playback is unaffected.
            fd.close();
            bgMediaPlayer.prepare();
            bgMediaPlayer.setLooping(true);
            // When muted, the volume is left as setMute set it, which is 0.
            if (!isMute) bgMediaPlayer.setVolume(1f, 1f);
            bgMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so both players exist even though they
     * are declared here, after the constructor.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private MediaPlayer bgMediaPlayer = new MediaPlayer();

    /**
     * Unlike replay(), this starts regardless of isPause and leaves the flag set.
     */
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * After nulling, every null check on bgMediaPlayer skips background handling, including
     * ducking and the volume restore.
     */
    public void releaseBgPlayer() {
        if (bgMediaPlayer != null) {
            bgMediaPlayer.release();
            bgMediaPlayer = null;
        }
    }

    // 1：正在播放，2：未在播放，0：播放器不存在
    public int getIsPlaying() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) return 1;
            else return 2;
        }
        return 0;
    }

    /**
     * Ducks the background to 0.3 while the prompt plays and restores it to 1 on completion,
     * unless muted. The caller's listener runs before reset() so it still sees the finished
     * player, and execute() then starts the next queued voice.
     */
    private void playNow(AssetFileDescriptor fd, OnCompleteListener completeListener) {
        try {

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "播放...=" + fd);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1f, 1f);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                    bgMediaPlayer.setVolume(0.3f, 0.3f);
                }
            }
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(mp -> {
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }
                if (completeListener != null) completeListener.completeListener(mp);
                // 播放完成后
                mp.reset();
                execute();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike playNow, start is left to the prepared listener. Completion and error both restore
     * background volume and advance the course queue.
     */
    private void playCourseNow(AssetFileDescriptor fd) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(),
                    fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.prepare();

            if (!isMute) mediaPlayer.setVolume(1f, 1f);
            if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                if (!isMute) bgMediaPlayer.setVolume(0.3f, 0.3f);
            }

            LogUtils.dTag(TAG, "当前音频队列剩余数量, 开始播放：" + System.currentTimeMillis());

            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (isPause) mp.pause();
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                LogUtils.dTag(TAG, "当前音频队列剩余数量, 播放完成：" + System.currentTimeMillis());
                // 播放完成后
                mp.reset();

                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }


                executeCourse(executeCourseFinish);
            });

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the queue advances only once.
            mediaPlayer.setOnErrorListener((mp, w, e) -> {
                mp.reset();
                LogUtils.dTag(TAG, "播放错误：w=" + w + ",e=" + e);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }
                // 播放错误后继续播放队列中的下一条
                executeCourse(executeCourseFinish);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the asset version, but the source is a path or URL given to setDataSource; the
     * info listener only logs and returns false.
     */
    private void playNow(String url, OnCompleteListener completeListener) {
        LogUtils.dTag(TAG, "playNow: " +url);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            if (!isMute) {
                mediaPlayer.setVolume(1f, 1f);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                    bgMediaPlayer.setVolume(0.3f, 0.3f);
                }
            }

            mediaPlayer.start();

            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                LogUtils.dTag("media_info_log", "what=" + what + ",extra=" + extra);
                return false;
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }
                if (completeListener != null) completeListener.completeListener(mp);
                // 播放完成后
                mp.reset();

                execute();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public CoursePlayBean getCoursePlayBean() {
        return mCoursePlayBean;
    }

    public boolean getMute() {
        return isMute;
    }

    /**
     * Toggles mute. Unmuting restores the prompt to 1 and the background to 0.3 if a prompt is
     * playing, as if ducked, or to 1 otherwise. Muting sets both to 0.
     */
    public void setMute() {
        if (isMute) {
            isMute = false;
            if (bgMediaPlayer != null && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) bgMediaPlayer.setVolume(0.3f, 0.3f);
                else bgMediaPlayer.setVolume(1f, 1f);
            }
            if (mediaPlayer != null) mediaPlayer.setVolume(1f, 1f);
        } else {
            isMute = true;
            if (bgMediaPlayer != null) bgMediaPlayer.setVolume(0, 0);
            if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
        }
    }

    /**
     * Changes only the background volume and leaves isMute unchanged, so later prompts can still
     * duck or restore the background volume.
     */
    public void setBgMute(boolean isMute) {
        if (isMute) {
            if (bgMediaPlayer != null) {
                bgMediaPlayer.setVolume(0, 0);
            }
        } else {
            if (bgMediaPlayer != null) {
                bgMediaPlayer.setVolume(1f, 1f);
            }
        }
    }

    /**
     * Online course path. It also clears mCoursePlayBean on completion or error, so
     * getCoursePlayBean returns null until the next bean starts.
     */
    private void playCourseNow(String url) {

        LogUtils.dTag(TAG, "playNow: " + url);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();

            if (!isMute) mediaPlayer.setVolume(1f, 1f);
            if (bgMediaPlayer != null && bgMediaPlayer.isPlaying()) {
                if (!isMute) bgMediaPlayer.setVolume(0.3f, 0.3f);
            }

            LogUtils.dTag(TAG, "当前音频队列," + queueCourse.size() + " 开始播放：" + TimeUtils.millis2String(System.currentTimeMillis()));
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (isPause) mp.pause();
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                mCoursePlayBean = null;
                // 播放完成后
                mp.reset();

                LogUtils.dTag(TAG, "当前音频队列剩余数量, 播放完成：" + TimeUtils.millis2String(System.currentTimeMillis()));

                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }

                executeCourse(executeCourseFinish);
            });

            mediaPlayer.setOnErrorListener((mp, w, e) -> {
                mCoursePlayBean = null;
                mp.reset();
                LogUtils.dTag(TAG, "音频播放失败，onError: " + w + ",ex=" + e);
                if (bgMediaPlayer != null && bgMediaPlayer.isPlaying() && !isMute) {
                    bgMediaPlayer.setVolume(1f, 1f);
                }
                // 播放错误后继续播放队列中的下一条
                executeCourse(executeCourseFinish);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses only a playing prompt, so isPause is never set for an idle player.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
        }
    }

    public void replay() {
        if (mediaPlayer != null && isPause) {
            isPause = false;
            mediaPlayer.start();
        }
    }

    public void reset() {
        if (mediaPlayer != null) mediaPlayer.reset();
    }

    /**
     * The extension is the text after the last "."; for "12.mp3" it is "mp3" and the name stored
     * is "12". A name with no "." is compared whole.
     */
    public ArrayList<String> getMP3Files() {
        ArrayList<String> mp3FileNames = new ArrayList<String>();
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                String fileName = file.getName();
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                if ("mp3".equalsIgnoreCase(fileType)) {
                    mp3FileNames.add(file.getName().replaceAll(".mp3", ""));
                }
            }
        }
        return mp3FileNames;
    }

    /**
     * Called from the String and asset playNow paths before the player is reset and before the
     * next queued voice starts.
     */
    public interface OnCompleteListener {
        void completeListener(MediaPlayer mediaPlayer);
    }
}

/*
 * Plays short voice clips on one MediaPlayer and looping background music on a second, with clips
 * taken from the "rope" assets folder or, when marked online, from a local voice pack directory or
 * a given path. A priority number decides whether a new clip may replace the current one. A clip's
 * completion, error or missing file resets the priority to zero and runs a callback, which
 * setAudioAndPlay uses to drain a FIFO queue one clip at a time. Pause and resume share the
 * isPaused flag with the prepared listeners, so a clip that finishes preparing while paused is
 * marked pending and started later by resume.
 */
package com.example.lib_audio

import android.content.Context
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.util.LinkedList
import java.util.Queue

class AudioPlayer(private val context: Context, private val voicePath: String) {

    //声音优先级，0 表示当前没有语音在播放
    private var currentPriority = 0
    /**
     * Set only by pause; cleared by resume, stop and release. The prepared listeners read it to
     * decide between starting now and deferring.
     */
    private var isPaused = false
    private var isMute = false
    /**
     * True when the voice player should be started on resume, either because pause stopped it
     * mid-play or because it finished preparing while paused. Every reset of the voice player
     * clears it.
     */
    private var resumePending = false
    /**
     * Same meaning as resumePending, for the background player.
     */
    private var bgStartPending = false

    /**
     * FIFO queue of clips that setAudioAndPlay consumes from the head.
     */
    private val mAudioList: Queue<CoursePlayBean> = LinkedList()
    /**
     * Asset names are listed once at construction. When this is null, findFileAssets finds
     * nothing.
     */
    private val assetsList: Array<String>?
    private val mediaPlayer = MediaPlayer()
    private val bgMediaPlayer = MediaPlayer()
    private var currentIndex = 0

    companion object {
        private const val TAG = "AudioPlayer_log"
    }

    init {
        assetsList = context.assets.list("rope")
    }

    fun addAudioToQueue(coursePlayBean: CoursePlayBean) {
        mAudioList.offer(coursePlayBean)
    }

    fun setBgMusicAndPlay(fileName: String) {
        playBg(fileName) {
            bgMediaPlayer.reset()
        }
    }

    private fun playBg(fileName: String, onCompletion: () -> Unit) {
        // Reset first because setDataSource needs the player in its idle state. This also stops
        // any music already looping.
        bgMediaPlayer.reset()
        bgStartPending = false

        bgMediaPlayer.isLooping = true
        bgMediaPlayer.setOnCompletionListener {
            // The background listeners also clear currentPriority, which the voice player shares.
            currentPriority = 0
            onCompletion()
        }

        bgMediaPlayer.setOnErrorListener { _, _, _ ->
            currentPriority = 0
            onCompletion()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true  // Handled error
        }

        try {
            if (findFileAssets(fileName)) {
                // use closes the asset descriptor once the data source is set.
                context.assets.openFd("rope/$fileName.mp3").use { assetFileDescriptor ->
                    bgMediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
                }
                // Preparation is asynchronous, and playback starts only in the prepared listener.
                bgMediaPlayer.prepareAsync()

                bgMediaPlayer.setOnPreparedListener {
                    if (!isPaused) {
                        bgMediaPlayer.start()
                    } else {
                        bgStartPending = true
                    }
                }
            } else {
                currentPriority = 0
                onCompletion()
            }
        } catch (e: Exception) {
            LogUtils.eTag(TAG, "Error playing audio file $fileName", e)
            currentPriority = 0
            onCompletion()
        }
    }

    /**
     * 根据优先级播放语音，播放完成后继续播放队列中的语音
     */
    fun startAudioPlay(coursePlayBean: CoursePlayBean) {
        // Plays the given clip, then drains the queue with an empty final callback.
        startPlay(coursePlayBean.voice, coursePlayBean.priority, coursePlayBean.isOnline) {
            setAudioAndPlay { }
        }
    }


    /**
     * 开始播放多语音
     */
    fun setAudioAndPlay(onAllAudioCompleted:()->Unit) {
        // Each clip's completion calls this again. With A and B queued, A plays, A's completion
        // starts B, and B's completion finds the queue empty, resets the player and runs
        // onAllAudioCompleted.
        if(mAudioList.isNotEmpty()){
            mAudioList.poll()?.let {coursePlayBean->
                startPlay(coursePlayBean.voice, coursePlayBean.priority, coursePlayBean.isOnline) {
                    setAudioAndPlay(onAllAudioCompleted)
                }
            } ?: setAudioAndPlay(onAllAudioCompleted)
        } else {
            mediaPlayer.reset()
            resumePending = false
            onAllAudioCompleted()
        }
    }


    /**
     * @param fileName 语音文件命名
     * @param priority 播放优先级
     * @param isOnline 是否是在线播放
     * @param onCompletion 播放完成回调
     */
    private fun startPlay(
        fileName: String,
        priority: Int,
        isOnline: Boolean,
        onCompletion: () -> Unit
    ) {

        //根据当前播放语音的优先级低于这次传递过来的优先级的话继续播放，否则跳过播放
        if (priority > currentPriority) {
            // The check is strictly greater. While priority 3 is playing, a request of 3 or 2 is
            // ignored and its onCompletion never runs, while a request of 5 takes over the player.
            currentPriority = priority

            // Resetting stops and discards whatever clip was playing before the higher-priority
            // one.
            mediaPlayer.reset()
            resumePending = false

            mediaPlayer.setOnCompletionListener {
                currentPriority = 0
                onCompletion()
            } //播放结束回调

            mediaPlayer.setOnErrorListener { _, _, _ ->
                currentPriority = 0
                onCompletion()
                // Handled, so completion does not fire a second time.
                true
            } //播放错误回调


            try {
                // An online clip is not streamed. Its URL is matched by file name against the
                // downloaded voice pack.
                if (isOnline) {
                    //从语音包中查找出该文件在本地的文件路径
                    findFilePath(fileName)?.let {
                        mediaPlayer.setDataSource(it)
                        mediaPlayer.prepareAsync()

                        mediaPlayer.setOnPreparedListener {
                            //准备就绪的时候，开始播放
                            if (!isPaused) {
                                mediaPlayer.start()
                            } else {
                                resumePending = true
                            }
                        }
                    } ?: kotlin.run {
                        // No local copy was found, so the clip is treated as finished and the
                        // chain moves on.
                        currentPriority = 0
                        onCompletion()
                    }
                } else if (findFileAssets(fileName)) {
                    // Offline clips are opened from assets as "rope/<name>.mp3".
                    context.assets.openFd("rope/$fileName.mp3").use { assetFileDescriptor ->
                        mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor,assetFileDescriptor.startOffset,assetFileDescriptor.length)
                    }
                    mediaPlayer.prepareAsync()

                    mediaPlayer.setOnPreparedListener {
                        //准备就绪的时候，开始播放
                        if (!isPaused) {
                            mediaPlayer.start()
                        } else {
                            resumePending = true
                        }
                    }
                } else {
                    // The name is not in the asset list, so the clip is skipped as if it had
                    // completed.
                    currentPriority = 0
                    onCompletion()
                }
            } catch (e: Exception) {
                //播放出现异常情况处理
                LogUtils.eTag(TAG,"Error playing audio file $fileName",e)
                // A failing setDataSource or openFd ends the clip the same way as completion does.
                currentPriority = 0
                onCompletion()
            }
        }
    }

    /**
     * Neither reads nor changes currentPriority, so it always interrupts the current voice clip.
     * When isOnline is set, path goes straight to setDataSource.
     */
    fun startPlayOnline(path: String, isOnline: Boolean, onCompletion: () -> Unit) {
        mediaPlayer.reset()
        resumePending = false

        mediaPlayer.setOnCompletionListener {
            onCompletion()
        } //播放结束回调

        mediaPlayer.setOnErrorListener { _, _, _ ->
            onCompletion()
            true
        } //播放错误回调

        try {
            if (isOnline) {

                //路径为空时直接回调播放完成
                if (!StringUtils.isEmpty(path)) {
                    // The path is given directly to MediaPlayer, with no voice pack lookup.
                    mediaPlayer.setDataSource(path)
                    mediaPlayer.prepareAsync()

                    //播放准备完成回调
                    mediaPlayer.setOnPreparedListener {
                        //准备就绪的时候，开始播放
                        if (!isPaused) {
                            mediaPlayer.start()
                        } else {
                            resumePending = true
                        }
                    }
                } else {
                    onCompletion()
                }
            } else if (findFileAssets(path)) {
                // When not online, path is treated as an asset base name.
                context.assets.openFd("rope/$path.mp3").use { assetFileDescriptor ->
                    mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor,assetFileDescriptor.startOffset,assetFileDescriptor.length)
                }
                mediaPlayer.prepareAsync()

                mediaPlayer.setOnPreparedListener {
                    //准备就绪的时候，开始播放
                    if (!isPaused) {
                        mediaPlayer.start()
                    } else {
                        resumePending = true
                    }
                }
            } else {
                onCompletion()
            }
        } catch (e: Exception) {
            //播放出现异常情况处理
            LogUtils.eTag(TAG,"Error playing audio file $path",e)
            onCompletion()
        }
    }


    /**
     * @param fileName 要查找的文件名称
     * @return 该语音文件名称在本地的语音包中是否存在
     */
    private fun findFileAssets(fileName: String): Boolean {
        // Asset names are normalised before comparing. "abc (1).mp3" becomes "abc1", and that must
        // equal fileName exactly.
        assetsList?.forEach {
            val originName = it.replace(Regex(".mp3"), "").replace(Regex("\\("), "")
                .replace(Regex("\\)"), "").replace(Regex(" "), "")
            if (StringUtils.equals(originName, fileName)) {
                return true
            }
        }
        return false
    }

    /**
     * @param fileUrl 网络播放文件的fileurl
     * @return 该文件url所对应的在本地的语音包中的路径
     */
    private fun findFilePath(fileUrl: String): String? {
        // Only entries whose path ends in "mp3" are kept. If the directory cannot be listed, files
        // is null and the method returns null.
        val files = File(voicePath).listFiles { pathname ->
            pathname.path.endsWith("mp3")
        }
        files?.forEach {
            // Only the last path segment is compared, so "dir/b.mp3" matches a local file named
            // b.mp3.
            val originFileUrl = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
            val originName = (it.path.substring(it.path.lastIndexOf("/") + 1))
            if (StringUtils.equals(originFileUrl, originName))
                return it.path
        }
        return null
    }

    //设置或者取消静音
    fun resetMute(){
        // On unmute the voice returns to full volume. The music is ducked to 0.3 only if a voice
        // clip is playing at that moment, and is otherwise set back to full.
        if (isMute){
            isMute = false
            mediaPlayer.setVolume(1f,1f)
            if(mediaPlayer.isPlaying){
                bgMediaPlayer.setVolume(0.3f,0.3f)
            }else{
                bgMediaPlayer.setVolume(1f,1f)
            }
        } else {
            // Muting silences both players without pausing them.
            isMute = true
            mediaPlayer.setVolume(0f,0f)
            bgMediaPlayer.setVolume(0f,0f)
        }
    }

    fun pause(){
        if(!isPaused){
            // Only players that are actually playing get a pending flag, so resume never starts an
            // idle player.
            if(mediaPlayer.isPlaying){
                mediaPlayer.pause()
                resumePending = true
            }
            if(bgMediaPlayer.isPlaying){
                bgMediaPlayer.pause()
                bgStartPending = true
            }
            // Setting isPaused also makes clips that finish preparing later wait for resume.
            isPaused = true
        }
    }

    fun resume(){
        if(isPaused){
            // Starts only what pause() paused or what became prepared while paused.
            if (resumePending) {
                // Clears the flag after starting so a second resume cannot restart the clip.
                mediaPlayer.start()
                resumePending = false
            }
            if (bgStartPending) {
                bgMediaPlayer.start()
                bgStartPending = false
            }
            isPaused = false
        }
    }

    /**
     * Affects only the voice player. Background music keeps playing, and currentPriority is left
     * unchanged.
     */
    fun stop(){
        mediaPlayer.reset()
        resumePending = false
        isPaused = false
    }

    /**
     * Both players are unusable after release, so this object should not be used again.
     */
    fun release(){
        mediaPlayer.release()
        bgMediaPlayer.release()
        isPaused = false
    }
}

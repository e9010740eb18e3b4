/*
 * Manual test screen for AudioPlayer, built on a folder under the app's external files directory.
 * The first button queues three clips in a fixed order, starts playback and logs when it finishes.
 * The second button switches between pause and resume.
 */
package com.telbelia.sdb.mvvm.views

import android.os.Bundle
import android.widget.Button

import com.blankj.utilcode.util.LogUtils
import com.cj.common.activitys.base.BaseActivity
import com.example.lib_audio.AudioPlayer
import com.example.lib_audio.CoursePlayBean
import com.telbelia.sdb.R

class TestAudioActivity : BaseActivity() {

    /**
     * Starts false, so the first press of the second button pauses.
     */
    private var isPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_audio)
        // If getExternalFilesDir returns null, the string template inserts the text "null" as the
        // path prefix.
        val filePath = "${
            getExternalFilesDir("")?.path
        }/schedule/voice/3761"

        val audioPlayer = AudioPlayer(this,filePath)
        // Every press queues another three entries before starting playback.
        findViewById<Button>(R.id.button).setOnClickListener {
            audioPlayer.addAudioToQueue(
                CoursePlayBean(
                    "一组",
                    false,
                    1,
                )
            )
            audioPlayer.addAudioToQueue(
                CoursePlayBean(
                    "15",
                    false,
                    1,
                )
            )
            audioPlayer.addAudioToQueue(
                CoursePlayBean(
                    "秒",
                    false,
                    1,
                )
            )

            // The lambda runs when playback completes and only writes a log line.
            audioPlayer.setAudioAndPlay{
                    LogUtils.dTag("AudioPlayer_log", "完成")
                }
        }


        findViewById<Button>(R.id.button2).setOnClickListener {
            if (isPause) {
                audioPlayer.resume()
            } else {
                audioPlayer.pause()
            }
            // The flag is flipped after the call, so it records the state the last press produced.
            isPause = !isPause
        }
    }
}

/*
 * Wraps an OkDownload task so a caller gets a small four-callback listener for downloading one
 * file from a URL. startDownload builds the task for the given File with a fixed file name,
 * enqueues it, and translates library events. taskStart becomes onStart, progress becomes a
 * fraction, and taskEnd becomes onFinish or onFailure depending on the end cause. retry and
 * connected events are only logged.
 */
package com.telbelia.sdb.mvvm.activity

import com.blankj.utilcode.util.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File

class AppUploadDownload {
    /**
     * Callback contract supplied by the caller; each method is invoked only from the matching
     * DownloadListener1 event inside startDownload.
     */
    interface AppDownloadListener {
        fun onStart()
        fun onProgress(progress: Float)
        fun onFinish(localPath: String?)//下载完成
        /**
         * Receives the library's end cause for any end other than COMPLETED, such as CANCELED or
         * ERROR; the underlying exception is only logged, not passed on.
         */
        fun onFailure(error: EndCause)
    }

    /**
     * Starts one asynchronous download per call and returns nothing, so results arrive only
     * through downloadListener.
     */
    fun startDownload(
        file: File,
        downUrl: String,
        downloadListener: AppDownloadListener
    ) {
        // The file name is fixed, so every call writes a file with the same name whatever the URL
        // is.
        val task = DownloadTask.Builder(downUrl, file)
            .setFilename("Fitmind.apk")
            .setMinIntervalMillisCallbackProcess(1000) // 下载进度回调的间隔时间（毫秒）
            .setPassIfAlreadyCompleted(false) // 任务过去已完成是否要重头下载
            .build()

        // enqueue returns at once; this anonymous listener is the only bridge between library
        // events and downloadListener.
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(
                task: DownloadTask,
                model: Listener1Assist.Listener1Model
            ) {
                LogUtils.dTag("down_tag_log", "taskStart-----task=$task,model=$model")
                downloadListener.onStart()
            }

            // Retries reach the log only; the caller gets no event for them.
            override fun retry(
                task: DownloadTask,
                cause: ResumeFailedCause
            ) {
                LogUtils.dTag("down_tag_log", "retry-----task=$task,model=$cause")
            }

            override fun connected(
                task: DownloadTask,
                blockCount: Int,
                currentOffset: Long,
                totalLength: Long
            ) {
                LogUtils.dTag(
                    "down_tag_log",
                    "connected-----task=$task,blockCount=$blockCount,currentOffset=$currentOffset,totalLength=$totalLength"
                )
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                totalLength: Long
            ) {
                LogUtils.dTag(
                    "down_tag_log",
                    "taskStart-----task=$task,currentOffset=$currentOffset,totalLength=$totalLength"
                )

                // Reports the downloaded share as a fraction, e.g. 25,000,000 of 100,000,000 bytes
                // gives 0.25.
                downloadListener.onProgress(currentOffset.toFloat() / totalLength)
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: java.lang.Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                LogUtils.dTag(
                    "down_tag_log",
                    "taskEnd-----task=$task,model=$model,cause=$cause,realCause=$realCause"
                )
                // Only COMPLETED counts as success; task.file may be null, so onFinish can receive
                // a null path, which its nullable parameter allows.
                if (cause == EndCause.COMPLETED) {
                    downloadListener.onFinish(task.file?.absolutePath)
                } else {
                    downloadListener.onFailure(cause)
                }
            }
        })
    }
}

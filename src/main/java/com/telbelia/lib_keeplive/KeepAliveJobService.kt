/*
 * Schedules a persisted JobScheduler job with id 10. Each time the job runs, it starts
 * LocalForegroundService and RemoteForegroundService if either is not running and the app is in
 * the foreground. startJob builds the job. On Android N and later it is a one-shot job with a
 * 5-second minimum latency, so onStartJob calls startJob again to queue the next run. Older
 * versions use a 5-second periodic job that repeats by itself.
 */
package com.telbelia.lib_keeplive

import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.AppUtils

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class KeepAliveJobService : JobService() {
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        Log.i("KeepAliveJobService", "JobService onStartJob 开启")
        // A minimum-latency job fires only once, so without this call the chain of runs would stop
        // after the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            startJob(this)
        if (!isServiceRunning(
                this,
                com.telbelia.lib_keeplive.LocalForegroundService::class.java.name
            )
        ) {
            // Neither service is started while the app is in the background, even if it is not
            // running.
            if (AppUtils.isAppForeground()) {
                val i = Intent(this, com.telbelia.lib_keeplive.LocalForegroundService::class.java)
                startService(i)
            }
        }

        if (!isServiceRunning(
                this,
                com.telbelia.lib_keeplive.RemoteForegroundService::class.java.name
            )
        ) {
            if (AppUtils.isAppForeground()) {
                val i = Intent(this, com.telbelia.lib_keeplive.RemoteForegroundService::class.java)
                startService(i)
            }
        }
        // Returning false tells the scheduler that all work finished synchronously, so no
        // jobFinished call is expected.
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun startJob(context: Context) {
            val mJobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Scheduling again with the same id 10 replaces the pending job instead of adding a
            // second one.
            val builder: JobInfo.Builder = JobInfo.Builder(10, ComponentName(context.packageName, KeepAliveJobService::class.java.name)).setPersisted(true)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setPeriodic(5000)
            } else {
                builder.setMinimumLatency(5000)
            }

            mJobScheduler.schedule(builder.build())
        }
    }
}

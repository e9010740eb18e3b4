/*
 * Runs a repeating check every 30 seconds that looks for saved rope, step and dumbbell records and
 * hands each non-empty set to its own upload service. The job is queued through enqueueWork.
 * onHandleWork starts this instance's Timer, and a static field tracks the latest timer so that
 * starting a new instance cancels the older one. Each tick skips when the network is down or the
 * app is in the background, and it cancels the timer once no access token is present.
 */
package com.telbelia.sdb.mvvm.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.RetryFileUtil;
import com.cj.common.bean.BigBinder;
import com.telbelia.sdb.service.DumbellRetryIntentService;
import com.telbelia.sdb.service.RetryDataIntentService;
import com.telbelia.sdb.service.StepRetryIntentService;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DataRetryJobIntentService extends JobIntentService {
    /**
     * JobIntentService expects the same job id for every enqueue of this class.
     */
    private static final int JOB_ID = 2020225;
    private final String TAG = getClass().getSimpleName();
    private Timer timer = new Timer();
    /**
     * The timer of the instance that started work last. Another instance's start cancels it, so
     * one timer runs.
     */
    private static Timer runningTimer;
    /**
     * Used as both the initial delay and the period, so the first upload attempt comes 30 seconds
     * after start.
     */
    private final int TIME_INTERVAL = 30 * 1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, DataRetryJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        LogUtils.iTag(TAG, "启动了补传通道");
        // Locked on the class because runningTimer is static and shared by all instances.
        synchronized (DataRetryJobIntentService.class) {
            // Further work delivered to the same instance does not schedule a second task on its
            // timer.
            if (runningTimer == timer) return;
            if (runningTimer != null) runningTimer.cancel();
            runningTimer = timer;
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Both checks must pass; otherwise this tick is skipped and the next one runs 30
                // seconds later.
                if (!NetworkUtils.isConnected()) return;
                if (!NetworkUtils.isAvailable()) return;
                if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
                    //退出登录情况下取消定时任务
                    if(timer!=null){
                        LogUtils.iTag(TAG,"onDestroy");
                        // Cancelling stops all later ticks on this timer, including after a new
                        // login.
                        timer.cancel();
                        timer.purge();
                    }
                    return;
                }
                //当前应用是否在前台
                if (!AppUtils.isAppForeground()) return;
                //1.补传跳绳
                uploadRopeRetry();
                //2.补传计步
                uploadStepRetry();
                //3.补传器械
                uploadDumbbellRetry();
            }
        }, TIME_INTERVAL, TIME_INTERVAL);
    }

    private void uploadDumbbellRetry() {
        // Key 2 reads the dumbbell records; the other methods use 0 for steps and 1 for rope.
        Map dumbbellDatas = new RetryFileUtil().getRetryMap(2);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "retryList=" + dumbbellDatas);
        if (dumbbellDatas != null && !dumbbellDatas.isEmpty()) {
            Bundle bundle = new Bundle();
            // The map travels in a BigBinder under dumbbellBean inside the data extra, instead of
            // being parcelled into the Intent.
            bundle.putBinder("dumbbellBean", new BigBinder(dumbbellDatas));
            Intent ropeIntent = new Intent(this, DumbellRetryIntentService.class);
            ropeIntent.putExtra("data", bundle);
            // From Android O, these starts go through startForegroundService, which obliges the
            // started service to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(ropeIntent);
            } else {
                startService(ropeIntent);
            }
        }
    }

    private void uploadStepRetry() {
        //获取本地文件计步数据
        Map stepDatas = new RetryFileUtil().getRetryMap(0);
        // Nothing is started when the file yields null or an empty map.
        if (stepDatas != null && !stepDatas.isEmpty()) {
            LogUtils.iTag(TAG, "踏步机retryList=" + stepDatas);
            Bundle bundle = new Bundle();
            bundle.putBinder("stepBean", new BigBinder(stepDatas));
            Intent ropeIntent = new Intent(this, StepRetryIntentService.class);
            ropeIntent.putExtra("data", bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(ropeIntent);
            } else {
                startService(ropeIntent);
            }
        }
    }

    private void uploadRopeRetry() {
        //获取本地文件跳绳数据
        Map ropeDatas = new RetryFileUtil().getRetryMap(1);
        // Same pattern as the other two uploads; only the map key, binder key and target service
        // differ.
        if (ropeDatas != null && !ropeDatas.isEmpty()) {
            LogUtils.iTag("补传日志","补传="+ropeDatas);
            Bundle bundle = new Bundle();
            bundle.putBinder("ropeBean", new BigBinder(ropeDatas));
            Intent ropeIntent = new Intent(this, RetryDataIntentService.class);
            ropeIntent.putExtra("data", bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(ropeIntent);
            } else {
                startService(ropeIntent);
            }
        }
    }
}

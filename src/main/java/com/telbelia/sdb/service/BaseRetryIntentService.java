/*
 * Re-uploads one batch of pending sport records on the IntentService worker thread, as a
 * foreground service. onHandleIntent reads the map from the intent, lets the subclass filter the
 * records, and sends them as one JSON body through the subclass's endpoint, blocking until the
 * answer arrives. On success it removes every original key from the app-side store and saves what
 * the app still holds. Subclasses supply the bundle key, the sport type, the filter, the endpoint
 * and the app-side store; the base class fixes the order of the calls.
 */
package com.telbelia.sdb.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.common.bean.BigBinder;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.R;
import com.telbelia.sdb.TelbeliaApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads again the records that an earlier upload left in the retry file. The records come as a
 * BigBinder map (start time to record) under dataKey() in the "data" bundle. After the server
 * answers code 0 they leave the application's retry map and the file is written again.
 */
abstract class BaseRetryIntentService<T> extends IntentService {
    /**
     * Every subclass uses this same notification id when it calls startForeground.
     */
    private static final int NOTIFICATION_ID = 2020226;

    BaseRetryIntentService(String name) {
        super(name);
    }

    protected abstract String dataKey();

    /**
     * One of RetryMarkAnnotation.
     */
    protected abstract int sportType();

    /**
     * A null or empty result ends the run with no upload, so nothing is removed and the file is
     * not rewritten.
     */
    protected abstract List<T> check(List<T> records);

    protected abstract Observable<? extends BaseData> upload(AppNetService service, RequestBody body);

    /**
     * Called once per key of the bundle's map, and only after the server has answered code 0.
     */
    protected abstract void removeFromApp(long startTime);

    /**
     * Read after all removals are done; a null result makes the bundle's own, now emptied, map the
     * one that is saved.
     */
    protected abstract Map<Long, T> appRetryMap();

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService from API 26, so it shows its notification at once.
        Notification notification = new NotificationCompat.Builder(this, TelbeliaApplication.FILE_SAVED_CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher_playstore)
                .setContentTitle("正在补传运动数据")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra("data");
        if (bundle == null || !(bundle.getBinder(dataKey()) instanceof BigBinder)) return;
        // Unchecked cast: the binder's data is assumed to be keyed by start time with values of
        // this subclass's record type.
        Map<Long, T> retryMap = (Map<Long, T>) ((BigBinder<?>) bundle.getBinder(dataKey())).getData();
        if (retryMap == null || retryMap.isEmpty()) return;
        // The keys are copied before check runs, so a successful upload removes all of them even
        // if check returned fewer records. For example, 3 keys and 2 checked records means 2
        // records are sent and 3 keys are removed.
        List<Long> times = new ArrayList<>(retryMap.keySet());
        List<T> records = check(new ArrayList<>(retryMap.values()));
        if (records == null || records.isEmpty()) return;
        String json = GsonUtils.toJson(records);
        LogUtils.iTag("补传日志", getClass().getSimpleName() + "补传=" + json);
        try {
            // blockingFirst waits for the first emission on the worker thread, which
            // onHandleIntent already runs on; any error is caught below.
            BaseData result = upload(CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class),
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).blockingFirst();
            // A missing result or a non-zero code leaves the app map and the file untouched, so
            // the records can be tried again later.
            if (result == null || result.getCode() != 0) return;
        } catch (Exception e) {
            LogUtils.iTag("补传日志", getClass().getSimpleName() + "补传失败=" + e.getMessage());
            return;
        }
        for (Long time : times) {
            removeFromApp(time);
            retryMap.remove(time);
        }
        Map<Long, T> appMap = appRetryMap();
        // The map that is saved is the app's map after the removals, so records added there by
        // other code stay in the file.
        new RetryFileUtil().saveToLocal(appMap != null ? appMap : retryMap, sportType());
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification that onCreate posted.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Gives subclasses the application-scoped view model that holds the retry maps.
     */
    static com.cj.base.viewmodel.SharedViewModel sharedViewModel() {
        return MyApplication.getInstance().getApplicationScopeViewModel();
    }
}

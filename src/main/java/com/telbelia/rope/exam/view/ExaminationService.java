/*
 * Bound service that relays rope data from the local broadcast ReceiveRopeInfoData to a single
 * listener. The receiver registered in onCreate reads the ropeInfo string extra, keeps it in
 * ropeInfo and passes it to the OnRopeDataChange set by a client; the client reaches this instance
 * through TrainBinder.getService(). onDestroy unregisters the receiver.
 */
package com.telbelia.rope.exam.view;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cj.base.log.LogUtils;

public class ExaminationService extends Service {


    private ExaminationReceiver broadcastReceiver;
    private LocalBroadcastManager broadcastManager;

    private String ropeInfo;
    /**
     * Only one listener is held: a new setOnProgressListener call replaces the old one, and with
     * none set the data is only stored.
     */
    private OnRopeDataChange onProgressListener;



    public class TrainBinder extends Binder {
        public ExaminationService getService() {
            return ExaminationService.this;
        }
    }
    public void setOnProgressListener(
            OnRopeDataChange onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
    private TrainBinder trainBinder = new TrainBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastReceiver = new ExaminationReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("ReceiveRopeInfoData");
        broadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastManager != null && broadcastReceiver != null){
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return trainBinder;
    }

    class ExaminationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The last received value overwrites ropeInfo even when no listener is attached, and a
            // missing extra stores null.
            ropeInfo = intent.getStringExtra("ropeInfo");
            LogUtils.showCoutomMessage("onReceive","onProgressListener="+ropeInfo);
            if (onProgressListener != null) {
                LogUtils.showCoutomMessage("onReceive","onProgressListener");

                onProgressListener.ropeDataChange(ropeInfo);
            }
        }
    }

    public interface OnRopeDataChange {
        void ropeDataChange(String ropeInfo);
    }

}

/*
 * Hosts BLE managers and can keep running in the foreground with a notification and a partial wake
 * lock. startService stores the notification builder and starts the service; onStartCommand then
 * goes foreground and takes the wake lock once, and stopService undoes both. onDestroy destroys
 * every manager whose context is this service, and static helpers bind and unbind callers without
 * throwing.
 */
package com.belneno.bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

public class BLEService extends Service {
    public final String TAG = "BLEService";

    public Notification.Builder notificationBuilder;
    public PowerManager.WakeLock wakeLock;

    /**
     * Returns false instead of throwing when the context is null or binding throws.
     */
    public static boolean bindService(Context context, ServiceConnection conn) {
        if (context == null)
            return false;
        try {
            return context.bindService(new Intent(context, BLEService.class), conn, Service.BIND_AUTO_CREATE);
        } catch (Exception e) {
            return false;
        }
    }

    public static void unbindService(Context context, ServiceConnection conn) {
        if (context == null)
            return;
        try {
            context.unbindService(conn);
        } catch (Exception ignored) {
        }
    }

    /**
     * Obtains a manager for the given object class with this service as its context, then sets its
     * delegate.
     */
    public <T extends BLEObject> BLEManager<T> getBLEManager(Class<T> clazz, BLEManager.Delegate delegate) {
        BLEManager<T> manager = BLEManager.manager(BLEService.this, clazz);
        manager.setDelegate(delegate);
        return manager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On API 26 and later the "Service" channel must exist for the foreground notification;
        // postNotification and startService tag their builders with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Service", "Service",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null)
                manager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        // Loops over an array copy of the managers and clears and destroys only those created with
        // this service as context.
        BLEManager[] values = new BLEManager[BLEManager.managers.size()];
        BLEManager.managers.values().toArray(values);
        for (BLEManager manager : values) {
            if (manager.context == this) {
                manager.setDelegate(null);
                manager.destroy();
            }
        }
        if (wakeLock != null) {
            try {
                wakeLock.release();
            } catch (Exception ignore) {
            }
            wakeLock = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs only once a builder is set and no lock is held; wakeLock also serves as the flag
        // that the service is already in the foreground.
        if (notificationBuilder != null && wakeLock == null) {
            startForeground(1001, notificationBuilder.build());
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
                // The lock expires after 10 hours even if stopService is never called.
                wakeLock.acquire(10 * 60 * 60 * 1000L /*10 hours*/);
            }
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Reuses id 1001 to replace the foreground notification; any error is swallowed.
     */
    public void postNotification(Notification.Builder builder) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setChannelId("Service");
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null)
                manager.notify(1001, builder.build());
        } catch (Exception ignore) {
        }
    }

    /**
     * The builder must be stored before starting, because onStartCommand reads it.
     */
    public void startService(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId("Service");
        notificationBuilder = builder;
        startService(new Intent(BLEService.this, BLEService.class));
    }

    /**
     * Acts only while the wake lock is held, which means onStartCommand has already gone
     * foreground.
     */
    public void stopService() {
        if (wakeLock != null) {
            try {
                stopForeground(true);
                stopSelf();
                wakeLock.release();
            } catch (Exception ignore) {
            }
            wakeLock = null;
        }
    }

    /**
     * Returns this service instance to whoever holds the binder.
     */
    public class Binder extends android.os.Binder {

        public BLEService getService() {
            return BLEService.this;
        }
    }
}

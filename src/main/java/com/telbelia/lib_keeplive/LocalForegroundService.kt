/*
 * Runs a foreground service that holds a binding to RemoteForegroundService and rebinds when that
 * binding drops. onCreate creates the binder returned by onBind and enters the foreground. Every
 * onStartCommand then binds to the remote service with BIND_AUTO_CREATE, so that service is
 * created if it is absent. When the connection reports a disconnect, Connection calls the outer
 * startService() again and opens a fresh binding. RemoteForegroundService does the same toward
 * this class, so each service re-creates the other.
 */
package com.telbelia.lib_keeplive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import androidx.core.app.NotificationCompat

class LocalForegroundService : Service() {
    inner class MyBinder : IMyAidlInterface.Stub() {
        @Throws(RemoteException::class)
        override fun basicTypes(anInt: Int, aLong: Long, aBoolean: Boolean, aFloat: Float, aDouble: Double, aString: String?) {
        }
    }

    /**
     * Null until onCreate runs. The platform calls onCreate before any onBind, so bound clients
     * receive this binder.
     */
    private var myBinder: MyBinder? = null
    override fun onBind(intent: Intent): IBinder? {
        return myBinder
    }


    override fun onCreate() {
        super.onCreate()
        myBinder = MyBinder()
        startService()
    }

    /**
     * 启动服务
     */
    private fun startService() {
        // On Android O and later a channel must exist before the notification is posted. Here it
        // gets IMPORTANCE_NONE and the notification PRIORITY_MIN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("service", "service", NotificationManager.IMPORTANCE_NONE)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val service =  getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
            val notification: Notification = NotificationCompat.Builder(this, "service")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_launcher_playstore)
                .setContentText("FitMind正在运行")
                .setContentTitle("FitMind")
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory("service")
                .build()

            // Notification id 10 is shared with the lower-version branches and with
            // CancelNotificationService.
            startForeground(10, notification)
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, Notification());
            startService(Intent(this, CancelNotificationService::class.java))
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(10, Notification());
        }
    }


    inner class Connection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            // These are the outer no-argument startService() and bindService(), not the Context
            // overloads, so this re-enters the foreground and creates a new Connection.
            startService()
            bindService()
        }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
        }

    }

    /**
     * 绑定服务
     */
    private var connection: Connection? = null
    private fun bindService() {
        connection = Connection()
        val intent = Intent(this, com.telbelia.lib_keeplive.RemoteForegroundService::class.java)
        // Each call creates a new Connection and stores it in connection, overwriting the previous
        // reference.
        bindService(intent, connection!!, Context.BIND_AUTO_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        bindService()
        // Service's default returns START_STICKY, so after a kill the system may restart this
        // service with a null intent. That is why intent is nullable.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 以相同的通知 id 进入前台后立即停止自身
     */
    class CancelNotificationService : Service() {
        override fun onCreate() {
            super.onCreate()
            startForeground(10, Notification())
            stopSelf()
        }

        override fun onBind(intent: Intent): IBinder? {
            return null
        }

    }
}

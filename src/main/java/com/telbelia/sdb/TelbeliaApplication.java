/*
 * Application subclass whose onCreate sets up the app's libraries once per process, in a fixed
 * order. These are reflection access, two Retrofit managers, Glide, preferences, player logging,
 * push, the WebView cache, Fresco, FFmpeg, notification channels, Blankj logging, OkDownload and
 * AutoSize. Along the way it clears two stored download flags. initNotify creates three
 * low-importance channels only on Android 8.0 and later. initUmeng always pre-initializes push but
 * fully initializes it only once the stored "is_first_start" flag is false.
 */
package com.telbelia.sdb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.finalbase.preference.PreferencesUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.WxRetrofitManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.telbelia.sdb.umengpush.UmengHelper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import me.jessyan.autosize.AutoSizeConfig;
import me.weishu.reflection.Reflection;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class TelbeliaApplication extends MyApplication {


    /**
     * Used only as the tag of the WebView setup log message.
     */
    private static final String TAG = "anrTest";

    /**
     * The three channel ids are passed to NotificationChannel in initNotify. Android keys channels
     * by id, so changing an id creates a new channel while the old one stays on installed devices.
     */
    public static final String CONNECTED_DEVICE_CHANNEL = "connected_device_channel";
    public static final String FILE_SAVED_CHANNEL = "file_saved_channel";
    public static final String PROXIMITY_WARNINGS_CHANNEL = "proximity_warnings_channel";
    public static final String GUIDE = "guide";

    @Override
    public void onCreate() {
        // The parent MyApplication setup runs before any library here is set up.
        super.onCreate();
        // Relaxes Android's hidden-API restrictions for this process, ahead of the libraries set
        // up below.
        Reflection.unseal(this);
        CommonRetrofitManager.getInstance().init();
        WxRetrofitManager.getInstance().init();
        // Glide is given a builder that logs only at ERROR level, and this setup has to come
        // before any Glide request to apply.
        GlideBuilder builder = new GlideBuilder();
        builder.setLogLevel(Log.ERROR);
        Glide.init(this, builder);
        PreferencesUtil.init(this);
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        initUmeng();

        LogUtils.showCoutomMessage(TAG,"webView初始化");
        WebViewCacheInterceptor.Builder builder1 = new WebViewCacheInterceptor.Builder(this);
        // Both cache folders sit under the external cache directory. The size limit is 100 * 1024
        // * 1024 = 104,857,600 bytes, and both timeouts are 20 seconds.
        builder1.setCachePath(new File(getExternalCacheDir(), "cache_telbelia_web"))//除开这两个参数是必须的,其他的均为可选
                .setDynamicCachePath(new File(getExternalCacheDir(), "cache_telbelia_dynamic_web")) //动态的缓存路径 非必须的
                .setCacheSize(100 * 1024 * 1024) //缓存大小 非必须的
                .setConnectTimeoutSecond(20) //请求超时 非必须的
                .setReadTimeoutSecond(20) //读取超时 非必须的
                .setCacheType(CacheType.FORCE); //缓存类型  非必须的
        // The configured builder is handed to the singleton; until then the interceptor has no
        // cache paths.
        WebViewCacheInterceptorInst.getInstance().init(builder1);

        Fresco.initialize(this);
        RxFFmpegInvoke.getInstance().setDebug(false);
        initNotify();

            // Runs on every process start, so a download name or a true download flag stored by an
            // earlier run is reset to empty and false.
            SPUtils.getInstance().put("downloadCourseName","");
            SPUtils.getInstance().put("courseIsDownload",false);


        // Blankj's LogUtils shares its simple name with the imported com.cj.base LogUtils, hence
        // the full package name.
        com.blankj.utilcode.util.LogUtils.getConfig().setBorderSwitch(false);// 边框样式开关
        com.blankj.utilcode.util.LogUtils.getConfig().setLogHeadSwitch(false);//日志头部信息
        com.blankj.utilcode.util.LogUtils.getConfig().setStackDeep(10);// 输出的行数

        // The singleton is set with the custom file strategy; this has to happen before OkDownload
        // is first used, or the default instance would be built instead.
        OkDownload.Builder builder2 = new OkDownload.Builder(this);
        builder2.processFileStrategy(new CustomProcessFileStrategy());
        OkDownload.setSingletonInstance(builder2.build());
        // AutoSize ignores the system font scale, so text size does not follow the user's font
        // setting.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
    }




    /**
     * NotificationChannel exists only from Android 8.0 (API 26), so older devices create no
     * channels. The DFU library's channel is created in the same branch.
     */
    private void initNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this);//初始化DFU通道
            //Android 8.0的应用推送通知，需要创建notification channel（通知通道）
            // 第1个渠道：连接设备通知
            NotificationChannel connectedDevicesChannel;
            // Importance 2 is NotificationManager.IMPORTANCE_LOW, so posts to this channel make no
            // sound; the two other channels use the same value.
            connectedDevicesChannel = new NotificationChannel(CONNECTED_DEVICE_CHANNEL, getString(R.string.channel_connected_devices_title), 2);//IMPORTANCE_LOW 无声渠道
            connectedDevicesChannel.setDescription(getString(R.string.channel_connected_devices_description));
            connectedDevicesChannel.setShowBadge(false);//不显示桌面图标
            connectedDevicesChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//启用锁屏


            // 第2个渠道：文件保存通知
            NotificationChannel savedFileChannel;
            savedFileChannel = new NotificationChannel(FILE_SAVED_CHANNEL,  getString(R.string.channel_files_title), 2);
            savedFileChannel.setDescription(getString(R.string.channel_files_description));
            savedFileChannel.setShowBadge(false);//不显示桌面图标
            // Unlike the two other channels, this one is private, so the lock screen hides the
            // content of its notifications.
            savedFileChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//锁屏上隐藏敏感内容


            // 第3个渠道：接近警告通知
            NotificationChannel proximityChannel;
            proximityChannel = new NotificationChannel(PROXIMITY_WARNINGS_CHANNEL, getString(R.string.channel_proximity_warnings_title), 2);
            proximityChannel.setDescription(getString(R.string.channel_proximity_warnings_description));
            proximityChannel.setShowBadge(false);//不显示桌面图标
            proximityChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//启用在锁屏上显示通知

            // Creating a channel whose id already exists does not change the importance the user
            // has set for it, so a later edit of the importance has no effect on installed apps.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(connectedDevicesChannel);
            notificationManager.createNotificationChannel(savedFileChannel);
            notificationManager.createNotificationChannel(proximityChannel);
        }
    }





    // 友盟推送
    private void initUmeng() {
        // preInit runs on every launch. The full init runs only when "is_first_start" has been
        // stored as false; with the key absent it defaults to true, so a fresh install skips full
        // init.
        UmengHelper.preInit(this);
        if (!SPUtils.getInstance().getBoolean("is_first_start", true)) {
            UmengHelper.init(this);
        }
    }
}

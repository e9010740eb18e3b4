package com.telbelia.sdb;

import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.modle.db.BaseDao;
import com.cj.common.utils.TimeCutDownUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.liulishuo.okdownload.OkDownload;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Robolectric starts the app once per test in one JVM, where a device starts it once per process: like a new
 * process, each start finds OkDownload's and CommonRetrofitManager's singletons unset before TelbeliaApplication
 * sets them (so its HTTP client reaches the backend stand-in where one runs), none of the last one's RxJava work
 * running (such as an SMS-code countdown that would tell LoginActivity a code is still valid) nor its retry job's
 * timers, and no application, preferences, ROM or signed-in user held in memory: UtilsCode's Utils takes up this
 * application, RomUtils reads the phone's ROM, and SPUtils and UserInfoManage read from its storage again;
 * LiveEventBus holds none of the last start's observers or events, neither DialogX nor lib_dialog knows any of its
 * activities or dialogs, and the picture selector has seen no tap (its last tap's time, on the last start's clock,
 * would make the first tap of this one a double tap, which it ignores).
 * BaseDao's database lies at the device's absolute data path, a path of the host here that every run would share: each
 * run keeps it among its own app data instead (Robolectric's, new for each run, kept over a restart), where BaseDao
 * copies it from the bundled one as on a new install.
 */
public class TestTelbeliaApplication extends TelbeliaApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
        ReflectionHelpers.setStaticField(CommonRetrofitManager.class, "httpManager", null);
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        TimeCutDownUtil.getInstance().disposRxjava(); // its countdown's next second, already posted to the main thread
        Handset.processEnded(); // the last process's retry rounds
        // JobIntentService's enqueuers, each holding the JobScheduler of the start that made it
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        ReflectionHelpers.setStaticField(TimeCutDownUtil.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        ReflectionHelpers.setField(UserInfoManage.getInstance(), "userClient", null);
        ReflectionHelpers.<Map<?, ?>>getField(LiveEventBusCore.get(), "bus").clear();
        for (String field : new String[] {"uiThread", "activityWeakReference", "runningDialogList", "waitRunDialogX", "mMainHandler"}) {
            ReflectionHelpers.setStaticField(BaseDialog.class, field, null);
        }
        ReflectionHelpers.<List<?>>getStaticField(com.example.lib_dialog.util.BaseDialog.class, "showingDialogs").clear();
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        File db = getDatabasePath("sdb.db");
        db.getParentFile().mkdirs();
        ReflectionHelpers.setStaticField(BaseDao.class, "dbfile", db.getPath());
        super.onCreate();
        BluetoothState.newProcess(); // none of the last process's rope state, scans or links
    }
}

/*
 * Holds process-wide state as static fields and as instance fields of the single Application
 * object, many of them public and mutable. onCreate fills the statics first, starts MMKV, the
 * database, the saved-user preferences and the WeChat api, then tracks the foreground activity
 * through lifecycle callbacks. Because the application owns one ViewModelStore,
 * getApplicationScopeViewModel hands every caller the same SharedViewModel. The i18n helpers look
 * text up through MainManager's training-plan manager, and the gatt helpers search the shared
 * connected-gatt list by device.
 */
package com.cj.base.mananger;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.modle.db.BaseDao;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.base.oss.OssService;
import com.cj.base.viewmodel.SharedViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared by every module: the application context, the i18n language, the
 * connected dumbbell gatts, the WeChat api, the foreground activity and the application-scoped
 * SharedViewModel (this application is the ViewModelStoreOwner).
 */
public class MyApplication extends Application implements ViewModelStoreOwner {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Set in onCreate; getInstance and getContext return null when called before it runs.
     */
    public static MyApplication gContext;
    public static Context context;
    /**
     * Language of the i18n table, "zh" or "en".
     */
    public static String i18n = "zh";
    /**
     * Created and registered with WX_APP_ID in onCreate; null until then.
     */
    public static IWXAPI iwxapi;
    /**
     * Screen that started the WeChat authorization, read back by WXEntryActivity.
     */
    public static String whichActivity;
    public static boolean isCanDownload;
    /**
     * Profile fetched from a third-party login, used to prefill registration.
     */
    public static ThirdUser thirdUser = new ThirdUser();
    /**
     * Gatt of the device currently selected; connectBluetoothGattList holds the connected gatts
     * that the lookup helpers below search.
     */
    public static BluetoothGatt currentBluetoothGatt;
    public static String currentBluetoothGattElectricQuantity;
    public static List<BluetoothGatt> connectBluetoothGattList = new ArrayList<>();
    public static List<BluetoothDevice> mDeviceContainer = new ArrayList<>();

    public List<UploadRecodeBean> offlineOriginList;
    public int isOTAMust;
    public boolean isSee;
    public int rankTop;
    public int staticsSize1;
    public int staticsTabLayoutHeight;
    public String pointString;
    public String pointInfo;
    public int WIDTH;
    public int HEIGHT;
    private int point;
    private int type;

    /**
     * Created once in onCreate and returned by getViewModelStore, so application-scoped view
     * models live as long as the process.
     */
    private ViewModelStore mAppViewModelStore;
    private ViewModelProvider mApplicationProvider;
    private OssService ossService;
    private Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        gContext = this;
        context = getApplicationContext();
        mAppViewModelStore = new ViewModelStore();
        // MMKV, the database and the user preferences are initialized here, before any activity
        // starts, so screens can read them at once.
        MMKV.initialize(this);
        BaseDao.initDao(this);
        SharedPreBalanceUserUtil.getInstance(this, SharedPreBalanceUserUtil.SAVE_USER);
        // The same id both creates the api and registers the app.
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Set on both create and resume, so after returning to an older screen the field
                // again points to the one in front.
                MyApplication.this.activity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                MyApplication.this.activity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Cleared only when the destroyed activity is the tracked one; a background screen
                // finishing leaves the field alone.
                if (MyApplication.this.activity == activity) {
                    MyApplication.this.activity = null;
                }
            }
        });
    }

    public static MyApplication getInstance() {
        return gContext;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The activity created or resumed last; null once it is destroyed.
     */
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public SharedViewModel getApplicationScopeViewModel() {
        // The provider is built on first call and reused; with this application as owner, get
        // returns the one SharedViewModel kept in mAppViewModelStore.
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return mApplicationProvider.get(SharedViewModel.class);
    }

    public OssService getOssService() {
        // Created on first use and reused after.
        if (ossService == null) {
            ossService = new OssService();
        }
        return ossService;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Translation of text (keyed by its Chinese wording) for i18n; text itself when there is none.
     */
    public static String converText(String text) {
        // Uses the current i18n language; an empty or null result falls back to the untranslated
        // text.
        String detail = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(text, i18n);
        if (TextUtils.isEmpty(detail)) {
            return text;
        }
        return detail;
    }

    /**
     * Translation of an i18n id for i18n; the id trimmed when there is none.
     */
    public static String converTextById(String id) {
        String detail = MainManager.getInstance().trainingPlanManager.getI18nDetail(id, i18n);
        if (TextUtils.isEmpty(detail)) {
            // Fallback strips surrounding whitespace, e.g. " abc " gives "abc".
            return id.trim();
        }
        return detail;
    }

    /**
     * The connected gatt of device, or null.
     */
    public static BluetoothGatt connectBluetoothGattListContains(BluetoothDevice device) {
        // Linear scan in list order; the first gatt whose device equals the argument wins, so
        // duplicates past it are never returned.
        for (BluetoothGatt gatt : connectBluetoothGattList) {
            if (gatt.getDevice().equals(device)) {
                return gatt;
            }
        }
        return null;
    }

    /**
     * Whether a gatt of the same device address is in the connected list.
     */
    public static boolean connectBluetoothGattListContains(BluetoothGatt bluetoothGatt) {
        return connectBluetoothGattListContains(bluetoothGatt.getDevice()) != null;
    }

    public static String byte2hex(byte[] buffer) {
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            // Masking with 0xff turns each signed byte into 0..255 before formatting, so {0x0A,
            // (byte) 0xFF} becomes "0aff", two lowercase digits per byte.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Plain holder filled field by field; MyApplication keeps one shared instance in thirdUser.
     */
    public static class ThirdUser {
        public String id;
        public String token;
        public String email;
        public String avatar;
        public String userName;
        public String gender;
    }
}

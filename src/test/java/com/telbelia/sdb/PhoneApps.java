package com.telbelia.sdb;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.Settings;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the apps that a phone has besides this one: the clock, the calendar, a browser, WeChat, the
 * settings, the dialer, the camera and the photo picker. Each is installed in the package manager with the intent
 * filters by which Android sends it an app's intents, so the app's own lookups (resolveActivity) and the phone's
 * starts find the same apps. None runs here: an intent that one of them takes leaves the app for it; WeChat answers
 * the requests that the WeChat SDK sends it (login, share, pay) by starting the app's .wxapi activities, and the
 * calendar keeps its calendars, events and reminders in its provider.
 */
final class PhoneApps {
    /** The phone's photo picker: the outside app where a person picks a photo before coming back. */
    static final String PICKER = "com.android.photopicker";
    static final String WECHAT = "com.tencent.mm";
    /** WeChat's activities that the WeChat SDK sends an app's requests to, and its pay entry, by the name its manifest gives. */
    private static final String WECHAT_ENTRY = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
    private static final String WECHAT_PAY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";
    /** The WeChat account signed in on this phone: the person who logs in, shares and pays with it. */
    private static final String WECHAT_ACCOUNT = "wxid_handset_owner";
    private static final Map<String, String> LABELS = new HashMap<>();
    /** On a Xiaomi phone, MIUI's step provider; null on others. */
    private static Steps steps;

    private PhoneApps() {
    }

    /** Installs the phone's apps in the package manager (once per test: Robolectric's package manager starts empty). */
    static void install(PackageManager pm) {
        ShadowPackageManager phone = shadowOf(pm);
        app(phone, "com.android.deskclock", "the clock", filter(AlarmClock.ACTION_SET_ALARM, AlarmClock.ACTION_SET_TIMER,
                AlarmClock.ACTION_SHOW_ALARMS, AlarmClock.ACTION_SHOW_TIMERS, AlarmClock.ACTION_DISMISS_ALARM));
        IntentFilter events = filter(Intent.ACTION_VIEW, Intent.ACTION_INSERT, Intent.ACTION_EDIT);
        types(events, "vnd.android.cursor.item/event", "vnd.android.cursor.dir/event");
        IntentFilter calendarUris = filter(Intent.ACTION_VIEW, Intent.ACTION_INSERT, Intent.ACTION_EDIT);
        calendarUris.addDataScheme("content");
        calendarUris.addDataAuthority("com.android.calendar", null);
        app(phone, "com.android.calendar", "the calendar", events, calendarUris);
        ProviderInfo calendars = new ProviderInfo();
        calendars.authority = CalendarContract.AUTHORITY;
        CalendarProvider provider = new CalendarProvider();
        provider.attachInfo(RuntimeEnvironment.getApplication(), calendars);
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, provider);
        steps = "Xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER) ? new Steps() : null;
        if (steps != null) {
            ShadowContentResolver.registerProviderInternal(Steps.AUTHORITY, steps);
        }
        IntentFilter web = filter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        app(phone, "com.android.chrome", "the browser", web);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        IntentFilter weixin = filter(Intent.ACTION_VIEW);
        weixin.addCategory(Intent.CATEGORY_BROWSABLE);
        weixin.addDataScheme("weixin");
        app(phone, WECHAT, "WeChat", launcher, weixin);
        wechat(phone);
        IntentFilter details = filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addDataScheme("package");
        app(phone, "com.android.settings", "the settings", filter(Settings.ACTION_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                BluetoothAdapter.ACTION_REQUEST_ENABLE), details);
        IntentFilter tel = filter(Intent.ACTION_DIAL, Intent.ACTION_VIEW);
        tel.addDataScheme("tel");
        app(phone, "com.android.dialer", "the dialer", filter(Intent.ACTION_DIAL), tel);
        app(phone, "com.android.camera2", "the camera", filter(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE,
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
        IntentFilter byType = filter(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT);
        byType.addCategory(Intent.CATEGORY_OPENABLE);
        types(byType, "image/*", "video/*", "*/*");
        IntentFilter byUri = filter(Intent.ACTION_PICK);
        byUri.addDataScheme("content");
        byUri.addDataAuthority(MediaStore.AUTHORITY, null);
        IntentFilter byTypedUri = filter(Intent.ACTION_PICK);
        byTypedUri.addDataScheme("content");
        byTypedUri.addDataAuthority(MediaStore.AUTHORITY, null);
        types(byTypedUri, "vnd.android.cursor.dir/image", "vnd.android.cursor.dir/video", "image/*", "video/*");
        app(phone, PICKER, "the photo picker", byType, byUri, byTypedUri);
    }

    /**
     * WeChat as it is installed on a phone: signed with WeChat's own certificate (the one that the WeChat SDK compares
     * an installed WeChat with), its manifest's meta-data telling the SDK version it speaks and its pay entry, and the
     * entry activities that the SDK sends requests to.
     */
    private static void wechat(ShadowPackageManager phone) {
        PackageInfo info = phone.getInternalMutablePackageInfo(WECHAT);
        String certificate = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(PhoneApps.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"),
                "WX_APP_SIGNATURE");
        info.signatures = new Signature[] {new Signature(certificate)};
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT_PAY);
        phone.addActivityIfNotPresent(new ComponentName(WECHAT, WECHAT_ENTRY));
        phone.addActivityIfNotPresent(new ComponentName(WECHAT, WECHAT_PAY));
    }

    /**
     * WeChat's part in a request that the WeChat SDK sent to its entry: the person agrees to a login (WeChat gives the
     * app an authorization code, the same for this account and app each time), sends a share, and leaves a pay unpaid
     * (cancelled); WeChat hands its response to the app's .wxapi activity over the SDK's channel. Returns what WeChat
     * answered, or null where it answers nothing.
     */
    static String answer(Context app, Intent request) {
        Bundle extras = request.getExtras();
        if (request.getComponent() == null || !request.getComponent().getPackageName().equals(WECHAT) || extras == null) {
            return null;
        }
        String caller = extras.getString("_mmessage_appPackage");
        String entry = ".wxapi.WXEntryActivity";
        BaseResp resp;
        String answered;
        switch (extras.getInt("_wxapi_command_type")) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = new SendAuth.Req(extras).state;
                auth.code = UUID.nameUUIDFromBytes((WECHAT_ACCOUNT + " " + caller).getBytes(StandardCharsets.UTF_8))
                        .toString().replace("-", "");
                resp = auth;
                answered = "the login agreed to, with the code " + auth.code;
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                answered = "the share sent";
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayReq pay = new PayReq();
                pay.fromBundle(extras);
                PayResp unpaid = new PayResp();
                unpaid.prepayId = pay.prepayId;
                unpaid.extData = pay.extData;
                unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = unpaid;
                entry = ".wxapi.WXPayEntryActivity";
                answered = "the pay left unpaid (errCode " + unpaid.errCode + ")";
                break;
            default:
                return null;
        }
        resp.transaction = extras.getString("_wxapi_basereq_transaction");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = caller;
        args.targetClassName = caller + entry;
        args.content = extras.getString("_mmessage_content");
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args);
        return answered;
    }

    /**
     * The person walked n steps with the phone, at 120 a minute, up to now: a Xiaomi phone's pedometer counts them into
     * MIUI's step provider (a row a minute of their begin and end, their mode, 2 walking, and their steps); what it
     * tells.
     */
    static String walked(int n) {
        if (steps == null) {
            return "walk: the person walked " + n + " steps with the phone (no step provider here counts them)";
        }
        long end = System.currentTimeMillis();
        for (int left = n; left > 0; left -= 120, end -= 60000) {
            ContentValues walk = new ContentValues();
            walk.put("_begin_time", end - Math.min(left, 120) * 500L);
            walk.put("_end_time", end);
            walk.put("_mode", 2);
            walk.put("_steps", Math.min(left, 120));
            steps.db.insert("item", null, walk);
        }
        return "walk: the person walked " + n + " steps with the phone; MIUI's step provider counted them";
    }

    /**
     * MIUI's step provider (com.miui.providers.steps/item), which a Xiaomi phone has: the walks that its pedometer
     * counted, for apps to read; queries take the selection as given.
     */
    private static final class Steps extends ContentProvider {
        static final String AUTHORITY = "com.miui.providers.steps";
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        Steps() {
            db.execSQL("CREATE TABLE item (_id INTEGER PRIMARY KEY AUTOINCREMENT, _begin_time INTEGER,"
                    + " _end_time INTEGER, _mode INTEGER, _steps INTEGER)");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("item", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The calendar's provider (com.android.calendar): its tables (calendars, events, reminders...) keep the rows that
     * apps insert, each with its _id, which the uri of an insert ends in; queries, updates and deletes take the
     * selection as given. A table has the columns that rows were written with: where a selection names another,
     * no row has it.
     */
    private static final class CalendarProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        /** The table that the uri names, made at first use, with a column for each value given. */
        private String table(Uri uri, ContentValues values) {
            String table = uri.getPathSegments().get(0);
            db = db != null ? db : SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (info.moveToNext()) {
                    columns.add(info.getString(1));
                }
            }
            for (String column : values == null ? Set.<String>of() : values.keySet()) {
                if (!columns.contains(column)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
                }
            }
            return table;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = table(uri, values);
            long id = db.insert(table, null, values);
            return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                String table = table(uri, null);
                return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLiteException noSuchColumn) {
                return new MatrixCursor(projection == null ? new String[] {"_id"} : projection);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            try {
                String table = table(uri, values);
                return db.update(table, values, selection, selectionArgs);
            } catch (SQLiteException noSuchColumn) {
                return 0;
            }
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            try {
                String table = table(uri, null);
                return db.delete(table, selection, selectionArgs);
            } catch (SQLiteException noSuchColumn) {
                return 0;
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** What the phone calls the app of a package: "the clock", "the browser", "WeChat"... */
    static String label(String packageName) {
        return LABELS.getOrDefault(packageName, packageName);
    }

    /** An app of its own maker: its signature is its own, so no SDK takes it for another maker's build. */
    private static void app(ShadowPackageManager phone, String packageName, String label, IntentFilter... filters) {
        LABELS.put(packageName, label);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.signatures = new Signature[] {new Signature(packageName.getBytes(StandardCharsets.UTF_8))};
        phone.installPackage(info);
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        phone.addActivityIfNotPresent(activity);
        for (IntentFilter filter : filters) {
            phone.addIntentFilterForActivity(activity, filter);
        }
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    private static void types(IntentFilter filter, String... types) {
        for (String type : types) {
            try {
                filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(type, e);
            }
        }
    }
}

package com.telbelia.sdb;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;

import org.robolectric.shadows.ShadowPackageManager;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the apps that a phone has besides this one: the clock, the calendar, a browser, WeChat, the
 * settings, the dialer, the camera and the photo picker. Each is installed in the package manager with the intent
 * filters by which Android sends it an app's intents, so the app's own lookups (resolveActivity) and the phone's
 * starts find the same apps. None runs here: an intent that one of them takes leaves the app for it.
 */
final class PhoneApps {
    /** The phone's photo picker: the outside app where a person picks a photo before coming back. */
    static final String PICKER = "com.android.photopicker";
    private static final Map<String, String> LABELS = new HashMap<>();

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
        app(phone, "com.tencent.mm", "WeChat", launcher, weixin);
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

// Stand-in for XXPermissions 13-18 (com.hjq.permissions.XXPermissions): asks Android for runtime
// permissions through the activity and tells the callback which were granted and which denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * Each name goes straight to checkSelfPermission, so on older Android a newer name such as
     * READ_MEDIA_IMAGES reads as denied, while the library maps such names to their older
     * counterparts before checking.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings, where the user grants permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored here, so the app's details page always opens, unlike the
        // library, which uses the list to pick a settings page matching the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks for the permissions not yet granted, then answers with what Android granted. Without an
     * activity to ask from, it answers at once with the current grants.
     */
    @SuppressWarnings("unchecked")
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) missing.add(permission);
        }
        Activity activity = findActivity(context);
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            answer(null, missing, callback);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        if (!isGranted(activity, permission)) denied.add(permission);
                    }
                    answer(activity, denied, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** askedFrom is the activity that asked, or null when nothing was asked. */
    private void answer(Activity askedFrom, List<String> denied, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= askedFrom != null && !askedFrom.shouldShowRequestPermissionRationale(permission);
            }
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

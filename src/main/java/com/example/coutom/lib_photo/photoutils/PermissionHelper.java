/*
 * Requests Android runtime permissions from an Activity on API 23 and above, and does nothing on
 * older versions. For each permission not yet granted, a short toast appears when the system says
 * a rationale should be shown. The permission is then requested with request code 1, so the answer
 * reaches the activity's onRequestPermissionsResult under that code. The single form requests one
 * permission, and the multi form batches every missing one into a single request.
 */
package com.example.coutom.lib_photo.photoutils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限相关帮助类
 */
public class PermissionHelper {

    /**
     * 检查单个权限是否开启
     *
     * @param permission
     */
    public static void checkSinglePermission(Activity activity, String permission) {
        //当系统版本不低于23时，请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            // A permission that is already granted returns with no prompt and no toast.
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Toast.makeText(activity, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        }
    }

    /**
     * 检查多个权限是否开启
     *
     * @param permission
     */
    public static void checkMultiPermission(Activity activity, String[] permission) {
        //当系统版本不低于23时，请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Missing permissions are gathered and requested together in one call, with request
            // code 1.
            List<String> missing = new ArrayList<>();
            for (int i = 0; i < permission.length; i++) {
                if (ActivityCompat.checkSelfPermission(activity, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    // The toast appears once for each permission that needs a rationale, so
                    // several toasts can queue up.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission[i])) {
                        Toast.makeText(activity, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
                    }
                    missing.add(permission[i]);
                }
            }
            // When everything is already granted, no request is sent, so the activity gets no
            // permission callback.
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            }
        }
    }

}

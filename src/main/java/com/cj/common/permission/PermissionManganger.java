/*
 * Wraps Android's permission APIs around a stored Context. checkPermission returns true only when
 * ContextCompat reports PERMISSION_GRANTED.
 */
package com.cj.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManganger implements IPermission{

    private Context context;


    /**
     * requestPermission casts this context to Activity, so it must be an Activity there or a
     * ClassCastException is thrown.
     */
    public PermissionManganger(Context context){
        this.context = context;
    }

    @Override
    public boolean requestPermission(String... permissions) {

        boolean shouldRequestLocationPermission = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION); // 如果需要弹出权限对话框
        return false;
    }

    @Override
    public boolean checkPermission(String permission) {

        Boolean isCoarsePermission = false;
        // Any result other than PERMISSION_GRANTED, including a denied permission, yields false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

/*
 * Static helpers that change an activity's window: fullScreen sets the fullscreen window flag, and
 * noTitleFullScreen also hides the support action bar first.
 */
package com.telbelia.sdb.utils;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class WindowStyle {

    public static void noTitle(AppCompatActivity activity){
    }

    public static void fullScreen(AppCompatActivity activity){
        // Passing the same value as flag and mask turns on only FLAG_FULLSCREEN and leaves the
        // window's other flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void noTitleFullScreen(AppCompatActivity activity){
        activity.getSupportActionBar().hide();
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}

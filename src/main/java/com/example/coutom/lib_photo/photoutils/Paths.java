/*
 * Names the external-storage folders for cropped and compressed photos, both under one camera
 * folder, and the crop file's name.
 */
package com.example.coutom.lib_photo.photoutils;

import android.os.Environment;

/**
 * 功能：图片裁剪返回的路径对象
 */
public class Paths {

    public static String mCropPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdb/.camera/";
    public static String mCompressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdb/.camera/compress/";

    public static String mCropImageName = "crop.jpg";
}

package com.cj.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件工具：删除文件或目录，以及对象序列化缓存（保存在应用的 cache 目录下）
 */
public class FileUtil {

    /**
     * 哑铃统计数据缓存文件名前缀，后缀 0/1/2 分别为日/周/月
     */
    public static final String Cache_Dumbelldatabean = "cache_dumbell_data_bean";

    /**
     * Deletes one file. False when the path is not an existing file or it could not be removed.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes a directory with everything under it. False when the path is not a directory or
     * something in it could not be removed.
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                ok &= file.isDirectory() ? deleteDirectory(file.getAbsolutePath()) : file.delete();
            }
        }
        return dir.delete() && ok;
    }

    /**
     * 序列化对象保存到 cache 目录，失败时不抛出
     */
    public static void saveSerializable(Context context, String fileName, Serializable data) {
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), fileName)))) {
            oos.writeObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 saveSerializable 保存的对象，文件不存在或读取失败时返回 null
     */
    public static Object readSerialLizable(String fileName) {
        File file = new File(Utils.getApp().getCacheDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

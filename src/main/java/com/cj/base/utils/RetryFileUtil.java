/*
 * Saves a Long-keyed map of pending upload entries for one sport to a Java-serialized file, and
 * reads that map back. Both methods build the same directory under the app's external cache
 * directory, from the current user's id and a sport folder, create it if missing, and use a file
 * named retryList in it. Each save replaces the whole file, so the map passed in must hold every
 * pending entry. Both methods are synchronized on the instance, so a save and a read through the
 * same instance cannot interleave.
 */
package com.cj.base.utils;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * 本地存储重发的文件
 */

public class RetryFileUtil   {
    /**
     * The map and its values must be serializable. A failure is printed and logged but not thrown,
     * so the caller gets no signal that the write failed.
     */
    public synchronized <T> void saveToLocal(Map<Long, T> map, int sportType) {
        String dirPath = "";
        switch (sportType) {
            case RetryMarkAnnotation.DUMBBELL:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "dumbbell" + File.separator + "uploadList";
                break;
            case RetryMarkAnnotation.STEP:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "step" + File.separator + "uploadList";
                break;
            case RetryMarkAnnotation.ROPE:
            // ROPE and any unrecognised sportType share the rope folder.
            default:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "rope" + File.separator + "uploadList";
                break;

        }

        // The mkdirs result is not checked; if the directory still cannot be made, the
        // FileOutputStream below throws and the catch handles it.
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        File mListFile = new File(file, "retryList");
        LogUtils.showCoutomMessage("file", "\u6587\u4ef6\u76ee\u5f55=" + mListFile.getAbsolutePath());
        try {
            // Opening the stream truncates any earlier retryList, so the old map is fully
            // replaced.
            fos = new FileOutputStream(mListFile);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(map);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("file", "\u4fdd\u5b58\u5f02\u5e38=" + e.getMessage());
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns null, not an empty map, when the file does not exist yet or cannot be read or
     * deserialized, so callers must handle null.
     */
    public synchronized <T> Map<Long,T> getRetryMap(int sportType) {
        String dirPath = "";
        switch (sportType) {
            case RetryMarkAnnotation.DUMBBELL:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "dumbbell" + File.separator + "uploadList";
                break;
            case RetryMarkAnnotation.STEP:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "step" + File.separator + "uploadList";
                break;
            case RetryMarkAnnotation.ROPE:
            default:
                dirPath = MyApplication.getContext().getExternalCacheDir() +
                        File.separator + UserInfoManage.getInstance().getUserClient().getId() +
                        File.separator + "rope" + File.separator + "uploadList";
                break;
        }
        File file = new File(dirPath);
        // Creating the directory on a read means a later save for the same user and sport finds it
        // already in place.
        if (!file.exists()) {
            file.mkdirs();
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        Map<Long, T> map = null;
        File mListFile = new File(file, "retryList");
        LogUtils.showCoutomMessage("file", "\u6587\u4ef6\u76ee\u5f55=" + mListFile.getAbsolutePath());
        try {
            fis = new FileInputStream(mListFile);
            ois = new ObjectInputStream(fis);
            // The cast is unchecked: a map stored with other value types passes here and fails
            // with ClassCastException only where its values are used.
            map = (Map<Long, T>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing ois also closes fis. fis is closed on its own only when the
            // ObjectInputStream constructor failed after the file had opened.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }



}

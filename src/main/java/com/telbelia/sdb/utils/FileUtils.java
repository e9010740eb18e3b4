/*
 * Both methods catch IOException and only log it, so callers cannot tell a failed write or copy
 * from a successful one. The data folder path is fixed when the object is built, but the folder is
 * created only on the first saveData.
 */
package com.telbelia.sdb.utils;

import android.content.Context;
import android.os.Environment;

import com.cj.base.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Raw data files of a session live in sdb/data on external storage, where the fit test uploads
 * them from.
 */
public class FileUtils {
    private final File dataDir;

    public FileUtils(Context context) {
        dataDir = new File(Environment.getExternalStorageDirectory(), "sdb/data");
    }

    /**
     * Appends one line to the file of that name.
     */
    public void saveData(Context context, String content, String fileName) {
        if (!dataDir.exists() && !dataDir.mkdirs()) {
            return;
        }
        // Opening with true appends, so repeated calls with one name grow one file line by line.
        try (FileWriter writer = new FileWriter(new File(dataDir, fileName), true)) {
            writer.write(content);
            writer.write("\n");
        } catch (IOException e) {
            LogUtils.showCoutomMessage("FileUtils", "写入失败=" + e.getMessage());
        }
    }

    public static void copy(File source, File target) {
        // The target is overwritten; a failure part-way can leave it partly written.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.showCoutomMessage("FileUtils", "复制失败=" + e.getMessage());
        }
    }
}

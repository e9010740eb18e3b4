/*
 * The old file is deleted before writing. The method gives up silently when the folder cannot be
 * made or the old file cannot be deleted. Write failures are only logged.
 */
package com.telbelia.sdb.utils;

import android.os.Environment;

import com.cj.base.log.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps the last uploaded training record as sdb/data/trainRecord.txt, the earlier one deleted.
 */
public class DeleteTestFile {

    public static void txtFile(String content) {
        File dir = new File(Environment.getExternalStorageDirectory(), "sdb/data");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "trainRecord.txt");
        if (file.exists() && !file.delete()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException e) {
            LogUtils.showCoutomMessage("DeleteTestFile", "记录失败=" + e.getMessage());
        }
    }
}

/*
 * Copies bundled asset files into the file system, either a single file or every entry of one
 * asset folder, streaming through an 8 KB buffer. The folder copy calls the single-file copy for
 * each entry, so it shares its skip-if-present and delete-on-failure rules. IOExceptions are
 * logged rather than thrown, so callers get no signal of failure beyond the missing file.
 */
package com.telbelia.paddle_lite.view;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Copies one asset file to dstPath, creating its folder. An existing file is kept.
     */
    public static void copyFileFromAssets(Context appCtx, String srcPath, String dstPath) {
        File dst = new File(dstPath);
        // An existing file is never overwritten, even if it is stale; to refresh it the caller
        // must delete it first.
        if (dst.exists()) {
            return;
        }
        dst.getParentFile().mkdirs();
        try (InputStream in = appCtx.getAssets().open(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy " + srcPath + " failed: " + e.getMessage());
            // Removing the partial file matters: otherwise the exists check above would skip this
            // path on every later call.
            dst.delete();
        }
    }

    /**
     * Copies the files of an asset folder (one level) into dstDir.
     */
    public static void copyDirectoryFromAssets(Context appCtx, String srcDir, String dstDir) {
        try {
            // list returns entry names relative to srcDir, so each name is joined back onto both
            // the source and target folder with "/".
            String[] files = appCtx.getAssets().list(srcDir);
            if (files == null) {
                return;
            }
            new File(dstDir).mkdirs();
            for (String file : files) {
                copyFileFromAssets(appCtx, srcDir + "/" + file, dstDir + "/" + file);
            }
        } catch (IOException e) {
            Log.e(TAG, "list " + srcDir + " failed: " + e.getMessage());
        }
    }
}

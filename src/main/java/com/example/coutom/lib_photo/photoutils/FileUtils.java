/*
 * Resolves a Uri to a readable local path, copying the content into the cache directory when the
 * media store gives no readable path.
 */
package com.example.coutom.lib_photo.photoutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径相关工具
 */
public class FileUtils {

    /**
     * 把 Uri 转成本地绝对路径。file:// 和普通路径直接返回；content:// 先查媒体库的 DATA 列，
     * 查不到时把内容拷到缓存目录再返回拷贝的路径。读不到时返回 null。
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any scheme other than file and content is not handled and gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The DATA column path is used only if that file can be read; otherwise the
                // content is copied below.
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = data >= 0 ? cursor.getString(data) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                    if (name != null) {
                        // getName strips any directory part, so the copy stays directly in the
                        // cache directory.
                        name = new File(name).getName();
                    }
                }
            }
        } catch (Exception e) {
            // A failed query returns null without trying the copy.
            return null;
        }
        // The copy is named after the display name, or the current millis when there is none, so a
        // second file with the same display name overwrites the first.
        File copy = new File(context.getCacheDir(), name != null ? name : String.valueOf(System.currentTimeMillis()));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return null;
        }
        return copy.getAbsolutePath();
    }
}

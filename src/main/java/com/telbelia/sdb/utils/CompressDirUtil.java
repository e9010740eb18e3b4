/*
 * compressFileToZip derives the zip path and opens one ZipOutputStream. It passes that stream to
 * compress, which walks folders recursively. Each folder gets an entry ending in "/", and each
 * file's bytes are copied under its relative path. Entry names start with the source's own name,
 * so the archive unpacks to that same file or folder.
 */
package com.telbelia.sdb.utils;

import com.cj.base.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a file, or a folder with what it holds, next to itself: the last extension of the path is
 * swapped for ".zip", so "data/run.txt" gives "data/run.zip".
 */
public class CompressDirUtil {

    public static void compressFileToZip(String path) {
        File source = new File(path);
        if (!source.exists()) return;
        int dot = path.lastIndexOf(".");
        // A dot counts only after the last separator: "data.v1/run" gives "data.v1/run.zip", not
        // "data.zip".
        String zipPath = (dot > path.lastIndexOf(File.separator) ? path.substring(0, dot) : path) + ".zip";
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
            compress(source, source.getName(), zos);
        } catch (IOException e) {
            LogUtils.showCoutomMessage("CompressDirUtil", "压缩失败=" + e.getMessage());
            // A failed run removes the partial archive.
            new File(zipPath).delete();
        }
    }

    private static void compress(File file, String name, ZipOutputStream zos) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An explicit folder entry keeps empty folders in the archive.
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            // listFiles gives null for a folder it cannot read; only its folder entry is kept
            // then.
            if (children == null) return;
            for (File child : children) {
                compress(child, name + "/" + child.getName(), zos);
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }
}

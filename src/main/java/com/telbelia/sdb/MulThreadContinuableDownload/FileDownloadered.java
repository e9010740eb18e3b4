package com.telbelia.sdb.MulThreadContinuableDownload;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into saveDir (named after the last segment of the URL), going on from
 * startPosition bytes when a part is already there. download runs on the caller's thread and
 * reports the bytes saved so far after every block; it reports -999 when the transfer breaks
 * off. exit stops it after the current block.
 */
public class FileDownloadered {
    private final String path;
    private final File saveFile;
    private int downloadSize;
    private int fileSize;
    private volatile boolean exit;

    public FileDownloadered(Context context, String path, File saveDir, int startPosition) {
        this.path = path;
        this.saveFile = new File(saveDir, path.substring(path.lastIndexOf("/") + 1));
        this.downloadSize = startPosition;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void exit() {
        exit = true;
    }

    public void download(DownloadProgressListener listener) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        if (downloadSize > 0) {
            connection.setRequestProperty("Range", "bytes=" + downloadSize + "-");
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            connection.disconnect();
            listener.onDownloadSize(-999);
            return;
        }
        if (code == HttpURLConnection.HTTP_OK) {
            // The server sent the whole file, so any saved part is written over.
            downloadSize = 0;
        }
        fileSize = downloadSize + connection.getContentLength();
        try (InputStream in = connection.getInputStream();
             RandomAccessFile out = new RandomAccessFile(saveFile, "rw")) {
            out.seek(downloadSize);
            byte[] buffer = new byte[8 * 1024];
            int length;
            while (!exit && (length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                downloadSize += length;
                listener.onDownloadSize(downloadSize);
            }
        } catch (Exception e) {
            listener.onDownloadSize(-999);
        } finally {
            connection.disconnect();
        }
    }
}

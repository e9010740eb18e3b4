package com.telbelia.sdb.MulThreadContinuableDownload;

/**
 * 下载进度监听器
 */
public interface DownloadProgressListener {
    // 下载进度
    void onDownloadSize(int size);
}

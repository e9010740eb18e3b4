package com.telbelia.rope.exam.utils;

/**
 * 文件下载工具类
 */
public interface  DownloadUtil {
    
}

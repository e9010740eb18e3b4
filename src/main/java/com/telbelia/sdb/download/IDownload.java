package com.telbelia.sdb.download;

/**
 * Fetches an image and reports its size through the callback, which may never fire.
 */
public interface IDownload {
    /**
     * 下载图片
     * @param picFile 图片地址
     */
    void downloadPic(String picFile,PicSizeInterface picSizeInterface);
}

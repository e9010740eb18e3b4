/*
 * Callback that receives a downloaded picture's pixel width, height and file.
 */
package com.telbelia.sdb.download;

import java.io.File;

/**
 * 获取返回的数据
 */
public interface PicSizeInterface {
    void picSize(int width, int height, File bitmap);
}

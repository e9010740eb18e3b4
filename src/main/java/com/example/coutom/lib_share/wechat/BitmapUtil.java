/*
 * Turns bitmaps into byte arrays for WeChat message thumbnails and builds transaction ids. The
 * JPEG path crops to a square and lowers quality until the bytes fit in 32 KB. The PNG paths
 * encode at full quality, and one of them uses a bundled logo instead when the bitmap is already
 * recycled. Optional recycling happens only after encoding, so callers must not reuse a bitmap
 * they asked to have recycled.
 */
package com.example.coutom.lib_share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.example.coutom.lib_share.R;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {


    /**
     * 逐步降低JPEG质量，把图片的大小压缩至32k以内。
     * bitmap 需要压缩的bitmap
     * needRecycle 是否需要回收bitmap
     */
    public static byte[] bmpToByteArray2(final Bitmap bitmap, final boolean needRecycle) {
        // Quality steps go 100, 90, ..., 20, 10, then 9, 8, ..., 1. If quality 1 still exceeds 32
        // KB, i reaches 0 and the loop stops, returning that last attempt.
        int i = 100;
        byte[] result = bmpToByteArray2(bitmap, i);
        while (result.length > 32 * 1024) {
            if (i > 10) {
                i -= 10;
            } else {
                i--;
            }
            if (i <= 0) {
                break;
            }
            result = bmpToByteArray2(bitmap, i);
        }
        // Recycling waits until here because every attempt redraws from the source bitmap.
        if (needRecycle) {
            bitmap.recycle();
        }
        return result;
    }

    private static byte[] bmpToByteArray2(final Bitmap bitmap, final int quality) {
        // Both sides take the shorter edge, so a 400x300 bitmap becomes a 300x300 square cut from
        // its top-left corner and drawn into RGB_565, which drops any alpha.
        int i = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();

        int j = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap bmp = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        Rect rec = new Rect(0, 0, i, j);
        c.drawBitmap(bitmap, rec, rec, null);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // The temporary square is freed right after encoding, and the source is kept for the
        // caller's next attempt.
        bmp.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            i = bitmap.getHeight();
            j = bitmap.getHeight();
        }
        return result;
    }

    /**
     * 把bitmap转换为byte数组
     *
     * @param bitmap 需要转换的图片
     * @return byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将bitmap转换为字节数组
     * @param context
     * @param bitmap
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(Context context, final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // A recycled bitmap cannot be compressed, so the else branch encodes the bundled share
        // logo instead.
        if (!bitmap.isRecycled()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            if (needRecycle) {
                bitmap.recycle();
            }
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } else {
            Bitmap defalutMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_logo);
            defalutMap.compress(Bitmap.CompressFormat.PNG, 100, output);
            // needRecycle also frees the decoded logo, which nothing else references.
            if (needRecycle) {
                defalutMap.recycle();
            }
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

    }

    /**
     * build transaction
     * @param type
     * @return
     */
    public static String buildTransaction(final String type) {
        // For example, type webpage at 1234 ms gives webpage1234, and two calls with the same type
        // in the same millisecond produce equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

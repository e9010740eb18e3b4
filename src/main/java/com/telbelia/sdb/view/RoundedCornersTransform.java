/*
 * TransformationUtils.roundedCorners draws the rounded copy from a pooled bitmap. equals, hashCode
 * and updateDiskCacheKey all come from one key string built from the class id, the radius and the
 * four corner flags. Transforms with equal settings therefore share cache entries, and transforms
 * with different settings do not. setNeedCorner belongs before the transform is handed to Glide,
 * since later changes alter the key of an object already in use.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds only the corners chosen with setNeedCorner (all four until
 * then), by a radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.telbelia.sdb.view.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // roundedCorners takes top-left, top-right, bottom-right, bottom-left, hence the order
        // differs from the fields; a false flag gives radius 0.
        return TransformationUtils.roundedCorners(pool, toTransform,
                leftTop ? radius : 0, rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0);
    }

    private String key() {
        // Radius 8 with only the top corners gives the id followed by "8.0truetruefalsefalse".
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same key in UTF-8 makes the disk cache agree with equals.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}

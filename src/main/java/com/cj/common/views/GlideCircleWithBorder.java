/*
 * transform crops the source to a circle with Glide's circleCrop and then strokes a ring in the
 * border colour on that bitmap. equals, hashCode and updateDiskCacheKey all use the border width
 * in pixels and the colour. Transformations with the same border therefore share memory and disk
 * cache entries, while different borders are cached apart.
 */
package com.cj.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops a picture to a circle and rings it with a border of the given
 * width (in dp) and colour.
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    private static final String ID = "com.cj.common.views.GlideCircleWithBorder";

    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Converts dp to pixels once, e.g. 2 dp at density 3 is 6 px; the cache keys use this
        // pixel value.
        mBorderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBorderWidth);
        paint.setColor(mBorderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        Canvas canvas = new Canvas(circle);
        // A stroke is centred on its path, so the radius is cut by half the width to keep the ring
        // inside the bitmap. A 200 px circle with a 6 px border gets radius 97, so the ring covers
        // 94 to 100.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - mBorderWidth / 2, paint);
        // Detaches the canvas from the bitmap before the bitmap goes back to Glide.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder
                && ((GlideCircleWithBorder) o).mBorderWidth == mBorderWidth
                && ((GlideCircleWithBorder) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return (ID + mBorderWidth + mBorderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key must change whenever the output changes, so it carries the ID plus the
        // width and the colour.
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Draws a placeholder: a light gray rounded rectangle over the bounds, with the fail drawable
 * centered on it. The image is decoded again, at reduced size, on every draw call. The padding
 * reported to the host view comes from setRadio, not from the corner radius.
 */
package com.cj.base.utils.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.cj.base.R;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

public class NoPicDrawable extends GradientDrawable {
    private Rect clipRect = new Rect();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private float radio;

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(Color.parseColor("#f5f5f5"));
        // The corner radius is fixed at 20 pixels here, and neither setCornerRadius nor setRadio
        // changes it.
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, 20, 20, paint);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 16 shrinks the decoded width and height about sixteen-fold. outWidth
        // and outHeight then hold the decoded size that the centering below uses.
        options.inSampleSize = 16;
        Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.drawable.fail, options);
        LogUtils.showCoutomMessage("bitmap", "bitmap宽=" + options.outWidth + "bitmap高=" + options.outHeight);
        LogUtils.showCoutomMessage("bitmap", "getBounds=" + getBounds().width() + "getBounds=" + getBounds().height());
        // Centering uses the bounds size. Bounds of 200 by 100 and a decoded image of 40 by 30 put
        // the image's top-left corner at (80, 35).
        canvas.drawBitmap(bitmap, getBounds().width() / 2 - options.outWidth / 2, getBounds().height() / 2 - options.outHeight / 2, null);
    }

    @Override
    public void setCornerRadius(float radius) {
        super.setCornerRadius(radius);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        padding.set((int) radio, (int) radio, (int) radio, (int) radio);
        // The padding is the setRadio value truncated, on all four sides, so 8.7 gives 8.
        // Returning false at zero tells the view that no padding applies.
        return radio != 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public NoPicDrawable setRadio(float radio) {
        this.radio = radio;
        return this;
    }

    @Override
    public int getAlpha() {

        return 1;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

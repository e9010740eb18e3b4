/*
 * Draws a flat progress bar: a rounded rectangle in a fixed background color over the whole
 * canvas, then a rounded fill in colorInt over the fraction mRadio of the width, e.g. 50 of 200
 * pixels for 0.25.
 */
package com.telbelia.rope.views.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressDrawable extends Drawable {

    private Paint paint = new Paint();

    /**
     * Fraction of the width to fill, used as given without clamping.
     */
    private float mRadio;

    private int colorInt;

    public ProgressDrawable(float radio, int colorInt) {
        mRadio = radio;
        this.colorInt = colorInt;
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(Color.parseColor("#f5f5f5"));
        canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(), 10, 10, paint);
        // Drawn second so the fill covers the left part of the background; the same paint is
        // reused with only its color changed.
        paint.setColor(colorInt);
        canvas.drawRoundRect(0, 0, canvas.getWidth() * mRadio, canvas.getHeight(), 10, 10, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}

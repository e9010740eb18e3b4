/*
 * Draws a horizontal progress bar with round markers onto whatever canvas it is given. Each draw
 * paints a white rounded track across the middle half of the canvas height. It then overlays a
 * gradient-filled part whose width is the fraction mRadio of the canvas width, and draws markers
 * at a tenth and a third of the width. A last marker at the right end takes the gradient only when
 * progress is exactly complete. The gradient is built on the first draw and reused afterwards, so
 * later draws keep the span of that first canvas.
 */
package com.telbelia.rope.views.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressCircleDrawable extends Drawable {

    /**
     * Paints the track and then the progress fill; its color and shader are reset at the start of
     * each draw because the fill step leaves the gradient on it.
     */
    private Paint paintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fills the right-end marker while progress is below 1.
     */
    private Paint paintSpel = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fraction of the canvas width covered by the fill, used as given without clamping; exactly 1f
     * also switches the end marker to the gradient.
     */
    private float mRadio;
    private int colorInt;
    private LinearGradient gradient;

    public ProgressCircleDrawable(float radio, int colorInt) {
        mRadio = radio;
        this.colorInt = colorInt;
        paintNormal.setStyle(Paint.Style.FILL);
        paintCircle.setStyle(Paint.Style.FILL);
        paintSpel.setStyle(Paint.Style.FILL);
        paintSpel.setColor(Color.WHITE);

    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        paintNormal.setColor(Color.WHITE);
        // the track background is plain white, without the progress gradient
        paintNormal.setShader(null);
        // Built lazily because the canvas size is first known here; it runs diagonally from the
        // top-left to the bottom-right corner between two fixed colors.
        if (gradient == null)
            gradient =
                    new LinearGradient(0, 0, canvas.getWidth(), canvas.getHeight(),
                            Color.parseColor("#2849E3"), Color.parseColor("#FA1F4A"), Shader.TileMode.CLAMP);
        // The track spans the full width and the band from 25% to 75% of the height, e.g. y 10 to
        // 30 on a 300x40 canvas.
        canvas.drawRoundRect(0, (float) (canvas.getHeight() * 0.25), canvas.getWidth(),
                (float) (canvas.getHeight() * 0.75), 10, 10, paintNormal);


        paintNormal.setColor(colorInt);
        paintNormal.setShader(gradient);
        // Same band, cut to mRadio of the width: with mRadio 0.5 on a 300-wide canvas the fill
        // ends at x 150, and the shader takes over the color set just before.
        canvas.drawRoundRect(0, (float) (canvas.getHeight() * 0.25), canvas.getWidth() * mRadio,
                (float) (canvas.getHeight() * 0.75), 10, 10, paintNormal);

        paintCircle.setColor(colorInt);

        paintCircle.setShader(gradient);
        // Markers have a radius of half the height, so they are taller than the band; x positions
        // use integer division, giving 30 and 100 on a 300x40 canvas.
        canvas.drawCircle(canvas.getWidth() / 10, canvas.getHeight() / 2, canvas.getHeight() / 2, paintCircle);
        canvas.drawCircle(canvas.getWidth() / 3, canvas.getHeight() / 2, canvas.getHeight() / 2, paintCircle);
        // The end marker's center sits one radius in from the right edge, so it touches that edge,
        // e.g. x 280 on a 300x40 canvas.
        if (mRadio == 1f) {
            canvas.drawCircle(canvas.getWidth() - canvas.getHeight() / 2, canvas.getHeight() / 2,
                    canvas.getHeight() / 2, paintCircle);
        } else {
            canvas.drawCircle(canvas.getWidth() - canvas.getHeight() / 2, canvas.getHeight() / 2,
                    canvas.getHeight() / 2, paintSpel);
        }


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

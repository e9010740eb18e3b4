/*
 * A drawable that paints a solid blue rectangle over the whole canvas. Before drawing, it removes
 * the area of mPath from the clip. The path starts empty, and the constructor only stores and logs
 * width.
 */
package com.telbelia.rope.utils.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.base.log.LogUtils;

public class ClipDrawable extends Drawable {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path mPath = new Path();
    private int width;

    public ClipDrawable(int width){
        LogUtils.showCoutomMessage("ClipDrawable","ClipDrawable="+width);
        this.width = width;
    }


    @Override
    public void draw(@NonNull Canvas canvas) {

        // DIFFERENCE subtracts the path's area from the current clip, so the fill below skips
        // whatever the path encloses. While the path is empty, nothing is removed.
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);


        paint.setColor(Color.BLUE);

        // Corner radii of 0 make this a plain rectangle sized to the canvas rather than to the
        // drawable's bounds.
        canvas.drawRoundRect(0,0,canvas.getWidth(),canvas.getHeight(),0,0,paint);

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}

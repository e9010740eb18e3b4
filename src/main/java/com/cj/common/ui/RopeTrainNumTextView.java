/*
 * Draws the text view's content aligned to the end, with a vertical gradient shader on its own
 * paint. The constructor prepares a separate paint with a 50sp resource font and measures the
 * longest expected time string and the line height from it. onDraw forces end gravity on every
 * draw and builds the gradient once, from the view's size at the first draw.
 */
package com.cj.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.graphics.TypefaceCompat;

import com.cj.base.log.LogUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.R;

/**
 * 跳绳
 */
public class RopeTrainNumTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final String TAG = "RopeTrainNumTextView";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float textMaxWidth;
    private int textMaxHeight;

    public RopeTrainNumTextView(Context context) {
        this(context, null);
    }

    public RopeTrainNumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RopeTrainNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The private paint, not the view's own text paint, gets the 50sp size and font, so these
        // measurements do not change how the text is drawn.
        paint.setTextSize(ScreenTranslateUtils.sp2px(context, 50));

        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(),R.font.dincond_bold, "" , Typeface.NORMAL);
        paint.setTypeface(typeface);
        // Width of the clock-style string "10:59:59" and the ascent-to-descent line height at that
        // size; both are kept in fields.
        textMaxWidth = paint.measureText("10:59:59");
        textMaxHeight = (int) (paint.descent() - paint.ascent());

        // Posted so gravity is set after construction finishes; onDraw sets it again on every
        // draw.
        post(() -> {
            setGravity(Gravity.END);
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LinearGradient mLinearGradient;
    @Override
    protected void onDraw(Canvas canvas) {
        setGravity(Gravity.END);
        super.onDraw(canvas);
        // The gradient is built once from the size at the first draw and then reused, so a later
        // size change keeps the first gradient.
        if (mLinearGradient == null)
        {
            LogUtils.showCoutomMessage(TAG,"getTop="+getTop());
            LogUtils.showCoutomMessage(TAG,"getBottom="+getBottom());
            LogUtils.showCoutomMessage(TAG,"getWidth="+getWidth());
            LogUtils.showCoutomMessage(TAG,"getHeight="+getHeight());

            // Runs vertically along the centre line from the bottom edge (y = height) to the top
            // (y = 0), clamped beyond those ends.
            mLinearGradient = new LinearGradient(getWidth() / 2, getHeight(),
                    getWidth() / 2,0,
                    Color.parseColor("#80B2AFAF"), Color.parseColor("#80F5F5F5"),
                    Shader.TileMode.CLAMP);
        }
        // The shader is attached after super.onDraw has drawn the text, so it takes effect from
        // the next draw onward.
        getPaint().setShader(mLinearGradient);
    }
}

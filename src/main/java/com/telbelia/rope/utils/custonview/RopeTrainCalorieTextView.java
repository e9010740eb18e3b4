/*
 * Draws its text through a vertical linear gradient between two fixed translucent colours, with
 * the text aligned to the end. The constructor sets up a separate paint with a bundled bold font
 * at 50sp and measures it. On the first draw, onDraw builds the gradient from the view's current
 * size and caches it. Every draw then installs the gradient on the view's own text paint before
 * the superclass paints the text.
 */
package com.telbelia.rope.utils.custonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.TypefaceCompat;

import com.cj.base.log.LogUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;

public class RopeTrainCalorieTextView extends AppCompatTextView {
    private static final String TAG = "RopeTrainCalorieTextView";
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textMaxWidth ;
    private int textMaxHeight;
    private LinearGradient mLinearGradient;

    public RopeTrainCalorieTextView(Context context) {
        this(context, null);
    }

    public RopeTrainCalorieTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RopeTrainCalorieTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This paint only measures and never draws. With it, textMaxWidth holds the width of five
        // nines and textMaxHeight holds the ascent-to-descent line height, rounded up to whole
        // pixels.
        paint.setTextSize(ScreenTranslateUtils.sp2px(context,50));
        Typeface mCaloriePowerNumberType = TypefaceCompat.createFromResourcesFontFile(context,context.getResources(),R.font.dincond_bold,"",0);
        paint.setTypeface(mCaloriePowerNumberType);
        textMaxWidth = paint.measureText("99999");
        textMaxHeight= (int) Math.ceil(paint.descent() - paint.ascent());
        // The gravity is posted to run once construction has finished, and onDraw sets it again on
        // every frame.
        post(() -> {
            setGravity(Gravity.END|Gravity.RIGHT);
        });

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        setGravity(Gravity.END|Gravity.RIGHT);

        // The gradient is built only once, so a later size change keeps the first geometry.
        // getBottom()-getTop() equals the height: for a height of 100 the gradient runs from y=110
        // up to y=0 along the vertical centre line.
        if(mLinearGradient==null){
            LogUtils.showCoutomMessage(TAG,"getTop="+getTop());
            LogUtils.showCoutomMessage(TAG,"getBottom="+getBottom());
            LogUtils.showCoutomMessage(TAG,"getWidth="+getWidth());
            mLinearGradient = new LinearGradient(getWidth()/2, getBottom()-getTop()+10, getWidth()/2,0,Color.parseColor("#80B2AFAF"), Color.parseColor("#80F5F5F5"), Shader.TileMode.CLAMP);
        }
        // The shader is set before super.onDraw, so the first frame already has the gradient.
        this.getPaint().setShader(mLinearGradient);
        super.onDraw(canvas);
    }
}

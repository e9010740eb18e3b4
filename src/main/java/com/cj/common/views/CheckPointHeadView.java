/*
 * Draws the current user's avatar as a circle in a fixed 30dp by 70dp strip and moves it up or
 * down with a heart-rate value. Glide loads the avatar asynchronously into mBitmap and redraws
 * when it arrives, and onDraw maps bpm to a vertical offset. setBpm clamps the requested value and
 * animates the field bpm from the previous target, redrawing on every animation frame.
 */
package com.cj.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cj.base.bean.user.UserInfoManage;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckPointHeadView extends View {
    private int width;
    private int height;

    private Paint mPaint;
    private Rect mRect;
    /**
     * bpm is the value drawn now, and startBpm is the last target given to setBpm, which the next
     * animation starts from.
     */
    private int bpm = 160, startBpm = 160;
    private int marginTop, headHeight;
    private Bitmap mBitmap;

    public CheckPointHeadView(Context context) {
        super(context);
        init();
    }

    public CheckPointHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckPointHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CheckPointHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mRect = new Rect();
        // The sizes are set before generateBitmap because the Glide request uses width as its
        // target size.
        width = AutoSizeUtils.dp2px(getContext(), 30);
        height = AutoSizeUtils.dp2px(getContext(), 70);
        headHeight = AutoSizeUtils.dp2px(getContext(), 40);
        marginTop = AutoSizeUtils.dp2px(getContext(), 15);
        generateBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the view is always exactly 30dp wide and 70dp
        // tall.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(getContext(), 30), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int l = 0;
        // bpm 200 puts the avatar at the top, and each 80 bpm lower moves it down headHeight
        // (40dp). The 15dp margin cancels half the 30dp avatar, so bpm 160 gives t = 20dp and bpm
        // 120 puts the avatar's bottom at exactly 70dp.
        int t = (int) (((200 - bpm*1f) / 80 * headHeight) - (int) (width * 1f / 2)) + marginTop;
        // While there is no usable bitmap, each draw starts the load again, and drawing is skipped
        // until the load callback sets mBitmap and invalidates.
        if(mBitmap == null || mBitmap.isRecycled())
            generateBitmap();
        if(mBitmap == null || mBitmap.isRecycled())
            return;
        canvas.drawBitmap(mBitmap, l, t, mPaint);
    }

    public void setBpm(int bpm) {
        // The parameter shadows the field: values above 200 become 200, zero becomes 160, and
        // other values below 120 become 120.
        if (bpm > 200) {
            bpm = 200;
        } else if (bpm < 120) {
            if (bpm == 0) {
                bpm = 160;
            } else {
                bpm = 120;
            }
        }
        // A call made while an animation is running starts from the previous target, not from the
        // value on screen.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startBpm, bpm).setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            this.bpm = (int) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
        startBpm = bpm;
    }

    private void generateBitmap() {
        String url = UserInfoManage.getInstance().getUserClient().getImg();
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(getContext()).asBitmap();
        // The image is requested at width by width and circle-cropped, so it fills the view's
        // width.
        bitmapRequestBuilder.apply(new RequestOptions().override(width, width)).circleCrop().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mBitmap = Bitmap.createBitmap(resource);
                CheckPointHeadView.this.invalidate();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}

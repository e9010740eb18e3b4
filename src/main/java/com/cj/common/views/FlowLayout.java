/*
 * Lays out up to four circular avatar images in a single row, each overlapping the previous one by
 * 15px. setUrls rebuilds the children from a list of image URLs, and onMeasure and onLayout use
 * the same overlap so the measured width matches where children are placed.
 */
package com.cj.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cj.common.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private final List<String> allUrls = new ArrayList<>();
    /**
     * Overlap in pixels between neighbouring children.
     */
    private final int spWidth = 15;
    private final Context context;

    public FlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //循环获取child
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);//measure 子控件的测绘
            // Each child adds its width minus the overlap, and the last subtraction is undone
            // after the loop; e.g. three 40px children give 25 × 3 + 15 = 90. Height is that of
            // the last child, and with no children the size is 15 by 0.
            width += childView.getMeasuredWidth() - spWidth;
            height = childView.getMeasuredHeight();
        }
        width += spWidth;
        // Replaces the size super.onMeasure chose, so the parent's measure spec does not limit it.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int left = 0;
        for (int i = 0; i < childCount; i++) {
            View cView = getChildAt(i);
            int cWidth = cView.getMeasuredWidth();
            int cHeight = cView.getMeasuredHeight();
            // Children are placed from the left at top 0; later ones are drawn over earlier ones
            // where they overlap.
            cView.layout(left, 0, left + cView.getMeasuredWidth(), cView.getMeasuredHeight());
            left += cView.getMeasuredWidth() - spWidth;
        }
    }


    public void setUrls(List<String> urls) {
        setViews(urls);
    }

    private void setViews(List<String> urlBeans) {
        removeAllViews();
        // Only the first four URLs are shown; an empty list leaves the row empty.
        for (int i = 0; i < Math.min(urlBeans.size(), 4); i++) {
            // The inflated layout's root is cast to ImageView, so it must be one.
            View view = LayoutInflater.from(context).inflate(R.layout.challenge_head_img_list, this, false);
            // Loaded with the GlideCircleWithBorder transform (3, white) and shows the placeholder
            // until the image arrives.
            Glide.with(context).load(urlBeans.get(i)).apply(RequestOptions.bitmapTransform(new GlideCircleWithBorder(context, 3, Color.WHITE)))
                    .placeholder(R.drawable.headimg).into((ImageView) view);
            addView(view);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        //默认使用原版的MarginLayoutParams，
        return new MarginLayoutParams(getContext(), attrs);
    }
}

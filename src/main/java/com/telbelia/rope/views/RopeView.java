/*
 * Lays out an image with three rings around it and a badge, sizing each ring from the child inside
 * it. onMeasure measures child 0 (the image), then children 1 to 3 as ArcViews and child 4 as the
 * badge, each through measureView against the previous child, and sizes itself from the outermost
 * ring. onLayout centres the image and the rings and places the badge against the first ring's
 * lower edge. At least five children in that order are needed, and any beyond the fifth are
 * neither measured nor laid out. Children must carry MarginLayoutParams, which XML inflation
 * supplies through generateLayoutParams.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RopeView extends ViewGroup {
    /**
     * Extra pixels each ring gets beyond the previous child's size and its own margins.
     */
    private int arcSpace = 10;
    private View imgView;
    public RopeView(Context context) {
        super(context);
    }

    public RopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure runs first; its result is replaced by setMeasuredDimension at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        imgView = getChildAt(0);
        final ViewGroup.LayoutParams lp = imgView.getLayoutParams();
        // The image is measured with the usual child specs, built from its layout params and this
        // view's padding.
        final int childWidthMeasureSpec =
                getChildMeasureSpec(
                        widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight(),
                        lp.width
                );
        final int childHeightMeasureSpec =
                getChildMeasureSpec(
                        heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(),
                        lp.height
                );
        imgView.measure(childWidthMeasureSpec, childHeightMeasureSpec);


        
        final ArcView arcView1 = (ArcView) getChildAt(1);
        final ArcView arcView2 = (ArcView) getChildAt(2);
        final ArcView arcView3 = (ArcView) getChildAt(3);
        final View badgeView = getChildAt(4);
        // Order matters: each call reads the measured size of the previous child, so the rings
        // grow outward from the image.
        measureView(arcView1, widthMeasureSpec, heightMeasureSpec, imgView);
        measureView(arcView2, widthMeasureSpec, heightMeasureSpec, arcView1);
        measureView(arcView3, widthMeasureSpec, heightMeasureSpec, arcView2);
        measureView(badgeView, widthMeasureSpec, heightMeasureSpec, arcView3);


        int myWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int myWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        // This view's own size comes from the outermost ring, arcView3, and its margins.
        final MarginLayoutParams lpHeight = (MarginLayoutParams) arcView3.getLayoutParams();
        switch (myWidthSpecMode) {
            case MeasureSpec.UNSPECIFIED:
                // In UNSPECIFIED mode the result is not capped by the spec size.
                width = arcView3.getMeasuredWidth() + lpHeight.leftMargin * 2;
                break;
            case MeasureSpec.AT_MOST:
                // The wrap size is arcView3's width plus its left margin on each side, so 140 + 2
                // × 8 = 156; it is not clamped to the spec size.
                width = arcView3.getMeasuredWidth() + lpHeight.leftMargin * 2;
                break;
            case MeasureSpec.EXACTLY:
                width = myWidthSpecSize;
                break;
        }
        int myHeightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int myHeightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        switch (myHeightSpecMode) {
            case MeasureSpec.EXACTLY:
                height = myHeightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // Height follows the same rule, adding the top margin twice.
                height = arcView3.getMeasuredHeight() + lpHeight.topMargin * 2;
                break;
            case MeasureSpec.AT_MOST:
                height = arcView3.getMeasuredHeight() + lpHeight.topMargin * 2;
                break;
        }
        setMeasuredDimension(width, height);
    }
    /**
     * 测量 view
     */
    private void measureView(final View childView, final int widthMeasureSpec, final int heightMeasureSpec, View befareView) {
        //临时孩子宽高计算值
        int childWidth = 0;
        int childHeight = 0;
        //获取孩子布局参数，测量尺寸
        MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
        // getChildMeasureSpec turns wrap_content under an EXACTLY or AT_MOST parent into AT_MOST,
        // and a fixed size into EXACTLY.
        final int childWidthMeasureSpec =
                getChildMeasureSpec(
                        widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight(),
                        lp.width);
        final int childHeightMeasureSpec =
                getChildMeasureSpec(
                        heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(),
                        lp.height);
        //孩子宽高测量规格
        int cWidthSpecMode = MeasureSpec.getMode(childWidthMeasureSpec);
        int cWidthSpecSize = MeasureSpec.getSize(childWidthMeasureSpec);
        int cHeightSpecMode = MeasureSpec.getMode(childHeightMeasureSpec);
        final int cHeightSpecSize = MeasureSpec.getSize(childHeightMeasureSpec);
        switch (cWidthSpecMode) {
            case MeasureSpec.EXACTLY:
                // A fixed-size child is enlarged by its margins and arcSpace, so 100 + 5 + 5 + 10
                // = 120.
                childWidth = cWidthSpecSize + lp.leftMargin + lp.rightMargin + arcSpace;
                break;
            case MeasureSpec.UNSPECIFIED:
                // Parent has imposed no constraint on the child.
                break;
            // A wrap_content ring is sized from the previous child: an image 100 wide with margins
            // of 5 and 5 gives 100 + 5 + 5 + 10 = 120 as the limit.
            case MeasureSpec.AT_MOST:
                // Child can be as large as it wants up to the specified size.
                childWidth = befareView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + arcSpace;
                break;
        }
        switch (cHeightSpecMode) {
            case MeasureSpec.EXACTLY:
                childHeight = cHeightSpecSize + lp.topMargin + lp.bottomMargin + arcSpace;
                break;
            case MeasureSpec.UNSPECIFIED:
                // Parent has imposed no constraint on the child.
                break;
            case MeasureSpec.AT_MOST:
                // Child can be as large as it wants up to the specified size.
                childHeight = befareView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + arcSpace;
                break;
        }
        //孩子测量完成，最后设置建议的宽高。
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, cWidthSpecMode);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, cHeightSpecMode);
        childView.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 布局 view
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final View imgView = getChildAt(0);
        final ArcView arcView1 = (ArcView) getChildAt(1);
        final ArcView arcView2 = (ArcView) getChildAt(2);
        final ArcView arcView3 = (ArcView) getChildAt(3);
        final View badgeView = getChildAt(4);
        // Offsets that centre the image, so a width of 156 and an image of 100 give 28.
        final int leftImgView = (getMeasuredWidth() - imgView.getMeasuredWidth()) / 2;
        final int topImgView = (getMeasuredHeight() - imgView.getMeasuredHeight()) / 2;
        imgView.layout(
                getPaddingLeft() + leftImgView,
                getPaddingTop() + topImgView,
                getPaddingLeft() + leftImgView + imgView.getMeasuredWidth(),
                getPaddingTop() + topImgView + imgView.getMeasuredHeight()
        );
        // Each ring is centred the same way and then widened outward by its margins on every side.
        layoutView(arcView1);
        layoutView(arcView2);
        layoutView(arcView3);
        // The badge runs from the horizontal centre to the image's left offset plus arcView1's
        // width, with its bottom where arcView1's height ends, measured from the image top.
        badgeView.layout(
                getPaddingLeft() + getMeasuredWidth() / 2,
                getPaddingTop() + topImgView + arcView1.getMeasuredHeight() - badgeView.getMeasuredHeight(),
                getPaddingLeft() + leftImgView + arcView1.getMeasuredWidth(),
                getPaddingTop() + topImgView + arcView1.getMeasuredHeight()
        );

    }

    /**
     * 布局 ArcView
     */
    private void layoutView(View arcView) {
        final ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) arcView.getLayoutParams();
        // Centring offsets for this ring before the margins widen its bounds: a 120-wide ring in
        // 156 starts at 18 and, with margins of 5, spans 13 to 143.
        final int left = (getMeasuredWidth() - arcView.getMeasuredWidth()) / 2;
        final int top = (getMeasuredHeight() - arcView.getMeasuredHeight()) / 2;
        arcView.layout(
                getPaddingLeft() + left - layoutParams.leftMargin,
                getPaddingTop() + top - layoutParams.topMargin,
                getPaddingLeft() + left + arcView.getMeasuredWidth() + layoutParams.rightMargin,
                getPaddingTop() + top + arcView.getMeasuredHeight() + layoutParams.bottomMargin
        );
    }

    // Children get MarginLayoutParams so their margins can be read.
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

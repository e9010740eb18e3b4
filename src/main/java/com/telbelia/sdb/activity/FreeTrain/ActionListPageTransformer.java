/*
 * Scales and fades the pages beside the current one as they scroll. Pages on both sides go through
 * the same handler. It shrinks a page toward mMinScale as its offset grows, shifts it back toward
 * the center, and maps its scale linearly onto an alpha between mMinAlpha and 1. When alpha is
 * enabled, invisible pages are made fully transparent.
 */
package com.telbelia.sdb.activity.FreeTrain;

import android.view.View;

public class ActionListPageTransformer extends BasePageTransformer{
    private float mMinScale = 0.85f;
    private float mMinAlpha = 0.65f;
    private boolean isShowAlpha = true;

    public ActionListPageTransformer() {

    }

    /**
     * Alpha stays enabled; only the two bounds change.
     */
    public ActionListPageTransformer(float minAlpha, float minScale) {
        setMinAlpha(minAlpha);
        setMinScale(minScale);


    }

    /**
     * Keeps the default bounds. Passing false leaves alpha untouched on every page.
     */
    public ActionListPageTransformer(boolean isShowAlpha) {
        this.isShowAlpha = isShowAlpha;


    }
    @Override
    public void handleInvisiblePage(View view, float position) {
        if (isShowAlpha) {
            view.setAlpha(0);
        }
    }

    @Override
    public void handleLeftPage(View view, float position) {
        handler(view, position);
    }

    @Override
    public void handleRightPage(View view, float position) {
        handler(view, position);
    }

    private void handler(View view, float offset) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // An offset of 0.1 gives a scale of 0.9. With the defaults, any offset of 0.15 or more
        // clamps to 0.85.
        float scaleFactor = Math.max(mMinScale, 1 - Math.abs(offset));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2f;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2f;
        if (offset < 0) {
            // A shrunken page is pulled inward by its horizontal margin less half its vertical
            // margin, and the shift is mirrored for pages on the right.
            view.setTranslationX(horzMargin - vertMargin / 2f);
        } else {
            view.setTranslationX(-horzMargin + vertMargin / 2f);
        }

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        if (isShowAlpha) {
            // With the defaults, a scale of 0.85 gives alpha 0.65 and a scale of 1 gives alpha 1.
            // A scale of 0.925 gives 0.65 + 0.5 × 0.35 = 0.825.
            float factor = mMinAlpha + (scaleFactor - mMinScale) / (1 - mMinScale) * (1 - mMinAlpha);
            view.setAlpha(factor);
        }
    }

    public void setMinAlpha(float minAlpha) {
        mMinAlpha = minAlpha;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }


}

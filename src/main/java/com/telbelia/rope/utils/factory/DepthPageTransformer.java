package com.telbelia.rope.utils.factory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Viewpager 动画
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {
    /**
     * This is the scale a page reaches at position 1, fully to the right.
     */
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            //这页远远地脱离左边的屏幕。
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when
            // moving to the left page
            view.setAlpha(1);
            // Reset every property, because ViewPager2 reuses page views and they keep earlier
            // transforms.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);
            // Counteract the default slide transition
            //抵消默认幻灯片过渡
            view.setTranslationX(pageWidth * -position);
            // Scale the page down (between MIN_SCALE and 1)

            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // For example, position 0.5 gives scale 0.75 + 0.25 * 0.5 = 0.875 and alpha 0.5. The
            // negative translation holds the page in place while the left page slides over it.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            //这一页远离屏幕的右侧。
        }

    }
}

package com.telbelia.sdb.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages fade as they move away from the centre: fully shown at 0, transparent one page width
 * away, so a page change cross-fades.
 */
public class AlphaPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

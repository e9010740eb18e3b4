/*
 * Collects a page's highlights and tip-layout settings through chained setters. GuideLayout reads
 * them to build the page, and Controller reads isEverywhereCancelable when showing it. Each
 * addHighLight overload creates a HighLight with its own mix of shape, corner radius, padding,
 * options and relative guide, and leaves the rest zero or null.
 */
package com.telbelia.lib_guild.model;

import android.view.View;

import com.telbelia.lib_guild.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: its highlights and its tip layout.
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    /**
     * Zero means no tip layout; GuideLayout inflates one only when this is not zero.
     */
    private int layoutResId;
    /**
     * Starts empty so GuideLayout can loop over it on a page that was never given ids.
     */
    private int[] clickToDismissIds = new int[0];
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        highLights.add(new HighLight(view, shape, round, 0, null, null));
        return this;
    }

    public GuidePage addHighLight(View view, SettingRelativeGuide relativeGuide) {
        // No shape here, so this highlight cuts nothing from the mask and only places its relative
        // guide.
        highLights.add(new HighLight(view, null, 0, 0, null, relativeGuide));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, 0, 0, options, null));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        // Padding widens the highlight on every side; 8 on a 100 by 50 view gives a 116 by 66
        // area.
        highLights.add(new HighLight(view, shape, round, padding, options, null));
        return this;
    }

    /**
     * Whether a tap on the mask outside the highlights turns to the next page.
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        // Combined with the builder's setting, so the page turns on such taps only when both are
        // true.
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /**
     * The page's tip layout; a click on a view with one of the given ids turns to the next page.
     */
    public GuidePage setLayoutRes(int layoutResId, int... clickToDismissIds) {
        this.layoutResId = layoutResId;
        // Called with no ids, Java varargs gives an empty array, so no view turns the page.
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener onLayoutInflatedListener) {
        this.onLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}

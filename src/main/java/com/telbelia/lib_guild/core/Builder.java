package com.telbelia.lib_guild.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telbelia.lib_guild.listener.OnGuideChangedListener;
import com.telbelia.lib_guild.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final Fragment fragment;
    /**
     * Name under which the guide's show count is kept.
     */
    String label = "";
    ViewGroup anchor;
    boolean alwaysShow;
    int showCounts = 1;
    boolean everywhereCancelable = true;
    OnGuideChangedListener onGuideChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The guide is laid over this view instead of the whole window.
     */
    public Builder anchor(View anchor) {
        this.anchor = (ViewGroup) anchor;
        return this;
    }

    /**
     * Shows the guide every time, whatever its count.
     */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /**
     * How many times the guide with this label is shown at most.
     */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    /**
     * False keeps every page from moving on when the mask is tapped outside the highlights.
     */
    public Builder setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener onGuideChangedListener) {
        this.onGuideChangedListener = onGuideChangedListener;
        return this;
    }

    public Builder addGuidePage(GuidePage guidePage) {
        guidePages.add(guidePage);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}

/*
 * The three placement values are fixed at construction and exposed through getters; only the
 * inflation listener can be attached afterwards.
 */
package com.telbelia.lib_guild.model;

import com.telbelia.lib_guild.listener.OnLayoutInflatedListener;

/**
 * A tip layout placed next to a highlight: on the side that gravity names, padding pixels away.
 */
public class SettingRelativeGuide {
    private final int layoutResId;
    private final int gravity;
    private final int padding;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public SettingRelativeGuide(int layoutResId, int gravity, int padding) {
        this.layoutResId = layoutResId;
        this.gravity = gravity;
        this.padding = padding;
    }

    /**
     * Returns this instance so the listener can be attached in the same expression that constructs
     * the guide; the listener stays null until this is called.
     */
    public SettingRelativeGuide setLayoutInflate(OnLayoutInflatedListener onLayoutInflatedListener) {
        this.onLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}

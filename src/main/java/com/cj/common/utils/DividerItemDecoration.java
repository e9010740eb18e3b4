/*
 * Extends RecyclerView's divider decoration so it draws the given drawable resource instead of the
 * default divider. Orientation is passed through unchanged.
 */
package com.cj.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 使用指定 drawable 作为分割线的 RecyclerView 分割线
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}

/*
 * Holds the two text views of the free-score statistics layout. Static factories inflate
 * R.layout.layout_statistics_free_score or bind an existing view tree. There are no bindable
 * variables, so callers set text on scoreTv and scoreDelTv directly.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class LayoutStatisticsFreeScoreBinding extends ViewDataBinding {

    public final TextView scoreDelTv;
    public final TextView scoreTv;

    /**
     * The concrete subclass supplies these final handles in this parameter order. Both are
     * TextView, so swapping the two arguments still compiles but points each field at the other
     * view.
     */
    protected LayoutStatisticsFreeScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView scoreDelTv, TextView scoreTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreDelTv = scoreDelTv;
        this.scoreTv = scoreTv;
    }

    @NonNull
    public static LayoutStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view. With true, the inflated tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_statistics_free_score, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutStatisticsFreeScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the result.
        return ViewDataBinding.<LayoutStatisticsFreeScoreBinding>inflateInternal(inflater, R.layout.layout_statistics_free_score, null, false, component);
    }

    public static LayoutStatisticsFreeScoreBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_statistics_free_score; nothing new is
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutStatisticsFreeScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which is cast to this layout's type before it
        // is returned.
        return (LayoutStatisticsFreeScoreBinding)bind(component, view, R.layout.layout_statistics_free_score);
    }
}

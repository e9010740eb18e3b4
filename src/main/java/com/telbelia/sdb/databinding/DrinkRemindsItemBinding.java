/*
 * Exposes three views from the drink_reminds_item layout: an image used as a delete icon, a switch
 * and a time label. Instances are created by the inflate overloads or by bind on an existing view,
 * and each overload without a component forwards DataBindingUtil's default component. No variables
 * are declared, so callers set the time text, switch state and click handling directly on these
 * fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class DrinkRemindsItemBinding extends ViewDataBinding {

    /**
     * Image with id delete; its click behavior, if any, is attached by the caller.
     */
    @NonNull
    public final ImageView delete;

    /**
     * Switch whose checked state is not bound here, so callers must set it and listen for changes
     * themselves.
     */
    @NonNull
    public final SwitchCompat select;

    /**
     * Label whose text is supplied by the caller; nothing in the binding writes to it.
     */
    @NonNull
    public final TextView time;

    /**
     * The views are assigned in the order delete, select, time.
     */
    protected DrinkRemindsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView delete, SwitchCompat select, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.select = select;
        this.time = time;
    }

    /**
     * A non-null root supplies layout params; attachToRoot then decides whether the inflated view
     * is also added to root.
     */
    @NonNull
    public static DrinkRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrinkRemindsItemBinding>inflateInternal(inflater, R.layout.drink_reminds_item, root, attachToRoot, component);
    }

    /**
     * Inflates detached with a null parent, so the caller must add the root view to a container.
     */
    @NonNull
    public static DrinkRemindsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DrinkRemindsItemBinding>inflateInternal(inflater, R.layout.drink_reminds_item, null, false, component);
    }

    /**
     * Wraps an item view already inflated from drink_reminds_item, which suits recycled views.
     */
    public static DrinkRemindsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrinkRemindsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrinkRemindsItemBinding)bind(component, view, R.layout.drink_reminds_item);
    }
}

/*
 * Gives typed access to the drink_edit_layout screen: a RecyclerView list and an included status
 * bar layout, which is exposed as its own CommonStatusImgBarBinding. Instances come from the
 * inflate overloads or from bind on an existing view. Each overload without a component forwards
 * DataBindingUtil's default component to the one that names R.layout.drink_edit_layout. The list
 * has no adapter from this class, so callers set its adapter on ry.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class DrinkEditLayoutBinding extends ViewDataBinding {

  /** 饮品选择的列表 */
    @NonNull
    public final RecyclerView ry;

    /**
     * Child binding for the included status bar; its views are reached through this object rather
     * than as direct fields here.
     */
    @NonNull
    public final CommonStatusImgBarBinding statusBar;

    /**
     * Expects the RecyclerView first and the child binding second.
     */
    protected DrinkEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView ry, CommonStatusImgBarBinding statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ry = ry;
        this.statusBar = statusBar;
    }

    /**
     * A non-null root supplies layout params; attachToRoot then decides whether the inflated view
     * is also added to root.
     */
    @NonNull
    public static DrinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrinkEditLayoutBinding>inflateInternal(inflater, R.layout.drink_edit_layout, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, so the caller attaches the root view.
     */
    @NonNull
    public static DrinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DrinkEditLayoutBinding>inflateInternal(inflater, R.layout.drink_edit_layout, null, false, component);
    }

    /**
     * Wraps views already inflated from drink_edit_layout.
     */
    public static DrinkEditLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrinkEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrinkEditLayoutBinding)bind(component, view, R.layout.drink_edit_layout);
    }
}

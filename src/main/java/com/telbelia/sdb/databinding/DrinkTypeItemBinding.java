/*
 * Gives typed access to the drink_type_item layout: a capacity label, an image and a name label.
 * Instances come from the inflate overloads or from bind on an existing view. The overloads
 * without a component pass DataBindingUtil's default component on to the ones that name
 * R.layout.drink_type_item. No variables are declared, so every view value is set by the caller
 * through these fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class DrinkTypeItemBinding extends ViewDataBinding {

  /** 水的容量 */
    @NonNull
    public final TextView drinkCapacity;

    /**
     * Image for the drink; no bound value sets it.
     */
    @NonNull
    public final ImageView drinkImg;

    /**
     * Label for the drink's name, filled in by the caller.
     */
    @NonNull
    public final TextView drinkName;

    /**
     * The views are assigned in the order drinkCapacity, drinkImg, drinkName; swapping the two
     * TextViews would still compile.
     */
    protected DrinkTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView drinkCapacity, ImageView drinkImg, TextView drinkName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drinkCapacity = drinkCapacity;
        this.drinkImg = drinkImg;
        this.drinkName = drinkName;
    }

    /**
     * A non-null root supplies layout params; attachToRoot then decides whether the inflated view
     * is also added to root.
     */
    @NonNull
    public static DrinkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrinkTypeItemBinding>inflateInternal(inflater, R.layout.drink_type_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller attaches the view.
     */
    @NonNull
    public static DrinkTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrinkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DrinkTypeItemBinding>inflateInternal(inflater, R.layout.drink_type_item, null, false, component);
    }

    /**
     * Wraps an item view already inflated from drink_type_item instead of inflating a new one.
     */
    public static DrinkTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrinkTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrinkTypeItemBinding)bind(component, view, R.layout.drink_type_item);
    }
}

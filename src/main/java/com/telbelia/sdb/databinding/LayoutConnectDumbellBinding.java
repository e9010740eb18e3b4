/*
 * Declares the view handles and two bindable variables, isShow and activity, for the dumbbell
 * connection layout. Static factories inflate R.layout.layout_connect_dumbell or bind an existing
 * tree, and return the concrete binding that inflateInternal or bind produces. The setters are
 * abstract, so storing a value and tracking the change are left to that subclass. The getters here
 * only return the stored fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.AnimateLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.DumbellConnectActivity;

public abstract class LayoutConnectDumbellBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setter and read back through getIsShow.
     */
    @Bindable
    protected boolean mIsShow;
    @Bindable
    protected DumbellConnectActivity mActivity;
    public final AnimateLayout animateLayout;
    public final TextView dumbbellTitle;
    public final ImageView dunbellConnectImg;
    public final Button retry;

    /**
     * The subclass takes each view from its mapped binding array. These fields are final, so the
     * handles never change after construction.
     */
    protected LayoutConnectDumbellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AnimateLayout animateLayout, TextView dumbbellTitle, ImageView dunbellConnectImg, Button retry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animateLayout = animateLayout;
        this.dumbbellTitle = dumbbellTitle;
        this.dunbellConnectImg = dunbellConnectImg;
        this.retry = retry;
    }

    /**
     * The implementing setter stores the value, marks it dirty and requests a rebind. Writing
     * mIsShow directly would skip all of that, and the views would not update.
     */
    public abstract void setIsShow(boolean IsShow);

    public boolean getIsShow() {
        return mIsShow;
    }

    public abstract void setActivity(DumbellConnectActivity Activity);

    public DumbellConnectActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static LayoutConnectDumbellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutConnectDumbellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view. With true, the inflated tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_connect_dumbell, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutConnectDumbellBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the root view gets no layout parameters from one, and the
        // caller attaches the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutConnectDumbellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutConnectDumbellBinding>inflateInternal(inflater, R.layout.layout_connect_dumbell, null, false, component);
    }

    public static LayoutConnectDumbellBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from layout_connect_dumbell instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutConnectDumbellBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutConnectDumbellBinding)bind(component, view, R.layout.layout_connect_dumbell);
    }
}

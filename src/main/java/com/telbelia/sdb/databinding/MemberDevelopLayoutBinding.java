/*
 * Exposes the seven views of the member development layout as final fields, including a
 * RecyclerView, a SmartRefreshLayout and a ConstraintLayout. Static factories inflate
 * R.layout.member_develop_layout or bind an existing view tree. There are no bindable variables,
 * so callers drive the views directly.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class MemberDevelopLayoutBinding extends ViewDataBinding {

    public final ImageView back;
    public final ImageView detailBgImg;
    public final TextView integralRule;
    public final TextView integralTitle;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefresh;
    public final ConstraintLayout titleLayout;

    /**
     * The concrete subclass passes the views in this order. back and detailBgImg are both
     * ImageView, and integralRule and integralTitle are both TextView, so swapping either pair
     * compiles but crosses the fields.
     */
    protected MemberDevelopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView detailBgImg, TextView integralRule, TextView integralTitle,
        RecyclerView recyclerView, SmartRefreshLayout smartRefresh, ConstraintLayout titleLayout) {
        // The base class is set up before any handle is stored; _localFieldCount sizes its table
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.detailBgImg = detailBgImg;
        this.integralRule = integralRule;
        this.integralTitle = integralTitle;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static MemberDevelopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MemberDevelopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view. With true, the inflated tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.member_develop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MemberDevelopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout parameters are applied and the view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MemberDevelopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave the returned root detached for the caller to place.
        return ViewDataBinding.<MemberDevelopLayoutBinding>inflateInternal(inflater, R.layout.member_develop_layout, null, false, component);
    }

    public static MemberDevelopLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from member_develop_layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static MemberDevelopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which is cast to this layout's type before it
        // is returned.
        return (MemberDevelopLayoutBinding)bind(component, view, R.layout.member_develop_layout);
    }
}

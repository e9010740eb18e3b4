/*
 * Abstract holder for the views of the fragment_activity_center_mine layout: a RecyclerView and a
 * refresh layout, plus static factories. Each inflate overload calls
 * ViewDataBinding.inflateInternal with that layout id, and each bind calls the base bind method
 * with it. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the views through the protected constructor.
 */
package com.telbelia.rope.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class FragmentActivityCenterMineBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivityMine;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

    protected FragmentActivityCenterMineBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView rvActivityMine,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
        // The base class takes the observed-field count, and this constructor stores the two views
        // as final references.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvActivityMine = rvActivityMine;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmentActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only uses its layout
        // params.
        return (FragmentActivityCenterMineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_center_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the root.
        return (FragmentActivityCenterMineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_center_mine, null, false, component);
    }

    public static FragmentActivityCenterMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityCenterMineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_activity_center_mine.
        return (FragmentActivityCenterMineBinding)bind(component, view, R.layout.fragment_activity_center_mine);
    }
}

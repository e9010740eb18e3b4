/*
 * Abstract holder for the views of the foot_activity_center_mine layout: a RecyclerView and a
 * TextView, plus static factories. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind ends in the base bind method. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass passes in the
 * looked-up views through the protected constructor.
 */
package com.telbelia.rope.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class FootActivityCenterMineBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivityHot;
    @NonNull
    public final android.widget.TextView tvHot;

    protected FootActivityCenterMineBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView rvActivityHot, android.widget.TextView tvHot) {
        // _localFieldCount is the number of observable fields the subclass tracks. The views
        // arrive already looked up and are kept as final references.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvActivityHot = rvActivityHot;
        this.tvHot = tvHot;
    }

    @NonNull
    public static FootActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FootActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FootActivityCenterMineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.foot_activity_center_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FootActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FootActivityCenterMineBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return (FootActivityCenterMineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.foot_activity_center_mine, null, false, component);
    }

    public static FootActivityCenterMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FootActivityCenterMineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from foot_activity_center_mine, the layout id given to
        // the base bind.
        return (FootActivityCenterMineBinding)bind(component, view, R.layout.foot_activity_center_mine);
    }
}

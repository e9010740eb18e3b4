/*
 * Abstract holder for the views of the fragment_activity_center_mine_ongoing layout, with static
 * factories to create or attach it. It keeps six views: a ConstraintLayout, a Guideline, two
 * RecyclerViews, a refresh layout and a TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the base
 * bind. The forms without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class FragmentActivityCenterMineOngoingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clHot;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final RecyclerView rvActivityHot;
    @NonNull
    public final RecyclerView rvActivityMine;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvHot;

    protected FragmentActivityCenterMineOngoingBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount,
        ConstraintLayout clHot, Guideline guideline6, RecyclerView rvActivityHot,
        RecyclerView rvActivityMine, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
        TextView tvHot) {
        // The base class records the root and the observed-field count. The six views are then
        // stored as final references that stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHot = clHot;
        this.guideline6 = guideline6;
        this.rvActivityHot = rvActivityHot;
        this.rvActivityMine = rvActivityMine;
        this.smartRefresh = smartRefresh;
        this.tvHot = tvHot;
    }

    @NonNull
    public static FragmentActivityCenterMineOngoingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityCenterMineOngoingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the parent only supplies layout params and
        // the caller adds the view later.
        return (FragmentActivityCenterMineOngoingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_center_mine_ongoing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityCenterMineOngoingBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and forwards to the two-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityCenterMineOngoingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout params come only from the
        // layout file and the caller must attach it.
        return (FragmentActivityCenterMineOngoingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activity_center_mine_ongoing, null, false, component);
    }

    public static FragmentActivityCenterMineOngoingBinding bind(@NonNull android.view.View view) {
        // Uses the default component, like the other short overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityCenterMineOngoingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // fragment_activity_center_mine_ongoing, the layout id passed to the base bind.
        return (FragmentActivityCenterMineOngoingBinding)bind(component, view, R.layout.fragment_activity_center_mine_ongoing);
    }
}

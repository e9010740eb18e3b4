/*
 * Gives typed access to the two views of follow_list_layout: a SmartRefreshLayout and a
 * SlideConflictRecyclerView. FollowListLayoutBindingImpl supplies them from its slot table, with
 * refreshLayout as the root view in slot 0 and ry in slot 1. Callers use the static inflate
 * overloads for a new tree, or bind for a tree that is already inflated.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.SlideConflictRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FollowListLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout, so it is also the view that inflate hands back.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlideConflictRecyclerView ry;

  /**
   * The subclass passes 0 for _localFieldCount, because this binding observes no fields.
   */
  protected FollowListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, SlideConflictRecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.ry = ry;
  }

  @NonNull
  public static FollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params for the inflated tree.
    return ViewDataBinding.<FollowListLayoutBinding>inflateInternal(inflater, R.layout.follow_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller has to attach the returned root.
    return ViewDataBinding.<FollowListLayoutBinding>inflateInternal(inflater, R.layout.follow_list_layout, null, false, component);
  }

  public static FollowListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of follow_list_layout.
    return (FollowListLayoutBinding)bind(component, view, R.layout.follow_list_layout);
  }
}

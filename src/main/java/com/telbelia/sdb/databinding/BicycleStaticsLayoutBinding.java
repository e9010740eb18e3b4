/*
 * Wraps bicycle_statics_layout, whose only referenced view is a ChartHorRecyclerView, and supplies
 * static ways to obtain the binding. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with R.layout.bicycle_statics_layout. The bind overloads wrap a
 * view that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.ChartHorRecyclerView;
import com.telbelia.sdb.R;

public abstract class BicycleStaticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChartHorRecyclerView bicycleRy;

  protected BicycleStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartHorRecyclerView bicycleRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bicycleRy = bicycleRy;
  }

  @NonNull
  public static BicycleStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BicycleStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters. Either way the binding for the inflated layout is returned.
    return ViewDataBinding.<BicycleStaticsLayoutBinding>inflateInternal(inflater, R.layout.bicycle_statics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BicycleStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BicycleStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BicycleStaticsLayoutBinding>inflateInternal(inflater, R.layout.bicycle_statics_layout, null, false, component);
  }

  public static BicycleStaticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BicycleStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind, which reuses a binding already tagged on the view before
    // creating a new one.
    return (BicycleStaticsLayoutBinding)bind(component, view, R.layout.bicycle_statics_layout);
  }
}

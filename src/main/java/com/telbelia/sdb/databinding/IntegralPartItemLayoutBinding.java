/*
 * Gives typed access to the two views of integral_part_item_layout, a RecyclerView named detailRy
 * and a SmartRefreshLayout. Overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one. Those give the layout id to ViewDataBinding to create the
 * concrete subclass.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class IntegralPartItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRy;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Parameter order here is list, then refresh layout, which differs from the exchange layouts'
   * bindings; those take the refresh layout first.
   */
  protected IntegralPartItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailRy, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRy = detailRy;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static IntegralPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree; root may be null.
    return ViewDataBinding.<IntegralPartItemLayoutBinding>inflateInternal(inflater, R.layout.integral_part_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralPartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<IntegralPartItemLayoutBinding>inflateInternal(inflater, R.layout.integral_part_item_layout, null, false, component);
  }

  public static IntegralPartItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralPartItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of integral_part_item_layout; the cast narrows the generic
    // result.
    return (IntegralPartItemLayoutBinding)bind(component, view, R.layout.integral_part_item_layout);
  }
}

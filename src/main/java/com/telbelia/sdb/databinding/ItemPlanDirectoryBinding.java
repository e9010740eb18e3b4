/*
 * Gives typed access to the five TextViews of the item_plan_directory resource. The inflate
 * overloads create a new view tree, and bind wraps one that already exists. Both go through
 * ViewDataBinding, which finds the views and passes them to the protected constructor. Overloads
 * without a component argument supply DataBindingUtil's default one.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemPlanDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numTrain;

  @NonNull
  public final TextView numWarm;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView warmName;

  /**
   * All five arguments are TextViews, so the compiler cannot catch them being passed in the wrong
   * order. Their order must match the field order.
   */
  protected ItemPlanDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView numTrain, TextView numWarm, TextView trainName, TextView warmName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.numTrain = numTrain;
    this.numWarm = numWarm;
    this.trainName = trainName;
    this.warmName = warmName;
  }

  @NonNull
  public static ItemPlanDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both
    // overloads inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanDirectoryBinding>inflateInternal(inflater, R.layout.item_plan_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlanDirectoryBinding>inflateInternal(inflater, R.layout.item_plan_directory, null, false, component);
  }

  public static ItemPlanDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view inflates nothing. The view must already carry the
    // item_plan_directory layout, because the lookup is keyed by that id.
    return (ItemPlanDirectoryBinding)bind(component, view, R.layout.item_plan_directory);
  }
}

/*
 * Holds the item_dumbbell_schedule_group_layout views, a title text and a nested RecyclerView
 * named rvAction. It creates that holder by inflating the layout or by binding an existing root.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the versions
 * that call ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ItemDumbbellScheduleGroupLayoutBinding extends ViewDataBinding {
  /**
   * A list nested in this layout, and nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size the array of
   * fields it observes.
   */
  protected ItemDumbbellScheduleGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAction = rvAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDumbbellScheduleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellScheduleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root stays detached but can still take layout parameters from
    // parent.
    return ViewDataBinding.<ItemDumbbellScheduleGroupLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_schedule_group_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellScheduleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellScheduleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDumbbellScheduleGroupLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_schedule_group_layout, null, false, component);
  }

  public static ItemDumbbellScheduleGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellScheduleGroupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because the lookup is done by
    // that layout id.
    return (ItemDumbbellScheduleGroupLayoutBinding)bind(component, view, R.layout.item_dumbbell_schedule_group_layout);
  }
}

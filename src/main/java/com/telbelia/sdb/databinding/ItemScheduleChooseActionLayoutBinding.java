/*
 * Exposes the only bound view of the item_schedule_choose_action_layout resource, a TextView held
 * as tv. The inflate overloads build a new view tree and the bind overloads wrap an existing one.
 * Each route goes through ViewDataBinding and, when no component is given, uses DataBindingUtil's
 * default one.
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

public abstract class ItemScheduleChooseActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Stores the one TextView passed in by a concrete subclass. The field is final and marked
   * NonNull, so callers read it without null checks.
   */
  protected ItemScheduleChooseActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemScheduleChooseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleChooseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleChooseActionLayoutBinding>inflateInternal(inflater, R.layout.item_schedule_choose_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleChooseActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, because it forwards to the
    // overload that passes exactly those values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleChooseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleChooseActionLayoutBinding>inflateInternal(inflater, R.layout.item_schedule_choose_action_layout, null, false, component);
  }

  public static ItemScheduleChooseActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleChooseActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is looked up by the item_schedule_choose_action_layout id, so it must come from
    // that layout.
    return (ItemScheduleChooseActionLayoutBinding)bind(component, view, R.layout.item_schedule_choose_action_layout);
  }
}

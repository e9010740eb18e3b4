/*
 * Exposes the single TextView tvCalendar of item_dumbbell_statistics_calendar_layout. It creates
 * the binding by inflating that layout or by binding a root view that already exists. The
 * overloads without a component take DataBindingUtil's default, which is null unless one was set,
 * and delegate to the overloads that call ViewDataBinding.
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

public abstract class ItemDumbbellStatisticsCalendarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalendar;

  protected ItemDumbbellStatisticsCalendarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCalendar) {
    // The local field count is forwarded so that ViewDataBinding can size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalendar = tvCalendar;
  }

  @NonNull
  public static ItemDumbbellStatisticsCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the inflated root to parent before returning, and false leaves it
    // detached.
    return ViewDataBinding.<ItemDumbbellStatisticsCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_calendar_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellStatisticsCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout attributes declared on the root element are ignored and the
    // caller must add the view to a container.
    return ViewDataBinding.<ItemDumbbellStatisticsCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_calendar_layout, null, false, component);
  }

  public static ItemDumbbellStatisticsCalendarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellStatisticsCalendarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root of this same layout yields this type, and the cast depends on that.
    return (ItemDumbbellStatisticsCalendarLayoutBinding)bind(component, view, R.layout.item_dumbbell_statistics_calendar_layout);
  }
}

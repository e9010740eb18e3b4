/*
 * Binds the header_staticstics_total layout, a totals header with three rounded panels for count,
 * minutes and calories. Each panel has a value text and a unit text, and the header also has a
 * title. A single bindable variable, a RopeStatisticsViewModel, feeds those texts once the
 * concrete subclass reads it during binding. Instances come from the inflate overloads, or from
 * bind on a view already inflated from that layout, and the base class resolves the views passed
 * to the constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.RoundRelativeLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel;

public abstract class HeaderStaticsticsTotalBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and stay fixed for this binding's life.
   */
  @NonNull
  public final RoundRelativeLayout calorieLayout;

  @NonNull
  public final TextView calorieUnit;

  @NonNull
  public final TextView calorieValue;

  @NonNull
  public final RoundRelativeLayout minuteLayout;

  @NonNull
  public final TextView minuteUnit;

  @NonNull
  public final TextView minuteValue;

  @NonNull
  public final RoundRelativeLayout numLayout;

  @NonNull
  public final TextView numValue;

  @NonNull
  public final TextView sumTitle;

  @NonNull
  public final TextView unit1;

  /**
   * Returned by getVm; null until setVm is called.
   */
  @Bindable
  protected RopeStatisticsViewModel mVm;

  /**
   * Parameter order must match the caller's super call; many parameters share the TextView type,
   * so a mismatch would compile and silently swap texts.
   */
  protected HeaderStaticsticsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRelativeLayout calorieLayout, TextView calorieUnit, TextView calorieValue,
      RoundRelativeLayout minuteLayout, TextView minuteUnit, TextView minuteValue,
      RoundRelativeLayout numLayout, TextView numValue, TextView sumTitle, TextView unit1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieLayout = calorieLayout;
    this.calorieUnit = calorieUnit;
    this.calorieValue = calorieValue;
    this.minuteLayout = minuteLayout;
    this.minuteUnit = minuteUnit;
    this.minuteValue = minuteValue;
    this.numLayout = numLayout;
    this.numValue = numValue;
    this.sumTitle = sumTitle;
    this.unit1 = unit1;
  }

  /**
   * Concrete bindings store the view model here and schedule a rebind.
   */
  public abstract void setVm(@Nullable RopeStatisticsViewModel vm);

  @Nullable
  public RopeStatisticsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HeaderStaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticsticsTotalBinding>inflateInternal(inflater, R.layout.header_staticstics_total, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<HeaderStaticsticsTotalBinding>inflateInternal(inflater, R.layout.header_staticstics_total, null, false, component);
  }

  public static HeaderStaticsticsTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticsticsTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from header_staticstics_total for the cast to hold.
    return (HeaderStaticsticsTotalBinding)bind(component, view, R.layout.header_staticstics_total);
  }
}

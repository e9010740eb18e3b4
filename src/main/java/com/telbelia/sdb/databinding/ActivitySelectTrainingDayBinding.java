/*
 * Holds typed references to the views of the training-day selection screen, including the header
 * with back and clear actions, the month list, the week and time rows inside a shadowed panel, and
 * the confirm action. Static inflate methods inflate R.layout.activity_select_training_day, and
 * bind wraps an already-inflated tree. The constructor keeps each view, supplied by a subclass, in
 * a final public field that never changes.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.telbelia.sdb.R;

public abstract class ActivitySelectTrainingDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout lltWeek;

  @NonNull
  public final RecyclerView rvMonth;

  /**
   * The panel uses ShadowLayout from the com.lihang library, so the layout needs that view class
   * at runtime.
   */
  @NonNull
  public final ShadowLayout shadowWeek;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView week;

  /**
   * Parameters follow alphabetical field order. A subclass must match it exactly, because the
   * eight TextViews, for example title and subTitle, could be swapped without any type error.
   */
  protected ActivitySelectTrainingDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout lltWeek, RecyclerView rvMonth,
      ShadowLayout shadowWeek, TextView subTitle, TextView time, TextView title, TextView tvClear,
      TextView tvConfirm, TextView tvTime, TextView tvWeek, TextView week) {
    // Passes the component, the root and the observed local field count to ViewDataBinding before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lltWeek = lltWeek;
    this.rvMonth = rvMonth;
    this.shadowWeek = shadowWeek;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.week = week;
  }

  /**
   * Inflates with no parent and delegates with DataBindingUtil's default component, which is null
   * unless one was registered.
   */
  @NonNull
  public static ActivitySelectTrainingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the inflated tree to
   * it.
   */
  @NonNull
  public static ActivitySelectTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates the fixed layout id and returns the binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTrainingDayBinding>inflateInternal(inflater, R.layout.activity_select_training_day, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectTrainingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTrainingDayBinding>inflateInternal(inflater, R.layout.activity_select_training_day, null, false, component);
  }

  /**
   * Wraps an existing activity_select_training_day view tree using the default component.
   */
  public static ActivitySelectTrainingDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTrainingDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the superclass bind chooses the binding class
    // by that id before the cast.
    return (ActivitySelectTrainingDayBinding)bind(component, view, R.layout.activity_select_training_day);
  }
}

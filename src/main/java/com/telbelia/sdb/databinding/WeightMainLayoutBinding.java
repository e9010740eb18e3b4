/*
 * Holds typed references to the thirty-nine views of the weight_main_layout resource, among them a
 * calendar layout and view, a RecyclerView and many text and image views, each in a public final
 * field that callers read directly. Callers get an instance through the static inflate overloads,
 * which go through ViewDataBinding.inflateInternal with that layout, or through bind for a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * on. The constructor is the only place the fields are set, and a subclass must hand it every view
 * already resolved, in parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

public abstract class WeightMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Typed as the project's DispatchTouchCalendarView rather than a library calendar class, so
   * callers reach that class's own methods without a cast.
   */
  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clActionContent;

  @NonNull
  public final ConstraintLayout clEmptyRecord;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEmptyRecord;

  @NonNull
  public final ImageView ivHomeOpen;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final ImageView ivWeightEdit;

  @NonNull
  public final ImageView ivWeightRecord;

  @NonNull
  public final ImageView ivWeightRecordCenter;

  @NonNull
  public final LinearLayout lltAddAction;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final TextView restDay;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAddHeight;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvAddWeight;

  @NonNull
  public final TextView tvHomeWeight;

  @NonNull
  public final TextView tvHomeWeightUnit;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvWeightBmi;

  @NonNull
  public final TextView tvWeightBody;

  @NonNull
  public final TextView tvWeightGoal;

  @NonNull
  public final TextView tvYear;

  /**
   * The only field typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vAddHeight;

  @NonNull
  public final TextView weightBmi;

  @NonNull
  public final TextView weightBmiUnit;

  @NonNull
  public final TextView weightBody;

  @NonNull
  public final TextView weightBodyUnit;

  @NonNull
  public final TextView weightGoal;

  @NonNull
  public final TextView weightGoalUnit;

  /**
   * Arguments are matched to fields purely by position; many neighbouring parameters share the
   * TextView or ImageView type, so a subclass passing two of them in swapped order still compiles
   * but wires each field to the other's view. A view added to the layout has to be added to this
   * parameter list, to the assignments below and to the subclass's arguments together.
   */
  protected WeightMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, DispatchTouchCalendarView calendarView,
      ConstraintLayout clAction, ConstraintLayout clActionContent, ConstraintLayout clEmptyRecord,
      ConstraintLayout clTime, ConstraintLayout clWeight, ImageView ivDown, ImageView ivEmptyRecord,
      ImageView ivHomeOpen, ImageView ivLastMonth, ImageView ivNextMonth, ImageView ivPointer,
      ImageView ivWeight, ImageView ivWeightEdit, ImageView ivWeightRecord,
      ImageView ivWeightRecordCenter, LinearLayout lltAddAction, TextView noRecord,
      TextView restDay, RecyclerView rvRecord, TextView tvAddHeight, TextView tvAddRecord,
      TextView tvAddWeight, TextView tvHomeWeight, TextView tvHomeWeightUnit, TextView tvLastMonth,
      TextView tvNextMonth, TextView tvWeightBmi, TextView tvWeightBody, TextView tvWeightGoal,
      TextView tvYear, View vAddHeight, TextView weightBmi, TextView weightBmiUnit,
      TextView weightBody, TextView weightBodyUnit, TextView weightGoal, TextView weightGoalUnit) {
    // The third argument is the count of observed fields and passes through to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clAction = clAction;
    this.clActionContent = clActionContent;
    this.clEmptyRecord = clEmptyRecord;
    this.clTime = clTime;
    this.clWeight = clWeight;
    this.ivDown = ivDown;
    this.ivEmptyRecord = ivEmptyRecord;
    this.ivHomeOpen = ivHomeOpen;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivPointer = ivPointer;
    this.ivWeight = ivWeight;
    this.ivWeightEdit = ivWeightEdit;
    this.ivWeightRecord = ivWeightRecord;
    this.ivWeightRecordCenter = ivWeightRecordCenter;
    this.lltAddAction = lltAddAction;
    this.noRecord = noRecord;
    this.restDay = restDay;
    this.rvRecord = rvRecord;
    this.tvAddHeight = tvAddHeight;
    this.tvAddRecord = tvAddRecord;
    this.tvAddWeight = tvAddWeight;
    this.tvHomeWeight = tvHomeWeight;
    this.tvHomeWeightUnit = tvHomeWeightUnit;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvWeightBmi = tvWeightBmi;
    this.tvWeightBody = tvWeightBody;
    this.tvWeightGoal = tvWeightGoal;
    this.tvYear = tvYear;
    this.vAddHeight = vAddHeight;
    this.weightBmi = weightBmi;
    this.weightBmiUnit = weightBmiUnit;
    this.weightBody = weightBody;
    this.weightBodyUnit = weightBodyUnit;
    this.weightGoal = weightGoal;
    this.weightGoalUnit = weightGoalUnit;
  }

  @NonNull
  public static WeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this form acts like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<WeightMainLayoutBinding>inflateInternal(inflater, R.layout.weight_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached, so its root's layout_ attributes are not applied
    // against any container.
    return ViewDataBinding.<WeightMainLayoutBinding>inflateInternal(inflater, R.layout.weight_main_layout, null, false, component);
  }

  public static WeightMainLayoutBinding bind(@NonNull View view) {
    // Forwards the default component, so plain bind and the two-argument form act the same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another class.
    return (WeightMainLayoutBinding)bind(component, view, R.layout.weight_main_layout);
  }
}

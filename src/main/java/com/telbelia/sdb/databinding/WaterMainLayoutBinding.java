/*
 * Holds typed references to the 32 views of the water_main_layout resource, so callers reach each
 * view as a field instead of looking it up by id. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Each bind overload ends in ViewDataBinding's
 * bind with the same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The class is abstract, so
 * every returned object is a subclass instance, and its constructor assigns the final fields once;
 * a binding never switches to another view tree.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.telbelia.sdb.activity.water.customview.VerticalScaleView;
import com.telbelia.sdb.activity.water.customview.WaterCircleView;
import com.telbelia.sdb.activity.water.customview.WaterCupView;
import com.telbelia.sdb.activity.water.customview.WaterRipplingView;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

/**
 * Abstract, so only a subclass can create an instance, and that subclass must find and cast every
 * view before calling the constructor below.
 */
public abstract class WaterMainLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clActionContent;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clEmptyRecord;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout coreLayout;

  @NonNull
  public final ImageView cupHandle;

  @NonNull
  public final WaterCircleView details;

  /**
   * drinkRy and rvRecord are separate RecyclerViews, and each needs its own adapter and layout
   * manager before it shows any item.
   */
  @NonNull
  public final RecyclerView drinkRy;

  @NonNull
  public final WaterCircleView incompleteCup;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivEmptyRecord;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final LinearLayout lltAddAction;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final WaterRipplingView note;

  @NonNull
  public final ImageView remind;

  @NonNull
  public final TextView restDay;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView scaleText;

  @NonNull
  public final ConstraintLayout setLayout;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final VerticalScaleView verticalScaleView;

  @NonNull
  public final WaterCupView waterCupView;

  @NonNull
  public final FrameLayout waterCupViewLayout;

  /**
   * Arguments arrive in the order the fields are declared. Seven are ConstraintLayout, seven are
   * TextView and six are ImageView, so swapping two of the same type compiles but fills the wrong
   * fields.
   */
  protected WaterMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, CalendarLayout calendarLayout, DispatchTouchCalendarView calendarView,
      ConstraintLayout clAction, ConstraintLayout clActionContent, ConstraintLayout clAll,
      ConstraintLayout clEmptyRecord, ConstraintLayout clTime, ConstraintLayout coreLayout,
      ImageView cupHandle, WaterCircleView details, RecyclerView drinkRy,
      WaterCircleView incompleteCup, ImageView ivDown, ImageView ivEmptyRecord,
      ImageView ivLastMonth, ImageView ivNextMonth, LinearLayout lltAddAction, TextView noRecord,
      WaterRipplingView note, ImageView remind, TextView restDay, RecyclerView rvRecord,
      TextView scaleText, ConstraintLayout setLayout, TextView tvAddRecord, TextView tvLastMonth,
      TextView tvNextMonth, TextView tvYear, VerticalScaleView verticalScaleView,
      WaterCupView waterCupView, FrameLayout waterCupViewLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clAction = clAction;
    this.clActionContent = clActionContent;
    this.clAll = clAll;
    this.clEmptyRecord = clEmptyRecord;
    this.clTime = clTime;
    this.coreLayout = coreLayout;
    this.cupHandle = cupHandle;
    this.details = details;
    this.drinkRy = drinkRy;
    this.incompleteCup = incompleteCup;
    this.ivDown = ivDown;
    this.ivEmptyRecord = ivEmptyRecord;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.lltAddAction = lltAddAction;
    this.noRecord = noRecord;
    this.note = note;
    this.remind = remind;
    this.restDay = restDay;
    this.rvRecord = rvRecord;
    this.scaleText = scaleText;
    this.setLayout = setLayout;
    this.tvAddRecord = tvAddRecord;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvYear = tvYear;
    this.verticalScaleView = verticalScaleView;
    this.waterCupView = waterCupView;
    this.waterCupViewLayout = waterCupViewLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller adds the view later. A null root takes neither step.
   */
  @NonNull
  public static WaterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_main_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WaterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result this class, so no cast is needed at the
    // call site.
    return ViewDataBinding.<WaterMainLayoutBinding>inflateInternal(inflater, R.layout.water_main_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false, so the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static WaterMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_main_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WaterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaterMainLayoutBinding>inflateInternal(inflater, R.layout.water_main_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, instead of inflating a new one, and passes the default
   * component along.
   */
  public static WaterMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WaterMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast back to this type.
    return (WaterMainLayoutBinding)bind(component, view, R.layout.water_main_layout);
  }
}

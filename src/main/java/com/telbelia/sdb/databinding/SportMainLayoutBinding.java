/*
 * Holds final references to the views of the main sport layout: a CalendarLayout with a
 * DispatchTouchCalendarView, several ConstraintLayout sections, two RecyclerViews (one a
 * MaxHeightRecyclerView), a HomeSportProgressView, and image and text views. The constructor
 * stores them once, in the order of its parameters, and they are never reassigned. Callers get an
 * instance from the inflate overloads, which inflate R.layout.sport_main_layout, or from bind for
 * a view already inflated from it. Overloads without a component pass DataBindingUtil's default to
 * the ones that take a component.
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

import com.cj.common.views.HomeSportProgressView;
import com.cj.common.views.MaxHeightRecyclerView;
import com.haibin.calendarview.CalendarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;

/**
 * Field types must match the views in the layout, since the concrete binding casts each mapped
 * view to the declared type.
 */
public abstract class SportMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Declared as DispatchTouchCalendarView, so the layout must use that class and not a plain
   * calendar view, or the cast in the concrete binding fails.
   */
  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clActionContent;

  @NonNull
  public final ConstraintLayout clAddAction;

  @NonNull
  public final ConstraintLayout clEmptyRecord;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clTime;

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
  public final ImageView qrScan;

  @NonNull
  public final TextView restDay;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Typed as MaxHeightRecyclerView instead of RecyclerView, so callers can reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvSport;

  @NonNull
  public final HomeSportProgressView sportProgressView;

  @NonNull
  public final ImageView template;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvSportProgress;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes 26 views after the field count. The concrete binding passes them by position, so
   * reordering parameters of the same type silently swaps which view a field refers to.
   */
  protected SportMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, DispatchTouchCalendarView calendarView,
      ConstraintLayout clAction, ConstraintLayout clActionContent, ConstraintLayout clAddAction,
      ConstraintLayout clEmptyRecord, ConstraintLayout clProgress, ConstraintLayout clTime,
      ImageView ivDown, ImageView ivEmptyRecord, ImageView ivLastMonth, ImageView ivNextMonth,
      LinearLayout lltAddAction, TextView noRecord, ImageView qrScan, TextView restDay,
      RecyclerView rvRecord, MaxHeightRecyclerView rvSport, HomeSportProgressView sportProgressView,
      ImageView template, TextView tvAdd, TextView tvAddRecord, TextView tvLastMonth,
      TextView tvNextMonth, TextView tvSportProgress, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clAction = clAction;
    this.clActionContent = clActionContent;
    this.clAddAction = clAddAction;
    this.clEmptyRecord = clEmptyRecord;
    this.clProgress = clProgress;
    this.clTime = clTime;
    this.ivDown = ivDown;
    this.ivEmptyRecord = ivEmptyRecord;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.lltAddAction = lltAddAction;
    this.noRecord = noRecord;
    this.qrScan = qrScan;
    this.restDay = restDay;
    this.rvRecord = rvRecord;
    this.rvSport = rvSport;
    this.sportProgressView = sportProgressView;
    this.template = template;
    this.tvAdd = tvAdd;
    this.tvAddRecord = tvAddRecord;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvSportProgress = tvSportProgress;
    this.tvYear = tvYear;
  }

  @NonNull
  public static SportMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with a
    // null root nothing is attached.
    return ViewDataBinding.<SportMainLayoutBinding>inflateInternal(inflater, R.layout.sport_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<SportMainLayoutBinding>inflateInternal(inflater, R.layout.sport_main_layout, null, false, component);
  }

  public static SportMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sport_main_layout.
    return (SportMainLayoutBinding)bind(component, view, R.layout.sport_main_layout);
  }
}

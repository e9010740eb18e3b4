/*
 * Holds direct references to the views of the schedule_particulars_current_layout resource, so
 * callers reach the calendar, pager, indicator and text views without findViewById. The class is
 * abstract. The data-binding library supplies the concrete instance, which fills every field once
 * through the protected constructor, and the fields are final after that. A binding comes from one
 * of two paths: the inflate overloads build a new view tree from the layout, and bind wraps a tree
 * that already exists. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding's
 * shared helpers keyed by the same layout id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.views.NestedScrollableHost;
import com.haibin.calendarview.CalendarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView;
import com.zhpan.indicator.IndicatorView;

public abstract class ScheduleParticularsCurrentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View baseView;

  @NonNull
  public final ImageView btnBackground;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final DispatchTouchCalendarView calendarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dateControl;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView go;

  @NonNull
  public final TextView haveDataTitle;

  @NonNull
  public final TextView haveDataTitle2;

  @NonNull
  public final View height1;

  @NonNull
  public final View height2;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView modeChoose;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moreSetting;

  @NonNull
  public final LinearLayoutCompat noPlanCourseLayout;

  @NonNull
  public final LinearLayoutCompat nodataLayout;

  @NonNull
  public final NestedScrollableHost scheduleFragments;

  @NonNull
  public final TextView schedulePlan;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Each argument is stored unchanged in the field of the same name, matched by position rather
   * than by name. Several arguments share a type, such as the ConstraintLayouts btnLayout,
   * contentLayout and mainLayout. Reordering them would still compile but would bind the wrong
   * view. _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
   */
  protected ScheduleParticularsCurrentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View baseView, ImageView btnBackground, ConstraintLayout btnLayout,
      CalendarLayout calendarLayout, DispatchTouchCalendarView calendarView,
      ConstraintLayout contentLayout, ImageView dateControl, TextView dateTV, ImageView go,
      TextView haveDataTitle, TextView haveDataTitle2, View height1, View height2,
      IndicatorView indicatorView, ConstraintLayout mainLayout, TextView modeChoose, TextView more,
      TextView moreSetting, LinearLayoutCompat noPlanCourseLayout,
      LinearLayoutCompat nodataLayout, NestedScrollableHost scheduleFragments,
      TextView schedulePlan, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.btnBackground = btnBackground;
    this.btnLayout = btnLayout;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.dateControl = dateControl;
    this.dateTV = dateTV;
    this.go = go;
    this.haveDataTitle = haveDataTitle;
    this.haveDataTitle2 = haveDataTitle2;
    this.height1 = height1;
    this.height2 = height2;
    this.indicatorView = indicatorView;
    this.mainLayout = mainLayout;
    this.modeChoose = modeChoose;
    this.more = more;
    this.moreSetting = moreSetting;
    this.noPlanCourseLayout = noPlanCourseLayout;
    this.nodataLayout = nodataLayout;
    this.scheduleFragments = scheduleFragments;
    this.schedulePlan = schedulePlan;
    this.vp2 = vp2;
  }

  /**
   * Builds a fresh view tree. When root is non-null it supplies the layout params of the inflated
   * top view, and attachToRoot true also adds that view to root. getRoot() on the result is still
   * the inflated layout's own top view, not root.
   */
  @NonNull
  public static ScheduleParticularsCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is checked inside inflateInternal before use. A non-null
   * object that is not a DataBindingComponent is rejected at run time instead of at compile time.
   */
  @Deprecated
  @NonNull
  public static ScheduleParticularsCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsCurrentLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_current_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false for attachToRoot. The inflated root therefore has no parent layout
   * params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ScheduleParticularsCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleParticularsCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleParticularsCurrentLayoutBinding>inflateInternal(inflater, R.layout.schedule_particulars_current_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view must be the root of this layout and must still carry
   * its layout tag, or the library's mapper throws instead of returning a binding.
   */
  public static ScheduleParticularsCurrentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleParticularsCurrentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the returned binding is of this type and the cast
    // holds for a correctly tagged root.
    return (ScheduleParticularsCurrentLayoutBinding)bind(component, view, R.layout.schedule_particulars_current_layout);
  }
}

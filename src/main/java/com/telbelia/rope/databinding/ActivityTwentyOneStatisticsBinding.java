/*
 * Holds typed references to views of the twenty-one-statistics layout, plus two bindable data
 * values: a statistics bean and a course bean. Callers get an instance from an inflate overload,
 * which builds the tree from R.layout.activity_twenty_one_statistics, or from bind on a view
 * already built from that layout. Both routes go through ViewDataBinding, which finds the views
 * and hands them to the constructor. Code then reaches views through the public final fields and
 * supplies data through setStatistics and setCourse, whose storage and refresh a concrete subclass
 * provides.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleImageView;
import com.cj.common.views.chart.DiagramPolygonalLineView;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout;

/**
 * Abstract because the setters for the two bindable values are left to a subclass; the static
 * factories still return this type, so callers can work with it alone.
 */
public abstract class ActivityTwentyOneStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionActual;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionNumber;

  @NonNull
  public final TextView actionTarget;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView averageBpmTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentRope;

  @NonNull
  public final ConstraintLayout clLineChart;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWeekAction;

  @NonNull
  public final ConstraintLayout clWeekUnCon;

  @NonNull
  public final TextView connectRope;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout explainLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The four Guideline fields are ConstraintLayout guides: they draw nothing themselves and only
   * position the views constrained to them, so moving one shifts those views.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final Guideline line4;

  @NonNull
  public final LinearLayout noDrawLayout;

  @NonNull
  public final DiagramPolygonalLineView ropeDiagramView;

  /**
   * rvAction shows no rows until calling code gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView speedBpmTv;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final TextView timeBottom;

  @NonNull
  public final NestCollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalAll;

  @NonNull
  public final TextView tvKcalAllRope;

  @NonNull
  public final TextView tvKcalAllUnit;

  @NonNull
  public final TextView tvKcalAllUnitRope;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelUnit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumRope;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvNumUnitRope;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeAllRope;

  @NonNull
  public final TextView tvTimeAllUnit;

  @NonNull
  public final TextView tvTimeAllUnitRope;

  @NonNull
  public final TextView tvTimeMotionRope;

  @NonNull
  public final TextView tvTimeMotionUnitRope;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @Bindable
  protected TwentyOneStatisticsBean mStatistics;

  /**
   * Same rule as mStatistics, for the course data; the two values are independent, so either may
   * be set without the other.
   */
  @Bindable
  protected CourseBean mCourse;

  /**
   * Receives the already-found views from ViewDataBinding and stores them. Most parameters share
   * the TextView type, so a change in argument order would still compile but wire a field to the
   * wrong view; the order must match the caller exactly.
   */
  protected ActivityTwentyOneStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionActual, TextView actionName, TextView actionNumber,
      TextView actionTarget, AppBarLayout appbarlayout, TextView averageBpmTv, ImageView back,
      ConstraintLayout clContent, ConstraintLayout clContentRope, ConstraintLayout clLineChart,
      ConstraintLayout clShop, ConstraintLayout clTop, ConstraintLayout clWeekAction,
      ConstraintLayout clWeekUnCon, TextView connectRope, CoordinatorLayout coordinator,
      RelativeLayout explainLayout, CircleImageView ivHead, ImageView ivRules, ImageView ivShare,
      ImageView ivTitle, Guideline line1, Guideline line2, Guideline line3, Guideline line4,
      LinearLayout noDrawLayout, DiagramPolygonalLineView ropeDiagramView,
      RecyclerView rvAction, TextView speedBpmTv, NestedScrollView svScrollview,
      TextView timeBottom, NestCollapsingToolbarLayout toolbarLayout, TextView topTitle,
      TextView tvCourse, TextView tvKcal, TextView tvKcalAll, TextView tvKcalAllRope,
      TextView tvKcalAllUnit, TextView tvKcalAllUnitRope, TextView tvKcalUnit, TextView tvLevel,
      TextView tvLevelUnit, TextView tvLike, TextView tvNum, TextView tvNumRope, TextView tvNumUnit,
      TextView tvNumUnitRope, TextView tvShop, TextView tvTime, TextView tvTimeAll,
      TextView tvTimeAllRope, TextView tvTimeAllUnit, TextView tvTimeAllUnitRope,
      TextView tvTimeMotionRope, TextView tvTimeMotionUnitRope, TextView tvTimeUnit,
      TextView tvTitle, TextView tvUserName, TextView tvUserTime) {
    // The base constructor must run first; _localFieldCount sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionActual = actionActual;
    this.actionName = actionName;
    this.actionNumber = actionNumber;
    this.actionTarget = actionTarget;
    this.appbarlayout = appbarlayout;
    this.averageBpmTv = averageBpmTv;
    this.back = back;
    this.clContent = clContent;
    this.clContentRope = clContentRope;
    this.clLineChart = clLineChart;
    this.clShop = clShop;
    this.clTop = clTop;
    this.clWeekAction = clWeekAction;
    this.clWeekUnCon = clWeekUnCon;
    this.connectRope = connectRope;
    this.coordinator = coordinator;
    this.explainLayout = explainLayout;
    this.ivHead = ivHead;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.noDrawLayout = noDrawLayout;
    this.ropeDiagramView = ropeDiagramView;
    this.rvAction = rvAction;
    this.speedBpmTv = speedBpmTv;
    this.svScrollview = svScrollview;
    this.timeBottom = timeBottom;
    this.toolbarLayout = toolbarLayout;
    this.topTitle = topTitle;
    this.tvCourse = tvCourse;
    this.tvKcal = tvKcal;
    this.tvKcalAll = tvKcalAll;
    this.tvKcalAllRope = tvKcalAllRope;
    this.tvKcalAllUnit = tvKcalAllUnit;
    this.tvKcalAllUnitRope = tvKcalAllUnitRope;
    this.tvKcalUnit = tvKcalUnit;
    this.tvLevel = tvLevel;
    this.tvLevelUnit = tvLevelUnit;
    this.tvLike = tvLike;
    this.tvNum = tvNum;
    this.tvNumRope = tvNumRope;
    this.tvNumUnit = tvNumUnit;
    this.tvNumUnitRope = tvNumUnitRope;
    this.tvShop = tvShop;
    this.tvTime = tvTime;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeAllRope = tvTimeAllRope;
    this.tvTimeAllUnit = tvTimeAllUnit;
    this.tvTimeAllUnitRope = tvTimeAllUnitRope;
    this.tvTimeMotionRope = tvTimeMotionRope;
    this.tvTimeMotionUnitRope = tvTimeMotionUnitRope;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  /**
   * Left to the subclass, which decides how the bean is stored and when the views are refreshed;
   * null is accepted.
   */
  public abstract void setStatistics(@Nullable TwentyOneStatisticsBean statistics);

  /**
   * Returns the field itself with no copy, so changes made to the bean are seen by every holder of
   * the reference.
   */
  @Nullable
  public TwentyOneStatisticsBean getStatistics() {
    return mStatistics;
  }

  public abstract void setCourse(@Nullable CourseBean course);

  /**
   * Returns mCourse directly; null if no course has been assigned.
   */
  @Nullable
  public CourseBean getCourse() {
    return mCourse;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the new tree is added
   * to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTwentyOneStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that lets a caller pass its own binding component; this and the other
   * component-taking overload both inflate R.layout.activity_twenty_one_statistics through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityTwentyOneStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTwentyOneStatisticsBinding>inflateInternal(inflater, R.layout.activity_twenty_one_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityTwentyOneStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwentyOneStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTwentyOneStatisticsBinding>inflateInternal(inflater, R.layout.activity_twenty_one_statistics, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the view must be the root of a tree built from
   * activity_twenty_one_statistics.
   */
  public static ActivityTwentyOneStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwentyOneStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ActivityTwentyOneStatisticsBinding)bind(component, view, R.layout.activity_twenty_one_statistics);
  }
}

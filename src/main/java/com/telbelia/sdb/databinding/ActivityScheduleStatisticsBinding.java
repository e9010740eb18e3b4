/*
 * Holds a typed reference to each view of the schedule statistics layout, so callers use fields
 * instead of id lookups. An instance comes either from an inflate overload, which inflates
 * R.layout.activity_schedule_statistics, or from bind, which wraps an existing root. Both routes
 * reach ViewDataBinding, which creates the concrete subclass and passes each view to the protected
 * constructor. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated Object-component overloads. The fields are final and
 * are set once during construction.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

/**
 * Abstract because a subclass finds the views. This type only declares the fields and keeps the
 * references passed to its constructor.
 */
public abstract class ActivityScheduleStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clContentFeedback;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ConstraintLayout clRecordContent;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing. Code that moves
   * it changes where every view constrained to it sits.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverOverlay;

  @NonNull
  public final ImageView ivEasy;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivHard;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWeight;

  /**
   * rvRecord sits in the same layout as scrollView, a NestedScrollView. Any code that changes how
   * either one scrolls affects the other.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordWeight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * After the component, the root and the local field count, the parameters come in the same order
   * as the field declarations. Many neighbouring parameters are ImageView or TextView, so swapped
   * arguments compile but attach views to the wrong fields.
   */
  protected ActivityScheduleStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clAll,
      ConstraintLayout clContentFeedback, ConstraintLayout clFeedback, ConstraintLayout clLoad,
      ConstraintLayout clRecordContent, ConstraintLayout clTime, Guideline guideline12,
      ImageView ivCover, ImageView ivCoverOverlay, ImageView ivEasy, ImageView ivFeedback,
      ImageView ivGood, ImageView ivHard, ImageView ivHead, ImageView ivTime, ImageView ivWeight,
      RecyclerView rvRecord, NestedScrollView scrollView, ImageView share, TextView tvEasy,
      TextView tvFeedback, TextView tvFeedbackContent, TextView tvGood, TextView tvHard,
      TextView tvName, TextView tvOver, TextView tvRecord, TextView tvRecordContent,
      TextView tvRecordName, TextView tvRecordTime, TextView tvRecordWeight, TextView tvTime,
      TextView tvTimeUnit, TextView tvWeightUnit) {
    // ViewDataBinding stores the component and the root. _localFieldCount is the number of
    // observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clContentFeedback = clContentFeedback;
    this.clFeedback = clFeedback;
    this.clLoad = clLoad;
    this.clRecordContent = clRecordContent;
    this.clTime = clTime;
    this.guideline12 = guideline12;
    this.ivCover = ivCover;
    this.ivCoverOverlay = ivCoverOverlay;
    this.ivEasy = ivEasy;
    this.ivFeedback = ivFeedback;
    this.ivGood = ivGood;
    this.ivHard = ivHard;
    this.ivHead = ivHead;
    this.ivTime = ivTime;
    this.ivWeight = ivWeight;
    this.rvRecord = rvRecord;
    this.scrollView = scrollView;
    this.share = share;
    this.tvEasy = tvEasy;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvGood = tvGood;
    this.tvHard = tvHard;
    this.tvName = tvName;
    this.tvOver = tvOver;
    this.tvRecord = tvRecord;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordWeight = tvRecordWeight;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Inflates with the default component. root, when given, supplies layout parameters for the new
   * root view, and attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivityScheduleStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_schedule_statistics ties this binding to that one layout. The library
    // creates the matching binding and returns it typed as this class.
    return ViewDataBinding.<ActivityScheduleStatisticsBinding>inflateInternal(inflater, R.layout.activity_schedule_statistics, root, attachToRoot, component);
  }

  /**
   * Convenience for inflating without a parent. It runs through the component overload below.
   */
  @NonNull
  public static ActivityScheduleStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached. The caller must add the
    // returned root to a parent or window itself.
    return ViewDataBinding.<ActivityScheduleStatisticsBinding>inflateInternal(inflater, R.layout.activity_schedule_statistics, null, false, component);
  }

  /**
   * Wraps an already inflated root of activity_schedule_statistics instead of inflating again.
   */
  public static ActivityScheduleStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityScheduleStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding for the layout id, so the result is cast to this type.
    return (ActivityScheduleStatisticsBinding)bind(component, view, R.layout.activity_schedule_statistics);
  }
}

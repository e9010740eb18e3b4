/*
 * Holds typed references to the views of the statistics_dumbbell_time_barchartlayout resource, so
 * callers reach them without findViewById. An instance comes from inflate, which creates the view
 * tree from that layout, or from bind, which wraps a tree already inflated from it. Both paths
 * pass this layout id to ViewDataBinding's static helpers, which build the binding and hand each
 * view to the constructor. The current-prefixed fields and the pre- and per-prefixed fields form
 * two parallel groups of the same view types, each with its own DumbbellBarCharView and compare
 * ConstraintLayout. Every field is final, so it points to the same view for the binding's whole
 * life.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBarCharView;

public abstract class StatisticsDumbbellTimeBarchartlayoutBinding extends ViewDataBinding {
  @NonNull
  public final DumbbellBarCharView currentBarCharView;

  @NonNull
  public final ConstraintLayout currentCompareLayout;

  @NonNull
  public final TextView currentPeriodNumber;

  @NonNull
  public final TextView currentPeriodTv;

  @NonNull
  public final TextView currentPeriodTv2;

  @NonNull
  public final ImageFilterView currentTimeImg;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ImageView moodImg;

  @NonNull
  public final DumbbellBarCharView perBarCharView;

  @NonNull
  public final ConstraintLayout perCompareLayout;

  @NonNull
  public final TextView prePeriodNumber;

  @NonNull
  public final TextView prePeriodTv;

  @NonNull
  public final TextView prePeriodTv2;

  @NonNull
  public final ImageFilterView preTimeImg;

  @NonNull
  public final TextView preTimeTv;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stateTv2;

  @NonNull
  public final ConstraintLayout trainTimeLayout;

  @NonNull
  public final TextView trainTimeTv;

  @NonNull
  public final TextView trainTimeUnit;

  /**
   * Only subclasses can call this. They must pass each view in exactly this parameter order after
   * the three base arguments. _localFieldCount tells ViewDataBinding how many observable local
   * fields it must track for change callbacks.
   */
  protected StatisticsDumbbellTimeBarchartlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DumbbellBarCharView currentBarCharView,
      ConstraintLayout currentCompareLayout, TextView currentPeriodNumber, TextView currentPeriodTv,
      TextView currentPeriodTv2, ImageFilterView currentTimeImg, TextView currentTimeTv,
      TextView indexTv, ImageView moodImg, DumbbellBarCharView perBarCharView,
      ConstraintLayout perCompareLayout, TextView prePeriodNumber, TextView prePeriodTv,
      TextView prePeriodTv2, ImageFilterView preTimeImg, TextView preTimeTv, ImageView stateImg,
      TextView stateTv, TextView stateTv2, ConstraintLayout trainTimeLayout, TextView trainTimeTv,
      TextView trainTimeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentBarCharView = currentBarCharView;
    this.currentCompareLayout = currentCompareLayout;
    this.currentPeriodNumber = currentPeriodNumber;
    this.currentPeriodTv = currentPeriodTv;
    this.currentPeriodTv2 = currentPeriodTv2;
    this.currentTimeImg = currentTimeImg;
    this.currentTimeTv = currentTimeTv;
    this.indexTv = indexTv;
    this.moodImg = moodImg;
    this.perBarCharView = perBarCharView;
    this.perCompareLayout = perCompareLayout;
    this.prePeriodNumber = prePeriodNumber;
    this.prePeriodTv = prePeriodTv;
    this.prePeriodTv2 = prePeriodTv2;
    this.preTimeImg = preTimeImg;
    this.preTimeTv = preTimeTv;
    this.stateImg = stateImg;
    this.stateTv = stateTv;
    this.stateTv2 = stateTv2;
    this.trainTimeLayout = trainTimeLayout;
    this.trainTimeTv = trainTimeTv;
    this.trainTimeUnit = trainTimeUnit;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil, so callers need not supply
   * one. When attachToRoot is false, root only supplies layout parameters and the new tree is not
   * added to it.
   */
  @NonNull
  public static StatisticsDumbbellTimeBarchartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here with the same fixed layout resource, so the returned binding
   * always matches this class's fields.
   */
  @NonNull
  @Deprecated
  public static StatisticsDumbbellTimeBarchartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellTimeBarchartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_time_barchartlayout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the tree is detached and gets no layout
   * parameters from a parent until it is added to one.
   */
  @NonNull
  public static StatisticsDumbbellTimeBarchartlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsDumbbellTimeBarchartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellTimeBarchartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_time_barchartlayout, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from this same layout. The result of the
   * shared bind helper is cast to this type.
   */
  public static StatisticsDumbbellTimeBarchartlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsDumbbellTimeBarchartlayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StatisticsDumbbellTimeBarchartlayoutBinding)bind(component, view, R.layout.statistics_dumbbell_time_barchartlayout);
  }
}

/*
 * Holds the views of statistics_dumbbell_line_chartlayout: a ConstraintLayout, a
 * DumbbellLineChatView and three TextViews. Static factories create the binding by inflating
 * R.layout.statistics_dumbbell_line_chartlayout or by binding an existing root, always through a
 * ViewDataBinding helper. A subclass supplies the views to the constructor, so all five fields are
 * set before a factory returns.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellLineChatView;

@SuppressWarnings("unchecked")
public abstract class StatisticsDumbbellLineChartlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout discountChartLayout;

  /**
   * DumbbellLineChatView comes from this app's newstatistics views package and is only referenced
   * here.
   */
  @NonNull
  public final DumbbellLineChatView lineChar;

  @NonNull
  public final TextView part;

  @NonNull
  public final TextView partCapacity;

  @NonNull
  public final TextView partCapacityUnit;

  /**
   * The five views arrive from a subclass in this order, along with the number of observable
   * fields the base class should track.
   */
  protected StatisticsDumbbellLineChartlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout discountChartLayout, DumbbellLineChatView lineChar,
      TextView part, TextView partCapacity, TextView partCapacityUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountChartLayout = discountChartLayout;
    this.lineChar = lineChar;
    this.part = part;
    this.partCapacity = partCapacity;
    this.partCapacityUnit = partCapacityUnit;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only shapes the layout params.
   */
  @NonNull
  public static StatisticsDumbbellLineChartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the caller's component through unchanged.
   */
  @NonNull
  @Deprecated
  public static StatisticsDumbbellLineChartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellLineChartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_line_chartlayout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static StatisticsDumbbellLineChartlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false returns a detached root that the caller must add to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static StatisticsDumbbellLineChartlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellLineChartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_line_chartlayout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static StatisticsDumbbellLineChartlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result for this layout id; view should be that layout's root.
   */
  @Deprecated
  public static StatisticsDumbbellLineChartlayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StatisticsDumbbellLineChartlayoutBinding)bind(component, view, R.layout.statistics_dumbbell_line_chartlayout);
  }
}

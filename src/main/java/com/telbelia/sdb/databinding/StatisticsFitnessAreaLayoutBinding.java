/*
 * Holds typed references to the views of the statistics_fitness_area_layout resource. These are a
 * front and a back area view, a ConstraintLayout container, two guidelines, a RecyclerView, six
 * text views and five plain View fields. An instance comes from inflate, which creates the tree
 * from that layout, or from bind, which wraps a tree already inflated from it. Each path passes
 * this layout id to ViewDataBinding's static helpers. Every field is final and is set once in the
 * constructor, so the binding never swaps views.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.BackFitnessAreaView;
import com.cj.common.views.FrontFitnessAreaView;
import com.telbelia.sdb.R;

public abstract class StatisticsFitnessAreaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BackFitnessAreaView backArea;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final FrontFitnessAreaView frontArea;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, so these fields give
   * access to anchor positions rather than visible content.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaFrequency;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvRecoveryTime;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  /**
   * Subclasses must pass the views in this parameter order after the base arguments.
   * _localFieldCount is forwarded unchanged to ViewDataBinding for its observed-field bookkeeping.
   */
  protected StatisticsFitnessAreaLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackFitnessAreaView backArea, ConstraintLayout clArea,
      FrontFitnessAreaView frontArea, Guideline guideline1, Guideline guideline2, RecyclerView rv,
      TextView tvAfterTime, TextView tvArea, TextView tvAreaFrequency, TextView tvHigh,
      TextView tvLow, TextView tvRecoveryTime, View v1, View v2, View v3, View v4, View v5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArea = backArea;
    this.clArea = clArea;
    this.frontArea = frontArea;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.rv = rv;
    this.tvAfterTime = tvAfterTime;
    this.tvArea = tvArea;
    this.tvAreaFrequency = tvAreaFrequency;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvRecoveryTime = tvRecoveryTime;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload. With
   * attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static StatisticsFitnessAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsFitnessAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticsFitnessAreaLayoutBinding>inflateInternal(inflater, R.layout.statistics_fitness_area_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflate: there is no parent, and the default component is used.
   */
  @NonNull
  public static StatisticsFitnessAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticsFitnessAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsFitnessAreaLayoutBinding>inflateInternal(inflater, R.layout.statistics_fitness_area_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from statistics_fitness_area_layout, because the
   * shared helper is given that layout id.
   */
  public static StatisticsFitnessAreaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticsFitnessAreaLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StatisticsFitnessAreaLayoutBinding)bind(component, view, R.layout.statistics_fitness_area_layout);
  }
}

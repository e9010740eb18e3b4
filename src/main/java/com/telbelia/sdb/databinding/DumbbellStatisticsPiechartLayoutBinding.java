/*
 * Holds typed references to five views of the dumbbell_statistics_piechart_layout resource: an
 * ImageView, an AnimatedPieView, a RecyclerView, a LinearLayout and a TextView. inflate creates
 * the views from the resource, while bind wraps a view tree already inflated from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants that do the work. Callers read the public final fields, which are set once
 * in the constructor, instead of searching the tree by id.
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

import com.cj.common.views.pie.AnimatedPieView;
import com.telbelia.sdb.R;

public abstract class DumbbellStatisticsPiechartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendar;

  @NonNull
  public final AnimatedPieView pieChart;

  @NonNull
  public final RecyclerView sportstypeRy;

  @NonNull
  public final LinearLayout sysnStep;

  @NonNull
  public final TextView tips;

  /**
   * The view arguments are stored as passed, with no checks. _localFieldCount sizes the observer
   * array that ViewDataBinding keeps for observable fields.
   */
  protected DumbbellStatisticsPiechartLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView calendar, AnimatedPieView pieChart,
      RecyclerView sportstypeRy, LinearLayout sysnStep, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.pieChart = pieChart;
    this.sportstypeRy = sportstypeRy;
    this.sysnStep = sysnStep;
    this.tips = tips;
  }

  @NonNull
  public static DumbbellStatisticsPiechartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DumbbellStatisticsPiechartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below. inflateInternal inflates the layout by
    // its resource id and returns the binding built for it.
    return ViewDataBinding.<DumbbellStatisticsPiechartLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_statistics_piechart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DumbbellStatisticsPiechartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DumbbellStatisticsPiechartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: with a null root, the layout_ attributes on the layout's root element
    // are not turned into layout parameters by the inflater.
    return ViewDataBinding.<DumbbellStatisticsPiechartLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_statistics_piechart_layout, null, false, component);
  }

  public static DumbbellStatisticsPiechartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DumbbellStatisticsPiechartLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for dumbbell_statistics_piechart_layout, and the
    // cast narrows it to this type.
    return (DumbbellStatisticsPiechartLayoutBinding)bind(component, view, R.layout.dumbbell_statistics_piechart_layout);
  }
}

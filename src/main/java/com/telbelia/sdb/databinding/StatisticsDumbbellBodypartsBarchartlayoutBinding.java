/*
 * Provides typed access to the views of statistics_dumbbell_bodyparts_barchartlayout: a
 * DumbbellBarCharView, a ConstraintLayout, two ImageFilterViews and four TextViews. Static inflate
 * and bind methods reach ViewDataBinding with
 * R.layout.statistics_dumbbell_bodyparts_barchartlayout. The instance that comes back has every
 * field already set by its constructor. Each field is final, so code that draws the chart or fills
 * the labels reads these references directly and cannot swap in other views.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBarCharView;

@SuppressWarnings("unchecked")
public abstract class StatisticsDumbbellBodypartsBarchartlayoutBinding extends ViewDataBinding {
  /**
   * DumbbellBarCharView comes from this app's newstatistics views package; the binding only holds
   * the reference.
   */
  @NonNull
  public final DumbbellBarCharView barCharView;

  @NonNull
  public final ConstraintLayout columnarComparLayout;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so the subclass must cast to
   * that class and not to a plain ImageView.
   */
  @NonNull
  public final ImageFilterView currentDateImg;

  @NonNull
  public final TextView currentDateTv;

  @NonNull
  public final TextView groupsPartCapacityUnit;

  @NonNull
  public final TextView groupsPartCompar;

  @NonNull
  public final ImageFilterView preDateImg;

  @NonNull
  public final TextView preDateTv;

  /**
   * A subclass passes the eight views, already cast to these types, in this exact order together
   * with its local field count.
   */
  protected StatisticsDumbbellBodypartsBarchartlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DumbbellBarCharView barCharView, ConstraintLayout columnarComparLayout,
      ImageFilterView currentDateImg, TextView currentDateTv, TextView groupsPartCapacityUnit,
      TextView groupsPartCompar, ImageFilterView preDateImg, TextView preDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCharView = barCharView;
    this.columnarComparLayout = columnarComparLayout;
    this.currentDateImg = currentDateImg;
    this.currentDateTv = currentDateTv;
    this.groupsPartCapacityUnit = groupsPartCapacityUnit;
    this.groupsPartCompar = groupsPartCompar;
    this.preDateImg = preDateImg;
    this.preDateTv = preDateTv;
  }

  /**
   * Convenience overload using DataBindingUtil's default component, which is null unless one was
   * set. With attachToRoot true, the new root is added to root; otherwise root only gives layout
   * params.
   */
  @NonNull
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards an explicit component into inflateInternal.
   */
  @NonNull
  @Deprecated
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellBodypartsBarchartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_bodyparts_barchartlayout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false leave the root detached and without layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StatisticsDumbbellBodypartsBarchartlayoutBinding>inflateInternal(inflater, R.layout.statistics_dumbbell_bodyparts_barchartlayout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the base-class bind returns for this layout id; view is expected to be the layout's
   * root.
   */
  @Deprecated
  public static StatisticsDumbbellBodypartsBarchartlayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StatisticsDumbbellBodypartsBarchartlayoutBinding)bind(component, view, R.layout.statistics_dumbbell_bodyparts_barchartlayout);
  }
}

/*
 * Exposes the single DumbbellPieCharLayout view of the dumbbell_statistics_piechart_customlayout
 * resource, with static factories that either inflate that resource or wrap a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its deprecated twin. That twin calls inflateInternal or ViewDataBinding.bind with the layout
 * id, so every path meets in one call. Because the class is abstract, a subclass supplies the view
 * through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellPieCharLayout;

public abstract class DumbbellStatisticsPiechartCustomlayoutBinding extends ViewDataBinding {
  @NonNull
  public final DumbbellPieCharLayout pieChartLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. pieChartLayout is stored as given.
   */
  protected DumbbellStatisticsPiechartCustomlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DumbbellPieCharLayout pieChartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChartLayout = pieChartLayout;
  }

  @NonNull
  public static DumbbellStatisticsPiechartCustomlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, root only supplies layout parameters, as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DumbbellStatisticsPiechartCustomlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DumbbellStatisticsPiechartCustomlayoutBinding>inflateInternal(inflater, R.layout.dumbbell_statistics_piechart_customlayout, root, attachToRoot, component);
  }

  @NonNull
  public static DumbbellStatisticsPiechartCustomlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DumbbellStatisticsPiechartCustomlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned binding's root view is not
    // attached to any parent.
    return ViewDataBinding.<DumbbellStatisticsPiechartCustomlayoutBinding>inflateInternal(inflater, R.layout.dumbbell_statistics_piechart_customlayout, null, false, component);
  }

  public static DumbbellStatisticsPiechartCustomlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DumbbellStatisticsPiechartCustomlayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id, and the cast narrows its
    // general result to this type.
    return (DumbbellStatisticsPiechartCustomlayoutBinding)bind(component, view, R.layout.dumbbell_statistics_piechart_customlayout);
  }
}

/*
 * Declares the typed view holder for the statistic_layout layout. It holds five final view
 * references, including a FragmentContainerView, and provides static inflate and bind factories
 * that hand R.layout.statistic_layout to ViewDataBinding. It declares no bindable variables, so a
 * caller only inflates or binds it and then reads the fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telbelia.sdb.R;

public abstract class StatisticLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout statisticType;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final FragmentContainerView viewContainer;

  /**
   * Stores each view argument in the field of the same name, so subclasses must pass the views in
   * this order.
   */
  protected StatisticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ImageView share, RelativeLayout statisticType, TextView typeTv,
      FragmentContainerView viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.share = share;
    this.statisticType = statisticType;
    this.typeTv = typeTv;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static StatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.statistic_layout under root and returns the matching
    // binding.
    return ViewDataBinding.<StatisticLayoutBinding>inflateInternal(inflater, R.layout.statistic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticLayoutBinding>inflateInternal(inflater, R.layout.statistic_layout, null, false, component);
  }

  @NonNull
  public static StatisticLayoutBinding bind(@NonNull View view) {
    // Meant for a view already inflated from statistic_layout; the cast in the overload below
    // assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatisticLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatisticLayoutBinding)bind(component, view, R.layout.statistic_layout);
  }
}

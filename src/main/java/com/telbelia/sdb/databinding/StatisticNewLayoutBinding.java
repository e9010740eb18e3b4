/*
 * Exposes the views of statistic_new_layout as final fields: a FragmentContainerView, a
 * RadioGroup, two RadioButtons, an ImageView, a Space and a SlidingTabLayout. It also provides
 * static factories that inflate the layout or bind an existing root. Every factory passes
 * R.layout.statistic_new_layout to a ViewDataBinding helper. StatisticNewLayoutBindingImpl then
 * locates the views and fills the fields through the constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

@SuppressWarnings("unchecked")
public abstract class StatisticNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RadioButton rankId;

  @NonNull
  public final ImageView share;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space, so the subclass cast must
   * match that class.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final RadioButton sportId;

  @NonNull
  public final RadioGroup staticsGroup;

  @NonNull
  public final SlidingTabLayout tablayout;

  /**
   * Called by the subclass with the seven views in this order and a local field count of 0.
   */
  protected StatisticNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, RadioButton rankId, ImageView share, Space space,
      RadioButton sportId, RadioGroup staticsGroup, SlidingTabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rankId = rankId;
    this.share = share;
    this.space = space;
    this.sportId = sportId;
    this.staticsGroup = staticsGroup;
    this.tablayout = tablayout;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static StatisticNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards the caller's component unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static StatisticNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatisticNewLayoutBinding>inflateInternal(inflater, R.layout.statistic_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the returned root is detached and needs adding to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static StatisticNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StatisticNewLayoutBinding>inflateInternal(inflater, R.layout.statistic_new_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static StatisticNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result for R.layout.statistic_new_layout; view should be that layout's
   * root.
   */
  @Deprecated
  public static StatisticNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatisticNewLayoutBinding)bind(component, view, R.layout.statistic_new_layout);
  }
}

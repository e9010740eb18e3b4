/*
 * Exposes the FrameLayout fragmentContainer of the rope_statistics_layout layout. It offers the
 * usual ways to get a binding for it: inflating the layout with or without a parent, or binding a
 * root that was already inflated. Overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class RopeStatisticsLayoutBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes. The root LinearLayout is held only by the subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected RopeStatisticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static RopeStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the inflater, so a non-null root supplies layout
    // params for the inflated view.
    return ViewDataBinding.<RopeStatisticsLayoutBinding>inflateInternal(inflater, R.layout.rope_statistics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeStatisticsLayoutBinding>inflateInternal(inflater, R.layout.rope_statistics_layout, null, false, component);
  }

  public static RopeStatisticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeStatisticsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of rope_statistics_layout.
    return (RopeStatisticsLayoutBinding)bind(component, view, R.layout.rope_statistics_layout);
  }
}

/*
 * Base binding type for staticis_bicycle_layout. It exposes a FrameLayout and the binding of an
 * included common bar layout, which is itself a full binding rather than a plain view. Callers
 * obtain an instance by inflating through one of the overloads or by binding an existing view; the
 * overloads without a component pass DataBindingUtil's default component along.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.databinding.TongjiCommonBarBinding;
import com.telbelia.sdb.R;

public abstract class StaticisBicycleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bicycleContainer;

  /**
   * Holds the nested binding for the included bar, so its own views and bindings are reached
   * through it.
   */
  @NonNull
  public final TongjiCommonBarBinding commonBar;

  /**
   * Receives the FrameLayout and the included bar binding already resolved by the subclass, plus
   * the count of observed local fields.
   */
  protected StaticisBicycleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bicycleContainer, TongjiCommonBarBinding commonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bicycleContainer = bicycleContainer;
    this.commonBar = commonBar;
  }

  @NonNull
  public static StaticisBicycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form; attachToRoot decides whether the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisBicycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by id and returns the concrete binding registered for
    // it.
    return ViewDataBinding.<StaticisBicycleLayoutBinding>inflateInternal(inflater, R.layout.staticis_bicycle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticisBicycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisBicycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<StaticisBicycleLayoutBinding>inflateInternal(inflater, R.layout.staticis_bicycle_layout, null, false, component);
  }

  public static StaticisBicycleLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from staticis_bicycle_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticisBicycleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from staticis_bicycle_layout.
    return (StaticisBicycleLayoutBinding)bind(component, view, R.layout.staticis_bicycle_layout);
  }
}

/*
 * Binds the staticstics_total layout, exposing its single RecyclerView as totalRy, and provides
 * static inflate and bind entry points. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on, so every path reaches one library call carrying this
 * layout id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class StaticsticsTotalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView totalRy;

  /**
   * totalRy is set once here from the view the subclass looked up, and it never changes afterward.
   */
  protected StaticsticsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView totalRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalRy = totalRy;
  }

  @NonNull
  public static StaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; with attachToRoot true the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticsticsTotalBinding>inflateInternal(inflater, R.layout.staticstics_total, root, attachToRoot, component);
  }

  @NonNull
  public static StaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaticsticsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root element's layout params are ignored, and the caller adds
    // the view itself.
    return ViewDataBinding.<StaticsticsTotalBinding>inflateInternal(inflater, R.layout.staticstics_total, null, false, component);
  }

  public static StaticsticsTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsticsTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of staticstics_total, because the returned binding is
    // cast to this class.
    return (StaticsticsTotalBinding)bind(component, view, R.layout.staticstics_total);
  }
}

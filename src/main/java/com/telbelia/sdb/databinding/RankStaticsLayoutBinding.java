/*
 * Binding for rank_statics_layout, which exposes no child views and no variables, so the class
 * carries only the root view held by ViewDataBinding. What it provides are the static factories:
 * the inflate overloads create the layout with or without a parent, and bind wraps a view already
 * inflated from it. Each shorter form adds the default binding component.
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

public abstract class RankStaticsLayoutBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the observable slot count reach the base class, because there
   * are no view fields to fill.
   */
  protected RankStaticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RankStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<RankStaticsLayoutBinding>inflateInternal(inflater, R.layout.rank_statics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RankStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankStaticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form returns a detached root for the caller to place.
    return ViewDataBinding.<RankStaticsLayoutBinding>inflateInternal(inflater, R.layout.rank_statics_layout, null, false, component);
  }

  /**
   * Meant for a view inflated from rank_statics_layout, with the default component applied.
   */
  public static RankStaticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankStaticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankStaticsLayoutBinding)bind(component, view, R.layout.rank_statics_layout);
  }
}

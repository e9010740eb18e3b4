/*
 * Declares the typed holder for the rope_staticstic_dwm_layout layout, which exposes a
 * ConstraintLayout root, a RecyclerView and a SmartRefreshLayout as final fields. Callers get an
 * instance only through the static inflate and bind factories. Each factory passes
 * R.layout.rope_staticstic_dwm_layout to ViewDataBinding's inflateInternal or bind.
 * RopeStaticsticDwmLayoutBindingImpl finds the views and fills the fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class RopeStaticsticDwmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cole;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  /**
   * Fields are assigned once here from views the subclass has already found. _localFieldCount is
   * the number of observed fields this binding tracks, and the subclass passes 0.
   */
  protected RopeStaticsticDwmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cole, RecyclerView ry,
      SmartRefreshLayout smartRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cole = cole;
    this.ry = ry;
    this.smartRefreshView = smartRefreshView;
  }

  @NonNull
  public static RopeStaticsticDwmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStaticsticDwmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the new tree
    // is also added to it.
    return ViewDataBinding.<RopeStaticsticDwmLayoutBinding>inflateInternal(inflater, R.layout.rope_staticstic_dwm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeStaticsticDwmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeStaticsticDwmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RopeStaticsticDwmLayoutBinding>inflateInternal(inflater, R.layout.rope_staticstic_dwm_layout, null, false, component);
  }

  public static RopeStaticsticDwmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeStaticsticDwmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree of this layout that is already inflated instead of making a new one. The
    // base bind returns ViewDataBinding, hence the cast.
    return (RopeStaticsticDwmLayoutBinding)bind(component, view, R.layout.rope_staticstic_dwm_layout);
  }
}

/*
 * Typed binding for action_layout. It exposes two RecyclerViews, two ConstraintLayouts, a TextView
 * and the binding of another layout. The statusBar field is itself a CommonStatusBarBinding, so
 * that layout's views are reached through it rather than through fields here. Static inflate and
 * bind methods supply DataBindingUtil's default component when none is given and hand the work to
 * ViewDataBinding.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionDetailRy;

  @NonNull
  public final RecyclerView actionRy;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dealAction;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Holds a nested binding object, not a view: use its own fields to reach the status bar's views.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  /**
   * Same-typed parameters, the two RecyclerViews and the two ConstraintLayouts, must come in this
   * alphabetical order or they would swap silently.
   */
  protected ActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionDetailRy, RecyclerView actionRy, ConstraintLayout content,
      TextView dealAction, ConstraintLayout searchLayout, CommonStatusBarBinding statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDetailRy = actionDetailRy;
    this.actionRy = actionRy;
    this.content = content;
    this.dealAction = dealAction;
    this.searchLayout = searchLayout;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects action_layout, so the returned binding is that layout's
    // implementation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionLayoutBinding>inflateInternal(inflater, R.layout.action_layout, null, false, component);
  }

  public static ActionLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated action_layout root instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id resolves to this class's implementation.
    return (ActionLayoutBinding)bind(component, view, R.layout.action_layout);
  }
}

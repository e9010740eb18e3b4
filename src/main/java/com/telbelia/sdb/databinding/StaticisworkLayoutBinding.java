/*
 * Exposes the FragmentContainerView of staticiswork_layout as fragmentContainer. Every inflate
 * overload reaches inflateInternal with R.layout.staticiswork_layout, and every bind overload
 * reaches ViewDataBinding.bind with it. The shorter signatures supply
 * DataBindingUtil.getDefaultComponent() in place of a component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telbelia.sdb.R;

/**
 * Abstract, so instances are concrete subclasses; StaticisworkLayoutBindingImpl extends it and
 * supplies the rebinding logic.
 */
public abstract class StaticisworkLayoutBinding extends ViewDataBinding {

  @NonNull public final FragmentContainerView fragmentContainer;

  protected StaticisworkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static StaticisworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the component lets DataBindingUtil construct the concrete binding for this
    // layout id and return it already attached to the new views.
    return ViewDataBinding.<StaticisworkLayoutBinding>inflateInternal(inflater, R.layout.staticiswork_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticisworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<StaticisworkLayoutBinding>inflateInternal(inflater, R.layout.staticiswork_layout, null, false, component);
  }

  public static StaticisworkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticisworkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a staticiswork_layout tree.
    return (StaticisworkLayoutBinding)bind(component, view, R.layout.staticiswork_layout);
  }
}

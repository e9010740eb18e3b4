/*
 * Wraps the views of the staticisdumbbell_contain_layout resource, a ViewPager and a
 * MagicIndicator, in typed final fields. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts, which do the actual
 * work.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telbelia.lib_indicator.MagicIndicator;
import com.telbelia.sdb.R;

public abstract class StaticisdumbbellContainLayoutBinding extends ViewDataBinding {

  @NonNull public final ViewPager container;

  @NonNull public final MagicIndicator magicIndicator;

  /**
   * Both views are stored exactly as passed and never reassigned, so the caller must hand in the
   * views already located in the inflated tree; _localFieldCount goes straight to ViewDataBinding.
   */
  protected StaticisdumbbellContainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager container, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static StaticisdumbbellContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisdumbbellContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is left without a parent.
    return ViewDataBinding.<StaticisdumbbellContainLayoutBinding>inflateInternal(inflater, R.layout.staticisdumbbell_contain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticisdumbbellContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisdumbbellContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view gets no parent layout parameters; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<StaticisdumbbellContainLayoutBinding>inflateInternal(inflater, R.layout.staticisdumbbell_contain_layout, null, false, component);
  }

  public static StaticisdumbbellContainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticisdumbbellContainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from staticisdumbbell_contain_layout, because
    // the cast relies on DataBindingUtil returning the binding tied to that layout id.
    return (StaticisdumbbellContainLayoutBinding)bind(component, view, R.layout.staticisdumbbell_contain_layout);
  }
}

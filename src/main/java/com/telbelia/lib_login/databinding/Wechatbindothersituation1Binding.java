/*
 * Binds the wechatbindothersituation1 layout, which exposes no view fields; callers get only the
 * root view that ViewDataBinding holds. The static inflate and bind methods all pass
 * R.layout.wechatbindothersituation1 to ViewDataBinding, and Wechatbindothersituation1BindingImpl
 * is the subclass that builds the instance.
 */
package com.telbelia.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;

/**
 * Abstract holder for R.layout.wechatbindothersituation1. Its views carry no ids, so only the root is held.
 */
@SuppressWarnings("unchecked")
public abstract class Wechatbindothersituation1Binding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are needed, since there are no view fields to
   * set.
   */
  protected Wechatbindothersituation1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root supplies layout params even when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit
    // argument.
    return ViewDataBinding.<Wechatbindothersituation1Binding>inflateInternal(inflater, R.layout.wechatbindothersituation1, root, attachToRoot, component);
  }

  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<Wechatbindothersituation1Binding>inflateInternal(inflater, R.layout.wechatbindothersituation1, null, false, component);
  }

  public static Wechatbindothersituation1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wechatbindothersituation1Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from this layout, which makes the cast hold.
    return (Wechatbindothersituation1Binding)bind(component, view, R.layout.wechatbindothersituation1);
  }
}

/*
 * Declares the binding type for the create-custom-action layout, which exposes only the root view
 * and no named child views. The inflate overloads all end in inflateInternal with
 * R.layout.activity_fitness_create_custom_action, and the bind overloads wrap an existing view;
 * the short forms use DataBindingUtil's default component.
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

public abstract class ActivityFitnessCreateCustomActionBinding extends ViewDataBinding {
  /**
   * No view fields are declared, so a subclass passes only the component, root and
   * observable-field count.
   */
  protected ActivityFitnessCreateCustomActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFitnessCreateCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessCreateCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects which layout is inflated and which binding class is created.
    return ViewDataBinding.<ActivityFitnessCreateCustomActionBinding>inflateInternal(inflater, R.layout.activity_fitness_create_custom_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessCreateCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessCreateCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the inflated view without a parent.
    return ViewDataBinding.<ActivityFitnessCreateCustomActionBinding>inflateInternal(inflater, R.layout.activity_fitness_create_custom_action, null, false, component);
  }

  public static ActivityFitnessCreateCustomActionBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessCreateCustomActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding that matches this layout id, and the result is cast to this
    // type.
    return (ActivityFitnessCreateCustomActionBinding)bind(component, view, R.layout.activity_fitness_create_custom_action);
  }
}

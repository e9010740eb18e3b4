/*
 * Holds the single ChartHorRecyclerView of staticisdumbbell_layout in the final field dumbellRy.
 * Inflation and binding both resolve the same layout id. The non-deprecated entry points differ
 * from the deprecated ones only in supplying DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.ChartHorRecyclerView;
import com.telbelia.sdb.R;

public abstract class StaticisdumbbellLayoutBinding extends ViewDataBinding {

  @NonNull public final ChartHorRecyclerView dumbellRy;

  protected StaticisdumbbellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartHorRecyclerView dumbellRy) {
    // dumbellRy is assigned once here and is final, so if the RecyclerView is later replaced in
    // the view tree, this field still points at the original one.
    super(_bindingComponent, _root, _localFieldCount);
    this.dumbellRy = dumbellRy;
  }

  @NonNull
  public static StaticisdumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisdumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is delegated to DataBindingUtil through inflateInternal; whether the result is
    // attached to root follows LayoutInflater's attachToRoot rule.
    return ViewDataBinding.<StaticisdumbbellLayoutBinding>inflateInternal(inflater, R.layout.staticisdumbbell_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticisdumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisdumbbellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so a container's layout parameters are not applied until the caller
    // adds the root view somewhere.
    return ViewDataBinding.<StaticisdumbbellLayoutBinding>inflateInternal(inflater, R.layout.staticisdumbbell_layout, null, false, component);
  }

  public static StaticisdumbbellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticisdumbbellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from staticisdumbbell_layout yields this type; the result is cast
    // without a check.
    return (StaticisdumbbellLayoutBinding)bind(component, view, R.layout.staticisdumbbell_layout);
  }
}

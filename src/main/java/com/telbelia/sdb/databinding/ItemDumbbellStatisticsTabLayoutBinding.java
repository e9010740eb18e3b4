/*
 * Wraps item_dumbbell_statistics_tab_layout, exposing a tab label and a plain View indicator. Its
 * factories inflate the layout or bind an existing root through ViewDataBinding using that layout
 * id. Callers that leave out a component get DataBindingUtil's default one.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemDumbbellStatisticsTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTab;

  /**
   * Declared as a plain View, so without a cast only generic View operations such as visibility or
   * background apply.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Both child views are fixed at construction, and _localFieldCount goes to ViewDataBinding.
   */
  protected ItemDumbbellStatisticsTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTab, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTab = tvTab;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static ItemDumbbellStatisticsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attach flag controls whether parent receives the root at once, and a given parent also
    // supplies the root's layout parameters.
    return ViewDataBinding.<ItemDumbbellStatisticsTabLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_tab_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellStatisticsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach produce a detached root whose root-level layout attributes
    // are not applied.
    return ViewDataBinding.<ItemDumbbellStatisticsTabLayoutBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_tab_layout, null, false, component);
  }

  public static ItemDumbbellStatisticsTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellStatisticsTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id and then cast, so view must be the root of this
    // layout.
    return (ItemDumbbellStatisticsTabLayoutBinding)bind(component, view, R.layout.item_dumbbell_statistics_tab_layout);
  }
}

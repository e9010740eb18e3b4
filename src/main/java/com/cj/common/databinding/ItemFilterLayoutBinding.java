/*
 * Wraps item_filter_layout, which exposes a single TextView, tvCondition, and offers factories
 * that inflate the layout or bind a view built from it. The inflate paths reach
 * ViewDataBinding.inflateInternal with R.layout.item_filter_layout, and the bind path reaches
 * ViewDataBinding.bind with the same id. The one field is final and set once by the constructor.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class ItemFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCondition;

  /**
   * Stores the condition TextView found by the subclass; the field count is passed on unchanged.
   */
  protected ItemFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCondition = tvCondition;
  }

  /**
   * Forwards to the overload that takes a component, using the default one.
   */
  @NonNull
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterLayoutBinding>inflateInternal(inflater, R.layout.item_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; it inflates with no parent and does not attach, so the root has no parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterLayoutBinding>inflateInternal(inflater, R.layout.item_filter_layout, null, false, component);
  }

  public static ItemFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind that takes an explicit component.
   */
  @Deprecated
  public static ItemFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFilterLayoutBinding)bind(component, view, R.layout.item_filter_layout);
  }
}

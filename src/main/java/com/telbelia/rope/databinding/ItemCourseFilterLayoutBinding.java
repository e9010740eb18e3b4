/*
 * Gives typed access to the two views of item_course_filter_layout: a state ImageView and an item
 * TextView. The static inflate methods inflate that layout, and the bind methods attach to a view
 * already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then forward to the component versions. Those end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_course_filter_layout.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ItemCourseFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvItem;

  /**
   * Both views are stored in final fields and never reassigned. A subclass passes ivState before
   * tvItem.
   */
  protected ItemCourseFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivState, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemCourseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root may be null and only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseFilterLayoutBinding>inflateInternal(inflater, R.layout.item_course_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseFilterLayoutBinding>inflateInternal(inflater, R.layout.item_course_filter_layout, null, false, component);
  }

  public static ItemCourseFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_course_filter_layout. The cast assumes the base bind
    // returned this binding type.
    return (ItemCourseFilterLayoutBinding)bind(component, view, R.layout.item_course_filter_layout);
  }
}

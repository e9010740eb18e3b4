/*
 * Gives code typed access to the five views of the rope_item_grade_layout layout: three text views
 * and two image views, one named itemBg. Every inflate and bind overload passes
 * R.layout.rope_item_grade_layout to the data binding library. The library constructs the concrete
 * subclass, which supplies the views to the protected constructor in parameter order.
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

public abstract class RopeItemGradeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView genderBottomTv;

  @NonNull
  public final TextView genderCenterTv;

  @NonNull
  public final TextView gradeLevel;

  @NonNull
  public final ImageView imgHonour;

  @NonNull
  public final ImageView itemBg;

  /**
   * Views are stored as passed. Since three parameters are TextView and two ImageView, a wrong
   * order in the caller would compile and silently misassign fields.
   */
  protected RopeItemGradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderBottomTv, TextView genderCenterTv, TextView gradeLevel, ImageView imgHonour,
      ImageView itemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderBottomTv = genderBottomTv;
    this.genderCenterTv = genderCenterTv;
    this.gradeLevel = gradeLevel;
    this.imgHonour = imgHonour;
    this.itemBg = itemBg;
  }

  /**
   * Default-component shortcut. attachToRoot controls whether the new item view is added to root
   * or only measured against it.
   */
  @NonNull
  public static RopeItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component overload. It inflates and binds in one call to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RopeItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeItemGradeLayoutBinding>inflateInternal(inflater, R.layout.rope_item_grade_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the inflated view has no parent, so its layout_ attributes wait until it is
   * added to one.
   */
  @Deprecated
  @NonNull
  public static RopeItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeItemGradeLayoutBinding>inflateInternal(inflater, R.layout.rope_item_grade_layout, null, false, component);
  }

  /**
   * Wraps an existing item view instead of inflating a new one.
   */
  public static RopeItemGradeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeItemGradeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rope_item_grade_layout.
    return (RopeItemGradeLayoutBinding)bind(component, view, R.layout.rope_item_grade_layout);
  }
}

/*
 * Gives typed access to the five views of item_course_list: a Guideline, a course image and three
 * text views. The static inflate overloads inflate that layout, and the bind overloads attach to a
 * view already inflated from it. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent(). All of them then end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_course_list.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order: guideline7, ivCourse, tvActivity, tvContent,
   * tvTitle. Each is stored in a final field.
   */
  protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline7, ImageView ivCourse, TextView tvActivity, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline7 = guideline7;
    this.ivCourse = ivCourse;
    this.tvActivity = tvActivity;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, null, false, component);
  }

  public static ItemCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_course_list. The cast assumes the base bind created this
    // binding type for that id.
    return (ItemCourseListBinding)bind(component, view, R.layout.item_course_list);
  }
}

/*
 * Exposes the course image, title and content views of the item_live_course_list layout as final
 * fields, and offers the ways to get them. The inflate overloads build a new tree from that
 * layout, and the bind overloads wrap an existing one. The overloads without a component argument
 * pass the default binding component into the deprecated ones, which do the work through
 * ViewDataBinding.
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

public abstract class ItemLiveCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, after they have found the three views in the tree.
   */
  protected ItemLiveCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourse, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourse = ivCourse;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemLiveCourseListBinding>inflateInternal(inflater, R.layout.item_live_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<ItemLiveCourseListBinding>inflateInternal(inflater, R.layout.item_live_course_list, null, false, component);
  }

  public static ItemLiveCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_live_course_list for the cast to succeed.
    return (ItemLiveCourseListBinding)bind(component, view, R.layout.item_live_course_list);
  }
}

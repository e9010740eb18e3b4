package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

/**
 * Auto-generated class wrapping an item_twenty_one_day_course_head.xml layout file.
 */
public abstract class ItemTwentyOneDayCourseHeadBinding extends ViewDataBinding {

  /**
   * Final fields fixed at construction, one per view that has an id in
   * item_twenty_one_day_course_head.
   */
  public final TextView tvHead;

  public final View view;

  /**
   * Arguments come as tvHead, then view. In the Impl's array, view is slot 1 and tvHead is slot 2,
   * so the Impl must pass bindings[2] first.
   */
  protected ItemTwentyOneDayCourseHeadBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView tvHead, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHead = tvHead;
    this.view = view;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent
   * is true), or else simply an object that provides a set of LayoutParams values for root of the
   * returned hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static ItemTwentyOneDayCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTwentyOneDayCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast is valid only because the layout id passed is this binding's own layout. Any other
    // id would yield a different binding class.
    return (ItemTwentyOneDayCourseHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_twenty_one_day_course_head, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static ItemTwentyOneDayCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTwentyOneDayCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false attaches nothing, and the root gets no parent LayoutParams.
    return (ItemTwentyOneDayCourseHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_twenty_one_day_course_head, null, false, bindingComponent);
  }

  /**
   * @param view The view hierarchy that should be bound to a generated ViewDataBinding subclass.
   * @return A ViewDataBinding subclass binding to view if the <code>view</code>
   * parameter was tagged with a layout and <code>null</code> otherwise.
   */
  @Nullable
  public static ItemTwentyOneDayCourseHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @Nullable
  public static ItemTwentyOneDayCourseHeadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Yields null when the view has no layout tag. The cast lets null through, so the result must
    // be checked.
    return (ItemTwentyOneDayCourseHeadBinding)bind(bindingComponent, view, R.layout.item_twenty_one_day_course_head);
  }
}

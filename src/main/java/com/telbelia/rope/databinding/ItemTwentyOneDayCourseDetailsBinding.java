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

/**
 * Auto-generated class wrapping an item_twenty_one_day_course_details.xml layout file.
 */
public abstract class ItemTwentyOneDayCourseDetailsBinding extends ViewDataBinding {

  /**
   * Each field is final and set once by the constructor, so it stays tied to the view found when
   * this binding was built.
   */
  public final ImageView ivCourseDetails;

  public final TextView tvRestTime;

  public final TextView tvTime;

  public final TextView tvType;

  /**
   * Views arrive in field order, which is alphabetical. Three of them are TextViews, so swapping
   * two of those still compiles but puts the wrong view in a field.
   */
  protected ItemTwentyOneDayCourseDetailsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView ivCourseDetails, TextView tvRestTime, TextView tvTime,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseDetails = ivCourseDetails;
    this.tvRestTime = tvRestTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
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
  public static ItemTwentyOneDayCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component from DataBindingUtil, so callers never have to pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTwentyOneDayCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds only because the layout id given here is this binding's own layout.
    // inflateInternal builds the binding class that belongs to that id.
    return (ItemTwentyOneDayCourseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_twenty_one_day_course_details, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The root view of the inflated hierarchy.
   */
  @NonNull
  public static ItemTwentyOneDayCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTwentyOneDayCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root gets no parent LayoutParams. The caller supplies them
    // when the view is added.
    return (ItemTwentyOneDayCourseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_twenty_one_day_course_details, null, false, bindingComponent);
  }

  /**
   * @param view The view hierarchy that should be bound to a generated ViewDataBinding subclass.
   * @return A ViewDataBinding subclass binding to view if the <code>view</code>
   * parameter was tagged with a layout and <code>null</code> otherwise.
   */
  @Nullable
  public static ItemTwentyOneDayCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @Nullable
  public static ItemTwentyOneDayCourseDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns null when the view has no layout tag. The cast of null still succeeds, so callers
    // must check the result.
    return (ItemTwentyOneDayCourseDetailsBinding)bind(bindingComponent, view, R.layout.item_twenty_one_day_course_details);
  }
}

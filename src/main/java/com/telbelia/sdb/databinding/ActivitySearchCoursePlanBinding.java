/*
 * Holds typed references to the views of the course-plan search screen, including the search
 * field, its icons, the course list and the bottom bar with the selection count and next action. A
 * binding comes from a static inflate method, which inflates R.layout.activity_search_course_plan,
 * or from bind, which wraps a view tree already inflated from that layout. The constructor stores
 * each resolved view in a final public field that never changes afterwards, and a subclass
 * supplies those views.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActivitySearchCoursePlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectNumber;

  /**
   * Parameters follow alphabetical field order. A subclass must match it exactly, because the
   * three ConstraintLayouts, the two ImageViews and the three TextViews could be swapped without
   * any type error.
   */
  protected ActivitySearchCoursePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clSearch,
      ConstraintLayout clTop, EditText etSearch, ImageView ivClear, ImageView ivSearch,
      RecyclerView rvCourse, TextView tvCancel, TextView tvNext, TextView tvSelectNumber) {
    // Passes the component, the root and the count of observed local fields to ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rvCourse = rvCourse;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSelectNumber = tvSelectNumber;
  }

  /**
   * Inflates without a parent, so no container layout params apply. It delegates with
   * DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static ActivitySearchCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent when the root needs its layout params. attachToRoot true also adds the inflated
   * tree to that parent.
   */
  @NonNull
  public static ActivitySearchCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding.inflateInternal with the fixed layout id, which inflates the layout and
   * returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchCoursePlanBinding>inflateInternal(inflater, R.layout.activity_search_course_plan, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchCoursePlanBinding>inflateInternal(inflater, R.layout.activity_search_course_plan, null, false, component);
  }

  /**
   * Wraps an already-inflated activity_search_course_plan view tree using the default component.
   */
  public static ActivitySearchCoursePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCoursePlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here must be the view's own layout, because the superclass bind chooses
    // the binding class by that id before this cast.
    return (ActivitySearchCoursePlanBinding)bind(component, view, R.layout.activity_search_course_plan);
  }
}

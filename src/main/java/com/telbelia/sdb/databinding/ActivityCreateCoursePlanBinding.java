/*
 * Holds final references to the four views with ids in the activity_create_course_plan layout, and
 * offers static methods that inflate that layout or bind an existing view tree to it. The
 * overloads that take no component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work through ViewDataBinding. ActivityCreateCoursePlanBindingImpl builds
 * the concrete instance and fills these fields in its constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityCreateCoursePlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCourse;

  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * Each view is assigned once and the fields are final, so the references stay fixed for the life
   * of the binding. The argument order must match the casts of bindings[1] to bindings[4] in
   * ActivityCreateCoursePlanBindingImpl.
   */
  protected ActivityCreateCoursePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView rvCourse, android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.rvCourse = rvCourse;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityCreateCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_create_course_plan with the caller's parent. When attachToRoot is
    // false, root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityCreateCoursePlanBinding>inflateInternal(inflater, R.layout.activity_create_course_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must attach it.
    return ViewDataBinding.<ActivityCreateCoursePlanBinding>inflateInternal(inflater, R.layout.activity_create_course_plan, null, false, component);
  }

  public static ActivityCreateCoursePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCoursePlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateCoursePlanBinding)bind(component, view, R.layout.activity_create_course_plan);
  }
}

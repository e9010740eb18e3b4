/*
 * Wraps the fragment_course_main_new layout and exposes a single LinearLayout field. Instances
 * come from the inflate overloads, which pass R.layout.fragment_course_main_new to
 * ViewDataBinding.inflateInternal, or from bind on an existing root view. A concrete subclass
 * supplies the view through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class FragmentCourseMainNewBinding extends ViewDataBinding {
  public final LinearLayout layout;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and keeps the single
   * view.
   */
  protected FragmentCourseMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static FragmentCourseMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent (null if none was set) and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached and root only supplies layout params.
    return ViewDataBinding.<FragmentCourseMainNewBinding>inflateInternal(inflater, R.layout.fragment_course_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentCourseMainNewBinding>inflateInternal(inflater, R.layout.fragment_course_main_new, null, false, component);
  }

  public static FragmentCourseMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_course_main_new and casts the binding to this type.
    return (FragmentCourseMainNewBinding)bind(component, view, R.layout.fragment_course_main_new);
  }
}

/*
 * Declares typed handles for the views of R.layout.fragment_course_list and static entry points
 * that create them. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads wrap a view that was already inflated from it. A concrete subclass
 * locates the views and passes them to the protected constructor, which stores each one once in a
 * public final field.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class FragmentCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCondition;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvSelectCondition;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  /**
   * Called by the concrete binding after it has located every view. The views are stored as given,
   * and _localFieldCount is passed up for observable-field tracking.
   */
  protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCondition, SmartRefreshLayout refresh, RecyclerView rv,
      RecyclerView rvCondition, RecyclerView rvSelectCondition, TextView tvConfirm,
      TextView tvReset, View vBg, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCondition = clCondition;
    this.refresh = refresh;
    this.rv = rv;
    this.rvCondition = rvCondition;
    this.rvSelectCondition = rvSelectCondition;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root gets no parent to resolve
    // its layout_ attributes against until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, null, false, component);
  }

  public static FragmentCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_course_list inflation. The result is cast to this
    // type.
    return (FragmentCourseListBinding)bind(component, view, R.layout.fragment_course_list);
  }
}

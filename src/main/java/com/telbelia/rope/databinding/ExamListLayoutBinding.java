/*
 * Holds the views of the exam_list_layout layout: a RecyclerView, a SmartRefreshLayout and the
 * binding of an included title layout. The class also offers static inflate and bind entry points.
 * The title is exposed as a child binding, not a bare view, so callers reach its views through
 * that object. Every inflate overload ends in inflateInternal with the exam_list_layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class ExamListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView examListRy;

  @NonNull
  public final SmartRefreshLayout examRefresh;

  @NonNull
  public final IncludeTitleBinding titleContainer;

  /**
   * titleContainer is the binding of the included title layout, so the concrete class can register
   * it as a child binding. _localFieldCount is how many observable fields that class watches.
   */
  protected ExamListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView examListRy, SmartRefreshLayout examRefresh, IncludeTitleBinding titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examListRy = examListRy;
    this.examRefresh = examRefresh;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root provides the layout params. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ExamListLayoutBinding>inflateInternal(inflater, R.layout.exam_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no layout params come from a container.
    return ViewDataBinding.<ExamListLayoutBinding>inflateInternal(inflater, R.layout.exam_list_layout, null, false, component);
  }

  public static ExamListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from exam_list_layout, because the lookup is keyed
    // by that layout id.
    return (ExamListLayoutBinding)bind(component, view, R.layout.exam_list_layout);
  }
}

/*
 * Holds typed handles for an ImageView, a SlidingTabLayout and a ViewPager2 from
 * R.layout.fragment_course_main, plus static factories that inflate that layout or wrap an already
 * inflated view. A subclass locates the views and passes them to the protected constructor. Every
 * factory ends in inflateInternal or bind with the same layout id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.rope.R;

public abstract class FragmentCourseMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stores the three views the subclass found. This parameter order is what the subclass's casts
   * must follow.
   */
  protected FragmentCourseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScreen, SlidingTabLayout tab, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScreen = ivScreen;
    this.tab = tab;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseMainBinding>inflateInternal(inflater, R.layout.fragment_course_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attaches nothing, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentCourseMainBinding>inflateInternal(inflater, R.layout.fragment_course_main, null, false, component);
  }

  public static FragmentCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_course_main. The result is cast to this type.
    return (FragmentCourseMainBinding)bind(component, view, R.layout.fragment_course_main);
  }
}

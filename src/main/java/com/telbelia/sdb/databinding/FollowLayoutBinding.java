/*
 * Exposes a page made of an included title bar (followBar), a SlidingTabLayout and a ViewPager2
 * from the follow_layout resource. FollowLayoutBindingImpl fills these fields from its slot table,
 * and the static inflate and bind overloads return that instance typed as this class. The
 * overloads without a component argument resolve the default DataBindingComponent and then fall
 * through to the ones that take it.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.databinding.CommonTitleBinding;
import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.telbelia.sdb.R;

public abstract class FollowLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding of an included layout rather than a View; the title bar's own views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitleBinding followBar;

  @NonNull
  public final SlidingTabLayout projectItem;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The subclass passes 1 as _localFieldCount so that slot 0 can observe followBar for changes.
   */
  protected FollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding followBar, SlidingTabLayout projectItem, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBar = followBar;
    this.projectItem = projectItem;
    this.vp2 = vp2;
  }

  @NonNull
  public static FollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.follow_layout picks the layout; the returned object is the subclass built for that
    // layout.
    return ViewDataBinding.<FollowLayoutBinding>inflateInternal(inflater, R.layout.follow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root view gets no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<FollowLayoutBinding>inflateInternal(inflater, R.layout.follow_layout, null, false, component);
  }

  public static FollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of follow_layout, because the layout id decides which binding
    // class is built for it.
    return (FollowLayoutBinding)bind(component, view, R.layout.follow_layout);
  }
}

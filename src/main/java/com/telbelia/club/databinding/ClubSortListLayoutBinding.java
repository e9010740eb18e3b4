/*
 * Typed holder for the views of club_sort_list_layout: a title text, a create image, a TabLayout,
 * a divider view and a ViewPager2. Instances come only from the static inflate and bind methods,
 * which funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.club_sort_list_layout. Data binding picks the concrete subclass registered for that
 * layout id. Each view reference is final and fixed by the constructor.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubSortListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubMainTitle;

  /**
   * Tab strip paired with vp2; tab and page positions have to be linked by the caller, since no
   * link is set up here.
   */
  @NonNull
  public final TabLayout clubSortTabLayout;

  @NonNull
  public final View clubSpiltView;

  @NonNull
  public final ImageView createClub;

  @NonNull
  public final ViewPager2 vp2;

  protected ClubSortListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clubMainTitle, TabLayout clubSortTabLayout, View clubSpiltView,
      ImageView createClub, ViewPager2 vp2) {
    // The superclass keeps the root and the component; _localFieldCount is the number of
    // observable fields watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clubMainTitle = clubMainTitle;
    this.clubSortTabLayout = clubSortTabLayout;
    this.clubSpiltView = clubSpiltView;
    this.createClub = createClub;
    this.vp2 = vp2;
  }

  @NonNull
  public static ClubSortListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubSortListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's LayoutParams.
    return ViewDataBinding.<ClubSortListLayoutBinding>inflateInternal(inflater, R.layout.club_sort_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubSortListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubSortListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes go unresolved and the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<ClubSortListLayoutBinding>inflateInternal(inflater, R.layout.club_sort_list_layout, null, false, component);
  }

  public static ClubSortListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubSortListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated club_sort_list_layout, because the layout id given
    // here picks the binding class.
    return (ClubSortListLayoutBinding)bind(component, view, R.layout.club_sort_list_layout);
  }
}

package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.RecyclerviewViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

/**
 * Binding for R.layout.club_list_layout. It holds a RecyclerviewViewPager2 and a
 * SmartRefreshLayout, both fixed after construction.
 */
public abstract class ClubListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerviewViewPager2 allRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Only stores the two views passed in by the subclass.
   */
  protected ClubListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewViewPager2 allRy, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRy = allRy;
    this.refresh = refresh;
  }

  @NonNull
  public static ClubListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the returned root is already a child of root.
    return ViewDataBinding.<ClubListLayoutBinding>inflateInternal(inflater, R.layout.club_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned with no parent; the caller must attach it.
    return ViewDataBinding.<ClubListLayoutBinding>inflateInternal(inflater, R.layout.club_list_layout, null, false, component);
  }

  @NonNull
  public static ClubListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Rejects any view that is not the root of a data-bound club_list_layout.
    return (ClubListLayoutBinding)bind(component, view, R.layout.club_list_layout);
  }
}

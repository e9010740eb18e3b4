/*
 * Exposes the club_list_title_layout resource: a RecyclerView, a SmartRefreshLayout and a nested
 * binding for an included club_common_status_bar layout. Static factories inflate the layout or
 * bind to a view already inflated from it. Because listTitle is itself a binding, the included
 * layout's views are reached through it rather than through this class. Convenience overloads
 * supply the default component and forward to deprecated overloads, which pass the layout id to
 * the data binding library.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.club.R;

public abstract class ClubListTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allRy;

  /**
   * Holds the binding of the included layout. The concrete subclass forwards invalidation, pending
   * checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final ClubCommonStatusBarBinding listTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The nested binding sits between the two views, so a subclass must keep this order:
   * RecyclerView, nested binding, SmartRefreshLayout.
   */
  protected ClubListTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allRy, ClubCommonStatusBarBinding listTitle, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRy = allRy;
    this.listTitle = listTitle;
    this.refresh = refresh;
  }

  @NonNull
  public static ClubListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClubListTitleLayoutBinding>inflateInternal(inflater, R.layout.club_list_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form, but with no parent and no attaching.
    return ViewDataBinding.<ClubListTitleLayoutBinding>inflateInternal(inflater, R.layout.club_list_title_layout, null, false, component);
  }

  @NonNull
  public static ClubListTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubListTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from club_list_title_layout.
    return (ClubListTitleLayoutBinding)bind(component, view, R.layout.club_list_title_layout);
  }
}

/*
 * Gives typed access to four views of find_people_layout: changeImg, changeUsers, refreshLayout
 * and the SlideConflictRecyclerView ry. Static inflate and bind methods create the binding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated variants,
 * which do the work through inflateInternal or ViewDataBinding.bind with
 * R.layout.find_people_layout. The fields are final and set once by the protected constructor,
 * which a subclass calls with views taken from the inflated tree.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.SlideConflictRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FindPeopleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeImg;

  @NonNull
  public final TextView changeUsers;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlideConflictRecyclerView ry;

  /**
   * Sets up ViewDataBinding with the component, root and local field count, then stores each view
   * as passed, with no null checks.
   */
  protected FindPeopleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeImg, TextView changeUsers, SmartRefreshLayout refreshLayout,
      SlideConflictRecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeImg = changeImg;
    this.changeUsers = changeUsers;
    this.refreshLayout = refreshLayout;
    this.ry = ry;
  }

  @NonNull
  public static FindPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the new views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindPeopleLayoutBinding>inflateInternal(inflater, R.layout.find_people_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FindPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // adds it to a container.
    return ViewDataBinding.<FindPeopleLayoutBinding>inflateInternal(inflater, R.layout.find_people_layout, null, false, component);
  }

  public static FindPeopleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPeopleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind for R.layout.find_people_layout to this
    // type.
    return (FindPeopleLayoutBinding)bind(component, view, R.layout.find_people_layout);
  }
}

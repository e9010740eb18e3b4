/*
 * Gives typed access to the fans_layout views: a SmartRefreshLayout, a RecyclerView and the
 * CommonTitleBinding of the included title layout. The title's own views are reached through
 * titleLayout rather than as fields here. Static inflate and bind methods create the binding. The
 * methods without a component forward DataBindingUtil.getDefaultComponent() to deprecated variants
 * that call inflateInternal or bind with R.layout.fans_layout.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.databinding.CommonTitleBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout fansRefreshLayout;

  @NonNull
  public final RecyclerView fansRy;

  /**
   * A binding object, not a view: it is the included layout's own binding, and its root sits
   * inside this layout's tree.
   */
  @NonNull
  public final CommonTitleBinding titleLayout;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the three arguments are stored as
   * given.
   */
  protected FansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout fansRefreshLayout, RecyclerView fansRy, CommonTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansRefreshLayout = fansRefreshLayout;
    this.fansRy = fansRy;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FansLayoutBinding>inflateInternal(inflater, R.layout.fans_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root, so the caller must add it
    // to a container.
    return ViewDataBinding.<FansLayoutBinding>inflateInternal(inflater, R.layout.fans_layout, null, false, component);
  }

  public static FansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind for R.layout.fans_layout to this type.
    return (FansLayoutBinding)bind(component, view, R.layout.fans_layout);
  }
}

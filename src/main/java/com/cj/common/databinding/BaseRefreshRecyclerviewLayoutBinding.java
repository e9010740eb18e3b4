/*
 * Exposes the two views of the base_refresh_recyclerview_layout resource, a SmartRefreshLayout and
 * a RecyclerView, as typed final fields. Instances come only from the static inflate and bind
 * factories, which hand the layout id to ViewDataBinding so the data binding library builds the
 * concrete subclass and fills both fields. The overloads without a component argument forward to
 * the deprecated ones with the default component, so all paths end in the same two library calls.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters are positional in field-name order; swapping them would not compile, as the types
   * differ.
   */
  protected BaseRefreshRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static BaseRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both inflate paths share one library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<BaseRefreshRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.base_refresh_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<BaseRefreshRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.base_refresh_recyclerview_layout, null, false, component);
  }

  public static BaseRefreshRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRefreshRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout or the cast fails.
    return (BaseRefreshRecyclerviewLayoutBinding)bind(component, view, R.layout.base_refresh_recyclerview_layout);
  }
}

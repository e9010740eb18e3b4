/*
 * Exposes the four views of the bottom_recyclerview_layout resource as final fields: a load-more
 * footer, a RecyclerView, a SmartRefreshLayout and a title. Its static factories either inflate
 * that layout or attach to a view tree already inflated from it. Every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, so the data binding library
 * picks the concrete subclass that fills the fields.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;
import com.cj.common.views.LoadMoreFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BottomRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreFooter footer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the views already cast, and _localFieldCount, the number of observable
   * fields it tracks, goes on to ViewDataBinding.
   */
  protected BottomRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadMoreFooter footer, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @NonNull
  public static BottomRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, so this overload serves when no custom
    // DataBindingComponent is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<BottomRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.bottom_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<BottomRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.bottom_recyclerview_layout, null, false, component);
  }

  public static BottomRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from bottom_recyclerview_layout, since bind
    // maps its children by that layout id.
    return (BottomRecyclerviewLayoutBinding)bind(component, view, R.layout.bottom_recyclerview_layout);
  }
}

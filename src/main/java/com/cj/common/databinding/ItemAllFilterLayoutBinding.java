/*
 * Exposes a RecyclerView and a title TextView from item_all_filter_layout, together with factories
 * that inflate that layout or bind an existing tree. Each inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.item_all_filter_layout. The bind path casts the
 * result of ViewDataBinding.bind for the same id. The two fields are final and set only by the
 * constructor a subclass calls.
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

public abstract class ItemAllFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * rvFilter and tvTitle are stored exactly as the subclass located them.
   */
  protected ItemAllFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
    this.tvTitle = tvTitle;
  }

  /**
   * The usual entry for list item views: pass the parent ViewGroup with attachToRoot false so
   * layout params come from the parent while the adapter attaches the view.
   */
  @NonNull
  public static ItemAllFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllFilterLayoutBinding>inflateInternal(inflater, R.layout.item_all_filter_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root gets no parent layout params; within a RecyclerView, the
   * overload that takes a parent is the one that supplies them.
   */
  @NonNull
  public static ItemAllFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllFilterLayoutBinding>inflateInternal(inflater, R.layout.item_all_filter_layout, null, false, component);
  }

  public static ItemAllFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; it lets a caller supply an explicit component in place of the default one.
   */
  @Deprecated
  public static ItemAllFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAllFilterLayoutBinding)bind(component, view, R.layout.item_all_filter_layout);
  }
}

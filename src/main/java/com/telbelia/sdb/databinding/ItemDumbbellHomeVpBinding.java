/*
 * Wraps the item_dumbbell_home_vp layout, whose only exposed view is the RecyclerView rv, and
 * builds the binding by inflating that layout or by binding to an existing root. Each convenience
 * overload forwards to one that takes a component, which calls into ViewDataBinding with the
 * layout id.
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

import com.telbelia.sdb.R;

public abstract class ItemDumbbellHomeVpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected ItemDumbbellHomeVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list view is stored as given, and nothing here sets an adapter or layout manager on rv.
    this.rv = rv;
  }

  @NonNull
  public static ItemDumbbellHomeVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellHomeVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent at once, while false keeps
    // the root detached but still lets it take layout parameters from parent.
    return ViewDataBinding.<ItemDumbbellHomeVpBinding>inflateInternal(inflater, R.layout.item_dumbbell_home_vp, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellHomeVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellHomeVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDumbbellHomeVpBinding>inflateInternal(inflater, R.layout.item_dumbbell_home_vp, null, false, component);
  }

  public static ItemDumbbellHomeVpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellHomeVpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_dumbbell_home_vp, since the result is cast to this
    // binding type.
    return (ItemDumbbellHomeVpBinding)bind(component, view, R.layout.item_dumbbell_home_vp);
  }
}

/*
 * Gives typed access to two views of alib_action_item_ry_layout: a plain View named chooseView and
 * a RecyclerView. The inflate overloads create the tree and binding at once, while bind wraps one
 * already built; all of them resolve through ViewDataBinding helpers keyed by this layout's id.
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

public abstract class AlibActionItemRyLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View chooseView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores both views in final fields that cannot change after construction; _localFieldCount is
   * passed straight to the base class.
   */
  protected AlibActionItemRyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View chooseView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseView = chooseView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AlibActionItemRyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemRyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The id passed decides which binding is built and must belong to this type.
    return ViewDataBinding.<AlibActionItemRyLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_ry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlibActionItemRyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemRyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree is not attached and the top view's XML layout_ attributes are
    // not applied.
    return ViewDataBinding.<AlibActionItemRyLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_ry_layout, null, false, component);
  }

  public static AlibActionItemRyLayoutBinding bind(@NonNull View view) {
    // The view must be the top view of alib_action_item_ry_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlibActionItemRyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns a general binding, which is cast to this type.
    return (AlibActionItemRyLayoutBinding)bind(component, view, R.layout.alib_action_item_ry_layout);
  }
}

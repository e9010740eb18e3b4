/*
 * Supplies the inflate and bind entry points for the actionlist_new_only_video_layout resource and
 * exposes no view fields, as no views in it are looked up by id. Each inflate overload ends in
 * inflateInternal with that layout's id, and each bind overload ends in the library's bind lookup
 * for it. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActionlistNewOnlyVideoLayoutBinding extends ViewDataBinding {
  protected ActionlistNewOnlyVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActionlistNewOnlyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the layout is added to root; a non-null root also supplies layout
    // params while inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionlistNewOnlyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionlistNewOnlyVideoLayoutBinding>inflateInternal(inflater, R.layout.actionlist_new_only_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionlistNewOnlyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionlistNewOnlyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the layout detached, with no parent layout params on
    // its root.
    return ViewDataBinding.<ActionlistNewOnlyVideoLayoutBinding>inflateInternal(inflater, R.layout.actionlist_new_only_video_layout, null, false, component);
  }

  public static ActionlistNewOnlyVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionlistNewOnlyVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view was inflated from actionlist_new_only_video_layout before casting.
    return (ActionlistNewOnlyVideoLayoutBinding)bind(component, view, R.layout.actionlist_new_only_video_layout);
  }
}

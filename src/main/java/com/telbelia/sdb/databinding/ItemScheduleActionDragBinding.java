/*
 * Gives typed access to two views of the item_schedule_action_drag resource: a Fresco
 * SimpleDraweeView and a TextView. The inflate overloads create new view trees and bind wraps
 * existing ones. Each goes through ViewDataBinding, which hands the located views to the protected
 * constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telbelia.sdb.R;

public abstract class ItemScheduleActionDragBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView loads its image through Fresco, so Fresco must be initialized before this
   * layout is inflated, or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView ivPlay;

  @NonNull
  public final TextView tvName;

  protected ItemScheduleActionDragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivPlay, TextView tvName) {
    // _localFieldCount goes to the base class, which sizes its observable-field listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemScheduleActionDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleActionDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. Pass false when the
    // parent will add the view itself.
    return ViewDataBinding.<ItemScheduleActionDragBinding>inflateInternal(inflater, R.layout.item_schedule_action_drag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleActionDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleActionDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleActionDragBinding>inflateInternal(inflater, R.layout.item_schedule_action_drag, null, false, component);
  }

  public static ItemScheduleActionDragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleActionDragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleActionDragBinding)bind(component, view, R.layout.item_schedule_action_drag);
  }
}

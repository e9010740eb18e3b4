/*
 * Gives typed access to the views of the activity_dragon_dialog layout. It holds three final view
 * fields, which a concrete subclass fills in through the protected constructor. Static factories
 * either inflate the layout or attach to a view tree that already exists. Each inflate overload
 * ends in ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind,
 * all with this layout's id. DataBindingUtil's default component is used whenever the caller gives
 * none.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ActivityDragonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  /**
   * The views arrive already resolved, so the fields can be final and are never reassigned.
   * _localFieldCount passes unchanged to the base class.
   */
  protected ActivityDragonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, ImageView ivAd, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ActivityDragonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDragonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDragonDialogBinding>inflateInternal(inflater, R.layout.activity_dragon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDragonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to inflate into, the delegate passes a null root and attachToRoot false, so
    // the new view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDragonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDragonDialogBinding>inflateInternal(inflater, R.layout.activity_dragon_dialog, null, false, component);
  }

  public static ActivityDragonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDragonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_dragon_dialog.
    return (ActivityDragonDialogBinding)bind(component, view, R.layout.activity_dragon_dialog);
  }
}

/*
 * Gives typed access to the six child views of the item_device layout. It creates the binding
 * either by inflating that layout or by attaching to a root view inflated elsewhere. The
 * four-argument inflate, the two-argument inflate and the two-argument bind do the work through
 * ViewDataBinding, and the shorter overloads only add DataBindingUtil's default component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final TextView deviceRope;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView typeTv;

  /**
   * Subclasses locate the child views and pass them in, and _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImg, ConstraintLayout deviceLayout, TextView deviceRope,
      LinearLayout nameLayout, TextView state, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImg = deviceImg;
    this.deviceLayout = deviceLayout;
    this.deviceRope = deviceRope;
    this.nameLayout = nameLayout;
    this.state = state;
    this.typeTv = typeTv;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was last set on DataBindingUtil, and it is null if none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root gets no layout parameters from any
    // container, so the caller must add it to a parent itself.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}

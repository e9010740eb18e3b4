/*
 * Binds device_temp_layout and keeps references to an ImageView named checkBox, a TextView named
 * deviceMac and a LinearLayoutCompat named itemContent. Static factories inflate that layout
 * through ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind.
 * The short overloads pass DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared, so all state lives in the views themselves.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class DeviceTempLayoutBinding extends ViewDataBinding {
  /**
   * Declared as an ImageView, not a compound button, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final LinearLayoutCompat itemContent;

  protected DeviceTempLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, TextView deviceMac, LinearLayoutCompat itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.deviceMac = deviceMac;
    this.itemContent = itemContent;
  }

  @NonNull
  public static DeviceTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root is used only to produce layout parameters
    // for the inflated root view.
    return ViewDataBinding.<DeviceTempLayoutBinding>inflateInternal(inflater, R.layout.device_temp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, root-level layout parameters are not applied, and the caller attaches
    // the returned root.
    return ViewDataBinding.<DeviceTempLayoutBinding>inflateInternal(inflater, R.layout.device_temp_layout, null, false, component);
  }

  public static DeviceTempLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceTempLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, with the layout id tying it to device_temp_layout.
    return (DeviceTempLayoutBinding)bind(component, view, R.layout.device_temp_layout);
  }
}

/*
 * Wraps the rope_offline_callback_layout resource, exposing two Buttons, a RecyclerView and a
 * title TextView as final fields. It declares no bindable variables, so a caller inflates or binds
 * it and then works with the widgets directly. All the static inflate and bind overloads pass the
 * same layout id to the ViewDataBinding base class, either building a new tree or wrapping an
 * existing one.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

public abstract class RopeOfflineCallbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button giveUpBtn;

  @NonNull
  public final RecyclerView offlineRy;

  @NonNull
  public final TextView ropeOfflineTitleTv;

  @NonNull
  public final Button sureBtn;

  /**
   * Takes the widgets found in the inflated tree in field order. The superclass receives the
   * component, the root and the observable field count.
   */
  protected RopeOfflineCallbackLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button giveUpBtn, RecyclerView offlineRy, TextView ropeOfflineTitleTv,
      Button sureBtn) {
    // Runs before the final fields are set, as Java requires for a superclass constructor call.
    super(_bindingComponent, _root, _localFieldCount);
    this.giveUpBtn = giveUpBtn;
    this.offlineRy = offlineRy;
    this.ropeOfflineTitleTv = ropeOfflineTitleTv;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static RopeOfflineCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeOfflineCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeOfflineCallbackLayoutBinding>inflateInternal(inflater, R.layout.rope_offline_callback_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeOfflineCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeOfflineCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeOfflineCallbackLayoutBinding>inflateInternal(inflater, R.layout.rope_offline_callback_layout, null, false, component);
  }

  public static RopeOfflineCallbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeOfflineCallbackLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RopeOfflineCallbackLayoutBinding)bind(component, view, R.layout.rope_offline_callback_layout);
  }
}

/*
 * Exposes the views of the rope_staticstic_offline_layout resource as typed fields, and offers
 * static factories that either inflate that layout or attach to a view that already holds it. Each
 * inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling. Every entry style therefore ends in one
 * call, ViewDataBinding.inflateInternal or bind, that names the layout id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;

/**
 * Holds only the view references it is given; dirty tracking and rebinding are done by the Impl
 * subclass below.
 */
public abstract class RopeStaticsticOfflineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ropeOfflineRy;

  @NonNull
  public final IncludeTitleBinding titleLayout;

  /**
   * Both references are set once here and never reassigned; _localFieldCount tells the base class
   * how many observable slots to reserve.
   */
  protected RopeStaticsticOfflineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ropeOfflineRy, IncludeTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ropeOfflineRy = ropeOfflineRy;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RopeStaticsticOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeStaticsticOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeStaticsticOfflineLayoutBinding>inflateInternal(inflater, R.layout.rope_staticstic_offline_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeStaticsticOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeStaticsticOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout params are not applied
    // and the caller must add the returned root view itself.
    return ViewDataBinding.<RopeStaticsticOfflineLayoutBinding>inflateInternal(inflater, R.layout.rope_staticstic_offline_layout, null, false, component);
  }

  public static RopeStaticsticOfflineLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this same layout; the cast in the overload below assumes the
    // binding found for that layout id is this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeStaticsticOfflineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RopeStaticsticOfflineLayoutBinding)bind(component, view, R.layout.rope_staticstic_offline_layout);
  }
}

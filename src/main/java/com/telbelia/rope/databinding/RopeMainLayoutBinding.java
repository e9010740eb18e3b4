/*
 * Binds the rope_main_layout resource. It holds a RecyclerView, two TextViews, two
 * ConstraintLayouts, a plain View, a SmartRefreshLayout and a TimeClassicsHeader, plus one
 * bindable RopeDeviceManager. Instances come from the static inflate or bind methods, and all of
 * them pass the same layout id to the ViewDataBinding base class. setRopeManager is abstract and
 * left to a concrete subclass, while getRopeManager reads the stored field.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.TimeClassicsHeader;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.R;

public abstract class RopeMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actRy;

  @NonNull
  public final TextView bindRope;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ConstraintLayout noBindRopePage;

  @NonNull
  public final View replaceView;

  @NonNull
  public final ConstraintLayout ropeLayout;

  @NonNull
  public final SmartRefreshLayout ropeMainRefresh;

  @NonNull
  public final TimeClassicsHeader timeClassicsHeader;

  /**
   * Bindable property behind getRopeManager. It stays null until setRopeManager stores a manager,
   * so layout expressions have to tolerate a null value.
   */
  @Bindable
  protected RopeDeviceManager mRopeManager;

  /**
   * Each argument is a widget already located in the inflated tree. The order matches the field
   * list, and the base class receives the component, the root view and the observable field count.
   */
  protected RopeMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actRy, TextView bindRope, TextView learnMore, ConstraintLayout noBindRopePage,
      View replaceView, ConstraintLayout ropeLayout, SmartRefreshLayout ropeMainRefresh,
      TimeClassicsHeader timeClassicsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actRy = actRy;
    this.bindRope = bindRope;
    this.learnMore = learnMore;
    this.noBindRopePage = noBindRopePage;
    this.replaceView = replaceView;
    this.ropeLayout = ropeLayout;
    this.ropeMainRefresh = ropeMainRefresh;
    this.timeClassicsHeader = timeClassicsHeader;
  }

  /**
   * Abstract here. The concrete binding stores the manager and triggers a rebind of the
   * expressions that depend on it.
   */
  public abstract void setRopeManager(@Nullable RopeDeviceManager ropeManager);

  @Nullable
  public RopeDeviceManager getRopeManager() {
    return mRopeManager;
  }

  @NonNull
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeMainLayoutBinding>inflateInternal(inflater, R.layout.rope_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeMainLayoutBinding>inflateInternal(inflater, R.layout.rope_main_layout, null, false, component);
  }

  /**
   * For a rope_main_layout tree that is already inflated; it creates no new views.
   */
  public static RopeMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RopeMainLayoutBinding)bind(component, view, R.layout.rope_main_layout);
  }
}

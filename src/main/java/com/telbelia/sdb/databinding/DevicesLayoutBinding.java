/*
 * Holds the views of devices_layout, including a button, two RelativeLayout sections and several
 * TextViews, together with three bindable values: two nullable strings and a boolean. The getters
 * return the protected fields directly. The setters are abstract, so a concrete subclass decides
 * how storing a value updates the views. The static inflate and bind overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.devices_layout, and supply
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class DevicesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button addMoreDevice;

  @NonNull
  public final TextView balanceStateTv;

  @NonNull
  public final RelativeLayout deviceBalance;

  @NonNull
  public final RelativeLayout deviceBluetootk;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView deviceTypeBluetook;

  @NonNull
  public final TextView dumbellState;

  /**
   * Nullable: it stays null until an implementation of setBalanceState stores a value, and
   * getBalanceState returns it as is.
   */
  @Bindable
  protected String mBalanceState;

  /**
   * Set only through the abstract setDumbbellState, and null until that happens.
   */
  @Bindable
  protected String mDumbbellState;

  /**
   * A primitive boolean, so it starts false and, unlike the two strings, can never be null.
   */
  @Bindable
  protected boolean mIsShow;

  protected DevicesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addMoreDevice, TextView balanceStateTv, RelativeLayout deviceBalance,
      RelativeLayout deviceBluetootk, TextView deviceType, TextView deviceTypeBluetook,
      TextView dumbellState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreDevice = addMoreDevice;
    this.balanceStateTv = balanceStateTv;
    this.deviceBalance = deviceBalance;
    this.deviceBluetootk = deviceBluetootk;
    this.deviceType = deviceType;
    this.deviceTypeBluetook = deviceTypeBluetook;
    this.dumbellState = dumbellState;
  }

  public abstract void setBalanceState(@Nullable String BalanceState);

  @Nullable
  public String getBalanceState() {
    return mBalanceState;
  }

  public abstract void setDumbbellState(@Nullable String DumbbellState);

  @Nullable
  public String getDumbbellState() {
    return mDumbbellState;
  }

  public abstract void setIsShow(boolean IsShow);

  public boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static DevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters for the
    // inflated tree.
    return ViewDataBinding.<DevicesLayoutBinding>inflateInternal(inflater, R.layout.devices_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<DevicesLayoutBinding>inflateInternal(inflater, R.layout.devices_layout, null, false, component);
  }

  public static DevicesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on the view when there is one; otherwise it maps the view
    // tree of devices_layout.
    return (DevicesLayoutBinding)bind(component, view, R.layout.devices_layout);
  }
}

/*
 * Declares the typed views of the balance_device_detail layout together with two bindable values,
 * a nullable String and a boolean. A subclass implements their setters so that changing a value
 * updates the views. The getters read the protected fields directly, so they return whatever the
 * latest setter call stored. statusBar is not a view but the nested binding of an included layout,
 * and the implementing class keeps it in step with this one. The static inflate and bind overloads
 * without a component forward DataBindingUtil's default component to their deprecated twins.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class BalanceDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickConnect;

  @NonNull
  public final RelativeLayout deviceBanbenLayout;

  @NonNull
  public final RelativeLayout deviceDianliangLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout deviceNameLayout;

  @NonNull
  public final TextView devicePower;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final ConstraintLayout deviceStateLayout;

  @NonNull
  public final RelativeLayout deviceXinghaoLayout;

  @NonNull
  public final TextView edition;

  @NonNull
  public final TextView fixEdition;

  @NonNull
  public final TextView fixName;

  @NonNull
  public final TextView fixPower;

  @NonNull
  public final TextView fixState;

  /**
   * A child binding rather than a View: its own views are reached through its fields, and the
   * implementing class invalidates and executes it together with this binding.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final Button unbindBalance;

  @Bindable
  protected String mConnect;

  @Bindable
  protected boolean mIsBound;

  /**
   * Each argument must arrive in parameter order. There are nine TextView and four RelativeLayout
   * parameters, so a swap compiles but binds the wrong view.
   */
  protected BalanceDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickConnect, RelativeLayout deviceBanbenLayout,
      RelativeLayout deviceDianliangLayout, TextView deviceName, RelativeLayout deviceNameLayout,
      TextView devicePower, TextView deviceState, ConstraintLayout deviceStateLayout,
      RelativeLayout deviceXinghaoLayout, TextView edition, TextView fixEdition, TextView fixName,
      TextView fixPower, TextView fixState, CommonStatusBarBinding statusBar, Button unbindBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickConnect = clickConnect;
    this.deviceBanbenLayout = deviceBanbenLayout;
    this.deviceDianliangLayout = deviceDianliangLayout;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.devicePower = devicePower;
    this.deviceState = deviceState;
    this.deviceStateLayout = deviceStateLayout;
    this.deviceXinghaoLayout = deviceXinghaoLayout;
    this.edition = edition;
    this.fixEdition = fixEdition;
    this.fixName = fixName;
    this.fixPower = fixPower;
    this.fixState = fixState;
    this.statusBar = statusBar;
    this.unbindBalance = unbindBalance;
  }

  /**
   * Abstract so the implementing class can record which value changed before it schedules a
   * rebind.
   */
  public abstract void setConnect(@Nullable String Connect);

  public abstract void setIsBound(boolean IsBound);

  /**
   * Returns the stored field rather than anything read from the views, so it can differ from the
   * screen until the pending rebind runs.
   */
  public boolean getIsBound() {
    return mIsBound;
  }

  @Nullable
  public String getConnect() {
    return mConnect;
  }

  @NonNull
  public static BalanceDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.balance_device_detail and returns the binding for its
    // root, typed by the explicit type argument.
    return ViewDataBinding.<BalanceDeviceDetailBinding>inflateInternal(inflater, R.layout.balance_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BalanceDeviceDetailBinding>inflateInternal(inflater, R.layout.balance_device_detail, null, false, component);
  }

  public static BalanceDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (BalanceDeviceDetailBinding)bind(component, view, R.layout.balance_device_detail);
  }
}

/*
 * Typed binding for account_security_layout. It holds nineteen final view references plus two
 * bindable variables: a boolean state and an AccountSecurityViewMedel data object. The setters are
 * abstract, so every write goes through the implementation, which records a dirty bit and
 * schedules a rebind. The getters here just read the protected fields. Static inflate and bind
 * methods either inflate the resource or attach to an existing view, and use DataBindingUtil's
 * default component when none is passed.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel;

public abstract class AccountSecurityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView asTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView changepasswordbtn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View fixLine;

  @NonNull
  public final View fixLineBand;

  @NonNull
  public final ImageView ivCancelUser;

  @NonNull
  public final Button logout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout onBandLayout;

  @NonNull
  public final Switch onlyBand;

  @NonNull
  public final View qqFixLine;

  @NonNull
  public final RelativeLayout qqLayout;

  @NonNull
  public final Switch qqOnlyBand;

  @NonNull
  public final View titleLine;

  @NonNull
  public final View weiboFixLine;

  @NonNull
  public final RelativeLayout weiboOnBandLayout;

  @NonNull
  public final Switch weiboOnlyBand;

  /**
   * Written only through setState, which also notifies the state's property id. It stays false
   * until the first call.
   */
  @Bindable
  protected boolean mState;

  /**
   * Null until setData is called. In that case the implementation reads the email as null, treats
   * it as empty, and shows onBandLayout and fixLineBand.
   */
  @Bindable
  protected AccountSecurityViewMedel mData;

  /**
   * Parameters arrive in alphabetical field order, and same-typed neighbours would swap silently
   * if reordered: three Switches, three RelativeLayouts, two ConstraintLayouts and several plain
   * Views. The implementation passes _localFieldCount 1, which reserves one observer slot for the
   * data object's userClient LiveData.
   */
  protected AccountSecurityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView asTitle, ImageView back, TextView changePassword, TextView changepasswordbtn,
      ConstraintLayout cl, View fixLine, View fixLineBand, ImageView ivCancelUser, Button logout,
      ConstraintLayout mainLayout, RelativeLayout onBandLayout, Switch onlyBand, View qqFixLine,
      RelativeLayout qqLayout, Switch qqOnlyBand, View titleLine, View weiboFixLine,
      RelativeLayout weiboOnBandLayout, Switch weiboOnlyBand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asTitle = asTitle;
    this.back = back;
    this.changePassword = changePassword;
    this.changepasswordbtn = changepasswordbtn;
    this.cl = cl;
    this.fixLine = fixLine;
    this.fixLineBand = fixLineBand;
    this.ivCancelUser = ivCancelUser;
    this.logout = logout;
    this.mainLayout = mainLayout;
    this.onBandLayout = onBandLayout;
    this.onlyBand = onlyBand;
    this.qqFixLine = qqFixLine;
    this.qqLayout = qqLayout;
    this.qqOnlyBand = qqOnlyBand;
    this.titleLine = titleLine;
    this.weiboFixLine = weiboFixLine;
    this.weiboOnBandLayout = weiboOnBandLayout;
    this.weiboOnlyBand = weiboOnlyBand;
  }

  /**
   * Abstract so the subclass can set the checked-state dirty bit and request a rebind. Assigning
   * mState directly would leave the onlyBand switch unchanged.
   */
  public abstract void setState(boolean state);

  /**
   * Returns the last value passed to setState, or false before any call.
   */
  public boolean getState() {
    return this.mState;
  }

  /**
   * Replacing the data object moves the LiveData observation onto the new object's userClient on
   * the next rebind.
   */
  public abstract void setData(AccountSecurityViewMedel data);

  /**
   * Returns whatever setData last stored, or null before the first call.
   */
  public AccountSecurityViewMedel getData() {
    return this.mData;
  }

  @NonNull
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects account_security_layout, so the returned binding is its implementation
    // with both variables unset.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_security_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountSecurityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountSecurityLayoutBinding>inflateInternal(inflater, R.layout.account_security_layout, null, false, component);
  }

  public static AccountSecurityLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated account_security_layout root instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountSecurityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because this layout id resolves to this class's implementation.
    return (AccountSecurityLayoutBinding)bind(component, view, R.layout.account_security_layout);
  }
}

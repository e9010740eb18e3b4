/*
 * Holds final references to five views of the item_withdrawal_amount layout, two
 * ConstraintLayouts, two TextViews and a plain View, and offers static factories that inflate the
 * layout or bind a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default one and delegate to the deprecated forms, which pass the layout id to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemWithdrawalAmountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemAmount;

  @NonNull
  public final ConstraintLayout clItemWallet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * The paired ConstraintLayout and TextView parameters share types, so a swapped argument order
   * still compiles but fills the wrong field.
   */
  protected ItemWithdrawalAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemAmount, ConstraintLayout clItemWallet,
      TextView tvMoney, TextView tvMoneyUnit, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemAmount = clItemAmount;
    this.clItemWallet = clItemWallet;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and false yield a root attached to no view group.
    return ViewDataBinding.<ItemWithdrawalAmountBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount, null, false, component);
  }

  @NonNull
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemWithdrawalAmountBinding>inflateInternal(inflater, R.layout.item_withdrawal_amount, parent, attachToParent, component);
  }

  public static ItemWithdrawalAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawalAmountBinding bind(@NonNull View view, Object component) {
    // Obtains the binding for view under this layout id and narrows it to this type.
    return (ItemWithdrawalAmountBinding)bind(component, view, R.layout.item_withdrawal_amount);
  }
}

/*
 * Gives typed access to the five views of dialog_wallet_withdrawal_confirm, an avatar ImageView
 * and four TextViews, and static factories that produce the binding. The inflate overloads create
 * the view tree from R.layout.dialog_wallet_withdrawal_confirm through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that was inflated earlier.
 * The public fields are final and are filled only by the protected constructor, so a caller reads
 * them and never assigns them.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogWalletWithdrawalConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view arguments arrive in the subclass's chosen order and are copied as given; a view of
   * another type in the layout would fail at the subclass's cast, not here.
   */
  protected DialogWalletWithdrawalConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserHead, TextView tvCancel, TextView tvConfirm,
      TextView tvMoney, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvUserName = tvUserName;
  }

  /**
   * The three-argument form forwards the default component; whether the tree joins root is decided
   * by attachToRoot.
   */
  @NonNull
  public static DialogWalletWithdrawalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes an explicit component in place of the process-wide default.
   */
  @NonNull
  @Deprecated
  public static DialogWalletWithdrawalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWalletWithdrawalConfirmBinding>inflateInternal(inflater, R.layout.dialog_wallet_withdrawal_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWalletWithdrawalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletWithdrawalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent supplied, the inflated root carries no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<DialogWalletWithdrawalConfirmBinding>inflateInternal(inflater, R.layout.dialog_wallet_withdrawal_confirm, null, false, component);
  }

  /**
   * Use this when the view tree exists already, for example from setContentView or an earlier
   * inflation.
   */
  public static DialogWalletWithdrawalConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWalletWithdrawalConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWalletWithdrawalConfirmBinding)bind(component, view, R.layout.dialog_wallet_withdrawal_confirm);
  }
}

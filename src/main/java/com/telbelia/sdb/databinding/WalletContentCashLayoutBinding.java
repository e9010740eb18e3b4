/*
 * Holds final references to seven views of the wallet_content_cash_layout resource and gives
 * static entry points that either inflate that layout or wrap a copy that is already inflated.
 * Every factory ends in ViewDataBinding, which finds the views and builds the concrete subclass.
 * So the fields are only read here and are never looked up. Callers reach the root through
 * getRoot() and the views through these fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class WalletContentCashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View customMoneyLine;

  @NonNull
  public final EditText customMoneyTv;

  @NonNull
  public final NoPaddingTextView fixMoneyTv;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final TextView tvHowMany;

  @NonNull
  public final View vLine;

  /**
   * Protected on an abstract class, so only a concrete subclass calls it; _localFieldCount goes
   * unchanged to ViewDataBinding and each view is stored once in its final field.
   */
  protected WalletContentCashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View customMoneyLine, EditText customMoneyTv, NoPaddingTextView fixMoneyTv,
      ImageView ivWechat, RecyclerView rvWallet, TextView tvHowMany, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customMoneyLine = customMoneyLine;
    this.customMoneyTv = customMoneyTv;
    this.fixMoneyTv = fixMoneyTv;
    this.ivWechat = ivWechat;
    this.rvWallet = rvWallet;
    this.tvHowMany = tvHowMany;
    this.vLine = vLine;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null unless one was registered through
   * setDefaultComponent, and defers to the four-argument overload.
   */
  @NonNull
  public static WalletContentCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletContentCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with
    // attachToRoot false, root only supplies layout parameters for the new root view.
    return ViewDataBinding.<WalletContentCashLayoutBinding>inflateInternal(inflater, R.layout.wallet_content_cash_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletContentCashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletContentCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes from the XML are dropped and whoever
    // adds the view supplies its layout parameters.
    return ViewDataBinding.<WalletContentCashLayoutBinding>inflateInternal(inflater, R.layout.wallet_content_cash_layout, null, false, component);
  }

  public static WalletContentCashLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletContentCashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is cast, so the view passed in is expected to be
    // the root of wallet_content_cash_layout.
    return (WalletContentCashLayoutBinding)bind(component, view, R.layout.wallet_content_cash_layout);
  }
}

/*
 * Gives typed access to five views of wallet_content_giftmoney_layout, among them an EditText and
 * a TextView named submit, plus static factories. Calls run from the overloads without a component
 * to the deprecated ones that take one. They then go into ViewDataBinding, which inflates or binds
 * the layout and creates the concrete subclass that fills these fields.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class WalletContentGiftmoneyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View customMoneyLine;

  @NonNull
  public final EditText customMoneyTv;

  @NonNull
  public final NoPaddingTextView fixMoneyTv;

  /**
   * submit is a TextView and has no click handling here; any action on it is wired by the code
   * that holds the binding.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final View vLine;

  /**
   * Parameters follow the field order; customMoneyLine and vLine are both plain View, so swapping
   * those two arguments would compile and still wire the wrong views.
   */
  protected WalletContentGiftmoneyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View customMoneyLine, EditText customMoneyTv,
      NoPaddingTextView fixMoneyTv, TextView submit, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customMoneyLine = customMoneyLine;
    this.customMoneyTv = customMoneyTv;
    this.fixMoneyTv = fixMoneyTv;
    this.submit = submit;
    this.vLine = vLine;
  }

  @NonNull
  public static WalletContentGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null when none was set, then uses
    // the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletContentGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletContentGiftmoneyLayoutBinding>inflateInternal(inflater, R.layout.wallet_content_giftmoney_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletContentGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletContentGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached and its XML
    // layout parameters are not applied until it is added somewhere.
    return ViewDataBinding.<WalletContentGiftmoneyLayoutBinding>inflateInternal(inflater, R.layout.wallet_content_giftmoney_layout, null, false, component);
  }

  public static WalletContentGiftmoneyLayoutBinding bind(@NonNull View view) {
    // For a view tree already inflated from wallet_content_giftmoney_layout; nothing new is
    // inflated, the existing views are wrapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletContentGiftmoneyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding to this type, so the view is expected to come from this
    // layout id.
    return (WalletContentGiftmoneyLayoutBinding)bind(component, view, R.layout.wallet_content_giftmoney_layout);
  }
}

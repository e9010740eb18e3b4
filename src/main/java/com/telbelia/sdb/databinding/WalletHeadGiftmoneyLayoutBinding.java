/*
 * Exposes eight views of wallet_head_giftmoney_layout through final fields. These match
 * WalletHeadCashLayoutBinding by name and type, except that there is no walletImg field here. Code
 * written against one of the two classes therefore ports to the other only if it does not use
 * walletImg. The inflate overloads and the bind overloads each delegate in pairs into
 * ViewDataBinding, which creates the layout or wraps an existing tree and builds the subclass that
 * supplies the views.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class WalletHeadGiftmoneyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView fixTvMoneyDetail;

  @NonNull
  public final View gLine1;

  /**
   * ImageFilterView extends ImageView in ConstraintLayout's utils package, so its extra image
   * attributes come from that library and are not set here.
   */
  @NonNull
  public final ImageFilterView ivMoneyBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  /**
   * Eight views are stored once in final fields in parameter order; _localFieldCount is passed on
   * to ViewDataBinding without change.
   */
  protected WalletHeadGiftmoneyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMoney, ImageView detailImg,
      ConstraintLayout detailLayout, TextView fixTvMoneyDetail, View gLine1,
      ImageFilterView ivMoneyBg, TextView tvMoney, TextView tvMoneyUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMoney = clMoney;
    this.detailImg = detailImg;
    this.detailLayout = detailLayout;
    this.fixTvMoneyDetail = fixTvMoneyDetail;
    this.gLine1 = gLine1;
    this.ivMoneyBg = ivMoneyBg;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
  }

  @NonNull
  public static WalletHeadGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null when none was registered, and hands off to
    // the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletHeadGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true the result is already a child of root; when
    // false, root only lends layout parameters.
    return ViewDataBinding.<WalletHeadGiftmoneyLayoutBinding>inflateInternal(inflater, R.layout.wallet_head_giftmoney_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletHeadGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletHeadGiftmoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the root's XML layout parameters are not kept.
    return ViewDataBinding.<WalletHeadGiftmoneyLayoutBinding>inflateInternal(inflater, R.layout.wallet_head_giftmoney_layout, null, false, component);
  }

  public static WalletHeadGiftmoneyLayoutBinding bind(@NonNull View view) {
    // Wraps views already inflated from wallet_head_giftmoney_layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletHeadGiftmoneyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast of the ViewDataBinding result; the view is expected to be this layout's root.
    return (WalletHeadGiftmoneyLayoutBinding)bind(component, view, R.layout.wallet_head_giftmoney_layout);
  }
}

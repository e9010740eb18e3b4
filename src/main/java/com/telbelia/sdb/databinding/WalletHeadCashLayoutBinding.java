/*
 * Wraps wallet_head_cash_layout and keeps nine of its views in final fields: two ConstraintLayout
 * containers, an ImageFilterView, three TextViews, two ImageViews and a plain View. Callers fill
 * and style these views. Static inflate methods create the layout and bind methods wrap an
 * existing tree. Every path reaches ViewDataBinding with the same layout id, and ViewDataBinding
 * builds the concrete subclass that passes the views to the constructor.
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

public abstract class WalletHeadCashLayoutBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageFilterView ivMoneyBg;

  /**
   * tvMoney and tvMoneyUnit are separate TextViews, so the amount and its unit are set and styled
   * independently.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final ImageView walletImg;

  /**
   * Arguments map one to one onto the fields in declaration order; because the fields are final,
   * each added view needs both a field and a parameter here.
   */
  protected WalletHeadCashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMoney, ImageView detailImg, ConstraintLayout detailLayout,
      TextView fixTvMoneyDetail, View gLine1, ImageFilterView ivMoneyBg, TextView tvMoney,
      TextView tvMoneyUnit, ImageView walletImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMoney = clMoney;
    this.detailImg = detailImg;
    this.detailLayout = detailLayout;
    this.fixTvMoneyDetail = fixTvMoneyDetail;
    this.gLine1 = gLine1;
    this.ivMoneyBg = ivMoneyBg;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.walletImg = walletImg;
  }

  @NonNull
  public static WalletHeadCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Entry point without a component: it passes DataBindingUtil.getDefaultComponent(), null if
    // never set, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletHeadCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the tree to root; false uses root only to build
    // layout parameters for the inflated root.
    return ViewDataBinding.<WalletHeadCashLayoutBinding>inflateInternal(inflater, R.layout.wallet_head_cash_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletHeadCashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletHeadCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose XML layout parameters are
    // discarded.
    return ViewDataBinding.<WalletHeadCashLayoutBinding>inflateInternal(inflater, R.layout.wallet_head_cash_layout, null, false, component);
  }

  public static WalletHeadCashLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from wallet_head_cash_layout instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletHeadCashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must match this layout for the cast of the generic binding to succeed.
    return (WalletHeadCashLayoutBinding)bind(component, view, R.layout.wallet_head_cash_layout);
  }
}

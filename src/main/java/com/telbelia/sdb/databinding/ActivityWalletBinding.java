/*
 * Holds typed, final references to the views of the activity_wallet layout and the static
 * factories that create an instance for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_wallet. The overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view
 * that has already been inflated. The class is abstract, so callers get an instance only through
 * these factories; the library call builds a concrete subclass that hands each view to the
 * protected constructor.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final View customMoneyLine;

  /**
   * This is the only EditText among these fields, so the amount typed by the user is read and
   * written through this reference.
   */
  @NonNull
  public final EditText customMoneyTv;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final NoPaddingTextView fixMoneyTv;

  @NonNull
  public final TextView fixTvMoneyDetail;

  @NonNull
  public final View gLine1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivMoneyBg;

  @NonNull
  public final ImageView ivWechat;

  /**
   * This list shows no rows until code gives it an adapter.
   */
  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvHowMany;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDetail;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView walletImg;

  /**
   * The subclass calls this constructor with the views it found in the inflated layout. Many
   * parameters share a type (View, TextView, ConstraintLayout), so swapping two of them would
   * still compile but would point fields at the wrong views. Keep the argument order identical to
   * this parameter list.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ConstraintLayout clMoney, View customMoneyLine,
      EditText customMoneyTv, ImageView detailImg, ConstraintLayout detailLayout,
      NoPaddingTextView fixMoneyTv, TextView fixTvMoneyDetail, View gLine1, ImageView ivBack,
      ImageFilterView ivMoneyBg, ImageView ivWechat, RecyclerView rvWallet, View topBg,
      TextView tvHowMany, TextView tvMoney, TextView tvMoneyDetail, TextView tvMoneyUnit,
      TextView tvTitle, View vContent, View vLine, ImageView walletImg) {
    // The local field count is passed through unchanged; it tells ViewDataBinding how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clMoney = clMoney;
    this.customMoneyLine = customMoneyLine;
    this.customMoneyTv = customMoneyTv;
    this.detailImg = detailImg;
    this.detailLayout = detailLayout;
    this.fixMoneyTv = fixMoneyTv;
    this.fixTvMoneyDetail = fixTvMoneyDetail;
    this.gLine1 = gLine1;
    this.ivBack = ivBack;
    this.ivMoneyBg = ivMoneyBg;
    this.ivWechat = ivWechat;
    this.rvWallet = rvWallet;
    this.topBg = topBg;
    this.tvHowMany = tvHowMany;
    this.tvMoney = tvMoney;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vLine = vLine;
    this.walletImg = walletImg;
  }

  /**
   * The view is attached to root only when attachToRoot is true. With a null root, the layout
   * params on the layout's top element are not applied, as with LayoutInflater.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is the same as the one above, except that the caller supplies the binding
   * component instead of the default. It is marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Passes root null and attachToRoot false, so nothing is attached; the caller must add getRoot()
   * itself, for example through setContentView.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * The view must come from activity_wallet. The component overload casts the result because the
   * library bind returns the base ViewDataBinding type.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}

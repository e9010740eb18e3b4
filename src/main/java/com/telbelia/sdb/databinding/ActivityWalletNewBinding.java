/*
 * Holds final references to the seven views of the activity_wallet_new layout, including two
 * separate ViewPager2 pagers. It also provides the static inflate and bind factories for that
 * layout. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_wallet_new, using DataBindingUtil.getDefaultComponent() when no component is
 * passed. bind wraps an existing view tree.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbelia.sdb.R;

public abstract class ActivityWalletNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * contentVp2 and headVp2 are separate pagers. Each needs its own adapter, because setting one
   * does not affect the other.
   */
  @NonNull
  public final ViewPager2 contentVp2;

  @NonNull
  public final ViewPager2 headVp2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvMoneyDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two ViewPager2 parameters sit next to each other with the same type, so passing them in
   * the wrong order would compile but swap the fields.
   */
  protected ActivityWalletNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ViewPager2 contentVp2, ViewPager2 headVp2, ImageView ivBack,
      View topBg, TextView tvMoneyDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.contentVp2 = contentVp2;
    this.headVp2 = headVp2;
    this.ivBack = ivBack;
    this.topBg = topBg;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * The view is attached only when attachToRoot is true. A null root means the top element's
   * layout params are dropped.
   */
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletNewBinding>inflateInternal(inflater, R.layout.activity_wallet_new, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller adds getRoot() to the screen.
   */
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletNewBinding>inflateInternal(inflater, R.layout.activity_wallet_new, null, false, component);
  }

  /**
   * The view must already be inflated from activity_wallet_new. The component overload casts the
   * base type that the library returns.
   */
  public static ActivityWalletNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletNewBinding)bind(component, view, R.layout.activity_wallet_new);
  }
}

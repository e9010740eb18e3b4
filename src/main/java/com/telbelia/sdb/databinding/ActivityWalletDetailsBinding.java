/*
 * Holds final references to the six views of the activity_wallet_details layout: a tab bar, a
 * pager, a back image, a title, and two plain views. It also provides static factories for that
 * layout. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_wallet_details, using DataBindingUtil.getDefaultComponent() when no component
 * is given. The bind overloads wrap a view that is already inflated.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.sdb.R;

public abstract class ActivityWalletDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View detailBgImg;

  @NonNull
  public final TabLayout detailTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * The pager shows no pages until code sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * The constructor receives each view from the concrete subclass in this exact parameter order.
   * detailBgImg and tabLine are both plain Views, so swapping them would compile silently.
   */
  protected ActivityWalletDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View detailBgImg, TabLayout detailTab, ImageView ivBack, View tabLine,
      TextView tvTitle, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBgImg = detailBgImg;
    this.detailTab = detailTab;
    this.ivBack = ivBack;
    this.tabLine = tabLine;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  /**
   * The view is attached to root only when attachToRoot is true. A null root is allowed, but the
   * top element's layout params are then ignored.
   */
  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDetailsBinding>inflateInternal(inflater, R.layout.activity_wallet_details, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attachment, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDetailsBinding>inflateInternal(inflater, R.layout.activity_wallet_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wallet_details. The cast below narrows the base
   * ViewDataBinding that the library bind returns.
   */
  public static ActivityWalletDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletDetailsBinding)bind(component, view, R.layout.activity_wallet_details);
  }
}

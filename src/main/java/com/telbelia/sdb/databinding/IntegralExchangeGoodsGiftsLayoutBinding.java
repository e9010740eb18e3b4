/*
 * Gives typed access to the two views of integral_exchange_goods_gifts_layout, a
 * SmartRefreshLayout and a RecyclerView. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to the overloads that accept one. Those pass
 * the layout id to ViewDataBinding, which creates the concrete subclass and gives the views to the
 * protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class IntegralExchangeGoodsGiftsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout exchangeRefresh;

  @NonNull
  public final RecyclerView exchangeRy;

  /**
   * Each view is stored once in a final field; _localFieldCount is passed up as the count of
   * observed fields.
   */
  protected IntegralExchangeGoodsGiftsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout exchangeRefresh, RecyclerView exchangeRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeRefresh = exchangeRefresh;
    this.exchangeRy = exchangeRy;
  }

  @NonNull
  public static IntegralExchangeGoodsGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeGoodsGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<IntegralExchangeGoodsGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_goods_gifts_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralExchangeGoodsGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeGoodsGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is returned detached.
    return ViewDataBinding.<IntegralExchangeGoodsGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_goods_gifts_layout, null, false, component);
  }

  public static IntegralExchangeGoodsGiftsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralExchangeGoodsGiftsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of integral_exchange_goods_gifts_layout; the cast narrows the
    // generic result.
    return (IntegralExchangeGoodsGiftsLayoutBinding)bind(component, view, R.layout.integral_exchange_goods_gifts_layout);
  }
}

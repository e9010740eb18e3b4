/*
 * Gives typed access to the views of the integral_exchange_discount_gifts_layout resource, a
 * SmartRefreshLayout and a RecyclerView. The inflate and bind overloads that take no component add
 * DataBindingUtil's default component and forward to the overloads that take one. Those hand the
 * layout id to ViewDataBinding, which builds the concrete subclass and passes the found views into
 * the protected constructor.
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

public abstract class IntegralExchangeDiscountGiftsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout exchangeRefresh;

  @NonNull
  public final RecyclerView exchangeRy;

  /**
   * Both view references are final and set only here; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected IntegralExchangeDiscountGiftsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout exchangeRefresh, RecyclerView exchangeRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeRefresh = exchangeRefresh;
    this.exchangeRy = exchangeRy;
  }

  @NonNull
  public static IntegralExchangeDiscountGiftsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeDiscountGiftsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root, attachToRoot true adds the inflated tree to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<IntegralExchangeDiscountGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_discount_gifts_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralExchangeDiscountGiftsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeDiscountGiftsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<IntegralExchangeDiscountGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_discount_gifts_layout, null, false, component);
  }

  public static IntegralExchangeDiscountGiftsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralExchangeDiscountGiftsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should already be the root of this layout, and the generic result is cast to this
    // type.
    return (IntegralExchangeDiscountGiftsLayoutBinding)bind(component, view, R.layout.integral_exchange_discount_gifts_layout);
  }
}

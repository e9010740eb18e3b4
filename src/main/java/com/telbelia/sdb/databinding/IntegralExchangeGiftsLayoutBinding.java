/*
 * Gives typed access to the integral_exchange_gifts_layout views: an included title layout exposed
 * as its own AppIncludeTitleBinding, a SmartRefreshLayout and a RecyclerView. Overloads without a
 * component fill in DataBindingUtil's default one and forward to the overloads that take a
 * component, which pass the layout id to ViewDataBinding. IntegralExchangeGiftsLayoutBindingImpl
 * is the subclass that fills the constructor, and it passes one local field for the title binding.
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

public abstract class IntegralExchangeGiftsLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view, so the outer binding's invalidate,
   * lifecycle-owner and execute calls also drive its own fields and pending bindings.
   */
  @NonNull
  public final AppIncludeTitleBinding exchangeGiftTitleLayout;

  @NonNull
  public final SmartRefreshLayout exchangeRefresh;

  @NonNull
  public final RecyclerView exchangeRy;

  protected IntegralExchangeGiftsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppIncludeTitleBinding exchangeGiftTitleLayout,
      SmartRefreshLayout exchangeRefresh, RecyclerView exchangeRy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeGiftTitleLayout = exchangeGiftTitleLayout;
    this.exchangeRefresh = exchangeRefresh;
    this.exchangeRy = exchangeRy;
  }

  @NonNull
  public static IntegralExchangeGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null.
    return ViewDataBinding.<IntegralExchangeGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_gifts_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralExchangeGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralExchangeGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<IntegralExchangeGiftsLayoutBinding>inflateInternal(inflater, R.layout.integral_exchange_gifts_layout, null, false, component);
  }

  public static IntegralExchangeGiftsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralExchangeGiftsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should already be the root of this layout; the cast narrows the result.
    return (IntegralExchangeGiftsLayoutBinding)bind(component, view, R.layout.integral_exchange_gifts_layout);
  }
}

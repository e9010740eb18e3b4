/*
 * Binds the item_integral_exchange layout, exposing three ConstraintLayout containers, two images,
 * four plain text views and two NoPaddingTextView fields. It supplies inflate and bind factories
 * keyed on that layout id. Every factory path reaches ViewDataBinding, with the component either
 * supplied by the caller or taken from DataBindingUtil's default.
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

import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class ItemIntegralExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView changeGiftImg;

  @NonNull
  public final TextView exchangeTv;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final TextView lockTv;

  @NonNull
  public final NoPaddingTextView name;

  @NonNull
  public final NoPaddingTextView points;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The eleven views arrive in the same alphabetical order as the fields are declared. A subclass
   * must keep that order, because swapping two arguments of the same type, such as itemState and
   * itemTime, would still compile but bind the wrong views.
   */
  protected ItemIntegralExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView changeGiftImg, TextView exchangeTv,
      TextView itemState, TextView itemTime, ImageView lockImg, ConstraintLayout lockLayout,
      TextView lockTv, NoPaddingTextView name, NoPaddingTextView points,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.changeGiftImg = changeGiftImg;
    this.exchangeTv = exchangeTv;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.lockImg = lockImg;
    this.lockLayout = lockLayout;
    this.lockTv = lockTv;
    this.name = name;
    this.points = points;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a parent is given, it supplies the root's layout parameters, and attachToParent true
    // also adds the root to that parent.
    return ViewDataBinding.<ItemIntegralExchangeBinding>inflateInternal(inflater, R.layout.item_integral_exchange, parent, attachToParent, component);
  }

  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout attributes are not applied and
    // the caller must attach the view.
    return ViewDataBinding.<ItemIntegralExchangeBinding>inflateInternal(inflater, R.layout.item_integral_exchange, null, false, component);
  }

  public static ItemIntegralExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_integral_exchange for the cast to this type to be valid.
    return (ItemIntegralExchangeBinding)bind(component, view, R.layout.item_integral_exchange);
  }
}

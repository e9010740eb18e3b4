/*
 * Gives typed access to eleven views of the item_mine_gifts_layout resource: eight TextViews, an
 * ImageView, a ConstraintLayout and a plain View. Inflating creates a new view tree from that
 * layout, while bind adopts one that already exists. In both cases ViewDataBinding finds the views
 * and passes them to the protected constructor. The short overloads resolve DataBindingUtil's
 * default component and delegate to the deprecated overloads that accept one.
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

import com.telbelia.sdb.R;

public abstract class ItemMineGiftsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyCode;

  @NonNull
  public final TextView exchangeCode;

  @NonNull
  public final TextView fixExchange;

  @NonNull
  public final TextView itemCoupon;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout mineTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCheckDetails;

  /**
   * Declared as a plain View, so only View methods such as setVisibility can be called on it
   * without a cast.
   */
  @NonNull
  public final View vBottom;

  /**
   * Parameters follow the field order, and a concrete subclass must pass the views in exactly this
   * sequence. Swapping two TextViews would still compile and would quietly mislabel them.
   */
  protected ItemMineGiftsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyCode, TextView exchangeCode, TextView fixExchange, TextView itemCoupon,
      TextView itemState, ImageView ivBg, ConstraintLayout mineTop, TextView name, TextView time,
      TextView tvCheckDetails, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCode = copyCode;
    this.exchangeCode = exchangeCode;
    this.fixExchange = fixExchange;
    this.itemCoupon = itemCoupon;
    this.itemState = itemState;
    this.ivBg = ivBg;
    this.mineTop = mineTop;
    this.name = name;
    this.time = time;
    this.tvCheckDetails = tvCheckDetails;
    this.vBottom = vBottom;
  }

  @NonNull
  public static ItemMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineGiftsLayoutBinding>inflateInternal(inflater, R.layout.item_mine_gifts_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout_ attributes on the layout's root element
    // are not turned into layout parameters.
    return ViewDataBinding.<ItemMineGiftsLayoutBinding>inflateInternal(inflater, R.layout.item_mine_gifts_layout, null, false, component);
  }

  public static ItemMineGiftsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineGiftsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_mine_gifts_layout, so the view must come from that layout. The
    // base ViewDataBinding result is cast to this type.
    return (ItemMineGiftsLayoutBinding)bind(component, view, R.layout.item_mine_gifts_layout);
  }
}

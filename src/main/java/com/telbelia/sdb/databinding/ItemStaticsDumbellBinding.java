/*
 * Holds final references to four TextViews and an ImageView from the item_statics_dumbell layout,
 * and offers static factories that inflate it or bind a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default one and call the deprecated forms, which
 * pass the layout id to ViewDataBinding's inflateInternal or bind. Callers use the public fields
 * after a factory returns.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemStaticsDumbellBinding extends ViewDataBinding {
  @NonNull
  public final TextView comparedTodayTv;

  @NonNull
  public final TextView comparedTodayTvCopy;

  @NonNull
  public final TextView comparedYesterdayTv;

  @NonNull
  public final TextView itemDescribe;

  @NonNull
  public final ImageView itemDumbellImg;

  /**
   * Four TextView parameters in a row share a type, so the order a subclass passes them in decides
   * which field gets which view; a swap still compiles.
   */
  protected ItemStaticsDumbellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comparedTodayTv, TextView comparedTodayTvCopy, TextView comparedYesterdayTv,
      TextView itemDescribe, ImageView itemDumbellImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparedTodayTv = comparedTodayTv;
    this.comparedTodayTvCopy = comparedTodayTvCopy;
    this.comparedYesterdayTv = comparedYesterdayTv;
    this.itemDescribe = itemDescribe;
    this.itemDumbellImg = itemDumbellImg;
  }

  @NonNull
  public static ItemStaticsDumbellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsDumbellBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and false return a root in no hierarchy, which the caller must place.
    return ViewDataBinding.<ItemStaticsDumbellBinding>inflateInternal(inflater, R.layout.item_statics_dumbell, null, false, component);
  }

  @NonNull
  public static ItemStaticsDumbellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsDumbellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root joins parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemStaticsDumbellBinding>inflateInternal(inflater, R.layout.item_statics_dumbell, parent, attachToParent, component);
  }

  public static ItemStaticsDumbellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaticsDumbellBinding bind(@NonNull View view, Object component) {
    return (ItemStaticsDumbellBinding)bind(component, view, R.layout.item_statics_dumbell);
  }
}

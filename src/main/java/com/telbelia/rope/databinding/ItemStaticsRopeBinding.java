/*
 * Holds typed references to the two comparison text views, the description text and the image of
 * the item_statics_rope layout. Static methods either inflate that layout or wrap a view already
 * built from it. Every overload reaches ViewDataBinding.inflateInternal or bind with the layout
 * id, and the overloads without a component use DataBindingUtil's default one.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ItemStaticsRopeBinding extends ViewDataBinding {
  @NonNull
  public final TextView comparedTodayTv;

  @NonNull
  public final TextView comparedYesterdayTv;

  @NonNull
  public final TextView itemDescribe;

  @NonNull
  public final ImageView itemDumbellImg;

  /**
   * The subclass supplies the views already found and cast, so each field is final and assigned
   * once.
   */
  protected ItemStaticsRopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comparedTodayTv, TextView comparedYesterdayTv, TextView itemDescribe,
      ImageView itemDumbellImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparedTodayTv = comparedTodayTv;
    this.comparedYesterdayTv = comparedYesterdayTv;
    this.itemDescribe = itemDescribe;
    this.itemDumbellImg = itemDumbellImg;
  }

  @NonNull
  public static ItemStaticsRopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: true adds the new tree to root, false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsRopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaticsRopeBinding>inflateInternal(inflater, R.layout.item_statics_rope, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaticsRopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsRopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the inflated root detached, so the caller must attach it.
    return ViewDataBinding.<ItemStaticsRopeBinding>inflateInternal(inflater, R.layout.item_statics_rope, null, false, component);
  }

  public static ItemStaticsRopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaticsRopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_statics_rope.
    return (ItemStaticsRopeBinding)bind(component, view, R.layout.item_statics_rope);
  }
}

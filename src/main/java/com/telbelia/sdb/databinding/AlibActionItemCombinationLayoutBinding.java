/*
 * Gives typed access to the three views of alib_action_item_combination_layout: a Fresco
 * SimpleDraweeView, a TextView and a LinearLayoutCompat. The inflate overloads build the view tree
 * and binding together, and bind wraps a tree already inflated. Every path hands the same layout
 * id to ViewDataBinding helpers, and the concrete subclass supplies the views through the
 * protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telbelia.sdb.R;

public abstract class AlibActionItemCombinationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView actionImg;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final LinearLayoutCompat itemContent;

  /**
   * The views are stored once into final fields; _localFieldCount comes from the subclass and goes
   * straight to the base class.
   */
  protected AlibActionItemCombinationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView actionImg, TextView actionName,
      LinearLayoutCompat itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImg = actionImg;
    this.actionName = actionName;
    this.itemContent = itemContent;
  }

  @NonNull
  public static AlibActionItemCombinationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component; root and attachToRoot decide whether the
    // tree is added to a parent or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemCombinationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be the one this type belongs to, since the result is returned as this
    // type.
    return ViewDataBinding.<AlibActionItemCombinationLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_combination_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlibActionItemCombinationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemCombinationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree stays unattached and the top view's XML layout_ attributes are not
    // applied.
    return ViewDataBinding.<AlibActionItemCombinationLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_combination_layout, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the top view of this layout.
   */
  public static AlibActionItemCombinationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlibActionItemCombinationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding from the base lookup is cast back to this layout's type.
    return (AlibActionItemCombinationLayoutBinding)bind(component, view, R.layout.alib_action_item_combination_layout);
  }
}

/*
 * Gives typed access to four views of alib_action_item_layout: a Fresco SimpleDraweeView, a
 * TextView, a plain View named chooseView and a LinearLayoutCompat. Inflating and binding both
 * resolve through ViewDataBinding helpers using this layout's id, and the concrete subclass passes
 * the found views to the protected constructor.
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

public abstract class AlibActionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView actionImg;

  @NonNull
  public final TextView actionName;

  /**
   * Typed only as View, so anything beyond View's own methods needs a cast by the caller.
   */
  @NonNull
  public final View chooseView;

  @NonNull
  public final LinearLayoutCompat itemContent;

  /**
   * Each view is assigned once to a final field, and _localFieldCount goes unchanged to the base
   * class.
   */
  protected AlibActionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView actionImg, TextView actionName, View chooseView,
      LinearLayoutCompat itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImg = actionImg;
    this.actionName = actionName;
    this.chooseView = chooseView;
    this.itemContent = itemContent;
  }

  @NonNull
  public static AlibActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is taken from DataBindingUtil before delegating to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding is created, so it must match this type.
    return ViewDataBinding.<AlibActionItemLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlibActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is unattached and its top view's layout_ attributes are
    // ignored.
    return ViewDataBinding.<AlibActionItemLayoutBinding>inflateInternal(inflater, R.layout.alib_action_item_layout, null, false, component);
  }

  public static AlibActionItemLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlibActionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base lookup returns a general binding.
    return (AlibActionItemLayoutBinding)bind(component, view, R.layout.alib_action_item_layout);
  }
}

/*
 * Gives typed access to two views of alib_position_item_layout: a plain View named chooseImg and a
 * TextView named positionName. Inflating and binding both go through ViewDataBinding helpers using
 * this layout's id, and the concrete subclass hands the found views to the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class AlibPositionItemLayoutBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View chooseImg;

  @NonNull
  public final TextView positionName;

  /**
   * Both views are stored in final fields; _localFieldCount passes straight to the base class.
   */
  protected AlibPositionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View chooseImg, TextView positionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImg = chooseImg;
    this.positionName = positionName;
  }

  @NonNull
  public static AlibPositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibPositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding is made and must match this type.
    return ViewDataBinding.<AlibPositionItemLayoutBinding>inflateInternal(inflater, R.layout.alib_position_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlibPositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlibPositionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the new tree is unattached and its top view's XML layout_ attributes are
    // not applied.
    return ViewDataBinding.<AlibPositionItemLayoutBinding>inflateInternal(inflater, R.layout.alib_position_item_layout, null, false, component);
  }

  public static AlibPositionItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that must be the top view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlibPositionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from the base call is cast to this layout's type.
    return (AlibPositionItemLayoutBinding)bind(component, view, R.layout.alib_position_item_layout);
  }
}

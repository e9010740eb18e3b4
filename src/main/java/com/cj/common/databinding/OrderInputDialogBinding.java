/*
 * Holds typed references to the six views of the order_input_dialog layout: a title, the orderFix
 * text, the oderInput edit field, the oderTip text, and the cancle and sure texts. Instances come
 * from inflating that layout or binding its existing root. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class OrderInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  /**
   * The only EditText in this binding. The other five fields are TextViews.
   */
  @NonNull
  public final EditText oderInput;

  @NonNull
  public final TextView oderTip;

  @NonNull
  public final TextView orderFix;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView sure;

  /**
   * Parameters arrive in alphabetical order of field name, which differs from the order of the
   * slots the subclass reads them from.
   */
  protected OrderInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, EditText oderInput, TextView oderTip, TextView orderFix, TextView orderTitle,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.oderInput = oderInput;
    this.oderTip = oderTip;
    this.orderFix = orderFix;
    this.orderTitle = orderTitle;
    this.sure = sure;
  }

  @NonNull
  public static OrderInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderInputDialogBinding>inflateInternal(inflater, R.layout.order_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OrderInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // parent and the caller must attach the view.
    return ViewDataBinding.<OrderInputDialogBinding>inflateInternal(inflater, R.layout.order_input_dialog, null, false, component);
  }

  public static OrderInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderInputDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view passed should be the root of order_input_dialog.
    return (OrderInputDialogBinding)bind(component, view, R.layout.order_input_dialog);
  }
}

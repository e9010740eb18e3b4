/*
 * Holds the three TextViews of dialog_zero_buy_result (cancel, confirm and content) and provides
 * inflate and bind factories that yield the binding. Both inflate chains end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_zero_buy_result. The bind chain passes an
 * existing view and the same layout id to ViewDataBinding.bind. Fields are final and assigned
 * once, by the constructor.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogZeroBuyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Copies the view references found by the subclass; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected DialogZeroBuyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Forwards to the four-argument form with the default component, which may be null.
   */
  @NonNull
  public static DialogZeroBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZeroBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogZeroBuyResultBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZeroBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; it inflates with no parent and attachToRoot false, so the root is
   * returned detached.
   */
  @NonNull
  @Deprecated
  public static DialogZeroBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogZeroBuyResultBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_result, null, false, component);
  }

  public static DialogZeroBuyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the cast holds because bind is given this layout's id.
   */
  @Deprecated
  public static DialogZeroBuyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogZeroBuyResultBinding)bind(component, view, R.layout.dialog_zero_buy_result);
  }
}

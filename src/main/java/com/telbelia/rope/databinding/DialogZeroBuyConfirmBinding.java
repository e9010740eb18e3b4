/*
 * Declares the single typed view field of the zero-buy confirm dialog and the static factories
 * that build the binding. The inflate overloads inflate R.layout.dialog_zero_buy_confirm, and the
 * bind overloads attach to a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() on to its deprecated counterpart.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class DialogZeroBuyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes its observed field count and the confirm text view, which is stored once
   * in the final field.
   */
  protected DialogZeroBuyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogZeroBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZeroBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the confirm layout and returns its binding cast to this type.
    return ViewDataBinding.<DialogZeroBuyConfirmBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZeroBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZeroBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached for the caller to place.
    return ViewDataBinding.<DialogZeroBuyConfirmBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_confirm, null, false, component);
  }

  public static DialogZeroBuyConfirmBinding bind(@NonNull View view) {
    // Binds an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZeroBuyConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (DialogZeroBuyConfirmBinding)bind(component, view, R.layout.dialog_zero_buy_confirm);
  }
}

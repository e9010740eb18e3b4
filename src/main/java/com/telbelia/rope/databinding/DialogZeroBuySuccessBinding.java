/*
 * Declares the typed binding for the success dialog layout, with public fields for its confirm and
 * content TextViews and static factories that build it. The inflate overloads without a component
 * fall through to the versions that take one, passing DataBindingUtil's default component. Those
 * versions inflate the dialog_zero_buy_success layout through inflateInternal. bind wraps a view
 * that is already inflated and passes the same layout id so the matching binding class is chosen.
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

public abstract class DialogZeroBuySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the concrete class tracks, and the
   * concrete class passes 0.
   */
  protected DialogZeroBuySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogZeroBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZeroBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogZeroBuySuccessBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZeroBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZeroBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<DialogZeroBuySuccessBinding>inflateInternal(inflater, R.layout.dialog_zero_buy_success, null, false, component);
  }

  public static DialogZeroBuySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZeroBuySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (DialogZeroBuySuccessBinding)bind(component, view, R.layout.dialog_zero_buy_success);
  }
}

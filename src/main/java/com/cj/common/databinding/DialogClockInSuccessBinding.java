/*
 * Exposes the four identified views of the dialog_clock_in_success layout as typed fields, and
 * offers static factories that either inflate that layout or bind a root view already inflated
 * from it. Each factory ends in a ViewDataBinding helper keyed by the layout id, and the concrete
 * class that helper picks fills the fields through the protected constructor. The overloads
 * without a component argument forward to the ones that take one, passing DataBindingUtil's
 * default component.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogClockInSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses must pass the views in this fixed parameter order; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected DialogClockInSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, ImageView ivClose, TextView sure, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.ivClose = ivClose;
    this.sure = sure;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogClockInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component, which is null unless one was
    // registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClockInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClockInSuccessBinding>inflateInternal(inflater, R.layout.dialog_clock_in_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClockInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached and its layout params
    // are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClockInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClockInSuccessBinding>inflateInternal(inflater, R.layout.dialog_clock_in_success, null, false, component);
  }

  public static DialogClockInSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClockInSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must be the root of a
    // dialog_clock_in_success inflation for this cast to hold.
    return (DialogClockInSuccessBinding)bind(component, view, R.layout.dialog_clock_in_success);
  }
}

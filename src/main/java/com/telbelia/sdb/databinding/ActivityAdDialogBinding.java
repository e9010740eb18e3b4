/*
 * Gives typed access to the two image views of the activity_ad_dialog layout and offers the usual
 * ways to get a binding: inflating the layout with or without a parent, or binding a view already
 * inflated from it. Every overload ends in ViewDataBinding.inflateInternal or the static bind with
 * the same layout id. The overloads differ only in the component argument and in how the parent is
 * handled, and the short ones supply DataBindingUtil's default component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both views arrive already found in the inflated tree and are stored final, so a binding always
   * points at the views it was created with.
   */
  protected ActivityAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ActivityAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdDialogBinding>inflateInternal(inflater, R.layout.activity_ad_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdDialogBinding>inflateInternal(inflater, R.layout.activity_ad_dialog, null, false, component);
  }

  public static ActivityAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdDialogBinding)bind(component, view, R.layout.activity_ad_dialog);
  }
}

/*
 * Exposes seven views of the twenty_share_dialog resource as public final fields, with static
 * factories that inflate that layout or wrap a view already inflated from it. Each factory ends in
 * a library call keyed by R.layout.twenty_share_dialog, which creates the concrete binding that
 * fills these fields once through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class TwentyShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancleShare;

  @NonNull
  public final View divisionLine;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQqzone;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWeibo;

  @NonNull
  public final ImageView ivShareWepyq;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount is
   * forwarded so the base class can size its observer slots.
   */
  protected TwentyShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleShare, View divisionLine, ImageView ivShareQq, ImageView ivShareQqzone,
      ImageView ivShareWechat, ImageView ivShareWeibo, ImageView ivShareWepyq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleShare = cancleShare;
    this.divisionLine = divisionLine;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.ivShareWepyq = ivShareWepyq;
  }

  @NonNull
  public static TwentyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwentyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned;
    // with false, root only lends layout parameters.
    return ViewDataBinding.<TwentyShareDialogBinding>inflateInternal(inflater, R.layout.twenty_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TwentyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwentyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached, so the caller must add it to a container.
    return ViewDataBinding.<TwentyShareDialogBinding>inflateInternal(inflater, R.layout.twenty_share_dialog, null, false, component);
  }

  public static TwentyShareDialogBinding bind(@NonNull View view) {
    // Fills in the default component; the view is expected to be the root inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwentyShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type, narrowed here by the cast.
    return (TwentyShareDialogBinding)bind(component, view, R.layout.twenty_share_dialog);
  }
}

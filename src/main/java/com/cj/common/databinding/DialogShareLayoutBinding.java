/*
 * Gives typed access to six views of dialog_share_layout: the cancleShare TextView and the five
 * ImageViews ivShareQq, ivShareQqzone, ivShareWechat, ivShareWeibo and ivShareWepyq. Static
 * factories either inflate the layout or bind a root already inflated from it. Both routes go
 * through ViewDataBinding with the layout id, and the concrete class found there supplies the
 * views to the protected constructor. The component-less overloads pass DataBindingUtil's default
 * component.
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

public abstract class DialogShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancleShare;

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
   * Parameters follow field-name order; the subclass must cast each one from the slot its id was
   * mapped to, not from its position.
   */
  protected DialogShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleShare, ImageView ivShareQq, ImageView ivShareQqzone, ImageView ivShareWechat,
      ImageView ivShareWeibo, ImageView ivShareWepyq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleShare = cancleShare;
    this.ivShareQq = ivShareQq;
    this.ivShareQqzone = ivShareQqzone;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.ivShareWepyq = ivShareWepyq;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with root null and attachToRoot false, so the caller must attach the returned root,
    // for example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, null, false, component);
  }

  public static DialogShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id, so the view must come from dialog_share_layout for this cast
    // to hold.
    return (DialogShareLayoutBinding)bind(component, view, R.layout.dialog_share_layout);
  }
}

/*
 * Exposes the back and img ImageViews and the titleTv TextView of common_status_img_bar, plus
 * factories that produce the binding. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from that
 * layout. The variants without a component fill in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the three views; no variables or observers are involved.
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

public abstract class CommonStatusImgBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titleTv;

  /**
   * The local field count goes to ViewDataBinding unchanged. Subclasses pass in the views they
   * located in the inflated tree.
   */
  protected CommonStatusImgBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView img, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.img = img;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CommonStatusImgBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStatusImgBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonStatusImgBarBinding>inflateInternal(inflater, R.layout.common_status_img_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonStatusImgBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStatusImgBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<CommonStatusImgBarBinding>inflateInternal(inflater, R.layout.common_status_img_bar, null, false, component);
  }

  public static CommonStatusImgBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonStatusImgBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonStatusImgBarBinding)bind(component, view, R.layout.common_status_img_bar);
  }
}

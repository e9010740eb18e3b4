/*
 * Binds the dialog_activity_advertise layout, which has one image for the advertisement, a close
 * image and a details button. The inflate overloads differ only in parent, attach flag and
 * component, and all of them reach inflateInternal with this layout id; bind does the same for a
 * tree that is already built. The concrete subclass, DialogActivityAdvertiseBindingImpl, pulls the
 * three views out of the inflated tree by id and passes them up to this constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class DialogActivityAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ImageView ivClose;

  /**
   * Receives the views in field-name order (btnDetails, ivAdvertise, ivClose); the two ImageViews
   * share a type, so swapping them compiles but misroutes clicks and images.
   */
  protected DialogActivityAdvertiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetails, ImageView ivAdvertise, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.ivAdvertise = ivAdvertise;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both short inflate forms end here or in the two-argument variant below, so a change to which
    // layout is inflated belongs in these two calls.
    return ViewDataBinding.<DialogActivityAdvertiseBinding>inflateInternal(inflater, R.layout.dialog_activity_advertise, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogActivityAdvertiseBinding>inflateInternal(inflater, R.layout.dialog_activity_advertise, null, false, component);
  }

  /**
   * Uses the default component; the view passed in must be the root of a dialog_activity_advertise
   * tree.
   */
  public static DialogActivityAdvertiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityAdvertiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogActivityAdvertiseBinding)bind(component, view, R.layout.dialog_activity_advertise);
  }
}

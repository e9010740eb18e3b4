/*
 * Declares typed references to the eleven id'd views of animate_layout and the static ways to get
 * a binding for it. The inflate methods inflate the layout through the data binding library, which
 * asks the module's mapper to build an AnimateLayoutBindingImpl. bind wraps an already inflated
 * root the same way.
 */
package com.example.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common_ui.R;

/**
 * Binding for animate_layout: the two rings and four layers that AnimateLayout rotates, and the
 * state texts and icon it switches between.
 */
public abstract class AnimateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomProgressbar;

  @NonNull
  public final RelativeLayout connectingLayout;

  @NonNull
  public final ImageView correctImg;

  @NonNull
  public final TextView correctTv;

  @NonNull
  public final ImageView imgLayer1;

  @NonNull
  public final ImageView imgLayer2;

  @NonNull
  public final ImageView imgLayer3;

  @NonNull
  public final ImageView imgLayer4;

  @NonNull
  public final TextView processState;

  @NonNull
  public final ImageView progressbar;

  @NonNull
  public final TextView tvWeightState;

  /**
   * Each field is set once here and is final; _localFieldCount is the number of observed fields,
   * which the subclass passes as 0.
   */
  protected AnimateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomProgressbar, RelativeLayout connectingLayout, ImageView correctImg,
      TextView correctTv, ImageView imgLayer1, ImageView imgLayer2, ImageView imgLayer3,
      ImageView imgLayer4, TextView processState, ImageView progressbar, TextView tvWeightState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressbar = bottomProgressbar;
    this.connectingLayout = connectingLayout;
    this.correctImg = correctImg;
    this.correctTv = correctTv;
    this.imgLayer1 = imgLayer1;
    this.imgLayer2 = imgLayer2;
    this.imgLayer3 = imgLayer3;
    this.imgLayer4 = imgLayer4;
    this.processState = processState;
    this.progressbar = progressbar;
    this.tvWeightState = tvWeightState;
  }

  @NonNull
  public static AnimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies the layout params but the view is not added to it.
    return ViewDataBinding.<AnimateLayoutBinding>inflateInternal(inflater, R.layout.animate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnimateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the layout's root element are not applied
    // at inflation.
    return ViewDataBinding.<AnimateLayoutBinding>inflateInternal(inflater, R.layout.animate_layout, null, false, component);
  }

  public static AnimateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnimateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module's mapper, which needs the root's tag to be layout/animate_layout_0;
    // the cast narrows the base binding type that is returned.
    return (AnimateLayoutBinding)bind(component, view, R.layout.animate_layout);
  }
}

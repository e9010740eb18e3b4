/*
 * Exposes the six views of the rope_connect_layout layout as public final fields: an
 * AnimateLayout, three text views and two image views. Every static factory reaches the data
 * binding library with R.layout.rope_connect_layout, either inflating fresh views or wrapping
 * existing ones through bind. The library then builds the concrete subclass, which fills these
 * fields through the protected constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.AnimateLayout;
import com.telbelia.rope.R;

public abstract class RopeConnectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AnimateLayout animateLayout;

  @NonNull
  public final TextView belowTv;

  @NonNull
  public final TextView bindRipeTitle;

  @NonNull
  public final ImageView bindRopeImg;

  @NonNull
  public final ImageView connectClose;

  @NonNull
  public final TextView connectSsTv;

  /**
   * Fields are assigned in the order received. The concrete subclass must pass views in exactly
   * this parameter order, or fields point at the wrong views.
   */
  protected RopeConnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimateLayout animateLayout, TextView belowTv, TextView bindRipeTitle, ImageView bindRopeImg,
      ImageView connectClose, TextView connectSsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateLayout = animateLayout;
    this.belowTv = belowTv;
    this.bindRipeTitle = bindRipeTitle;
    this.bindRopeImg = bindRopeImg;
    this.connectClose = connectClose;
    this.connectSsTv = connectSsTv;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters for
   * the inflated view.
   */
  @NonNull
  public static RopeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload where the caller names the component. It is the single point where the
   * root-taking form reaches inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RopeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeConnectLayoutBinding>inflateInternal(inflater, R.layout.rope_connect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and false, so the result is detached from any parent.
   */
  @Deprecated
  @NonNull
  public static RopeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeConnectLayoutBinding>inflateInternal(inflater, R.layout.rope_connect_layout, null, false, component);
  }

  /**
   * Binds to views that already exist instead of inflating new ones.
   */
  public static RopeConnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeConnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from rope_connect_layout.
    return (RopeConnectLayoutBinding)bind(component, view, R.layout.rope_connect_layout);
  }
}

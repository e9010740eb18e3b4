/*
 * Exposes the six named views of step_connect_layout as non-null final fields, together with
 * factory methods that inflate the layout or wrap an existing root view. The inflate overloads
 * meet in ViewDataBinding.inflateInternal with R.layout.step_connect_layout. The bind overloads
 * pass that same layout id along with the view. Forms without a component argument default to
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.steper.databinding;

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
import com.example.steper.R;

public abstract class StepConnectLayoutBinding extends ViewDataBinding {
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
   * Each argument goes into the same-named final field, which is set only here. With three
   * TextView and two ImageView parameters, the compiler does not catch order mistakes.
   */
  protected StepConnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static StepConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepConnectLayoutBinding>inflateInternal(inflater, R.layout.step_connect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StepConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates with no parent, so the root comes back detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<StepConnectLayoutBinding>inflateInternal(inflater, R.layout.step_connect_layout, null, false, component);
  }

  public static StepConnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepConnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view, which is expected to be that layout's root.
    return (StepConnectLayoutBinding)bind(component, view, R.layout.step_connect_layout);
  }
}

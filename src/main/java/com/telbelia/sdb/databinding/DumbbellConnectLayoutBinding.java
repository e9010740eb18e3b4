/*
 * Gives typed access to the six id-bearing views of the dumbbell_connect_layout resource, one of
 * which is a project AnimateLayout. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which returns a concrete subclass such as DumbbellConnectLayoutBindingImpl.
 * That subclass locates the views and stores them through the protected constructor.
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

import com.cj.common.views.AnimateLayout;
import com.telbelia.sdb.R;

public abstract class DumbbellConnectLayoutBinding extends ViewDataBinding {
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
   * Arguments are stored in the field of the same name. The Impl subclass supplies them from
   * bindings-array slots that follow a different order, for example animateLayout from slot 5. The
   * three TextView arguments share a type, as do the two ImageView arguments, so a swap between
   * them still compiles.
   */
  protected DumbbellConnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DumbbellConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so both overloads return the same kind of binding when
    // no custom component has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int, ViewGroup, boolean,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dumbbell_connect_layout and returns its binding. attachToParent decides whether the
    // root is added to parent or only takes layout parameters from it.
    return ViewDataBinding.<DumbbellConnectLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_connect_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DumbbellConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or 
   * {@link DataBindingUtil#inflate(
   *   LayoutInflater, int,
   *   Object)} for best results.
   */
  @Deprecated
  @NonNull
  public static DumbbellConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached to a parent nor given layout
    // parameters by one.
    return ViewDataBinding.<DumbbellConnectLayoutBinding>inflateInternal(inflater, R.layout.dumbbell_connect_layout, null, false, component);
  }

  @NonNull
  public static DumbbellConnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View,Object)} for best
   * results.
   */
  @Deprecated
  @NonNull
  public static DumbbellConnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dumbbell_connect_layout. The layout id passed here must
    // match that view's layout for the cast to this type to hold.
    return (DumbbellConnectLayoutBinding)bind(component, view, R.layout.dumbbell_connect_layout);
  }
}

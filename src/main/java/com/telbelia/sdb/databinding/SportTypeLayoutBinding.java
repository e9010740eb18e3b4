/*
 * Declares typed fields for a layout with a content container, two TextViews and a dot View, plus
 * one int variable, colorS. The static factories inflate or bind R.layout.sport_type_layout, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass
 * implements setColorS, and getColorS reads the protected field that setColorS writes.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class SportTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final View roundDot;

  @Bindable
  protected int mColorS;

  /**
   * The views arrive in slot order: content, name, number, roundDot.
   */
  protected SportTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView name, TextView number, View roundDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
    this.number = number;
    this.roundDot = roundDot;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setColorS(int ColorS);

  public int getColorS() {
    return mColorS;
  }

  @NonNull
  public static SportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns its binding typed to this class.
    return ViewDataBinding.<SportTypeLayoutBinding>inflateInternal(inflater, R.layout.sport_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached.
    return ViewDataBinding.<SportTypeLayoutBinding>inflateInternal(inflater, R.layout.sport_type_layout, null, false, component);
  }

  public static SportTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sport_type_layout for the cast to hold.
    return (SportTypeLayoutBinding)bind(component, view, R.layout.sport_type_layout);
  }
}

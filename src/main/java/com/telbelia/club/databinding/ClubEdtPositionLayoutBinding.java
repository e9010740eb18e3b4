/*
 * Entry points for layout club_edt_position_layout, whose binding exposes no view fields. The
 * inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass this
 * layout's id to the ViewDataBinding helpers.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubEdtPositionLayoutBinding extends ViewDataBinding {
  /**
   * The count is passed straight to ViewDataBinding, which sizes its table of observed objects
   * from it.
   */
  protected ClubEdtPositionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ClubEdtPositionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubEdtPositionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ClubEdtPositionLayoutBinding>inflateInternal(inflater, R.layout.club_edt_position_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubEdtPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubEdtPositionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view detached.
    return ViewDataBinding.<ClubEdtPositionLayoutBinding>inflateInternal(inflater, R.layout.club_edt_position_layout, null, false, component);
  }

  public static ClubEdtPositionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubEdtPositionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind builds for this layout id and view.
    return (ClubEdtPositionLayoutBinding)bind(component, view, R.layout.club_edt_position_layout);
  }
}

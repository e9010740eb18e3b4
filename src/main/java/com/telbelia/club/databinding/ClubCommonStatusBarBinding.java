/*
 * Typed handle for the club_common_status_bar layout: it exposes the back image and the title
 * text, plus the static methods that create an instance. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin hands R.layout.club_common_status_bar to
 * ViewDataBinding, which builds the concrete binding for the layout.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubCommonStatusBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes in the views it found in the inflated tree. The fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected ClubCommonStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ClubCommonStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubCommonStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id given here picks which concrete binding ViewDataBinding builds.
    return ViewDataBinding.<ClubCommonStatusBarBinding>inflateInternal(inflater, R.layout.club_common_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ClubCommonStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubCommonStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ClubCommonStatusBarBinding>inflateInternal(inflater, R.layout.club_common_status_bar, null, false, component);
  }

  public static ClubCommonStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubCommonStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout, and casts the base class result to
    // this type.
    return (ClubCommonStatusBarBinding)bind(component, view, R.layout.club_common_status_bar);
  }
}

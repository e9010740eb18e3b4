/*
 * Holds the back ImageView, a plain View named line, and the save and title TextViews of
 * common_status_bar, and provides inflate and bind factories for that layout. The convenience
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the versions that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. No bindable variables are declared, so
 * the fields are only view references.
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

public abstract class CommonStatusBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Typed only as View. CommonStatusBarBindingEnImpl maps no view by id for it and passes null
   * here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView titleTv;

  protected CommonStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View line, TextView save, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.line = line;
    this.save = save;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CommonStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonStatusBarBinding>inflateInternal(inflater, R.layout.common_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonStatusBarBinding>inflateInternal(inflater, R.layout.common_status_bar, null, false, component);
  }

  public static CommonStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one; otherwise it maps a new
    // one for common_status_bar.
    return (CommonStatusBarBinding)bind(component, view, R.layout.common_status_bar);
  }
}

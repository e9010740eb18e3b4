/*
 * Gives typed access to the views of the reset-password layout: two EditText fields, three
 * ImageViews, a title TextView and a Button. A caller gets an instance either by inflating the
 * layout through one of the static inflate methods or by wrapping an already-inflated view with
 * bind, and both routes go through ViewDataBinding. The protected constructor stores each view
 * once in a final field, so the references stay fixed for the life of the binding;
 * ResetPasswordLayoutBindingImpl is the subclass that supplies them.
 */
package com.telbelia.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;

/**
 * Abstract holder for R.layout.reset_password_layout. Each final field is the view with the matching id.
 */
@SuppressWarnings("unchecked")
public abstract class ResetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView againPasswordStateImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button nextSubmit;

  @NonNull
  public final ImageView passwordStateImg;

  /**
   * The views arrive in this fixed parameter order, so a subclass must pass them in exactly this
   * sequence; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ResetPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView againPasswordStateImg, ImageView back, EditText etPassword, EditText etPasswordAgain, TextView loginTitle, Button nextSubmit, ImageView passwordStateImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againPasswordStateImg = againPasswordStateImg;
    this.back = back;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.loginTitle = loginTitle;
    this.nextSubmit = nextSubmit;
    this.passwordStateImg = passwordStateImg;
  }

  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; as with LayoutInflater, root still supplies
    // layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.reset_password_layout and returns the binding tied to the
    // new root view; the type argument fixes the return type.
    return ViewDataBinding.<ResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.reset_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without parent
    // layout params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.reset_password_layout, null, false, component);
  }

  public static ResetPasswordLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here being this layout, so the binding
    // ViewDataBinding returns is of this type.
    return (ResetPasswordLayoutBinding)bind(component, view, R.layout.reset_password_layout);
  }
}

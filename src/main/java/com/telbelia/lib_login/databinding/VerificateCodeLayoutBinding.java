/*
 * Gives typed access to the views of the verification-code layout: an ImageView, three TextViews
 * and the CodeEditText that takes the digits. Instances come either from the static inflate
 * methods or from bind on an already-inflated view, and both paths run through ViewDataBinding.
 * The protected constructor stores the five views once in final fields, and
 * VerificateCodeLayoutBindingImpl is the subclass that passes them in.
 */
package com.telbelia.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;
import com.telbelia.lib_login.newimpl.custom.CodeEditText;

/**
 * Abstract holder for R.layout.verificate_code_layout. Each final field is the view with the matching id.
 */
@SuppressWarnings("unchecked")
public abstract class VerificateCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView timeCutDown;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final CodeEditText verifyEdt;

  /**
   * A subclass must pass the views in this parameter order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected VerificateCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView loginTitle, TextView timeCutDown, TextView userAgreement, CodeEditText verifyEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loginTitle = loginTitle;
    this.timeCutDown = timeCutDown;
    this.userAgreement = userAgreement;
    this.verifyEdt = verifyEdt;
  }

  @NonNull
  public static VerificateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent; root still provides layout params
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.verificate_code_layout and returns the binding for the new
    // root.
    return ViewDataBinding.<VerificateCodeLayoutBinding>inflateInternal(inflater, R.layout.verificate_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VerificateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificateCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<VerificateCodeLayoutBinding>inflateInternal(inflater, R.layout.verificate_code_layout, null, false, component);
  }

  public static VerificateCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificateCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this one; the view must have been inflated
    // from it.
    return (VerificateCodeLayoutBinding)bind(component, view, R.layout.verificate_code_layout);
  }
}

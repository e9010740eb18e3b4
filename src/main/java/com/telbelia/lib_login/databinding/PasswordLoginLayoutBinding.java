/*
 * Declares typed fields for the thirteen views of the password login layout, plus the static entry
 * points that produce a binding for it. The inflate overloads either take a parent and an attach
 * flag or inflate detached. The forms that take a component are the ones the others delegate to.
 * bind wraps a view that has already been inflated. Each path ends in ViewDataBinding, which
 * yields the concrete binding that passes the views up to this class's constructor.
 */
package com.telbelia.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;

/**
 * Abstract holder for R.layout.password_login_layout. Each final field is the view with the matching id.
 */
@SuppressWarnings("unchecked")
public abstract class PasswordLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView forgetPwd;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loginThird;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button nextSubmit;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final ImageView passwordStateImg;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView stepUserAgreement;

  @NonNull
  public final TextView stepUserPrivacy;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass maps its array of views
   * onto this parameter order by index.
   */
  protected PasswordLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbPrivacy, EditText etPassword, EditText etPhone, TextView forgetPwd, View loginThird, TextView loginTitle, Button nextSubmit, TextView otherLogin, ImageView passwordStateImg, TextView step1, TextView step2, TextView stepUserAgreement, TextView stepUserPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgetPwd = forgetPwd;
    this.loginThird = loginThird;
    this.loginTitle = loginTitle;
    this.nextSubmit = nextSubmit;
    this.otherLogin = otherLogin;
    this.passwordStateImg = passwordStateImg;
    this.step1 = step1;
    this.step2 = step2;
    this.stepUserAgreement = stepUserAgreement;
    this.stepUserPrivacy = stepUserPrivacy;
  }

  @NonNull
  public static PasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way root supplies its
    // layout params.
    return ViewDataBinding.<PasswordLoginLayoutBinding>inflateInternal(inflater, R.layout.password_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not applied and the view stays
    // detached.
    return ViewDataBinding.<PasswordLoginLayoutBinding>inflateInternal(inflater, R.layout.password_login_layout, null, false, component);
  }

  public static PasswordLoginLayoutBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the result is cast to this type.
    return (PasswordLoginLayoutBinding)bind(component, view, R.layout.password_login_layout);
  }
}

/*
 * Gives typed access to the eighteen views of the newlogin layout and holds two bindable
 * variables: a String className and a WxLogin weChat. The views include email and password inputs,
 * an area-code text, a forgot-password text, a login checkbox, a next button, agreement and
 * registration texts, divider views, a password container and the root ConstraintLayout, exposed
 * as main. Callers get an instance from the inflate overloads or from bind, and the data binding
 * library supplies the concrete subclass. That subclass fills the final view fields and implements
 * the two abstract setters. The getters read the protected fields that those setters write.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;
import com.telbelia.lib_login.wxapi.WxLogin;

/**
 * Abstract because the variable setters, and the concrete construction, come from the subclass
 * that the library instantiates.
 */
@SuppressWarnings("unchecked")
public abstract class NewloginBinding extends ViewDataBinding {
  @NonNull
  public final TextView ThirdpartyRegist;

  @NonNull
  public final View accountviewline;

  @NonNull
  public final TextView areacode;

  @NonNull
  public final TextView btForgetPwd;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView fixlogintv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CheckBox loginCheckbox;

  /**
   * The root layout carries an id, so it is exposed as main rather than hidden in the subclass.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button nextsubmit;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final View passwordviewline;

  @NonNull
  public final TextView registLogin;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView verifyphone;

  /**
   * Backing fields for the layout variables. They stay null until the matching setter, or
   * setVariable, stores a value.
   */
  @Bindable
  protected String mClassName;

  @Bindable
  protected WxLogin mWeChat;

  /**
   * Forwards the component, root and observable-field count to the library base, then stores the
   * eighteen views. A subclass must pass them in exactly this parameter order, which follows
   * field-name order.
   */
  protected NewloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ThirdpartyRegist, View accountviewline, TextView areacode, TextView btForgetPwd,
      ImageView close, EditText etEmail, EditText etPwd, TextView fixlogintv, View line1,
      View line2, CheckBox loginCheckbox, ConstraintLayout main, Button nextsubmit,
      ConstraintLayout passwordLayout, View passwordviewline, TextView registLogin,
      TextView userAgreement, TextView verifyphone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ThirdpartyRegist = ThirdpartyRegist;
    this.accountviewline = accountviewline;
    this.areacode = areacode;
    this.btForgetPwd = btForgetPwd;
    this.close = close;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.fixlogintv = fixlogintv;
    this.line1 = line1;
    this.line2 = line2;
    this.loginCheckbox = loginCheckbox;
    this.main = main;
    this.nextsubmit = nextsubmit;
    this.passwordLayout = passwordLayout;
    this.passwordviewline = passwordviewline;
    this.registLogin = registLogin;
    this.userAgreement = userAgreement;
    this.verifyphone = verifyphone;
  }

  /**
   * Implemented by the subclass, which writes mWeChat; a null value is allowed.
   */
  public abstract void setWeChat(@Nullable WxLogin weChat);

  @Nullable
  public WxLogin getWeChat() {
    // Returns the last value stored by setWeChat or by setVariable, or null if none was stored.
    return mWeChat;
  }

  /**
   * Implemented by the subclass, which writes mClassName; a null value is allowed.
   */
  public abstract void setClassName(@Nullable String ClassName);

  @Nullable
  public String getClassName() {
    // Returns the last stored class name, or null before any setter call.
    return mClassName;
  }

  @NonNull
  public static NewloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.newlogin under the given parent; attachToRoot decides whether the new tree
    // is also added to that parent.
    return ViewDataBinding.<NewloginBinding>inflateInternal(inflater, R.layout.newlogin, root, attachToRoot, component);
  }

  @NonNull
  public static NewloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewloginBinding>inflateInternal(inflater, R.layout.newlogin, null, false, component);
  }

  public static NewloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewloginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from newlogin and casts it to this type.
    return (NewloginBinding)bind(component, view, R.layout.newlogin);
  }
}

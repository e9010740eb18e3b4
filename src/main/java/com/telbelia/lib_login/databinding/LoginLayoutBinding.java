/*
 * Gives typed access to the views of the login_layout layout. These are a title, a phone-number
 * input, divider views, a password-login text, a view named loginThird, a next button, a privacy
 * checkbox, step texts, user-agreement and privacy texts, and a third-party registration text.
 * Callers get an instance from the static inflate overloads, which create a new tree from
 * R.layout.login_layout, or from bind, which attaches to a tree already inflated from it. All
 * routes pass through the data binding library, which returns a concrete subclass that fills the
 * fields. The view fields are final and assigned once, so a binding always refers to the same view
 * objects.
 */
package com.telbelia.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;

/**
 * Abstract so that the library can supply the concrete subclass; callers work only with the view
 * fields and the static factories.
 */
@SuppressWarnings("unchecked")
public abstract class LoginLayoutBinding extends ViewDataBinding {
  /**
   * Each public view field is set once by the constructor from the view mapped for its id; the
   * parameter list follows field-name order.
   */
  @NonNull
  public final TextView ThirdpartyRegist;

  @NonNull
  public final View accountviewline;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView loginPwd;

  @NonNull
  public final View loginThird;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button nextSubmit;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView stepUserAgreement;

  @NonNull
  public final TextView stepUserPrivacy;

  /**
   * Forwards the component, root and observable-field count to the library base, then stores the
   * fourteen views. A subclass must pass them in exactly this parameter order.
   */
  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ThirdpartyRegist, View accountviewline, CheckBox cbPrivacy, EditText etPhone,
      View line1, View line2, TextView loginPwd, View loginThird, TextView loginTitle,
      Button nextSubmit, TextView step1, TextView step2, TextView stepUserAgreement,
      TextView stepUserPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ThirdpartyRegist = ThirdpartyRegist;
    this.accountviewline = accountviewline;
    this.cbPrivacy = cbPrivacy;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.loginPwd = loginPwd;
    this.loginThird = loginThird;
    this.loginTitle = loginTitle;
    this.nextSubmit = nextSubmit;
    this.step1 = step1;
    this.step2 = step2;
    this.stepUserAgreement = stepUserAgreement;
    this.stepUserPrivacy = stepUserPrivacy;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component for callers that do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_layout under the given parent; attachToRoot decides whether the new
    // tree is also added to that parent.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means layout parameters from the layout's root element are not resolved
    // against any container.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  public static LoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from login_layout and casts it to this type.
    return (LoginLayoutBinding)bind(component, view, R.layout.login_layout);
  }
}

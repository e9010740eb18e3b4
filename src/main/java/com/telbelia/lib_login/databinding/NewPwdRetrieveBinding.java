/*
 * Gives typed access to the views of the new_pwd_retrieve layout: an email input, a
 * retrieve-password button, a close image, a fixed email label, a divider view and the root
 * ConstraintLayout, exposed as main. Callers get an instance from the inflate overloads, which
 * build a fresh tree from R.layout.new_pwd_retrieve, or from bind, which attaches to a tree
 * already inflated from it. The data binding library creates the concrete subclass, which fills
 * the final fields once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.lib_login.R;

/**
 * Abstract so that the library can return its concrete subclass; callers only use the fields and
 * the static factories.
 */
@SuppressWarnings("unchecked")
public abstract class NewPwdRetrieveBinding extends ViewDataBinding {
  @NonNull
  public final Button btRetrievePwd;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView fixedemail;

  @NonNull
  public final View fixedline;

  /**
   * Unlike some bindings, the root view is exposed as a public field, because the root carries an
   * id in this layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Forwards the component, root and observable-field count to the library base, then stores the
   * six views. A subclass must supply them in exactly this order.
   */
  protected NewPwdRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetrievePwd, ImageView close, EditText etEmail, TextView fixedemail, View fixedline,
      ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetrievePwd = btRetrievePwd;
    this.close = close;
    this.etEmail = etEmail;
    this.fixedemail = fixedemail;
    this.fixedline = fixedline;
    this.main = main;
  }

  @NonNull
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_pwd_retrieve under the given parent; attachToRoot decides whether the
    // new tree is also added to that parent.
    return ViewDataBinding.<NewPwdRetrieveBinding>inflateInternal(inflater, R.layout.new_pwd_retrieve, root, attachToRoot, component);
  }

  @NonNull
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewPwdRetrieveBinding>inflateInternal(inflater, R.layout.new_pwd_retrieve, null, false, component);
  }

  public static NewPwdRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPwdRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from new_pwd_retrieve and casts it to this type.
    return (NewPwdRetrieveBinding)bind(component, view, R.layout.new_pwd_retrieve);
  }
}

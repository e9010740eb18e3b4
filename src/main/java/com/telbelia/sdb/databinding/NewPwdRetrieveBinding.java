/*
 * Holds typed references to the password-retrieval layout's views: a button, a close image, an
 * email field, a fixed label, a fixed line view and the root ConstraintLayout. It also offers
 * factory methods that inflate that layout or attach to an existing view from it. Every inflate
 * overload ends in inflateInternal with R.layout.new_pwd_retrieve, and the forms without a
 * component fill in the default binding component. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.telbelia.sdb.databinding;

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

import com.telbelia.sdb.R;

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

  @NonNull
  public final ConstraintLayout main;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views are
   * assigned once here, and the fields are final afterwards.
   */
  protected NewPwdRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetrievePwd, ImageView close, EditText etEmail, TextView fixedemail,
      View fixedline, ConstraintLayout main) {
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
    // With attachToRoot false, root only supplies layout params to the inflated view; with true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPwdRetrieveBinding>inflateInternal(inflater, R.layout.new_pwd_retrieve, root, attachToRoot, component);
  }

  @NonNull
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<NewPwdRetrieveBinding>inflateInternal(inflater, R.layout.new_pwd_retrieve, null, false, component);
  }

  /**
   * Meant for a view already inflated from new_pwd_retrieve. The result is cast to this type and
   * uses the default component.
   */
  public static NewPwdRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPwdRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewPwdRetrieveBinding)bind(component, view, R.layout.new_pwd_retrieve);
  }
}

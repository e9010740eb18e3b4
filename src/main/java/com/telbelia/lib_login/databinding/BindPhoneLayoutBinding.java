/*
 * Gives typed access to the views of the bind_phone_layout layout: a back image, a title text, a
 * phone-number input, a divider view and a submit button. Callers get an instance from the static
 * inflate overloads, which build a new view tree from the layout resource, or from bind, which
 * attaches to a tree already inflated from that layout. Both routes go through the data binding
 * library and end in a concrete subclass that fills the fields. Each view field is final and set
 * once in the constructor, so it stays fixed for the life of the binding.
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
 * Abstract so that the library can return its concrete subclass, while callers only depend on the
 * public view fields and the static factories.
 */
@SuppressWarnings("unchecked")
public abstract class BindPhoneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View accountviewline;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final Button submit;

  /**
   * Hands the component, root and observable-field count to the library base, then stores each
   * view in parameter order; a subclass must pass the views in exactly this order.
   */
  protected BindPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountviewline, ImageView back, EditText etPhone, TextView loginTitle, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountviewline = accountviewline;
    this.back = back;
    this.etPhone = etPhone;
    this.loginTitle = loginTitle;
    this.submit = submit;
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, so callers that never set a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bind_phone_layout under the given parent; attachToRoot decides whether the
    // new tree is also added to that parent.
    return ViewDataBinding.<BindPhoneLayoutBinding>inflateInternal(inflater, R.layout.bind_phone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindPhoneLayoutBinding>inflateInternal(inflater, R.layout.bind_phone_layout, null, false, component);
  }

  public static BindPhoneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was inflated from bind_phone_layout and casts it to
    // this type.
    return (BindPhoneLayoutBinding)bind(component, view, R.layout.bind_phone_layout);
  }
}

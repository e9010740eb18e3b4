/*
 * Abstract binding for balance_unbind_layout that exposes three buttons, three text views and one
 * EditText as non-null fields, filled by BalanceUnbindLayoutBindingImpl. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, and bind wraps a view that is already
 * inflated. Overloads without a component use DataBindingUtil's default component, and those
 * taking one explicitly are deprecated.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class BalanceUnbindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bind;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final Button goinperson;

  @NonNull
  public final TextView homeidtext;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button unbind;

  @NonNull
  public final EditText wifipassword;

  /**
   * The local field count goes to ViewDataBinding, and each view is stored in parameter order.
   */
  protected BalanceUnbindLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button bind, TextView deviceId, Button goinperson, TextView homeidtext,
      TextView textView, Button unbind, EditText wifipassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.deviceId = deviceId;
    this.goinperson = goinperson;
    this.homeidtext = homeidtext;
    this.textView = textView;
    this.unbind = unbind;
    this.wifipassword = wifipassword;
  }

  @NonNull
  public static BalanceUnbindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed along so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceUnbindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceUnbindLayoutBinding>inflateInternal(inflater, R.layout.balance_unbind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceUnbindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceUnbindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the root is not
    // attached.
    return ViewDataBinding.<BalanceUnbindLayoutBinding>inflateInternal(inflater, R.layout.balance_unbind_layout, null, false, component);
  }

  public static BalanceUnbindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceUnbindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for balance_unbind_layout and casts it to this type.
    return (BalanceUnbindLayoutBinding)bind(component, view, R.layout.balance_unbind_layout);
  }
}

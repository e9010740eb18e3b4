/*
 * Abstract binding for balance_bind_layout that exposes its eight buttons as non-null fields,
 * filled by BalanceBindLayoutBindingImpl. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component, and the
 * overloads that take one explicitly are deprecated.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class BalanceBindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button adduser;

  @NonNull
  public final Button diff;

  @NonNull
  public final Button getboby;

  @NonNull
  public final Button ivtite;

  @NonNull
  public final Button setgoal;

  @NonNull
  public final Button unbind;

  @NonNull
  public final Button unsurebmi;

  @NonNull
  public final Button usertrend;

  /**
   * The local field count goes to ViewDataBinding, and each button is stored in parameter order.
   */
  protected BalanceBindLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button adduser, Button diff, Button getboby, Button ivtite,
      Button setgoal, Button unbind, Button unsurebmi, Button usertrend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adduser = adduser;
    this.diff = diff;
    this.getboby = getboby;
    this.ivtite = ivtite;
    this.setgoal = setgoal;
    this.unbind = unbind;
    this.unsurebmi = unsurebmi;
    this.usertrend = usertrend;
  }

  @NonNull
  public static BalanceBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceBindLayoutBinding>inflateInternal(inflater, R.layout.balance_bind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the root is not
    // attached.
    return ViewDataBinding.<BalanceBindLayoutBinding>inflateInternal(inflater, R.layout.balance_bind_layout, null, false, component);
  }

  public static BalanceBindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceBindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for balance_bind_layout and casts it to this type.
    return (BalanceBindLayoutBinding)bind(component, view, R.layout.balance_bind_layout);
  }
}

/*
 * Binds the choose_custom_number layout, which holds an EditText for entry, a TextView for an
 * error message, a title and two TextViews used as actions. The inflate overloads all route to
 * inflateInternal with this layout id, and the short forms fill in the default binding component
 * and a null parent. bind attaches the same typed fields to a view tree that already exists, so a
 * dialog or screen can read the input and show errors without looking views up by id.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ChooseCustomNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final EditText numberEdt;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Four of the five parameters are TextViews, so swapping two of them still compiles but wires
   * the wrong views; callers must keep the field-name order.
   */
  protected ChooseCustomNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, TextView errorMsg, EditText numberEdt, TextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.errorMsg = errorMsg;
    this.numberEdt = numberEdt;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static ChooseCustomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseCustomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseCustomNumberBinding>inflateInternal(inflater, R.layout.choose_custom_number, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseCustomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseCustomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return ViewDataBinding.<ChooseCustomNumberBinding>inflateInternal(inflater, R.layout.choose_custom_number, null, false, component);
  }

  public static ChooseCustomNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseCustomNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only because the lookup is keyed to choose_custom_number; the returned
    // binding has the same type as one made by inflate.
    return (ChooseCustomNumberBinding)bind(component, view, R.layout.choose_custom_number);
  }
}

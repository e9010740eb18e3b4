/*
 * Publishes the cancle, etCustomTime, sure and title views of dialog_happy_custom_layout as final
 * fields, plus static factories that inflate that layout or bind a root view of it. Each factory
 * resolves through ViewDataBinding, which chooses the concrete class for the layout id and passes
 * the found views to the protected constructor. The short overloads fill in DataBindingUtil's
 * default component.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogHappyCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  /**
   * Typed as EditText, unlike the three TextView fields, so its text can be edited on screen and
   * read back by callers.
   */
  @NonNull
  public final EditText etCustomTime;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * The view parameters follow field-name order, which is not the order the subclass numbers the
   * views in.
   */
  protected DialogHappyCustomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, EditText etCustomTime, TextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.etCustomTime = etCustomTime;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static DialogHappyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHappyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<DialogHappyCustomLayoutBinding>inflateInternal(inflater, R.layout.dialog_happy_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHappyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHappyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<DialogHappyCustomLayoutBinding>inflateInternal(inflater, R.layout.dialog_happy_custom_layout, null, false, component);
  }

  public static DialogHappyCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHappyCustomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogHappyCustomLayoutBinding)bind(component, view, R.layout.dialog_happy_custom_layout);
  }
}

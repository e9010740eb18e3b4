/*
 * Exposes the views of the modify_memo_layout resource: a text input, a limit label, their
 * container and an included status-bar layout. The static inflate and bind methods create or wrap
 * that layout through ViewDataBinding, which passes the found views to the constructor. It
 * declares no bindable variables, so there is no setter to call before use.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ModifyMemoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clubInputIntroLayout;

  @NonNull
  public final EditText edtMemo;

  @NonNull
  public final TextView fixedIntroLimit;

  /**
   * Nested binding for an included layout. Its own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CommonStatusBarBinding toolbar;

  /**
   * The toolbar argument is already a full binding for the included layout, built by the base
   * class before this constructor runs.
   */
  protected ModifyMemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clubInputIntroLayout, EditText edtMemo, TextView fixedIntroLimit,
      CommonStatusBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubInputIntroLayout = clubInputIntroLayout;
    this.edtMemo = edtMemo;
    this.fixedIntroLimit = fixedIntroLimit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ModifyMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-taking inflate overloads end here with R.layout.modify_memo_layout. With
    // attachToRoot true and a non-null root, the new tree is also added to root.
    return ViewDataBinding.<ModifyMemoLayoutBinding>inflateInternal(inflater, R.layout.modify_memo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyMemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyMemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyMemoLayoutBinding>inflateInternal(inflater, R.layout.modify_memo_layout, null, false, component);
  }

  public static ModifyMemoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyMemoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a modify_memo_layout tree; the cast narrows the general
    // ViewDataBinding result.
    return (ModifyMemoLayoutBinding)bind(component, view, R.layout.modify_memo_layout);
  }
}

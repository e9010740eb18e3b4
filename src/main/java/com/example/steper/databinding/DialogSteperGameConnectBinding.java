/*
 * Binding for the layout dialog_steper_game_connect, exposing an ImageView and two TextViews that
 * have ids. The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent,
 * and the deprecated ones pass the layout id to inflateInternal. bind works the same way for a
 * view that is already inflated.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public abstract class DialogSteperGameConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three views are taken in the order ivContent, tvCancel, tvConfirm and stored as given.
   */
  protected DialogSteperGameConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSteperGameConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged, so attaching needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSteperGameConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component parameter is typed Object here and is handed to inflateInternal as it is.
    return ViewDataBinding.<DialogSteperGameConnectBinding>inflateInternal(inflater, R.layout.dialog_steper_game_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSteperGameConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSteperGameConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSteperGameConnectBinding>inflateInternal(inflater, R.layout.dialog_steper_game_connect, null, false, component);
  }

  public static DialogSteperGameConnectBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSteperGameConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding returned for the view is the one for
    // dialog_steper_game_connect.
    return (DialogSteperGameConnectBinding)bind(component, view, R.layout.dialog_steper_game_connect);
  }
}

/*
 * Gives typed access to the views of the action_search_layout resource and is where callers obtain
 * such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.action_search_layout, and every bind overload ends in the library's bind lookup for
 * that same layout. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent(). The six public final view fields are filled once, by a
 * subclass constructor that has already found the views in the tree, and never change for the life
 * of the binding.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActionSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView dealAction;

  @NonNull
  public final EditText editEdt;

  @NonNull
  public final ImageView progressDialogBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView ry;

  /**
   * Stores the views exactly as passed, without checks, so a subclass must supply them in this
   * parameter order.
   */
  protected ActionSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, TextView dealAction, EditText editEdt, ImageView progressDialogBar,
      ConstraintLayout progressLayout, RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.dealAction = dealAction;
    this.editEdt = editEdt;
    this.progressDialogBar = progressDialogBar;
    this.progressLayout = progressLayout;
    this.ry = ry;
  }

  @NonNull
  public static ActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; a non-null root also supplies
    // the layout params used while inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionSearchLayoutBinding>inflateInternal(inflater, R.layout.action_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached layout whose root has no parent layout params.
    return ViewDataBinding.<ActionSearchLayoutBinding>inflateInternal(inflater, R.layout.action_search_layout, null, false, component);
  }

  public static ActionSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from action_search_layout.
    return (ActionSearchLayoutBinding)bind(component, view, R.layout.action_search_layout);
  }
}

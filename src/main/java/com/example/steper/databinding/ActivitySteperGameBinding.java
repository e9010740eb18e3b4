/*
 * Binding for the layout activity_steper_game, exposing its one view with an id, the LinearLayout
 * wv. The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent
 * on. The deprecated overloads that take a component hand the layout id to inflateInternal or
 * bind.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public abstract class ActivitySteperGameBinding extends ViewDataBinding {
  /**
   * Non-null view with the id wv, found by the subclass when the binding is made.
   */
  @NonNull
  public final LinearLayout wv;

  /**
   * The local field count and the found wv view come from the subclass and are passed on or stored
   * as given.
   */
  protected ActivitySteperGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wv = wv;
  }

  @NonNull
  public static ActivitySteperGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to LayoutInflater as they are, so attaching needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySteperGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySteperGameBinding>inflateInternal(inflater, R.layout.activity_steper_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySteperGameBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySteperGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySteperGameBinding>inflateInternal(inflater, R.layout.activity_steper_game, null, false, component);
  }

  public static ActivitySteperGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySteperGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding returned for the view is the one for
    // activity_steper_game.
    return (ActivitySteperGameBinding)bind(component, view, R.layout.activity_steper_game);
  }
}

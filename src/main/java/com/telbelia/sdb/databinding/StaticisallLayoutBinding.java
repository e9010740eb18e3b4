/*
 * Base binding type for staticisall_layout, exposing only a FragmentContainerView. The inflate
 * overloads inflate the layout by id through ViewDataBinding, with or without a parent, while bind
 * wraps a view that already exists. The overloads without a component supply DataBindingUtil's
 * default component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telbelia.sdb.R;

public abstract class StaticisallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The subclass passes the container view it found, together with the number of observed local
   * fields.
   */
  protected StaticisallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static StaticisallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whichever concrete binding ViewDataBinding builds for staticisall_layout.
    return ViewDataBinding.<StaticisallLayoutBinding>inflateInternal(inflater, R.layout.staticisall_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticisallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticisallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller adds the returned root to the hierarchy.
    return ViewDataBinding.<StaticisallLayoutBinding>inflateInternal(inflater, R.layout.staticisall_layout, null, false, component);
  }

  public static StaticisallLayoutBinding bind(@NonNull View view) {
    // Binds to an already inflated staticisall_layout view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticisallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from staticisall_layout.
    return (StaticisallLayoutBinding)bind(component, view, R.layout.staticisall_layout);
  }
}

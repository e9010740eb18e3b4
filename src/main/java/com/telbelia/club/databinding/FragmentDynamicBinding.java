/*
 * Declares the typed handle for a layout with a LinearLayout and a RecyclerView, stored as final
 * fields by the protected constructor. The inflate overloads inflate the layout resource, and the
 * bind overloads wrap a view already inflated from it. Overloads without a component argument pass
 * the default component from DataBindingUtil.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.club.R;

public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final RecyclerView rv;

  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llt, RecyclerView rv) {
    // Initializes the base class with the root and observed-field count before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llt = llt;
    this.rv = rv;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With the default component; a false attachToRoot leaves the caller to add the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root and returns its binding.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is never attached.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, null, false, component);
  }

  public static FragmentDynamicBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under this layout id and casts it to this type.
    return (FragmentDynamicBinding)bind(component, view, R.layout.fragment_dynamic);
  }
}

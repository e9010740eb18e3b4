/*
 * Declares the typed handle for a list item layout: a flow layout for head images and five texts
 * for a sign-in title, content, label, count and number. A concrete subclass passes the found
 * views to the protected constructor, which keeps them in final fields. The inflate overloads
 * inflate the item layout, and the bind overloads wrap an item view already inflated from it.
 * Overloads without a component argument pass the default component from DataBindingUtil.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.FlowLayout;
import com.telbelia.club.R;

/**
 * The six fields are assigned once in the constructor and never changed.
 */
public abstract class ItemCircleActivityBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flHead;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvSignTitle;

  protected ItemCircleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flHead, TextView tvNum, TextView tvSign, TextView tvSignContent,
      TextView tvSignNum, TextView tvSignTitle) {
    // The base class is set up with the root and observed-field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHead = flHead;
    this.tvNum = tvNum;
    this.tvSign = tvSign;
    this.tvSignContent = tvSignContent;
    this.tvSignNum = tvSignNum;
    this.tvSignTitle = tvSignTitle;
  }

  @NonNull
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list items the parent is typically passed with attachToRoot false, so the adapter adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout into root and returns its binding.
    return ViewDataBinding.<ItemCircleActivityBinding>inflateInternal(inflater, R.layout.item_circle_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and false, so the root is left unattached.
    return ViewDataBinding.<ItemCircleActivityBinding>inflateInternal(inflater, R.layout.item_circle_activity, null, false, component);
  }

  public static ItemCircleActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under the item layout id and casts it to this type.
    return (ItemCircleActivityBinding)bind(component, view, R.layout.item_circle_activity);
  }
}

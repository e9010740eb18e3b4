/*
 * Gives typed access to the two views of include_compare_one, a TextView and an ImageView. It
 * offers the same inflate and bind entry points as the other bindings here, each routed to
 * ViewDataBinding with R.layout.include_compare_one. No variables are declared, so the class
 * exists only to expose those two views.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class IncludeCompareOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView compareTv;

  @NonNull
  public final ImageView trendImg;

  /**
   * Subclasses pass in the views already located in the inflated tree. Both fields are final, so
   * the pair cannot be reassigned after construction.
   */
  protected IncludeCompareOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView compareTv, ImageView trendImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareTv = compareTv;
    this.trendImg = trendImg;
  }

  @NonNull
  public static IncludeCompareOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCompareOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCompareOneBinding>inflateInternal(inflater, R.layout.include_compare_one, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCompareOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCompareOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<IncludeCompareOneBinding>inflateInternal(inflater, R.layout.include_compare_one, null, false, component);
  }

  @NonNull
  public static IncludeCompareOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCompareOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The view must be the root of a tree inflated from
    // include_compare_one.
    return (IncludeCompareOneBinding)bind(component, view, R.layout.include_compare_one);
  }
}

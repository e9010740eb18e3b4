/*
 * Exposes the RecyclerView of the base_recyclerview_layout resource as a typed field and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id,
 * so the data binding library picks the concrete subclass it returns.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;

public abstract class BaseRecyclerviewLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it always refers to the list view of the tree
   * this binding was made for.
   */
  @NonNull
  public final RecyclerView rv;

  protected BaseRecyclerviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static BaseRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both public inflate paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<BaseRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.base_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters.
    return ViewDataBinding.<BaseRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.base_recyclerview_layout, null, false, component);
  }

  public static BaseRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast relies on the library returning a binding of
    // this type.
    return (BaseRecyclerviewLayoutBinding)bind(component, view, R.layout.base_recyclerview_layout);
  }
}

/*
 * Exposes the RecyclerView, the tvReset and tvConfirm texts and the vBottom view of
 * popup_filter_layout. It builds the binding either by inflating that layout or by binding a root
 * that is already inflated. Overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads, which defer to ViewDataBinding.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;

public abstract class PopupFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed only as View, so this field offers callers no widget-specific methods.
   */
  @NonNull
  public final View vBottom;

  /**
   * Stores the four views as final fields. They are set once here and never reassigned.
   */
  protected PopupFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter, TextView tvConfirm, TextView tvReset, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vBottom = vBottom;
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, but the returned binding
    // still refers to the popup_filter_layout views, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupFilterLayoutBinding>inflateInternal(inflater, R.layout.popup_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupFilterLayoutBinding>inflateInternal(inflater, R.layout.popup_filter_layout, null, false, component);
  }

  public static PopupFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from popup_filter_layout instead of inflating a new one.
    return (PopupFilterLayoutBinding)bind(component, view, R.layout.popup_filter_layout);
  }
}

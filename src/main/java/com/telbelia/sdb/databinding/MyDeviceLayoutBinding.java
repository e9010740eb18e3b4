/*
 * Exposes the views of the my_device_layout resource: an included status-bar binding, a
 * RecyclerView and the SmartRefreshLayout around it. Static inflate and bind methods create or
 * wrap that layout through ViewDataBinding, which hands the found views to the constructor. It
 * declares no bindable variables.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class MyDeviceLayoutBinding extends ViewDataBinding {
  /**
   * Binding for an included title layout; its views are reached through this object.
   */
  @NonNull
  public final CommonStatusBarBinding deviceTitle;

  /**
   * Typed as RecyclerView, so callers set its adapter and layout manager through this field.
   */
  @NonNull
  public final RecyclerView mineRy;

  /**
   * Typed as the SmartRefreshLayout class, so its refresh and load-more APIs are available without
   * a cast.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  protected MyDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonStatusBarBinding deviceTitle, RecyclerView mineRy, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTitle = deviceTitle;
    this.mineRy = mineRy;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static MyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every root-taking inflate overload ends here with R.layout.my_device_layout. The
    // one-inflater variants pass a null root and false instead.
    return ViewDataBinding.<MyDeviceLayoutBinding>inflateInternal(inflater, R.layout.my_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyDeviceLayoutBinding>inflateInternal(inflater, R.layout.my_device_layout, null, false, component);
  }

  public static MyDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a my_device_layout tree; the cast narrows the base class's
    // general result.
    return (MyDeviceLayoutBinding)bind(component, view, R.layout.my_device_layout);
  }
}

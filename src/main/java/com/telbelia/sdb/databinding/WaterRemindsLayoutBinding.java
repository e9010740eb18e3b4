package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

/**
 * Typed view holder for R.layout.water_reminds_layout: a title, a close icon inside closeLayout,
 * and a RecyclerView ry for the list. Fields are final and set once.
 */
public abstract class WaterRemindsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the order the subclass passes views in. Otherwise views end up in
   * the wrong fields.
   */
  protected WaterRemindsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayoutCompat closeLayout, RecyclerView ry, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeLayout = closeLayout;
    this.ry = ry;
    this.title = title;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false it is only measured
   * against root's layout params.
   */
  @NonNull
  public static WaterRemindsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_reminds_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterRemindsLayoutBinding>inflateInternal(inflater, R.layout.water_reminds_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until it is added.
   */
  @NonNull
  public static WaterRemindsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_reminds_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false go together, because there is no parent to attach to.
    return ViewDataBinding.<WaterRemindsLayoutBinding>inflateInternal(inflater, R.layout.water_reminds_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from water_reminds_layout with the default component.
   */
  public static WaterRemindsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WaterRemindsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of water_reminds_layout, since the result is cast to this type.
    return (WaterRemindsLayoutBinding)bind(component, view, R.layout.water_reminds_layout);
  }
}

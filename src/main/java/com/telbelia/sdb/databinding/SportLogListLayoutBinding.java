/*
 * Wraps the sport log list layout, exposing its RecyclerView and a text view as final fields set
 * once by the constructor. Instances come from inflating R.layout.sport_log_list_layout through
 * the inflate overloads or from binding an already inflated view through bind. Both fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class SportLogListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSportList;

  @NonNull
  public final TextView tvMore;

  /**
   * The two views are stored as given; the fields declare non-null but nothing here checks it.
   */
  protected SportLogListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSportList, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSportList = rvSportList;
    this.tvMore = tvMore;
  }

  @NonNull
  public static SportLogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportLogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root.
    return ViewDataBinding.<SportLogListLayoutBinding>inflateInternal(inflater, R.layout.sport_log_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportLogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportLogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<SportLogListLayoutBinding>inflateInternal(inflater, R.layout.sport_log_list_layout, null, false, component);
  }

  public static SportLogListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportLogListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id on the given view and casts it to this type, which
    // assumes the view came from sport_log_list_layout.
    return (SportLogListLayoutBinding)bind(component, view, R.layout.sport_log_list_layout);
  }
}

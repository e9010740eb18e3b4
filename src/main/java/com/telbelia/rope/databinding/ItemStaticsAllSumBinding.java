/*
 * Holds typed references to the five views of the item_statics_all_sum layout. Its static methods
 * return a binding either by inflating that layout or by binding a view that already holds it.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and uses
 * DataBindingUtil's default component when none is given. A concrete subclass passes the views in
 * through the protected constructor.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ItemStaticsAllSumBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout statisticsItem;

  @NonNull
  public final TextView value;

  /**
   * The views arrive already found and cast, so each public field is final and set exactly once
   * here.
   */
  protected ItemStaticsAllSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ImageView img, TextView name, ConstraintLayout statisticsItem,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.img = img;
    this.name = name;
    this.statisticsItem = statisticsItem;
    this.value = value;
  }

  @NonNull
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater. When true, the inflated tree is added to root. When
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaticsAllSumBinding>inflateInternal(inflater, R.layout.item_statics_all_sum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<ItemStaticsAllSumBinding>inflateInternal(inflater, R.layout.item_statics_all_sum, null, false, component);
  }

  public static ItemStaticsAllSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaticsAllSumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from item_statics_all_sum.
    return (ItemStaticsAllSumBinding)bind(component, view, R.layout.item_statics_all_sum);
  }
}

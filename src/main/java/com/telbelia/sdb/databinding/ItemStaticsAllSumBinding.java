/*
 * Holds final references to five views of the item_statics_all_sum layout, three TextViews, an
 * ImageView and a ConstraintLayout, and offers static factories to inflate the layout or bind a
 * view already inflated from it. Component-free overloads delegate to the deprecated ones with
 * DataBindingUtil's default component, and those call ViewDataBinding's inflateInternal or bind
 * with the layout id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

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
   * Three TextView parameters share a type, so a caller that swaps date, name or value still
   * compiles but fills the wrong field.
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
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and false mean the returned root is not attached to any view group.
    return ViewDataBinding.<ItemStaticsAllSumBinding>inflateInternal(inflater, R.layout.item_statics_all_sum, null, false, component);
  }

  @NonNull
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsAllSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemStaticsAllSumBinding>inflateInternal(inflater, R.layout.item_statics_all_sum, parent, attachToParent, component);
  }

  public static ItemStaticsAllSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaticsAllSumBinding bind(@NonNull View view, Object component) {
    // Obtains the binding for view under this layout id and narrows it to this type.
    return (ItemStaticsAllSumBinding)bind(component, view, R.layout.item_statics_all_sum);
  }
}

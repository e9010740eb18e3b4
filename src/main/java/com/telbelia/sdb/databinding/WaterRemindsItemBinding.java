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

/**
 * Typed view holder for one row of R.layout.water_reminds_item: capacity and name texts, an image,
 * and a delete icon. Each field is final and assigned once.
 */
public abstract class WaterRemindsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView drinkImg;

  @NonNull
  public final TextView drinkName;

  /**
   * The argument order is a contract with the subclass that supplies the views. Adding or
   * reordering views must change both together.
   */
  protected WaterRemindsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView capacity, ImageView delete, ImageView drinkImg, TextView drinkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.delete = delete;
    this.drinkImg = drinkImg;
    this.drinkName = drinkName;
  }

  /**
   * For list rows, pass the parent with attachToRoot false. The row then gets the parent's layout
   * params, and the list attaches it itself.
   */
  @NonNull
  public static WaterRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_reminds_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaterRemindsItemBinding>inflateInternal(inflater, R.layout.water_reminds_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params declared on the row root have no parent to apply
   * to.
   */
  @NonNull
  public static WaterRemindsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.water_reminds_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WaterRemindsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaterRemindsItemBinding>inflateInternal(inflater, R.layout.water_reminds_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from water_reminds_item.
   */
  public static WaterRemindsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WaterRemindsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of water_reminds_item, since the result is cast to this type.
    return (WaterRemindsItemBinding)bind(component, view, R.layout.water_reminds_item);
  }
}

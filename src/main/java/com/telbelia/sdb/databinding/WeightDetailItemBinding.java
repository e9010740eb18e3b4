/*
 * Gives typed access to the three text views of the weight_detail_item resource through public
 * final fields. Callers get an instance from the static inflate overloads, which inflate the
 * layout through ViewDataBinding.inflateInternal, or from bind, which wraps a view already
 * inflated from it. Overloads without a component argument forward DataBindingUtil's default
 * component.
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

import com.telbelia.sdb.R;

public abstract class WeightDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView kg;

  @NonNull
  public final TextView kgUnit;

  @NonNull
  public final TextView time;

  protected WeightDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView kg, TextView kgUnit, TextView time) {
    // The first three arguments go unchanged to ViewDataBinding; the three views are all
    // TextViews, so passing them in swapped order still compiles but wires each field to the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.kg = kg;
    this.kgUnit = kgUnit;
    this.time = time;
  }

  @NonNull
  public static WeightDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeightDetailItemBinding>inflateInternal(inflater, R.layout.weight_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeightDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned tree detached, so the caller must add its root to
    // a container itself.
    return ViewDataBinding.<WeightDetailItemBinding>inflateInternal(inflater, R.layout.weight_detail_item, null, false, component);
  }

  public static WeightDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another class.
    return (WeightDetailItemBinding)bind(component, view, R.layout.weight_detail_item);
  }
}

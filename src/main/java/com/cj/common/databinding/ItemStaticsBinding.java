/*
 * Exposes six TextViews of item_statics as typed fields and provides inflate and bind factories
 * for that layout. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_statics. Binding an existing tree goes through ViewDataBinding.bind with the same
 * id, followed by a cast. The fields are final and assigned only in the constructor, in the
 * parameter order itemBpm, itemCalorie, itemDate, itemNumber, itemTopEnd, itemUnitFix.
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

import com.cj.common.R;

public abstract class ItemStaticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBpm;

  @NonNull
  public final TextView itemCalorie;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTopEnd;

  @NonNull
  public final TextView itemUnitFix;

  /**
   * Each TextView is stored as passed; a subclass must supply them in the declared parameter
   * order, since all six share one type and a swap would compile without error.
   */
  protected ItemStaticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBpm, TextView itemCalorie, TextView itemDate, TextView itemNumber,
      TextView itemTopEnd, TextView itemUnitFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBpm = itemBpm;
    this.itemCalorie = itemCalorie;
    this.itemDate = itemDate;
    this.itemNumber = itemNumber;
    this.itemTopEnd = itemTopEnd;
    this.itemUnitFix = itemUnitFix;
  }

  /**
   * Suited to list items: pass the parent with attachToRoot false so the root gets layout params
   * that match the parent.
   */
  @NonNull
  public static ItemStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaticsBinding>inflateInternal(inflater, R.layout.item_statics, root, attachToRoot, component);
  }

  /**
   * Without a parent the root is returned detached and gets no parent layout params.
   */
  @NonNull
  public static ItemStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaticsBinding>inflateInternal(inflater, R.layout.item_statics, null, false, component);
  }

  public static ItemStaticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit component; the cast holds because the layout id
   * is fixed to item_statics.
   */
  @Deprecated
  public static ItemStaticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStaticsBinding)bind(component, view, R.layout.item_statics);
  }
}

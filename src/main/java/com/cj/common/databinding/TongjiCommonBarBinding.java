/*
 * Exposes the typeRadiogroup RadioGroup and four RadioButtons, typeDay, typeWeek, typeMouth and
 * typeSum, from the tongji_common_bar layout. Bindings come from inflating that layout, with or
 * without a parent, or from binding a root that is already inflated. Overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class TongjiCommonBarBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton typeDay;

  @NonNull
  public final RadioButton typeMouth;

  /**
   * The only RadioGroup field. It is typed separately from the buttons so callers can register a
   * checked-change listener on it.
   */
  @NonNull
  public final RadioGroup typeRadiogroup;

  @NonNull
  public final RadioButton typeSum;

  @NonNull
  public final RadioButton typeWeek;

  /**
   * The five views are stored as final fields in alphabetical order of name, which is the order a
   * subclass must use when passing them.
   */
  protected TongjiCommonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton typeDay, RadioButton typeMouth, RadioGroup typeRadiogroup, RadioButton typeSum,
      RadioButton typeWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeDay = typeDay;
    this.typeMouth = typeMouth;
    this.typeRadiogroup = typeRadiogroup;
    this.typeSum = typeSum;
    this.typeWeek = typeWeek;
  }

  @NonNull
  public static TongjiCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TongjiCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TongjiCommonBarBinding>inflateInternal(inflater, R.layout.tongji_common_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TongjiCommonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TongjiCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<TongjiCommonBarBinding>inflateInternal(inflater, R.layout.tongji_common_bar, null, false, component);
  }

  public static TongjiCommonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TongjiCommonBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view should be the root of tongji_common_bar.
    return (TongjiCommonBarBinding)bind(component, view, R.layout.tongji_common_bar);
  }
}

/*
 * Gives typed access to the views of the no_line_chart layout, and creates that binding either by
 * inflating the layout or by attaching to a root view that is already inflated. Each inflate and
 * bind overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload, which then calls ViewDataBinding.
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

public abstract class NoLineChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDrawTitle;

  /**
   * Receives the title view that the subclass has already looked up. The local field count passed
   * on is the number of observable fields the binding watches.
   */
  protected NoLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDrawTitle = noDrawTitle;
  }

  @NonNull
  public static NoLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoLineChartBinding>inflateInternal(inflater, R.layout.no_line_chart, root, attachToRoot, component);
  }

  @NonNull
  public static NoLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<NoLineChartBinding>inflateInternal(inflater, R.layout.no_line_chart, null, false, component);
  }

  public static NoLineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoLineChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view should be the root of no_line_chart.
    return (NoLineChartBinding)bind(component, view, R.layout.no_line_chart);
  }
}

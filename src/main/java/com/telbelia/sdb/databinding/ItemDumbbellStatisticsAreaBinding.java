/*
 * Maps the item_dumbbell_statistics_area layout to a binding with two guidelines, an image and
 * three text views. It provides inflate and bind factories keyed on that layout id. Each factory
 * ends in ViewDataBinding, with the component either passed by the caller or taken from
 * DataBindingUtil's default. ItemDumbbellStatisticsAreaBindingImpl finds the views and feeds them
 * into the constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemDumbbellStatisticsAreaBinding extends ViewDataBinding {
  /**
   * Guidelines are invisible ConstraintLayout helpers, and exposing them lets code move them, for
   * example by changing their guide percentage.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvRecoveryTime;

  /**
   * The parameters are in alphabetical order by field name, which differs from the order in which
   * the subclass numbers the views, so the subclass must map each found view to its matching
   * parameter.
   */
  protected ItemDumbbellStatisticsAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline1, Guideline guideline2, ImageView ivArea,
      TextView tvAfterTime, TextView tvArea, TextView tvRecoveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivArea = ivArea;
    this.tvAfterTime = tvAfterTime;
    this.tvArea = tvArea;
    this.tvRecoveryTime = tvRecoveryTime;
  }

  @NonNull
  public static ItemDumbbellStatisticsAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attach flag decides whether the inflated root is added to parent before it is returned.
    return ViewDataBinding.<ItemDumbbellStatisticsAreaBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_area, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDumbbellStatisticsAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDumbbellStatisticsAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDumbbellStatisticsAreaBinding>inflateInternal(inflater, R.layout.item_dumbbell_statistics_area, null, false, component);
  }

  public static ItemDumbbellStatisticsAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDumbbellStatisticsAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_dumbbell_statistics_area for the cast to this type to
    // hold.
    return (ItemDumbbellStatisticsAreaBinding)bind(component, view, R.layout.item_dumbbell_statistics_area);
  }
}

/*
 * Holds final references to the views of the statictic_wark_sum layout and offers static factories
 * that create the binding, either by inflating the layout or by attaching to a root that is
 * already inflated. Every factory ends in a ViewDataBinding helper keyed on
 * R.layout.statictic_wark_sum. The subclass StaticticWarkSumBindingImpl finds the views and passes
 * them to the constructor, so callers can read the fields as soon as a factory returns.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

@SuppressWarnings("unchecked")
public abstract class StaticticWarkSumBinding extends ViewDataBinding {
  @NonNull
  public final TextView allstep;

  @NonNull
  public final TextView bestTodayLayout;

  @NonNull
  public final RelativeLayout blueLayout;

  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final Button date;

  /**
   * StaticticWarkSumBindingImpl takes this from slot 2 of the mapped views, so it is a different
   * view from the layout's root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View spiltView;

  @NonNull
  public final TextView sportTv;

  @NonNull
  public final TextView stepTodayValue;

  @NonNull
  public final TextView stepValue;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  /**
   * The subclass calls this with views already cast to these types. It passes 0 for
   * _localFieldCount, the number of observable fields the base class tracks.
   */
  protected StaticticWarkSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allstep, TextView bestTodayLayout, RelativeLayout blueLayout, TextView chooseDate,
      Button date, ConstraintLayout mainLayout, View spiltView, TextView sportTv,
      TextView stepTodayValue, TextView stepValue, LinearLayout todayLayout, TextView unit1,
      TextView unit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allstep = allstep;
    this.bestTodayLayout = bestTodayLayout;
    this.blueLayout = blueLayout;
    this.chooseDate = chooseDate;
    this.date = date;
    this.mainLayout = mainLayout;
    this.spiltView = spiltView;
    this.sportTv = sportTv;
    this.stepTodayValue = stepTodayValue;
    this.stepValue = stepValue;
    this.todayLayout = todayLayout;
    this.unit1 = unit1;
    this.unit2 = unit2;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set. When attachToRoot
   * is false, root only shapes the layout params of the new view.
   */
  @NonNull
  public static StaticticWarkSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that passes an explicit component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static StaticticWarkSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticticWarkSumBinding>inflateInternal(inflater, R.layout.statictic_wark_sum, root, attachToRoot, component);
  }

  @NonNull
  public static StaticticWarkSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root comes back detached and the caller must add it
   * to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static StaticticWarkSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticticWarkSumBinding>inflateInternal(inflater, R.layout.statictic_wark_sum, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static StaticticWarkSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base-class bind returns for R.layout.statictic_wark_sum; view is expected
   * to be that layout's root.
   */
  @Deprecated
  public static StaticticWarkSumBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaticticWarkSumBinding)bind(component, view, R.layout.statictic_wark_sum);
  }
}

/*
 * Holds typed references to the twelve views of the header_static_walk_total layout and offers
 * static factories that either inflate that layout or bind an existing view of it. It declares no
 * bindable values, so the fields only give callers direct access to the views after creation. The
 * non-deprecated inflate and bind overloads route to deprecated variants, passing them the default
 * DataBindingComponent, and those variants call ViewDataBinding with the layout id.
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

public abstract class HeaderStaticWalkTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView allstep;

  @NonNull
  public final TextView bestTodayLayout;

  @NonNull
  public final RelativeLayout blueLayout;

  /**
   * Typed as a Button, unlike the TextView named date in the walk header, so code shared between
   * the two headers cannot treat the two fields alike.
   */
  @NonNull
  public final Button date;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout singleBest;

  @NonNull
  public final TextView stepTodayValue;

  @NonNull
  public final TextView stepValue;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView trainData;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  /**
   * Stores each view as passed. The subclass supplies them from its binding array, so this
   * parameter order must match the order in which the subclass casts them.
   */
  protected HeaderStaticWalkTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allstep, TextView bestTodayLayout, RelativeLayout blueLayout,
      Button date, ConstraintLayout mainLayout, RelativeLayout singleBest, TextView stepTodayValue,
      TextView stepValue, LinearLayout todayLayout, TextView trainData, TextView unit1,
      TextView unit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allstep = allstep;
    this.bestTodayLayout = bestTodayLayout;
    this.blueLayout = blueLayout;
    this.date = date;
    this.mainLayout = mainLayout;
    this.singleBest = singleBest;
    this.stepTodayValue = stepTodayValue;
    this.stepValue = stepValue;
    this.todayLayout = todayLayout;
    this.trainData = trainData;
    this.unit1 = unit1;
    this.unit2 = unit2;
  }

  @NonNull
  public static HeaderStaticWalkTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component for inflating into a parent; attachToRoot decides
    // whether the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticWalkTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the header_static_walk_total layout id.
    return ViewDataBinding.<HeaderStaticWalkTotalBinding>inflateInternal(inflater, R.layout.header_static_walk_total, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStaticWalkTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticWalkTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<HeaderStaticWalkTotalBinding>inflateInternal(inflater, R.layout.header_static_walk_total, null, false, component);
  }

  public static HeaderStaticWalkTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStaticWalkTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view's layout is header_static_walk_total.
    return (HeaderStaticWalkTotalBinding)bind(component, view, R.layout.header_static_walk_total);
  }
}

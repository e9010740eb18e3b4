/*
 * Holds final references to four views of the item_sport_log_stats layout, a ConstraintLayout and
 * three TextViews, and offers static factories that inflate the layout or bind an existing view of
 * it. Overloads without a component fetch DataBindingUtil's default one and delegate to the
 * deprecated forms, which call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ItemSportLogStatsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSport;

  @NonNull
  public final TextView sportLogTitle;

  @NonNull
  public final TextView sportLogUnit;

  @NonNull
  public final TextView sportLogValue;

  /**
   * Fields are assigned once here. The argument order must match what a subclass passes, because
   * the three TextViews share a type and a swap would still compile.
   */
  protected ItemSportLogStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSport, TextView sportLogTitle, TextView sportLogUnit,
      TextView sportLogValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSport = clSport;
    this.sportLogTitle = sportLogTitle;
    this.sportLogUnit = sportLogUnit;
    this.sportLogValue = sportLogValue;
  }

  @NonNull
  public static ItemSportLogStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportLogStatsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false yields a root that belongs to no hierarchy yet.
    return ViewDataBinding.<ItemSportLogStatsBinding>inflateInternal(inflater, R.layout.item_sport_log_stats, null, false, component);
  }

  @NonNull
  public static ItemSportLogStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportLogStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemSportLogStatsBinding>inflateInternal(inflater, R.layout.item_sport_log_stats, parent, attachToParent, component);
  }

  public static ItemSportLogStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportLogStatsBinding bind(@NonNull View view, Object component) {
    // Uses the layout id to obtain the binding for view, then narrows it to this type.
    return (ItemSportLogStatsBinding)bind(component, view, R.layout.item_sport_log_stats);
  }
}

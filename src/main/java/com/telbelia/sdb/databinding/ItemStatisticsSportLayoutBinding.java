/*
 * Holds final references to twelve views of the item_statistics_sport_layout layout, two
 * ConstraintLayouts and ten TextViews, and offers static factories that inflate the layout or bind
 * a view already inflated from it. The constructor stores each view once, so the fields never
 * change after a binding exists. Overloads without a component look up DataBindingUtil's default
 * one and delegate to the deprecated forms, which call ViewDataBinding's inflateInternal or bind
 * with the layout id.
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

public abstract class ItemStatisticsSportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clWalk;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvWalkNum;

  @NonNull
  public final TextView tvWalkTime;

  @NonNull
  public final TextView tvWalkUnit;

  /**
   * Ten TextView parameters follow one another, tvValue1 to tvValue5 among them, so the compiler
   * cannot catch a subclass passing them in the wrong order; each lands in the field at the same
   * position.
   */
  protected ItemStatisticsSportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOther, ConstraintLayout clWalk, TextView tvName,
      TextView tvTime, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4,
      TextView tvValue5, TextView tvWalkNum, TextView tvWalkTime, TextView tvWalkUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOther = clOther;
    this.clWalk = clWalk;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvWalkNum = tvWalkNum;
    this.tvWalkTime = tvWalkTime;
    this.tvWalkUnit = tvWalkUnit;
  }

  @NonNull
  public static ItemStatisticsSportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStatisticsSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with false gives a detached root that the caller must add to a view group.
    return ViewDataBinding.<ItemStatisticsSportLayoutBinding>inflateInternal(inflater, R.layout.item_statistics_sport_layout, null, false, component);
  }

  @NonNull
  public static ItemStatisticsSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStatisticsSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent still supplies layout parameters, but the root is not
    // added to it.
    return ViewDataBinding.<ItemStatisticsSportLayoutBinding>inflateInternal(inflater, R.layout.item_statistics_sport_layout, parent, attachToParent, component);
  }

  public static ItemStatisticsSportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStatisticsSportLayoutBinding bind(@NonNull View view, Object component) {
    // Obtains the binding for view under this layout id, then narrows it to this type.
    return (ItemStatisticsSportLayoutBinding)bind(component, view, R.layout.item_statistics_sport_layout);
  }
}

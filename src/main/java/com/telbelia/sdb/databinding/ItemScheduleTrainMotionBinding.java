/*
 * Gives typed access to sixteen views of the item_schedule_train_motion resource: four
 * ConstraintLayouts, two ImageViews, a RecyclerView, a SwipeLayout, six TextViews and two
 * WheelViews. The inflate overloads create a new view tree and bind adopts one that already
 * exists. Both go through ViewDataBinding, which finds the views and passes them to the protected
 * constructor. Overloads without a component argument look up DataBindingUtil's default component
 * and forward to the deprecated overloads that take one explicitly.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitsuki.swipe.SwipeLayout;
import com.cj.common.views.wheelView.WheelView;
import com.telbelia.sdb.R;

public abstract class ItemScheduleTrainMotionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clNumber;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as a plain RecyclerView, while the field of the same name in
   * ItemScheduleTrainActionBinding is a SwipeMenuRecyclerView. Code written for both bindings must
   * not assume the swipe-menu type.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final WheelView wheelNum;

  @NonNull
  public final WheelView wheelWeight;

  /**
   * The sixteen views arrive in field order. The four ConstraintLayouts and six TextViews share
   * types, so a swapped argument would compile and mislabel the view.
   */
  protected ItemScheduleTrainMotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clGroup,
      ConstraintLayout clNumber, ConstraintLayout clWeight, ImageView ivMore, ImageView ivSelect,
      RecyclerView rvAction, SwipeLayout swipeLayout, TextView tvGroupNumber, TextView tvNumber,
      TextView tvTime, TextView tvUnit, TextView tvWeight, TextView tvWeightUnit,
      WheelView wheelNum, WheelView wheelWeight) {
    // _localFieldCount goes to the base class, which sizes its array of observable-field listeners
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clGroup = clGroup;
    this.clNumber = clNumber;
    this.clWeight = clWeight;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.rvAction = rvAction;
    this.swipeLayout = swipeLayout;
    this.tvGroupNumber = tvGroupNumber;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.wheelNum = wheelNum;
    this.wheelWeight = wheelWeight;
  }

  @NonNull
  public static ItemScheduleTrainMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleTrainMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleTrainMotionBinding>inflateInternal(inflater, R.layout.item_schedule_train_motion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleTrainMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleTrainMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view. The layout_ attributes on the
    // layout's root element are not turned into layout parameters.
    return ViewDataBinding.<ItemScheduleTrainMotionBinding>inflateInternal(inflater, R.layout.item_schedule_train_motion, null, false, component);
  }

  public static ItemScheduleTrainMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleTrainMotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view inflates nothing. The view must already carry the
    // item_schedule_train_motion layout.
    return (ItemScheduleTrainMotionBinding)bind(component, view, R.layout.item_schedule_train_motion);
  }
}

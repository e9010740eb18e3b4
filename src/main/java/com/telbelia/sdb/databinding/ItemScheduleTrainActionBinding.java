/*
 * Gives typed access to sixteen views of the item_schedule_train_action resource. These include a
 * ConstraintLayout Barrier, a SwipeLayout, a VideoPlayer, a ShadowLayout, two nested lists and
 * several TextViews. The inflate overloads create a new view tree and bind wraps an existing one.
 * Both go through ViewDataBinding, which finds each view and passes them all to the protected
 * constructor. Overloads without a component argument fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aitsuki.swipe.SwipeLayout;
import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.lihang.ShadowLayout;
import com.telbelia.sdb.R;
import com.telbelia.video.view.VideoPlayer;

public abstract class ItemScheduleTrainActionBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing. It only gives other constraints a position at the outer edge of the
   * views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView dumbbellNumber;

  @NonNull
  public final ImageView injuryImg;

  @NonNull
  public final VideoPlayer ivPlayer;

  @NonNull
  public final ShadowLayout playerView;

  /**
   * Typed as SwipeMenuRecyclerView, unlike rvPlayer, which is a plain RecyclerView. Neither list
   * shows any rows until an adapter is set on it.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvAction;

  @NonNull
  public final RecyclerView rvPlayer;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvMotionMergedTips;

  @NonNull
  public final TextView tvStatus;

  /**
   * The sixteen views arrive in field order. Several share a type, so swapping two TextViews or
   * the two ConstraintLayouts would compile and mislabel them.
   */
  protected ItemScheduleTrainActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout clAction, ConstraintLayout clContent,
      TextView dumbbellNumber, ImageView injuryImg, VideoPlayer ivPlayer, ShadowLayout playerView,
      SwipeMenuRecyclerView rvAction, RecyclerView rvPlayer, SwipeLayout swipeLayout,
      TextView tvActionName, TextView tvAddGroup, TextView tvDelete, TextView tvGroupNumber,
      TextView tvMotionMergedTips, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clAction = clAction;
    this.clContent = clContent;
    this.dumbbellNumber = dumbbellNumber;
    this.injuryImg = injuryImg;
    this.ivPlayer = ivPlayer;
    this.playerView = playerView;
    this.rvAction = rvAction;
    this.rvPlayer = rvPlayer;
    this.swipeLayout = swipeLayout;
    this.tvActionName = tvActionName;
    this.tvAddGroup = tvAddGroup;
    this.tvDelete = tvDelete;
    this.tvGroupNumber = tvGroupNumber;
    this.tvMotionMergedTips = tvMotionMergedTips;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemScheduleTrainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleTrainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller adds the view later.
    return ViewDataBinding.<ItemScheduleTrainActionBinding>inflateInternal(inflater, R.layout.item_schedule_train_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleTrainActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleTrainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleTrainActionBinding>inflateInternal(inflater, R.layout.item_schedule_train_action, null, false, component);
  }

  public static ItemScheduleTrainActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleTrainActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already carries this layout instead of inflating one. The base result is
    // cast to this type.
    return (ItemScheduleTrainActionBinding)bind(component, view, R.layout.item_schedule_train_action);
  }
}

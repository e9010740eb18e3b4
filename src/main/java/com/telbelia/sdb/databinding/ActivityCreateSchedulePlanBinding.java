/*
 * Holds final references to the 25 views with ids in activity_create_schedule_plan. Among them are
 * an EditText, a NestedScrollView, a CustomVideoPlayer and two RecyclerViews, along with a set of
 * ConstraintLayouts, ImageViews and TextViews. The static inflate and bind methods route through
 * the deprecated overloads that take a component and call ViewDataBinding, using DataBindingUtil's
 * default component when none is given. ActivityCreateSchedulePlanBindingImpl creates the instance
 * and passes the views in the order its bindings array holds them.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;
import com.telbelia.video.view.CustomVideoPlayer;

public abstract class ActivityCreateSchedulePlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTrainGroup;

  @NonNull
  public final ConstraintLayout clWarmUpGroup;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final CustomVideoPlayer player;

  /**
   * rvTrain and rvWarmUp share a type. Swapping their constructor arguments would compile and run,
   * but each field would then point at the other list.
   */
  @NonNull
  public final RecyclerView rvTrain;

  @NonNull
  public final RecyclerView rvWarmUp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout trainGroup;

  @NonNull
  public final TextView trainGroupNumber;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView tvAddTrain;

  @NonNull
  public final TextView tvAddWarmUp;

  @NonNull
  public final TextView tvClearTrain;

  @NonNull
  public final TextView tvClearWarmUp;

  @NonNull
  public final TextView tvSortComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout warmUpGroup;

  @NonNull
  public final TextView warmUpGroupNumber;

  @NonNull
  public final TextView warmUpName;

  /**
   * The 25 view parameters follow the alphabetical order of the fields, which is also the order of
   * slots 1 to 25 in ActivityCreateSchedulePlanBindingImpl. A mismatch between two views of the
   * same type, such as two TextViews out of order, would not be caught by the casts there.
   */
  protected ActivityCreateSchedulePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCover, ConstraintLayout clName,
      ConstraintLayout clTitle, ConstraintLayout clTrainGroup, ConstraintLayout clWarmUpGroup,
      EditText etName, ImageView ivBack, ImageView ivCover, ImageView ivNote,
      CustomVideoPlayer player, RecyclerView rvTrain, RecyclerView rvWarmUp,
      NestedScrollView scrollView, ConstraintLayout trainGroup, TextView trainGroupNumber,
      TextView trainName, TextView tvAddTrain, TextView tvAddWarmUp, TextView tvClearTrain,
      TextView tvClearWarmUp, TextView tvSortComplete, TextView tvTitle,
      ConstraintLayout warmUpGroup, TextView warmUpGroupNumber, TextView warmUpName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.clName = clName;
    this.clTitle = clTitle;
    this.clTrainGroup = clTrainGroup;
    this.clWarmUpGroup = clWarmUpGroup;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivNote = ivNote;
    this.player = player;
    this.rvTrain = rvTrain;
    this.rvWarmUp = rvWarmUp;
    this.scrollView = scrollView;
    this.trainGroup = trainGroup;
    this.trainGroupNumber = trainGroupNumber;
    this.trainName = trainName;
    this.tvAddTrain = tvAddTrain;
    this.tvAddWarmUp = tvAddWarmUp;
    this.tvClearTrain = tvClearTrain;
    this.tvClearWarmUp = tvClearWarmUp;
    this.tvSortComplete = tvSortComplete;
    this.tvTitle = tvTitle;
    this.warmUpGroup = warmUpGroup;
    this.warmUpGroupNumber = warmUpGroupNumber;
    this.warmUpName = warmUpName;
  }

  @NonNull
  public static ActivityCreateSchedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSchedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_create_schedule_plan with the given parent and attach flag. The
    // result takes its type from the generic argument of inflateInternal.
    return ViewDataBinding.<ActivityCreateSchedulePlanBinding>inflateInternal(inflater, R.layout.activity_create_schedule_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSchedulePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSchedulePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityCreateSchedulePlanBinding>inflateInternal(inflater, R.layout.activity_create_schedule_plan, null, false, component);
  }

  public static ActivityCreateSchedulePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSchedulePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated. The cast assumes the view came from
    // activity_create_schedule_plan.
    return (ActivityCreateSchedulePlanBinding)bind(component, view, R.layout.activity_create_schedule_plan);
  }
}

/*
 * Holds typed references to every view of the fitness training layout, so callers reach each view
 * as a field instead of looking it up by id. Instances come only from the static inflate and bind
 * methods. Each of these fills in the default binding component when none is given, then calls the
 * data binding library's inflateInternal or bind with R.layout.activity_fitness_training. The
 * protected constructor receives each view already found and stores it once in a final field. The
 * layout id is the single value that links the inflate path and the bind path to the same concrete
 * subclass.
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

import com.cj.common.views.CircleProgressViewFit;
import com.cj.common.views.FitnessTopProgressView;
import com.cj.common.views.GradientTextView;
import com.cj.common.views.MaxHeightRecyclerView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fitnessSchedule.views.DraggableTextView;
import com.telbelia.video.view.VideoPlayer;

/**
 * Abstract so the library can return the subclass it ties to this layout id;
 * ActivityFitnessTrainingBindingImpl is the subclass that finds the views and passes them in.
 */
public abstract class ActivityFitnessTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActionTitle;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ConstraintLayout clPause;

  @NonNull
  public final ConstraintLayout clRest;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final View clickLayout;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView group1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView number1;

  @NonNull
  public final ConstraintLayout pause;

  @NonNull
  public final VideoPlayer player;

  @NonNull
  public final CircleProgressViewFit progress;

  @NonNull
  public final ImageView restView;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final RecyclerView rvMovement;

  @NonNull
  public final RecyclerView rvPause;

  @NonNull
  public final FitnessTopProgressView topProgress;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final GradientTextView tvCountdown;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final GradientTextView tvRestTime;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final DraggableTextView tvTitle;

  @NonNull
  public final TextView tvTotleTime;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vGroupBg1;

  @NonNull
  public final View vGroupBg2;

  @NonNull
  public final View vGroupBg3;

  @NonNull
  public final TextView weight;

  /**
   * Views arrive in the same order as the fields are declared. A subclass must pass them in
   * exactly this order, because swapping two arguments of the same type, such as two TextViews,
   * still compiles but stores the wrong views.
   */
  protected ActivityFitnessTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clActionTitle, ConstraintLayout clCountdown,
      ConstraintLayout clGroup, ConstraintLayout clLoad, ConstraintLayout clPause,
      ConstraintLayout clRest, ConstraintLayout clTime, View clickLayout, TextView group,
      TextView group1, ImageView ivBack, ImageView ivPlay, ImageView ivSuccess, TextView number,
      TextView number1, ConstraintLayout pause, VideoPlayer player, CircleProgressViewFit progress,
      ImageView restView, MaxHeightRecyclerView rv, RecyclerView rvMovement, RecyclerView rvPause,
      FitnessTopProgressView topProgress, TextView tvActionTime, TextView tvConfirm,
      GradientTextView tvCountdown, TextView tvMinus, TextView tvPlus, TextView tvQuit,
      GradientTextView tvRestTime, TextView tvSkip, DraggableTextView tvTitle, TextView tvTotleTime,
      View vEnd, View vGroupBg1, View vGroupBg2, View vGroupBg3, TextView weight) {
    // _localFieldCount tells the base class how many observable fields to watch; the Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionTitle = clActionTitle;
    this.clCountdown = clCountdown;
    this.clGroup = clGroup;
    this.clLoad = clLoad;
    this.clPause = clPause;
    this.clRest = clRest;
    this.clTime = clTime;
    this.clickLayout = clickLayout;
    this.group = group;
    this.group1 = group1;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSuccess = ivSuccess;
    this.number = number;
    this.number1 = number1;
    this.pause = pause;
    this.player = player;
    this.progress = progress;
    this.restView = restView;
    this.rv = rv;
    this.rvMovement = rvMovement;
    this.rvPause = rvPause;
    this.topProgress = topProgress;
    this.tvActionTime = tvActionTime;
    this.tvConfirm = tvConfirm;
    this.tvCountdown = tvCountdown;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvQuit = tvQuit;
    this.tvRestTime = tvRestTime;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvTotleTime = tvTotleTime;
    this.vEnd = vEnd;
    this.vGroupBg1 = vGroupBg1;
    this.vGroupBg2 = vGroupBg2;
    this.vGroupBg3 = vGroupBg3;
    this.weight = weight;
  }

  @NonNull
  public static ActivityFitnessTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFitnessTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component before
    // delegating to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_fitness_training and returns the binding for the
    // new view. When attachToRoot is true the view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFitnessTrainingBinding>inflateInternal(inflater, R.layout.activity_fitness_training, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached and without parent layout parameters, so the
    // caller must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityFitnessTrainingBinding>inflateInternal(inflater, R.layout.activity_fitness_training, null, false, component);
  }

  public static ActivityFitnessTrainingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view under this layout id. The Impl constructor's
    // setRootTag stores the binding on the root, which lets an existing view be matched again; the
    // cast relies on the library producing this type for that id.
    return (ActivityFitnessTrainingBinding)bind(component, view, R.layout.activity_fitness_training);
  }
}

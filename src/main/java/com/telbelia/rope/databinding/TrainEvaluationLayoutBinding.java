/*
 * Gives typed, final references to the fifteen views in the train_evaluation_layout resource,
 * among them a CameraNewSurfaceView, a LongClickProgressView, a PathMeasureView and several labels
 * and image views. Callers get an instance from an inflate or bind method. Each of these paths
 * ends in the data binding library, which picks the concrete subclass for
 * R.layout.train_evaluation_layout and passes the views it found to the protected constructor. The
 * fields are set once there and never reassigned, so a reference read from the binding stays the
 * same view for the binding's lifetime.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.paddle_lite.view.CameraNewSurfaceView;
import com.telbelia.rope.R;
import com.telbelia.rope.views.LongClickProgressView;
import com.telbelia.rope.views.PathMeasureView;

public abstract class TrainEvaluationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final CameraNewSurfaceView cameraSurfaceView;

  @NonNull
  public final ImageView celebrate;

  @NonNull
  public final ConstraintLayout controlView;

  @NonNull
  public final LongClickProgressView longClickView;

  @NonNull
  public final TextView number;

  @NonNull
  public final PathMeasureView pathMeasureView;

  @NonNull
  public final ImageView stopBtn;

  @NonNull
  public final TextView stopTips;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ImageView tip2;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The concrete subclass supplies the views positionally in exactly this parameter order, so
   * reordering or inserting a parameter here means changing that subclass's super call as well.
   * _localFieldCount is the number of observable fields the subclass watches for changes.
   */
  protected TrainEvaluationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allView, FrameLayout btnLayout, TextView calorie,
      CameraNewSurfaceView cameraSurfaceView, ImageView celebrate, ConstraintLayout controlView,
      LongClickProgressView longClickView, TextView number, PathMeasureView pathMeasureView,
      ImageView stopBtn, TextView stopTips, TextView time, TextView tip1, ImageView tip2,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.btnLayout = btnLayout;
    this.calorie = calorie;
    this.cameraSurfaceView = cameraSurfaceView;
    this.celebrate = celebrate;
    this.controlView = controlView;
    this.longClickView = longClickView;
    this.number = number;
    this.pathMeasureView = pathMeasureView;
    this.stopBtn = stopBtn;
    this.stopTips = stopTips;
    this.time = time;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.topLayout = topLayout;
  }

  @NonNull
  public static TrainEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the application registered with
    // DataBindingUtil, or null if none was set; either value is passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates train_evaluation_layout with root as the parent and binds the
    // result. The new view tree is added to root only when root is non-null and attachToRoot is
    // true; otherwise root only supplies layout parameters.
    return ViewDataBinding.<TrainEvaluationLayoutBinding>inflateInternal(inflater, R.layout.train_evaluation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrainEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the new tree is left detached and its
    // root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached; the caller must
    // add binding.getRoot() to a parent itself.
    return ViewDataBinding.<TrainEvaluationLayoutBinding>inflateInternal(inflater, R.layout.train_evaluation_layout, null, false, component);
  }

  public static TrainEvaluationLayoutBinding bind(@NonNull View view) {
    // Intended for a view tree that already came from train_evaluation_layout, such as one
    // inflated without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainEvaluationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the concrete class from the layout id, and the cast narrows the general
    // ViewDataBinding it returns to this type.
    return (TrainEvaluationLayoutBinding)bind(component, view, R.layout.train_evaluation_layout);
  }
}

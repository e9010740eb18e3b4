/*
 * Gives typed access to twelve views of the train_evaluation_befor_layout resource, including
 * LongClickProgressView and PathMeasureView from the app's views package and CameraSurfaceView
 * from the paddle_lite package. It also provides the static entry points that produce the binding.
 * The class only stores references handed to its protected constructor. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, each with this
 * one layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked deprecated.
 */
package com.telbelia.rope.databinding;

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

import com.telbelia.paddle_lite.view.CameraSurfaceView;
import com.telbelia.rope.R;
import com.telbelia.rope.views.LongClickProgressView;
import com.telbelia.rope.views.PathMeasureView;

/**
 * Fields are public and final, so callers use the views directly and no reference changes after
 * construction.
 */
public abstract class TrainEvaluationBeforLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final CameraSurfaceView cameraSurfaceView;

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
  public final TextView time;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ImageView tip2;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Arguments arrive in alphabetical field order. Several share a type (four TextView, two
   * ImageView, three ConstraintLayout), so a subclass that swapped, for example, time and tip1
   * would still compile but bind the wrong view.
   */
  protected TrainEvaluationBeforLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout allView, TextView calorie,
      CameraSurfaceView cameraSurfaceView, ImageView celebrate, ConstraintLayout controlView,
      LongClickProgressView longClickView, TextView number, PathMeasureView pathMeasureView,
      TextView time, TextView tip1, ImageView tip2, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.calorie = calorie;
    this.cameraSurfaceView = cameraSurfaceView;
    this.celebrate = celebrate;
    this.controlView = controlView;
    this.longClickView = longClickView;
    this.number = number;
    this.pathMeasureView = pathMeasureView;
    this.time = time;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.topLayout = topLayout;
  }

  @NonNull
  public static TrainEvaluationBeforLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainEvaluationBeforLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainEvaluationBeforLayoutBinding>inflateInternal(inflater, R.layout.train_evaluation_befor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrainEvaluationBeforLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainEvaluationBeforLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root element's layout params are ignored, and the caller must attach the
    // returned root view.
    return ViewDataBinding.<TrainEvaluationBeforLayoutBinding>inflateInternal(inflater, R.layout.train_evaluation_befor_layout, null, false, component);
  }

  public static TrainEvaluationBeforLayoutBinding bind(@NonNull View view) {
    // The view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainEvaluationBeforLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this class, which holds only when the view came from
    // train_evaluation_befor_layout.
    return (TrainEvaluationBeforLayoutBinding)bind(component, view, R.layout.train_evaluation_befor_layout);
  }
}

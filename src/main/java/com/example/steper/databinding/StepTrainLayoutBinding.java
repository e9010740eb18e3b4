/*
 * Gives typed access to the views of step_train_layout, with the same life cycle as the statistic
 * binding in this package. The static inflate methods build the view tree, and bind wraps one that
 * is already built; each passes a binding component to ViewDataBinding, the default one unless
 * another is given. The protected constructor stores each resolved view in a final field.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.ui.RopeTrainNumTextView;
import com.example.steper.R;

public abstract class StepTrainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Three fields, calorie, speedTime and stepKilometre, use RopeTrainNumTextView rather than
   * TextView, so that view's own methods can be called on them directly.
   */
  @NonNull
  public final RopeTrainNumTextView calorie;

  @NonNull
  public final ImageView gifStep;

  @NonNull
  public final ImageView music;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final LinearLayout part3;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout ropeTimeLayout;

  @NonNull
  public final RopeTrainNumTextView speedTime;

  @NonNull
  public final TextView stepCalorieUnit;

  @NonNull
  public final RopeTrainNumTextView stepKilometre;

  @NonNull
  public final TextView stepKilometreUnit;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepSpeedUnit;

  @NonNull
  public final TextView stepTime;

  /**
   * Expects every view already resolved from the tree; _localFieldCount is passed to the base
   * class, which uses it to size its tracking of observed fields.
   */
  protected StepTrainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RopeTrainNumTextView calorie, ImageView gifStep, ImageView music,
      LinearLayout part1, LinearLayout part2, LinearLayout part3, ImageView playBtn,
      LinearLayout ropeTimeLayout, RopeTrainNumTextView speedTime, TextView stepCalorieUnit,
      RopeTrainNumTextView stepKilometre, TextView stepKilometreUnit, TextView stepNumber,
      TextView stepSpeedUnit, TextView stepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calorie = calorie;
    this.gifStep = gifStep;
    this.music = music;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.playBtn = playBtn;
    this.ropeTimeLayout = ropeTimeLayout;
    this.speedTime = speedTime;
    this.stepCalorieUnit = stepCalorieUnit;
    this.stepKilometre = stepKilometre;
    this.stepKilometreUnit = stepKilometreUnit;
    this.stepNumber = stepNumber;
    this.stepSpeedUnit = stepSpeedUnit;
    this.stepTime = stepTime;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new view
   * is also added to it.
   */
  @NonNull
  public static StepTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepTrainLayoutBinding>inflateInternal(inflater, R.layout.step_train_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StepTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<StepTrainLayoutBinding>inflateInternal(inflater, R.layout.step_train_layout, null, false, component);
  }

  @NonNull
  public static StepTrainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepTrainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of step_train_layout.
    return (StepTrainLayoutBinding)bind(component, view, R.layout.step_train_layout);
  }
}

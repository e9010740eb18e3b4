/*
 * Holds typed references to the views of the activity_sport_details layout, so callers reach each
 * view through a field instead of looking it up by id. A concrete subclass finds the views and
 * hands them to the protected constructor, which stores each one in a final field. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads end in the inherited bind with the same id. The shorter overloads fill in
 * DataBindingUtil's default component.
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

import com.telbelia.sdb.R;

public abstract class ActivitySportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivFreeMode;

  @NonNull
  public final ImageView ivModeFive;

  @NonNull
  public final ImageView ivModeFour;

  @NonNull
  public final ImageView ivModeOne;

  @NonNull
  public final ImageView ivModeThree;

  @NonNull
  public final ImageView ivModeTwo;

  @NonNull
  public final ImageView ivModeUnit;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final TextView tvClockNum;

  @NonNull
  public final TextView tvCreateFitness;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Each argument after _localFieldCount is matched to a field by position, not by name. A
   * subclass that swaps two arguments of the same type, such as ivModeOne and ivModeTwo, still
   * compiles but points both fields at the wrong views. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected ActivitySportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clMode, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivEditor, ImageView ivFreeMode, ImageView ivModeFive,
      ImageView ivModeFour, ImageView ivModeOne, ImageView ivModeThree, ImageView ivModeTwo,
      ImageView ivModeUnit, ImageView modeImage, TextView tvClockNum, TextView tvCreateFitness,
      TextView tvOver, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clMode = clMode;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEditor = ivEditor;
    this.ivFreeMode = ivFreeMode;
    this.ivModeFive = ivModeFive;
    this.ivModeFour = ivModeFour;
    this.ivModeOne = ivModeOne;
    this.ivModeThree = ivModeThree;
    this.ivModeTwo = ivModeTwo;
    this.ivModeUnit = ivModeUnit;
    this.modeImage = modeImage;
    this.tvClockNum = tvClockNum;
    this.tvCreateFitness = tvCreateFitness;
    this.tvOver = tvOver;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added under root; when
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDetailsBinding>inflateInternal(inflater, R.layout.activity_sport_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the returned root view has no parent until the caller
   * places it.
   */
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportDetailsBinding>inflateInternal(inflater, R.layout.activity_sport_details, null, false, component);
  }

  /**
   * Intended for a view already inflated from activity_sport_details, and uses the default
   * component.
   */
  public static ActivitySportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the inherited bind finds for this layout id is of this
    // type.
    return (ActivitySportDetailsBinding)bind(component, view, R.layout.activity_sport_details);
  }
}

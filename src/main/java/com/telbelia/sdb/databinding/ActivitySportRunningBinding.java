/*
 * Exposes the views of activity_sport_running as typed final fields, including the custom
 * SportRunningView and SportStopView, so callers use them without id lookups or casts. A subclass
 * finds the views and passes them to the protected constructor in the declared order. The static
 * inflate overloads inflate this layout through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view that is already inflated. Both fall back to DataBindingUtil's default
 * component when none is given.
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
import com.telbelia.sdb.view.SportRunningView;
import com.telbelia.sdb.view.SportStopView;

public abstract class ActivitySportRunningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCalorie;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCalorie;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final SportRunningView runView;

  @NonNull
  public final SportStopView stopView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvHourTime;

  @NonNull
  public final TextView tvMinTime;

  @NonNull
  public final TextView tvStop;

  /**
   * Arguments are assigned by position. Two swapped arguments of the same type, such as tvHourTime
   * and tvMinTime, would compile and quietly exchange the two fields.
   */
  protected ActivitySportRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCalorie, ConstraintLayout clContent, ImageView ivCalorie, ImageView ivPause,
      ImageView ivPlay, ImageView ivProgressBg, ImageView ivStop, SportRunningView runView,
      SportStopView stopView, TextView tvCalorie, TextView tvGoal, TextView tvHourTime,
      TextView tvMinTime, TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCalorie = clCalorie;
    this.clContent = clContent;
    this.ivCalorie = ivCalorie;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivProgressBg = ivProgressBg;
    this.ivStop = ivStop;
    this.runView = runView;
    this.stopView = stopView;
    this.tvCalorie = tvCalorie;
    this.tvGoal = tvGoal;
    this.tvHourTime = tvHourTime;
    this.tvMinTime = tvMinTime;
    this.tvStop = tvStop;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the new views go under root; when false, root
   * only lends its layout parameters.
   */
  @NonNull
  public static ActivitySportRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportRunningBinding>inflateInternal(inflater, R.layout.activity_sport_running, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument inflate ends here. It uses no parent and does not attach, so the caller must
   * place the result.
   */
  @Deprecated
  @NonNull
  public static ActivitySportRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportRunningBinding>inflateInternal(inflater, R.layout.activity_sport_running, null, false, component);
  }

  public static ActivitySportRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view through the inherited bind, keyed by this layout id,
   * and casts it to this type.
   */
  @Deprecated
  public static ActivitySportRunningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySportRunningBinding)bind(component, view, R.layout.activity_sport_running);
  }
}

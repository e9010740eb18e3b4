/*
 * Keeps final references to the eight views with ids in activity_create_sport_plan: an ImageView,
 * an EditText and six TextViews. Its static methods inflate that layout or bind an existing tree.
 * The overloads without a component fill in DataBindingUtil's default and delegate to the
 * deprecated ones, which call ViewDataBinding. ActivityCreateSportPlanBindingImpl fills the fields
 * from slots 1 to 8 of its bindings array.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivityCreateSportPlanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvModeFree, tvModeTime and tvModeCount are all TextViews, so their constructor arguments could
   * be swapped without any cast failing in ActivityCreateSportPlanBindingImpl.
   */
  @NonNull
  public final android.widget.TextView tvModeFree;

  @NonNull
  public final android.widget.TextView tvModeTime;

  @NonNull
  public final android.widget.TextView tvModeCount;

  @NonNull
  public final android.widget.EditText etTarget;

  @NonNull
  public final android.widget.TextView tvUnit;

  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. ActivityCreateSportPlanBindingImpl
   * passes 0 because it observes no fields.
   */
  protected ActivityCreateSportPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView tvModeFree, android.widget.TextView tvModeTime, android.widget.TextView tvModeCount, android.widget.EditText etTarget, android.widget.TextView tvUnit, android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvModeFree = tvModeFree;
    this.tvModeTime = tvModeTime;
    this.tvModeCount = tvModeCount;
    this.etTarget = etTarget;
    this.tvUnit = tvUnit;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityCreateSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag. With attachToRoot true, LayoutInflater adds the
    // inflated tree to root.
    return ViewDataBinding.<ActivityCreateSportPlanBinding>inflateInternal(inflater, R.layout.activity_create_sport_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so LayoutInflater does not resolve the layout parameters of the root
    // element of activity_create_sport_plan against any parent.
    return ViewDataBinding.<ActivityCreateSportPlanBinding>inflateInternal(inflater, R.layout.activity_create_sport_plan, null, false, component);
  }

  public static ActivityCreateSportPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSportPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateSportPlanBinding)bind(component, view, R.layout.activity_create_sport_plan);
  }
}

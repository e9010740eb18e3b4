/*
 * Holds typed references to the views of the activity_fitness_plan_editor layout and provides the
 * ways to create such a holder. Inflation creates a fresh tree from
 * R.layout.activity_fitness_plan_editor, while bind attaches to a tree inflated earlier. Both
 * routes go through ViewDataBinding and return an instance whose fourteen view fields were set
 * once by its constructor. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated ones.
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

import com.telbelia.sdb.R;

public abstract class ActivityFitnessPlanEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvMovement;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvAddTips;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vLine;

  /**
   * A subclass must hand over the views in this exact order. The constructor forwards
   * _localFieldCount to ViewDataBinding and stores each view unchanged.
   */
  protected ActivityFitnessPlanEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clContent, ConstraintLayout clLoad,
      RecyclerView rvAction, RecyclerView rvMovement, RecyclerView rvTitle, TextView tvAddTips,
      TextView tvClear, TextView tvComplete, TextView tvCustom, TextView tvEmpty, TextView tvName,
      TextView tvWeight, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clContent = clContent;
    this.clLoad = clLoad;
    this.rvAction = rvAction;
    this.rvMovement = rvMovement;
    this.rvTitle = rvTitle;
    this.tvAddTips = tvAddTips;
    this.tvClear = tvClear;
    this.tvComplete = tvComplete;
    this.tvCustom = tvCustom;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityFitnessPlanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters. When root is null, the
   * inflated tree gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityFitnessPlanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitnessPlanEditorBinding>inflateInternal(inflater, R.layout.activity_fitness_plan_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFitnessPlanEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitnessPlanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // window or container.
    return ViewDataBinding.<ActivityFitnessPlanEditorBinding>inflateInternal(inflater, R.layout.activity_fitness_plan_editor, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, and relies on the cast in the two-argument overload.
   */
  public static ActivityFitnessPlanEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitnessPlanEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.activity_fitness_plan_editor is of this
    // type.
    return (ActivityFitnessPlanEditorBinding)bind(component, view, R.layout.activity_fitness_plan_editor);
  }
}

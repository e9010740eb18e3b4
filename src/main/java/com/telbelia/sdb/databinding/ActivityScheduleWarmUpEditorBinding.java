/*
 * Holds typed references to the views of the warm-up editor screen so callers can reach them
 * directly instead of looking each one up by id. A binding is created by one of the static inflate
 * methods, which inflate R.layout.activity_schedule_warm_up_editor and return this type, or by
 * bind, which wraps a view tree already inflated from that layout. The protected constructor
 * receives every view already resolved and stores each in a final public field, so the fields
 * never change after construction. A subclass must supply those views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

public abstract class ActivityScheduleWarmUpEditorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * In the concrete subclass this field receives the layout's root view (binding slot 0), so it is
   * also the screen's outermost container.
   */
  @NonNull
  public final ConstraintLayout clLoad;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clSubTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNote;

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
  public final TextView tvNote;

  @NonNull
  public final TextView tvSortComplete;

  @NonNull
  public final TextView tvStretch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarmUp;

  @NonNull
  public final View vLine1;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass each cast
   * view in exactly this position, because arguments of the same type, such as the ten TextViews,
   * would otherwise be swapped without any error.
   */
  protected ActivityScheduleWarmUpEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clLoad,
      ConstraintLayout clNote, ConstraintLayout clSubTitle, ConstraintLayout clTitle,
      EditText etNote, ImageView ivBack, ImageView ivNote, RecyclerView rvAction,
      RecyclerView rvMovement, RecyclerView rvTitle, TextView tvAddTips, TextView tvClear,
      TextView tvComplete, TextView tvCustom, TextView tvEmpty, TextView tvNote,
      TextView tvSortComplete, TextView tvStretch, TextView tvTitle, TextView tvWarmUp,
      View vLine1) {
    // Hands the binding component, the root view and the number of observed local fields to
    // ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clLoad = clLoad;
    this.clNote = clNote;
    this.clSubTitle = clSubTitle;
    this.clTitle = clTitle;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.ivNote = ivNote;
    this.rvAction = rvAction;
    this.rvMovement = rvMovement;
    this.rvTitle = rvTitle;
    this.tvAddTips = tvAddTips;
    this.tvClear = tvClear;
    this.tvComplete = tvComplete;
    this.tvCustom = tvCustom;
    this.tvEmpty = tvEmpty;
    this.tvNote = tvNote;
    this.tvSortComplete = tvSortComplete;
    this.tvStretch = tvStretch;
    this.tvTitle = tvTitle;
    this.tvWarmUp = tvWarmUp;
    this.vLine1 = vLine1;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   * It delegates to the component overload using DataBindingUtil's default component, which is
   * null unless one was registered.
   */
  @NonNull
  public static ActivityScheduleWarmUpEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the layout needs a parent's layout params. With attachToRoot true, the inflated
   * tree is also added to root.
   */
  @NonNull
  public static ActivityScheduleWarmUpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the two-argument one below do the actual work:
   * ViewDataBinding.inflateInternal inflates the fixed layout id and returns the binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleWarmUpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleWarmUpEditorBinding>inflateInternal(inflater, R.layout.activity_schedule_warm_up_editor, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleWarmUpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleWarmUpEditorBinding>inflateInternal(inflater, R.layout.activity_schedule_warm_up_editor, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was inflated from activity_schedule_warm_up_editor, using the
   * default component.
   */
  public static ActivityScheduleWarmUpEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleWarmUpEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id given here matching the view's layout, because the
    // superclass bind chooses the binding class by that id.
    return (ActivityScheduleWarmUpEditorBinding)bind(component, view, R.layout.activity_schedule_warm_up_editor);
  }
}

/*
 * Exposes seven views of R.layout.activity_schedule_plan_note, among them a title bar, a back
 * ImageView and a NestedScrollView holding tvContent, as public final fields set once in the
 * constructor. The inflate overloads create the layout and its binding. The bind overloads wrap a
 * view already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivitySchedulePlanNoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSortComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  /**
   * Views arrive in field order; a subclass must keep it, since three TextViews in a row would
   * accept each other's slots without a compile error.
   */
  protected ActivitySchedulePlanNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, NestedScrollView scrollView,
      TextView tvContent, TextView tvSortComplete, TextView tvTitle, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvSortComplete = tvSortComplete;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @NonNull
  public static ActivitySchedulePlanNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchedulePlanNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_schedule_plan_note and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivitySchedulePlanNoteBinding>inflateInternal(inflater, R.layout.activity_schedule_plan_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchedulePlanNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchedulePlanNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the result unattached and applies no parent's layout params.
    return ViewDataBinding.<ActivitySchedulePlanNoteBinding>inflateInternal(inflater, R.layout.activity_schedule_plan_note, null, false, component);
  }

  public static ActivitySchedulePlanNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchedulePlanNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds or creates for view to this type.
    return (ActivitySchedulePlanNoteBinding)bind(component, view, R.layout.activity_schedule_plan_note);
  }
}

/*
 * Binds the exam_addnew_layout resource. It holds fourteen view references, three of them
 * RopeTrainNumTextView, plus a ViewStubProxy. It also holds four bindable variables: a visibility
 * flag, an ExaminationViewModel, an ExaminationModel and a column string. Instances come from the
 * static inflate or bind factories, all of which resolve to ViewDataBinding with
 * R.layout.exam_addnew_layout. Values enter through the abstract setters, so a concrete subclass
 * decides how they reach the views, while the getters return the stored fields.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cj.common.ui.RopeTrainNumTextView;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.model.ExaminationModel;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;

public abstract class ExamAddnewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RopeTrainNumTextView calorieTv;

  @NonNull
  public final TextView calorieUnit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RopeTrainNumTextView currentContinuityJump;

  @NonNull
  public final TextView currentContinuityJumpUnit;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final TextView fixTopTv;

  /**
   * Wraps a ViewStub rather than a real view. The stub's content exists only once it is inflated,
   * which the proxy reports through isInflated.
   */
  @NonNull
  public final ViewStubProxy heartViewStub;

  @NonNull
  public final RopeTrainNumTextView maxContinuityJump;

  @NonNull
  public final TextView maxContinuityJumpUnit;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final LinearLayout part3;

  @NonNull
  public final LinearLayout ropeTimeLayout;

  @NonNull
  public final TextView targetTv;

  /**
   * A plain boolean, so getVisible returns false until setVisible has been called.
   */
  @Bindable
  protected boolean mVisible;

  /**
   * View model last passed to setVm; null until one is stored.
   */
  @Bindable
  protected ExaminationViewModel mVm;

  @Bindable
  protected ExaminationModel mModel;

  /**
   * Column text last passed to setColumn; getColumn returns null until one is stored.
   */
  @Bindable
  protected String mColumn;

  /**
   * Assigns views in parameter order. Several neighbours share a type, for example the three
   * LinearLayout parts, so a swapped argument still compiles but binds the wrong view.
   */
  protected ExamAddnewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RopeTrainNumTextView calorieTv, TextView calorieUnit, ConstraintLayout constraintLayout,
      RopeTrainNumTextView currentContinuityJump, TextView currentContinuityJumpUnit,
      TextView examTime, TextView fixTopTv, ViewStubProxy heartViewStub,
      RopeTrainNumTextView maxContinuityJump, TextView maxContinuityJumpUnit, LinearLayout part1,
      LinearLayout part2, LinearLayout part3, LinearLayout ropeTimeLayout, TextView targetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieTv = calorieTv;
    this.calorieUnit = calorieUnit;
    this.constraintLayout = constraintLayout;
    this.currentContinuityJump = currentContinuityJump;
    this.currentContinuityJumpUnit = currentContinuityJumpUnit;
    this.examTime = examTime;
    this.fixTopTv = fixTopTv;
    this.heartViewStub = heartViewStub;
    this.maxContinuityJump = maxContinuityJump;
    this.maxContinuityJumpUnit = maxContinuityJumpUnit;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.ropeTimeLayout = ropeTimeLayout;
    this.targetTv = targetTv;
  }

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  public abstract void setVm(@Nullable ExaminationViewModel vm);

  @Nullable
  public ExaminationViewModel getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable ExaminationModel model);

  @Nullable
  public ExaminationModel getModel() {
    return mModel;
  }

  public abstract void setColumn(@Nullable String column);

  @Nullable
  public String getColumn() {
    return mColumn;
  }

  /**
   * Uses DataBindingUtil's default component and the four-argument overload.
   */
  @NonNull
  public static ExamAddnewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates exam_addnew_layout; root gives layout parameters and receives the tree only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ExamAddnewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamAddnewLayoutBinding>inflateInternal(inflater, R.layout.exam_addnew_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExamAddnewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the returned root unattached.
   */
  @NonNull
  @Deprecated
  public static ExamAddnewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExamAddnewLayoutBinding>inflateInternal(inflater, R.layout.exam_addnew_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from exam_addnew_layout.
   */
  public static ExamAddnewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamAddnewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from exam_addnew_layout.
    return (ExamAddnewLayoutBinding)bind(component, view, R.layout.exam_addnew_layout);
  }
}

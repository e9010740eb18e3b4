/*
 * Binds the evaluation_main_layout resource. It keeps final references to thirteen views, among
 * them a RadioGroup with two RadioButtons and a ViewPager2, and five bindable values: three
 * strings and two ints. Instances come from the static inflate or bind factories, all of which
 * resolve to ViewDataBinding with R.layout.evaluation_main_layout, and callers then set values
 * through the abstract setters. EvaluationMainLayoutBindingImpl supplies those setters; there the
 * strings feed the radio buttons and text views, and the two ints are shown both alone and summed.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbelia.rope.R;

public abstract class EvaluationMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup analysisRadiogroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton componentId;

  @NonNull
  public final View divisionLine;

  @NonNull
  public final ConstraintLayout evaluationContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout mineFirstLayout;

  @NonNull
  public final LinearLayout mineLevelLayout;

  @NonNull
  public final LinearLayout mineSecondLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RadioButton trendId;

  @NonNull
  public final TextView uninterruptedTv;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Text last set through setUninterrupted; in EvaluationMainLayoutBindingImpl it becomes the
   * componentId button's label.
   */
  @Bindable
  protected String mUninterrupted;

  /**
   * Text last set through setEndurance; EvaluationMainLayoutBindingImpl shows it on trendId and on
   * one TextView that has no field here.
   */
  @Bindable
  protected String mEndurance;

  @Bindable
  protected String mLevel;

  /**
   * Int form of the uninterrupted value. It starts at 0, so getUninterruptedInt returns 0 before
   * any setter call.
   */
  @Bindable
  protected int mUninterruptedInt;

  /**
   * Int form of the endurance value, also 0 until set; EvaluationMainLayoutBindingImpl adds it to
   * mUninterruptedInt for a combined figure.
   */
  @Bindable
  protected int mEnduranceInt;

  /**
   * Stores the thirteen views in the order passed; the subclass picks each one out of its mapped
   * bindings array by index, so order and index must agree.
   */
  protected EvaluationMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup analysisRadiogroup, ImageView back, RadioButton componentId, View divisionLine,
      ConstraintLayout evaluationContainer, View line1, LinearLayout mineFirstLayout,
      LinearLayout mineLevelLayout, LinearLayout mineSecondLayout, ConstraintLayout topLayout,
      RadioButton trendId, TextView uninterruptedTv, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisRadiogroup = analysisRadiogroup;
    this.back = back;
    this.componentId = componentId;
    this.divisionLine = divisionLine;
    this.evaluationContainer = evaluationContainer;
    this.line1 = line1;
    this.mineFirstLayout = mineFirstLayout;
    this.mineLevelLayout = mineLevelLayout;
    this.mineSecondLayout = mineSecondLayout;
    this.topLayout = topLayout;
    this.trendId = trendId;
    this.uninterruptedTv = uninterruptedTv;
    this.vp2 = vp2;
  }

  public abstract void setUninterrupted(@Nullable String uninterrupted);

  @Nullable
  public String getUninterrupted() {
    return mUninterrupted;
  }

  public abstract void setEndurance(@Nullable String endurance);

  @Nullable
  public String getEndurance() {
    return mEndurance;
  }

  public abstract void setLevel(@Nullable String level);

  @Nullable
  public String getLevel() {
    return mLevel;
  }

  public abstract void setUninterruptedInt(int uninterruptedInt);

  public int getUninterruptedInt() {
    return mUninterruptedInt;
  }

  public abstract void setEnduranceInt(int enduranceInt);

  public int getEnduranceInt() {
    return mEnduranceInt;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static EvaluationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates evaluation_main_layout; root supplies layout parameters and receives the tree only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static EvaluationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvaluationMainLayoutBinding>inflateInternal(inflater, R.layout.evaluation_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static EvaluationMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluationMainLayoutBinding>inflateInternal(inflater, R.layout.evaluation_main_layout, null, false, component);
  }

  /**
   * Wraps an already inflated evaluation_main_layout view, using the default component.
   */
  public static EvaluationMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result, which holds only for views from evaluation_main_layout.
    return (EvaluationMainLayoutBinding)bind(component, view, R.layout.evaluation_main_layout);
  }
}

/*
 * Binds the evaluation_detail_layout resource to Java code. It keeps final references to nineteen
 * views from the layout and two bindable variables: a button string and an EvaluationDetailBean.
 * Callers get an instance from one of the static inflate or bind factories, each of which ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.evaluation_detail_layout. Callers then
 * push values in through setBtnString and setData. Those setters are abstract here, so a concrete
 * subclass decides how values reach the views, while the getters just return the protected fields.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;
import com.telbelia.rope.evaluation.bean.EvaluationDetailBean;

public abstract class EvaluationDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button challengeBtn;

  @NonNull
  public final ConstraintLayout evaluationDetailContainer;

  @NonNull
  public final TextView evalutionAverageScore;

  @NonNull
  public final TextView evalutionFixAverageScore;

  @NonNull
  public final TextView evalutionFixReachScore;

  @NonNull
  public final TextView evalutionFixTime;

  @NonNull
  public final View evalutionLine1;

  @NonNull
  public final View evalutionLine2;

  @NonNull
  public final View evalutionLine3;

  @NonNull
  public final View evalutionLine4;

  @NonNull
  public final TextView evalutionReachScore;

  @NonNull
  public final TextView evalutionTime;

  @NonNull
  public final ConstraintLayout evalutionTitleLayout;

  @NonNull
  public final TextView historyBestScore;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ConstraintLayout numLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView typeText;

  /**
   * Holds the last value given to setBtnString; getBtnString reads it back and returns null until
   * a value is stored.
   */
  @Bindable
  protected String mBtnString;

  /**
   * The detail bean last given to setData, or null before any bean is stored.
   */
  @Bindable
  protected EvaluationDetailBean mData;

  /**
   * Stores the views in the order received. Several neighbouring parameters share a type, such as
   * the four View lines and the run of TextViews, so a mismatched argument order would still
   * compile but wire the wrong view to a field. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected EvaluationDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, Button challengeBtn, ConstraintLayout evaluationDetailContainer,
      TextView evalutionAverageScore, TextView evalutionFixAverageScore,
      TextView evalutionFixReachScore, TextView evalutionFixTime, View evalutionLine1,
      View evalutionLine2, View evalutionLine3, View evalutionLine4, TextView evalutionReachScore,
      TextView evalutionTime, ConstraintLayout evalutionTitleLayout, TextView historyBestScore,
      TextView levelTv, ConstraintLayout numLayout, TextView numTv, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.challengeBtn = challengeBtn;
    this.evaluationDetailContainer = evaluationDetailContainer;
    this.evalutionAverageScore = evalutionAverageScore;
    this.evalutionFixAverageScore = evalutionFixAverageScore;
    this.evalutionFixReachScore = evalutionFixReachScore;
    this.evalutionFixTime = evalutionFixTime;
    this.evalutionLine1 = evalutionLine1;
    this.evalutionLine2 = evalutionLine2;
    this.evalutionLine3 = evalutionLine3;
    this.evalutionLine4 = evalutionLine4;
    this.evalutionReachScore = evalutionReachScore;
    this.evalutionTime = evalutionTime;
    this.evalutionTitleLayout = evalutionTitleLayout;
    this.historyBestScore = historyBestScore;
    this.levelTv = levelTv;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.typeText = typeText;
  }

  public abstract void setBtnString(@Nullable String btnString);

  @Nullable
  public String getBtnString() {
    return mBtnString;
  }

  public abstract void setData(@Nullable EvaluationDetailBean data);

  @Nullable
  public EvaluationDetailBean getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the overload that takes one.
   */
  @NonNull
  public static EvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates evaluation_detail_layout. As with LayoutInflater, root supplies layout parameters,
   * and the new tree is added to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static EvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvaluationDetailLayoutBinding>inflateInternal(inflater, R.layout.evaluation_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is not attached anywhere and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static EvaluationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EvaluationDetailLayoutBinding>inflateInternal(inflater, R.layout.evaluation_detail_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new tree.
   */
  public static EvaluationDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result is cast, so the view has to come from evaluation_detail_layout
    // for the cast to hold.
    return (EvaluationDetailLayoutBinding)bind(component, view, R.layout.evaluation_detail_layout);
  }
}

/*
 * Holds typed references to every view of share_data_layout. The layout is split into four
 * ConstraintLayout sections and carries many TextViews, four image views and a bottom background
 * view. The protected constructor assigns each view once to a final field, so the set of views is
 * fixed for the binding's life. A binding comes from inflate, which builds a fresh tree, or from
 * bind, which wraps an existing one. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call ViewDataBinding's
 * helpers.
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

import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

public abstract class ShareDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  /**
   * clAll, clRope, clStep and clStepSum are separate ConstraintLayout sections. This class does
   * not change their visibility, so choosing which section shows is left to the code holding the
   * binding.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clRope;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clStepSum;

  @NonNull
  public final ImageView ivShareDownload;

  /**
   * Typed as the concrete CircleImageView from com.cj.common.views rather than as ImageView. Code
   * that needs that class's own methods can use this field without a cast.
   */
  @NonNull
  public final CircleImageView ivShareHead;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final ImageView ivShareUser;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberUnit;

  @NonNull
  public final TextView stepSumTvDate;

  @NonNull
  public final TextView sumFixTitle;

  @NonNull
  public final TextView sumSingleFixTitle;

  @NonNull
  public final TextView sumSingleStepNum;

  @NonNull
  public final TextView sumStepNum;

  @NonNull
  public final TextView tvAllKcal;

  @NonNull
  public final TextView tvAllMin;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvRopeKcal;

  @NonNull
  public final TextView tvRopeMin;

  @NonNull
  public final TextView tvRopeNum;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvType;

  /**
   * Twenty-seven views arrive by position, and most of them share the TextView type. A change in
   * argument order would still compile but would put one TextView's view into another field, for
   * example tvRopeMin's view into tvRopeKcal.
   */
  protected ShareDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, ConstraintLayout clAll, ConstraintLayout clRope, ConstraintLayout clStep,
      ConstraintLayout clStepSum, ImageView ivShareDownload, CircleImageView ivShareHead,
      ImageView ivShareLogo, ImageView ivShareUser, TextView name, TextView numberUnit,
      TextView stepSumTvDate, TextView sumFixTitle, TextView sumSingleFixTitle,
      TextView sumSingleStepNum, TextView sumStepNum, TextView tvAllKcal, TextView tvAllMin,
      TextView tvAppName, TextView tvDate, TextView tvDescribe, TextView tvRopeKcal,
      TextView tvRopeMin, TextView tvRopeNum, TextView tvSlogan, TextView tvStepNum,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.clAll = clAll;
    this.clRope = clRope;
    this.clStep = clStep;
    this.clStepSum = clStepSum;
    this.ivShareDownload = ivShareDownload;
    this.ivShareHead = ivShareHead;
    this.ivShareLogo = ivShareLogo;
    this.ivShareUser = ivShareUser;
    this.name = name;
    this.numberUnit = numberUnit;
    this.stepSumTvDate = stepSumTvDate;
    this.sumFixTitle = sumFixTitle;
    this.sumSingleFixTitle = sumSingleFixTitle;
    this.sumSingleStepNum = sumSingleStepNum;
    this.sumStepNum = sumStepNum;
    this.tvAllKcal = tvAllKcal;
    this.tvAllMin = tvAllMin;
    this.tvAppName = tvAppName;
    this.tvDate = tvDate;
    this.tvDescribe = tvDescribe;
    this.tvRopeKcal = tvRopeKcal;
    this.tvRopeMin = tvRopeMin;
    this.tvRopeNum = tvRopeNum;
    this.tvSlogan = tvSlogan;
    this.tvStepNum = tvStepNum;
    this.tvType = tvType;
  }

  /**
   * When root is non-null it sets the layout params of the inflated view. attachToRoot true also
   * adds that view to root, while the binding's root stays the inflated view.
   */
  @NonNull
  public static ShareDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component that is not a DataBindingComponent is rejected at run time, which is why
   * the Object-typed overload is deprecated.
   */
  @Deprecated
  @NonNull
  public static ShareDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDataLayoutBinding>inflateInternal(inflater, R.layout.share_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the view is inflated detached and has no parent layout params until the caller
   * adds getRoot() to a container.
   */
  @Deprecated
  @NonNull
  public static ShareDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDataLayoutBinding>inflateInternal(inflater, R.layout.share_data_layout, null, false, component);
  }

  /**
   * The view must be the root of share_data_layout with its layout tag intact, or the mapper
   * rejects it instead of returning a binding.
   */
  public static ShareDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareDataLayoutBinding)bind(component, view, R.layout.share_data_layout);
  }
}

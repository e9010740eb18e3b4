package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.club.R;

/**
 * Typed access to the views of activity_circle_member. Instances come only from the static inflate
 * and bind methods, because the constructor is protected.
 */
public abstract class ActivityCircleMemberBinding extends ViewDataBinding {

  /**
   * Each field is assigned once in the constructor and holds a view from the inflated layout.
   */
  @NonNull
  public final TextView activityValue;

  @NonNull
  public final TextView activityValueDescription;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clMineActivityValue;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView contributionRanking;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView levelBenefitsDescription;

  @NonNull
  public final TextView levelDescription;

  @NonNull
  public final RecyclerView rvActivityValue;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvLevelBenefits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvActivityValueDescription;

  @NonNull
  public final TextView tvCircleLevel;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvLevelDescription;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * vp2 here is a NestedScrollView, not a pager.
   */
  @NonNull
  public final NestedScrollView vp2;

  protected ActivityCircleMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityValue, TextView activityValueDescription, AppBarLayout appbarlayout,
      ConstraintLayout clAll, ConstraintLayout clMineActivityValue, ConstraintLayout clTop,
      TextView contributionRanking, ImageView ivBack, ImageView ivCircleHead, ImageView ivHead,
      ImageView ivMore, TextView levelBenefitsDescription, TextView levelDescription,
      RecyclerView rvActivityValue, RecyclerView rvLevel, RecyclerView rvLevelBenefits,
      Toolbar toolbar, TextView topTitle, TextView tvActivityValue,
      TextView tvActivityValueDescription, TextView tvCircleLevel, TextView tvCircleName,
      TextView tvEx, TextView tvLevelDescription, TextView tvMore, TextView tvName, TextView tvRank,
      AppCompatTextView tvTitle, NestedScrollView vp2) {
    // The superclass receives the binding component, the root view and _localFieldCount before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityValue = activityValue;
    this.activityValueDescription = activityValueDescription;
    this.appbarlayout = appbarlayout;
    this.clAll = clAll;
    this.clMineActivityValue = clMineActivityValue;
    this.clTop = clTop;
    this.contributionRanking = contributionRanking;
    this.ivBack = ivBack;
    this.ivCircleHead = ivCircleHead;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.levelBenefitsDescription = levelBenefitsDescription;
    this.levelDescription = levelDescription;
    this.rvActivityValue = rvActivityValue;
    this.rvLevel = rvLevel;
    this.rvLevelBenefits = rvLevelBenefits;
    this.toolbar = toolbar;
    this.topTitle = topTitle;
    this.tvActivityValue = tvActivityValue;
    this.tvActivityValueDescription = tvActivityValueDescription;
    this.tvCircleLevel = tvCircleLevel;
    this.tvCircleName = tvCircleName;
    this.tvEx = tvEx;
    this.tvLevelDescription = tvLevelDescription;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params for it.
   */
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMemberBinding>inflateInternal(inflater, R.layout.activity_circle_member, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the layout's root layout_* attributes are not resolved against any
   * container. Callers must supply params when adding the view.
   */
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  @NonNull
  public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMemberBinding>inflateInternal(inflater, R.layout.activity_circle_member, null, false, component);
  }

  /**
   * view must be the root of a view inflated from activity_circle_member. The result is cast to
   * this type.
   */
  public static ActivityCircleMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  public static ActivityCircleMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleMemberBinding)bind(component, view, R.layout.activity_circle_member);
  }
}

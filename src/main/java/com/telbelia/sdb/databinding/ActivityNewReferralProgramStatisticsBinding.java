/*
 * Gives typed access to the views of the referral program statistics layout, together with one
 * included layout exposed as its own binding, scoreInclude, and one bindable String, mTitle.
 * Instances come only through the static inflate and bind methods. These fill in the default
 * component and end in inflateInternal or bind with
 * R.layout.activity_new_referral_program_statistics. The protected constructor stores the views
 * and the included binding once. The title is read back through getTitle, and setTitle is left to
 * the subclass.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.databinding.RopeStatisticsFreeScoreBinding;
import com.example.lib_common_ui.views.ScoreView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.SuggestFoldView;
import com.telbelia.sdb.view.staticsic.SuggestOpenView;

/**
 * Abstract so the library can return the subclass it ties to this layout id; that subclass must
 * also implement setTitle.
 */
public abstract class ActivityNewReferralProgramStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actCount;

  @NonNull
  public final TextView actError;

  @NonNull
  public final TextView actName;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ImageView equalsView;

  @NonNull
  public final SuggestFoldView foldView;

  @NonNull
  public final ImageView homeTopmuneIv;

  @NonNull
  public final TextView kcalDetail;

  @NonNull
  public final ConstraintLayout kcalLayout;

  @NonNull
  public final TextView kcalTv;

  @NonNull
  public final TextView kcalUnit;

  @NonNull
  public final ConstraintLayout listTitle;

  @NonNull
  public final TextView minDetail;

  @NonNull
  public final ConstraintLayout minLayout;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView minUnitTv;

  @NonNull
  public final SuggestOpenView openView;

  @NonNull
  public final RecyclerView recyView;

  /**
   * Unlike the other fields this is a binding, not a view; the included layout's own views are
   * reached through it, for example scoreInclude.getRoot() for its root.
   */
  @NonNull
  public final RopeStatisticsFreeScoreBinding scoreInclude;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sportData;

  @NonNull
  public final TextView statisticsTitle;

  @NonNull
  public final TextView suggesstTv;

  @NonNull
  public final RelativeLayout suggesstTvLayout;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final RelativeLayout trainNameLayout;

  @NonNull
  public final TextView trainRankTv;

  @NonNull
  public final TextView typeDetail;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout typeTvLayout;

  @NonNull
  public final ImageView upSuggesstImg;

  @NonNull
  public final ImageView uplistImg;

  @Bindable
  protected String mTitle;

  /**
   * Arguments must come in the same order as the fields; swapping two views of the same type, such
   * as two of the many TextViews, would still compile but store the wrong views.
   */
  protected ActivityNewReferralProgramStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actCount, TextView actError, TextView actName,
      NestedScrollView contentLayout, ImageView equalsView, SuggestFoldView foldView,
      ImageView homeTopmuneIv, TextView kcalDetail, ConstraintLayout kcalLayout, TextView kcalTv,
      TextView kcalUnit, ConstraintLayout listTitle, TextView minDetail,
      ConstraintLayout minLayout, TextView minTv, TextView minUnitTv, SuggestOpenView openView,
      RecyclerView recyView, RopeStatisticsFreeScoreBinding scoreInclude, FrameLayout scoreLayout,
      ScoreView scoreView, ImageView share, TextView sportData, TextView statisticsTitle,
      TextView suggesstTv, RelativeLayout suggesstTvLayout, TextView trainName,
      RelativeLayout trainNameLayout, TextView trainRankTv, TextView typeDetail,
      RelativeLayout typeLayout, TextView typeTv, LinearLayout typeTvLayout,
      ImageView upSuggesstImg, ImageView uplistImg) {
    // _localFieldCount is the subclass's count of observed fields; here it is only forwarded to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.actCount = actCount;
    this.actError = actError;
    this.actName = actName;
    this.contentLayout = contentLayout;
    this.equalsView = equalsView;
    this.foldView = foldView;
    this.homeTopmuneIv = homeTopmuneIv;
    this.kcalDetail = kcalDetail;
    this.kcalLayout = kcalLayout;
    this.kcalTv = kcalTv;
    this.kcalUnit = kcalUnit;
    this.listTitle = listTitle;
    this.minDetail = minDetail;
    this.minLayout = minLayout;
    this.minTv = minTv;
    this.minUnitTv = minUnitTv;
    this.openView = openView;
    this.recyView = recyView;
    this.scoreInclude = scoreInclude;
    this.scoreLayout = scoreLayout;
    this.scoreView = scoreView;
    this.share = share;
    this.sportData = sportData;
    this.statisticsTitle = statisticsTitle;
    this.suggesstTv = suggesstTv;
    this.suggesstTvLayout = suggesstTvLayout;
    this.trainName = trainName;
    this.trainNameLayout = trainNameLayout;
    this.trainRankTv = trainRankTv;
    this.typeDetail = typeDetail;
    this.typeLayout = typeLayout;
    this.typeTv = typeTv;
    this.typeTvLayout = typeTvLayout;
    this.upSuggesstImg = upSuggesstImg;
    this.uplistImg = uplistImg;
  }

  /**
   * Declared abstract: this class fixes only the signature and allows a null title.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    // Returns whatever mTitle holds, which is null until something assigns it.
    return mTitle;
  }

  @NonNull
  public static ActivityNewReferralProgramStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in inflation with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewReferralProgramStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewReferralProgramStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.activity_new_referral_program_statistics. When root is given it supplies
    // layout parameters, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ActivityNewReferralProgramStatisticsBinding>inflateInternal(inflater, R.layout.activity_new_referral_program_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewReferralProgramStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached view; the caller adds getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityNewReferralProgramStatisticsBinding>inflateInternal(inflater, R.layout.activity_new_referral_program_statistics, null, false, component);
  }

  public static ActivityNewReferralProgramStatisticsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewReferralProgramStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the view under this layout id; the cast relies on the
    // library producing this type for that id.
    return (ActivityNewReferralProgramStatisticsBinding)bind(component, view, R.layout.activity_new_referral_program_statistics);
  }
}

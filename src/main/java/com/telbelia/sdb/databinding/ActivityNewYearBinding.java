/*
 * Holds a final reference to each view of the activity_new_year layout and offers static factories
 * that inflate that layout or bind an already inflated view to it. A concrete subclass resolves
 * the views and passes them to the protected constructor, which stores each one once, so the
 * fields never change afterward. No data variables are declared here. Callers therefore fill the
 * screen themselves by reading these public fields after inflate or bind returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.CustomEndTextView;
import com.telbelia.sdb.view.CustomStartTextView;

/**
 * Abstract, so instances come only from a subclass, reached through the inflate and bind factories
 * below.
 */
public abstract class ActivityNewYearBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout all;

  @NonNull
  public final CircleImageView championImg;

  /**
   * This Space comes from the androidx legacy package, not android.widget.Space, so the view in
   * the layout must be of that class.
   */
  @NonNull
  public final Space championSpace;

  @NonNull
  public final TextView championTv;

  @NonNull
  public final TextView championValueTv;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout contentL;

  @NonNull
  public final AppBarLayout flexibleAppbar;

  @NonNull
  public final ConstraintLayout headContaint;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final ImageView ivChampionHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadBox;

  @NonNull
  public final ImageView ivItemHead;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivSilverHead;

  @NonNull
  public final ImageView ivThirdHead;

  @NonNull
  public final ConstraintLayout mineLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final ConstraintLayout rankBgLayout;

  @NonNull
  public final ImageView receiveAwardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleImageView silverImg;

  @NonNull
  public final Space silverSpace;

  /**
   * Declared as CustomStartTextView, and thirdTv as CustomEndTextView. If the layout changes
   * either view's class, the subclass cast of that slot throws ClassCastException.
   */
  @NonNull
  public final CustomStartTextView silverTv;

  @NonNull
  public final TextView silverValueTv;

  @NonNull
  public final CircleImageView thirdImg;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final CustomEndTextView thirdTv;

  @NonNull
  public final TextView thirdValueTv;

  @NonNull
  public final TextView tvHeadBox;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, like placeView.
   */
  @NonNull
  public final View vLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and the
   * subclass for this layout passes 0. Parameter order is the contract with the subclass, which
   * passes its cast slots in exactly this order. Swapping two neighbouring parameters of the same
   * type there would still compile but would bind the wrong views.
   */
  protected ActivityNewYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout all, CircleImageView championImg, Space championSpace,
      TextView championTv, TextView championValueTv, ConstraintLayout clReward,
      ConstraintLayout clTitle, ConstraintLayout contentL, AppBarLayout flexibleAppbar,
      ConstraintLayout headContaint, TextView itemDetail, CircleImageView itemImg, TextView itemName,
      TextView itemRank, TextView itemScore, TextView itemUnit, ImageView ivChampionHead,
      ImageView ivClose, ImageView ivHeadBox, ImageView ivItemHead, ImageView ivMedal,
      ImageView ivPoints, ImageView ivRule, ImageView ivSilverHead, ImageView ivThirdHead,
      ConstraintLayout mineLayout, View placeView, ConstraintLayout rankBgLayout,
      ImageView receiveAwardLayout, RecyclerView recyclerView, CircleImageView silverImg,
      Space silverSpace, CustomStartTextView silverTv, TextView silverValueTv,
      CircleImageView thirdImg, Space thirdSpace, CustomEndTextView thirdTv, TextView thirdValueTv,
      TextView tvHeadBox, TextView tvMedal, TextView tvPoints, TextView tvReward, TextView tvStart,
      TextView tvSubtitle, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.championImg = championImg;
    this.championSpace = championSpace;
    this.championTv = championTv;
    this.championValueTv = championValueTv;
    this.clReward = clReward;
    this.clTitle = clTitle;
    this.contentL = contentL;
    this.flexibleAppbar = flexibleAppbar;
    this.headContaint = headContaint;
    this.itemDetail = itemDetail;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemRank = itemRank;
    this.itemScore = itemScore;
    this.itemUnit = itemUnit;
    this.ivChampionHead = ivChampionHead;
    this.ivClose = ivClose;
    this.ivHeadBox = ivHeadBox;
    this.ivItemHead = ivItemHead;
    this.ivMedal = ivMedal;
    this.ivPoints = ivPoints;
    this.ivRule = ivRule;
    this.ivSilverHead = ivSilverHead;
    this.ivThirdHead = ivThirdHead;
    this.mineLayout = mineLayout;
    this.placeView = placeView;
    this.rankBgLayout = rankBgLayout;
    this.receiveAwardLayout = receiveAwardLayout;
    this.recyclerView = recyclerView;
    this.silverImg = silverImg;
    this.silverSpace = silverSpace;
    this.silverTv = silverTv;
    this.silverValueTv = silverValueTv;
    this.thirdImg = thirdImg;
    this.thirdSpace = thirdSpace;
    this.thirdTv = thirdTv;
    this.thirdValueTv = thirdValueTv;
    this.tvHeadBox = tvHeadBox;
    this.tvMedal = tvMedal;
    this.tvPoints = tvPoints;
    this.tvReward = tvReward;
    this.tvStart = tvStart;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_new_year under root. The new view is added to root only when attachToRoot
    // is true, while a non-null root still supplies its layout parameters.
    return ViewDataBinding.<ActivityNewYearBinding>inflateInternal(inflater, R.layout.activity_new_year, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent: the overload it calls passes null and false, so the root view gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewYearBinding>inflateInternal(inflater, R.layout.activity_new_year, null, false, component);
  }

  public static ActivityNewYearBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_new_year, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned by the base bind is cast to this type for the activity_new_year layout
    // id.
    return (ActivityNewYearBinding)bind(component, view, R.layout.activity_new_year);
  }
}

/*
 * Holds typed, non-null references to 31 views of step_main_layout, and supplies factory methods
 * that inflate that layout or bind to a root that is already inflated. Field types are the
 * concrete widget classes, including ViewPager2, RecyclerView, ImageFilterView and several custom
 * views, so callers can use their APIs without casting. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.step_main_layout, and the bind overloads hand that
 * layout id and the view to ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and a subclass creates the instance through the protected
 * constructor.
 */
package com.example.steper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.views.CircleRatioView;
import com.cj.common.views.RadiuImageView;
import com.example.steper.R;
import com.example.steper.app.customview.CarouselTipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.indicator.IndicatorView;

public abstract class StepMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindStep;

  @NonNull
  public final ConstraintLayout bindStepLayout;

  @NonNull
  public final ImageFilterView carouselImgIn;

  @NonNull
  public final ImageFilterView carouselImgOut;

  @NonNull
  public final CarouselTipView carouselLayout;

  @NonNull
  public final TextView carouselTvIn;

  @NonNull
  public final TextView carouselTvOut;

  @NonNull
  public final LinearLayout connectBle;

  @NonNull
  public final ImageFilterView gamePic;

  @NonNull
  public final ConstraintLayout goGame;

  @NonNull
  public final ImageView goTrain;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ImageView mainShadow;

  @NonNull
  public final TextView planDay;

  @NonNull
  public final CircleRatioView radioView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout ropeInfoLayout;

  @NonNull
  public final ImageView ropeIsConnect;

  @NonNull
  public final ImageView runMan;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final Space spaceHead;

  @NonNull
  public final ConstraintLayout stepMainLayout;

  @NonNull
  public final ImageView suspensionBtn;

  @NonNull
  public final ConstraintLayout targetNumLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHot;

  @NonNull
  public final TextView typeName;

  /**
   * Typed as ViewPager2 so that adapters and page callbacks can be set directly on this field.
   */
  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final RadiuImageView vp2Bg;

  @NonNull
  public final RelativeLayout vp2Container;

  /**
   * Takes the views in the alphabetical field order and assigns each one once to its final field.
   * Eight parameters are TextView, five are ConstraintLayout, five are ImageView and three are
   * ImageFilterView, so two of one type passed in swapped positions compile yet bind the wrong
   * widget. A subclass must match this order exactly, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected StepMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindStep, ConstraintLayout bindStepLayout, ImageFilterView carouselImgIn,
      ImageFilterView carouselImgOut, CarouselTipView carouselLayout, TextView carouselTvIn,
      TextView carouselTvOut, LinearLayout connectBle, ImageFilterView gamePic,
      ConstraintLayout goGame, ImageView goTrain, IndicatorView indicatorView, TextView learnMore,
      ImageView mainShadow, TextView planDay, CircleRatioView radioView,
      SmartRefreshLayout refreshLayout, ConstraintLayout ropeInfoLayout, ImageView ropeIsConnect,
      ImageView runMan, RecyclerView rvHot, Space spaceHead, ConstraintLayout stepMainLayout,
      ImageView suspensionBtn, ConstraintLayout targetNumLayout, TextView title, TextView titleHot,
      TextView typeName, ViewPager2 vp2, RadiuImageView vp2Bg, RelativeLayout vp2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindStep = bindStep;
    this.bindStepLayout = bindStepLayout;
    this.carouselImgIn = carouselImgIn;
    this.carouselImgOut = carouselImgOut;
    this.carouselLayout = carouselLayout;
    this.carouselTvIn = carouselTvIn;
    this.carouselTvOut = carouselTvOut;
    this.connectBle = connectBle;
    this.gamePic = gamePic;
    this.goGame = goGame;
    this.goTrain = goTrain;
    this.indicatorView = indicatorView;
    this.learnMore = learnMore;
    this.mainShadow = mainShadow;
    this.planDay = planDay;
    this.radioView = radioView;
    this.refreshLayout = refreshLayout;
    this.ropeInfoLayout = ropeInfoLayout;
    this.ropeIsConnect = ropeIsConnect;
    this.runMan = runMan;
    this.rvHot = rvHot;
    this.spaceHead = spaceHead;
    this.stepMainLayout = stepMainLayout;
    this.suspensionBtn = suspensionBtn;
    this.targetNumLayout = targetNumLayout;
    this.title = title;
    this.titleHot = titleHot;
    this.typeName = typeName;
    this.vp2 = vp2;
    this.vp2Bg = vp2Bg;
    this.vp2Container = vp2Container;
  }

  /**
   * The parent supplies layout parameters for the root, and attachToRoot decides whether the root
   * is also added to that parent.
   */
  @NonNull
  public static StepMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component through instead of the default one. All four inflate paths reach
   * inflateInternal with step_main_layout.
   */
  @NonNull
  @Deprecated
  public static StepMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepMainLayoutBinding>inflateInternal(inflater, R.layout.step_main_layout, root, attachToRoot, component);
  }

  /**
   * Parentless form, for callers that add the root to a hierarchy later.
   */
  @NonNull
  public static StepMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is returned detached and without
    // layout parameters from a parent.
    return ViewDataBinding.<StepMainLayoutBinding>inflateInternal(inflater, R.layout.step_main_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from step_main_layout. The view should be that layout's root,
   * since the layout id is what the lookup uses.
   */
  public static StepMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepMainLayoutBinding)bind(component, view, R.layout.step_main_layout);
  }
}

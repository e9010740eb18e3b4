package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.widget.SlidingTabLayout;
import com.cj.common.views.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.telbelia.club.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Typed access to the views of activity_circle_detail. Instances come only from the static inflate
 * and bind methods, because the constructor is protected.
 */
public abstract class ActivityCircleDetailBinding extends ViewDataBinding {

  /**
   * Each field is assigned once in the constructor and holds a view from the inflated layout.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CoordinatorLayout clAll;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ProgressBar proLevel;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ShadowLayout slHappyExciting;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCircleJoin;

  @NonNull
  public final TextView tvCircleLevel;

  @NonNull
  public final TextView tvCircleMember;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleType;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final TextView tvProLevel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final ViewPager2 vp2;

  protected ActivityCircleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, BannerViewPager bannerView, CoordinatorLayout clAll,
      ConstraintLayout clLevel, ConstraintLayout clMember, Guideline guideline2,
      IndicatorView indicatorView, ImageView ivAdd, ImageView ivBack, ImageView ivCircleHead,
      ImageView ivMore, ProgressBar proLevel, ConstraintLayout refresh,
      ShadowLayout slHappyExciting, SlidingTabLayout tabLayout, Toolbar toolbar,
      TextView tvCircleJoin, TextView tvCircleLevel, TextView tvCircleMember, TextView tvCircleName,
      TextView tvCircleType, ExpandableTextView tvContent, AppCompatTextView tvLevel,
      AppCompatTextView tvMember, TextView tvProLevel, AppCompatTextView tvTitle, View vTopBg,
      ViewPager2 vp2) {
    // The superclass receives the binding component, the root view and _localFieldCount before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.bannerView = bannerView;
    this.clAll = clAll;
    this.clLevel = clLevel;
    this.clMember = clMember;
    this.guideline2 = guideline2;
    this.indicatorView = indicatorView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivCircleHead = ivCircleHead;
    this.ivMore = ivMore;
    this.proLevel = proLevel;
    this.refresh = refresh;
    this.slHappyExciting = slHappyExciting;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCircleJoin = tvCircleJoin;
    this.tvCircleLevel = tvCircleLevel;
    this.tvCircleMember = tvCircleMember;
    this.tvCircleName = tvCircleName;
    this.tvCircleType = tvCircleType;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
    this.tvMember = tvMember;
    this.tvProLevel = tvProLevel;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
    this.vp2 = vp2;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params for it.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the layout's root layout_* attributes are not resolved against any
   * container. Callers must supply params when adding the view.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleDetailBinding>inflateInternal(inflater, R.layout.activity_circle_detail, null, false, component);
  }

  /**
   * view must be the root of a view inflated from activity_circle_detail. The result is cast to
   * this type.
   */
  public static ActivityCircleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  public static ActivityCircleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleDetailBinding)bind(component, view, R.layout.activity_circle_detail);
  }
}

/*
 * Holds final references to the views of the R.layout.fragment_home_main layout, so callers reach
 * them without looking them up. A concrete subclass supplies the views through the protected
 * constructor, which stores each argument once. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, while the bind methods wrap a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component,
 * which is null unless one was set, to the deprecated overloads that do the work.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.common.views.FlowLayout;
import com.cj.common.views.TimeClassicsHeader;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.CircleProgressView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 首页
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding keeps the same
   * view objects for its lifetime; a view replaced later in the hierarchy is not picked up here.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clHappyExciting;

  @NonNull
  public final ConstraintLayout clHomePage;

  @NonNull
  public final ConstraintLayout clHomeTop;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final FlowLayout flHead;

  /**
   * A Guideline draws nothing and only gives ConstraintLayout a line to constrain other views
   * against, so moving it shifts those views rather than itself.
   */
  @NonNull
  public final Guideline guideline6;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the smartrefresh library; refresh
   * callbacks are registered by whoever uses this binding, not here.
   */
  @NonNull
  public final SmartRefreshLayout homeMainRefresh;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivDiary;

  @NonNull
  public final ImageView ivHappy;

  @NonNull
  public final ImageView ivHappyBg;

  @NonNull
  public final ImageView ivHappyExcitingTitle;

  @NonNull
  public final ImageView ivKcal;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTopic;

  /**
   * Holding the LottieAnimationView only exposes it; starting, stopping and choosing the animation
   * stay with the caller.
   */
  @NonNull
  public final LottieAnimationView lottieHappyExciting;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * A SeekBar reports user drags through an OnSeekBarChangeListener, and this binding attaches
   * none.
   */
  @NonNull
  public final SeekBar rvSeek;

  @NonNull
  public final ShadowLayout slAddDevice;

  @NonNull
  public final ShadowLayout slHappyExciting;

  @NonNull
  public final ImageView suspensionBtn;

  @NonNull
  public final TimeClassicsHeader timeClassicsHeader;

  /**
   * The binding configures neither this nor banner; pages and adapters come from the caller.
   */
  @NonNull
  public final BannerViewPager topicBanner;

  @NonNull
  public final ImageView topicImg;

  @NonNull
  public final FrameLayout topicLayout;

  @NonNull
  public final TextView tvActivityCenter;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDiary;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvHappyDetails;

  @NonNull
  public final TextView tvHappyExcitingSubtitle;

  @NonNull
  public final TextView tvKcalDesc;

  @NonNull
  public final TextView tvKcalProgress;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvMainDesc;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTimeProgress;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vTopBg;

  /**
   * Views arrive by position, and many parameters share a type such as TextView or ImageView. A
   * subclass that swaps two arguments therefore still compiles but puts the wrong view behind a
   * field. _localFieldCount goes to ViewDataBinding, where it sizes the table of observed objects.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ConstraintLayout clHappyExciting, ConstraintLayout clHomePage,
      ConstraintLayout clHomeTop, ConstraintLayout clIndicator, FlowLayout flHead,
      Guideline guideline6, SmartRefreshLayout homeMainRefresh, ImageView ivAd,
      ImageView ivContactUs, ImageView ivDiary, ImageView ivHappy, ImageView ivHappyBg,
      ImageView ivHappyExcitingTitle, ImageView ivKcal, ImageView ivMall, ImageView ivTime,
      ImageView ivTopic, LottieAnimationView lottieHappyExciting, CircleProgressView progress,
      RecyclerView rvItem, SeekBar rvSeek, ShadowLayout slAddDevice, ShadowLayout slHappyExciting,
      ImageView suspensionBtn, TimeClassicsHeader timeClassicsHeader, BannerViewPager topicBanner,
      ImageView topicImg, FrameLayout topicLayout, TextView tvActivityCenter, TextView tvAd,
      TextView tvDiary, TextView tvHappy, TextView tvHappyDetails, TextView tvHappyExcitingSubtitle,
      TextView tvKcalDesc, TextView tvKcalProgress, TextView tvKcalUnit, TextView tvMainDesc,
      TextView tvMall, TextView tvRecommend, TextView tvSubDesc, TextView tvSubtitle,
      TextView tvTimeDesc, TextView tvTimeProgress, TextView tvTimeUnit, TextView tvTitle,
      TextView tvToday, TextView tvTopic, View vLine1, View vLine2, View vLine3, View vTopBg) {
    // Java requires the super call first, so ViewDataBinding is set up with the root before any
    // field below is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clHappyExciting = clHappyExciting;
    this.clHomePage = clHomePage;
    this.clHomeTop = clHomeTop;
    this.clIndicator = clIndicator;
    this.flHead = flHead;
    this.guideline6 = guideline6;
    this.homeMainRefresh = homeMainRefresh;
    this.ivAd = ivAd;
    this.ivContactUs = ivContactUs;
    this.ivDiary = ivDiary;
    this.ivHappy = ivHappy;
    this.ivHappyBg = ivHappyBg;
    this.ivHappyExcitingTitle = ivHappyExcitingTitle;
    this.ivKcal = ivKcal;
    this.ivMall = ivMall;
    this.ivTime = ivTime;
    this.ivTopic = ivTopic;
    this.lottieHappyExciting = lottieHappyExciting;
    this.progress = progress;
    this.rvItem = rvItem;
    this.rvSeek = rvSeek;
    this.slAddDevice = slAddDevice;
    this.slHappyExciting = slHappyExciting;
    this.suspensionBtn = suspensionBtn;
    this.timeClassicsHeader = timeClassicsHeader;
    this.topicBanner = topicBanner;
    this.topicImg = topicImg;
    this.topicLayout = topicLayout;
    this.tvActivityCenter = tvActivityCenter;
    this.tvAd = tvAd;
    this.tvDiary = tvDiary;
    this.tvHappy = tvHappy;
    this.tvHappyDetails = tvHappyDetails;
    this.tvHappyExcitingSubtitle = tvHappyExcitingSubtitle;
    this.tvKcalDesc = tvKcalDesc;
    this.tvKcalProgress = tvKcalProgress;
    this.tvKcalUnit = tvKcalUnit;
    this.tvMainDesc = tvMainDesc;
    this.tvMall = tvMall;
    this.tvRecommend = tvRecommend;
    this.tvSubDesc = tvSubDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimeProgress = tvTimeProgress;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvTopic = tvTopic;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vTopBg = vTopBg;
  }

  /**
   * With attachToRoot true, the inflated root is added to root at once; with false, root only
   * supplies layout parameters for the layout's root element.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home_main and returns the binding created for it,
    // typed here as FragmentHomeMainBinding.
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the layout's root element have nothing to resolve
   * against and are dropped by LayoutInflater.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; nothing is inflated again.
   */
  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // really comes from fragment_home_main.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }
}

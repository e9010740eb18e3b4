/*
 * Exposes the views of R.layout.fragment_home_page as public final fields, so code can use them
 * straight from the binding object. A subclass passes the views to the protected constructor,
 * which assigns them to the fields in one pass. inflate turns the layout resource into a new
 * binding through ViewDataBinding.inflateInternal, and bind attaches a binding to a view that is
 * already inflated. Each short overload forwards DataBindingUtil's default component to its
 * deprecated long form.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.views.NestedScrollableHost;
import com.cj.common.views.TimeClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.views.WebViewNestedScrollView;
import com.telbelia.sdb.view.HomeCircleProgressView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 首页
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  /**
   * These references are fixed when the binding is built; removing or replacing a view at runtime
   * leaves the field pointing at the old object.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * CardView from androidx lays out its child on a card with rounded corners and elevation.
   */
  @NonNull
  public final CardView clFitnessHome;

  @NonNull
  public final ConstraintLayout clHomePage;

  @NonNull
  public final ConstraintLayout clHomeTop2;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final RadioButton diary;

  @NonNull
  public final SmartRefreshLayout homeMainRefresh;

  @NonNull
  public final HomeCircleProgressView homeProgress;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivFitnessClose;

  @NonNull
  public final ImageView ivFitnessStatistics;

  @NonNull
  public final ImageView ivFitnessTrain;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RadioButton schedule;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked and reports changes through
   * its own listener, which this binding does not set.
   */
  @NonNull
  public final RadioGroup scheduleCategory;

  /**
   * NestedScrollableHost and WebViewNestedScrollView are this app's own view classes; the binding
   * only stores them, so their scrolling behaviour is set in those classes.
   */
  @NonNull
  public final NestedScrollableHost scheduleFragments;

  /**
   * ViewPager2 shows nothing until an adapter is set; the binding leaves that, along with any page
   * callbacks, to the caller.
   */
  @NonNull
  public final ViewPager2 scheduleVp2;

  @NonNull
  public final WebViewNestedScrollView scrollView;

  @NonNull
  public final ImageView suspensionBtn;

  @NonNull
  public final TimeClassicsHeader timeClassicsHeader;

  @NonNull
  public final TextView todayKcal;

  @NonNull
  public final TextView todayTime;

  @NonNull
  public final TextView tvActivityCenter;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayKcal;

  @NonNull
  public final TextView tvTodayKcalDesc;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvTodayTimeDesc;

  @NonNull
  public final TextView tvWinnow;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final RadioButton water;

  @NonNull
  public final RadioButton weight;

  @NonNull
  public final TextView writeDiary;

  /**
   * Parameter order is the contract with the subclass. With many same-typed views in a row, such
   * as the TextView run from todayKcal to tvWinnow, swapped arguments compile cleanly yet wire
   * fields to the wrong views.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, CardView clFitnessHome, ConstraintLayout clHomePage,
      ConstraintLayout clHomeTop2, ConstraintLayout clIndicator, RadioButton diary,
      SmartRefreshLayout homeMainRefresh, HomeCircleProgressView homeProgress,
      ImageView ivContactUs, ImageView ivFitnessClose, ImageView ivFitnessStatistics,
      ImageView ivFitnessTrain, ImageView ivHomeAdd, TextView percentage, RecyclerView rvTag,
      RadioButton schedule, RadioGroup scheduleCategory, NestedScrollableHost scheduleFragments,
      ViewPager2 scheduleVp2, WebViewNestedScrollView scrollView, ImageView suspensionBtn,
      TimeClassicsHeader timeClassicsHeader, TextView todayKcal, TextView todayTime,
      TextView tvActivityCenter, TextView tvPercentage, TextView tvRecommend, TextView tvSubtitle,
      TextView tvTitle, TextView tvTodayKcal, TextView tvTodayKcalDesc, TextView tvTodayTime,
      TextView tvTodayTimeDesc, TextView tvWinnow, View vLine1, View vLine2, View vLine3,
      View vTopBg, RadioButton water, RadioButton weight, TextView writeDiary) {
    // ViewDataBinding is set up with the root and the observed-field count before the fields are
    // assigned; Java allows nothing ahead of this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clFitnessHome = clFitnessHome;
    this.clHomePage = clHomePage;
    this.clHomeTop2 = clHomeTop2;
    this.clIndicator = clIndicator;
    this.diary = diary;
    this.homeMainRefresh = homeMainRefresh;
    this.homeProgress = homeProgress;
    this.ivContactUs = ivContactUs;
    this.ivFitnessClose = ivFitnessClose;
    this.ivFitnessStatistics = ivFitnessStatistics;
    this.ivFitnessTrain = ivFitnessTrain;
    this.ivHomeAdd = ivHomeAdd;
    this.percentage = percentage;
    this.rvTag = rvTag;
    this.schedule = schedule;
    this.scheduleCategory = scheduleCategory;
    this.scheduleFragments = scheduleFragments;
    this.scheduleVp2 = scheduleVp2;
    this.scrollView = scrollView;
    this.suspensionBtn = suspensionBtn;
    this.timeClassicsHeader = timeClassicsHeader;
    this.todayKcal = todayKcal;
    this.todayTime = todayTime;
    this.tvActivityCenter = tvActivityCenter;
    this.tvPercentage = tvPercentage;
    this.tvRecommend = tvRecommend;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTodayKcal = tvTodayKcal;
    this.tvTodayKcalDesc = tvTodayKcalDesc;
    this.tvTodayTime = tvTodayTime;
    this.tvTodayTimeDesc = tvTodayTimeDesc;
    this.tvWinnow = tvWinnow;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vTopBg = vTopBg;
    this.water = water;
    this.weight = weight;
    this.writeDiary = writeDiary;
  }

  /**
   * The default component is looked up on each call, so a component installed later with
   * DataBindingUtil.setDefaultComponent still applies to later inflations.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: true adds the new view under
    // root, while false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout root's layout_ attributes are not applied, so layout parameters
   * come from whatever container the view is added to later.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new one.
   */
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.fragment_home_page selects the binding type; the cast only holds for a view
    // inflated from that layout.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}

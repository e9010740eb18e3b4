/*
 * Holds typed references to the views of the step_statistic_layout resource, so callers can read
 * and set them without looking each one up by id. An instance comes from one of the static inflate
 * methods, which build the view tree from that layout, or from bind, which attaches to a tree that
 * already exists. Both routes pass a binding component down to ViewDataBinding, the default one
 * unless the caller supplies another. The constructor receives every view already resolved and
 * stores it in a final field, so the references never change for the life of the binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.databinding.CommonTitleBinding;
import com.cj.common.databinding.NoLineChartBinding;
import com.cj.common.views.chart.DiagramPolygonalLineView;
import com.example.steper.R;

/**
 * Abstract, so callers never construct it directly; the data binding library chooses the concrete
 * class when inflate or bind runs.
 */
public abstract class StepStatisticLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView approximatelyEqual;

  @NonNull
  public final TextView averageBpmTv;

  @NonNull
  public final ImageView calImg;

  @NonNull
  public final TextView calName;

  @NonNull
  public final TextView calTv;

  @NonNull
  public final TextView chartDetail;

  @NonNull
  public final TextView chartDetailFix;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final RelativeLayout explainLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fixConsum;

  @NonNull
  public final TextView fixExtraTv;

  @NonNull
  public final TextView fixMaxContinuityJump;

  @NonNull
  public final TextView fixNum;

  @NonNull
  public final TextView fixPower;

  @NonNull
  public final TextView fixTen;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final ConstraintLayout gameReward;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final LinearLayout lowCarLayout;

  @NonNull
  public final TextView maxContinuityJump;

  @NonNull
  public final LinearLayout maxContinuityJumpLayout;

  @NonNull
  public final TextView nextScoreNumber;

  @NonNull
  public final TextView nextScoreTv;

  /**
   * Typed as a binding, not a view, because this is an included layout: its views are reached
   * through the fields of NoLineChartBinding, and its own root through getRoot().
   */
  @NonNull
  public final NoLineChartBinding noDraw;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout powerLayout;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView speedBpmTv;

  /**
   * Exposed with its concrete chart type, so the chart's own methods can be called without a cast.
   */
  @NonNull
  public final DiagramPolygonalLineView stepChart;

  /**
   * Another included layout, held as CommonTitleBinding for the same reason as noDraw.
   */
  @NonNull
  public final CommonTitleBinding stepTitleLayout;

  @NonNull
  public final LinearLayout tenLayout;

  @NonNull
  public final TextView tenTv;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCouponsItem;

  @NonNull
  public final TextView tvCouponsUnit;

  @NonNull
  public final TextView tvCouponsUnitOnly;

  @NonNull
  public final TextView tvFixNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyItem;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so AppCompat-specific methods are
   * available on it without casting.
   */
  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final TextView tvPointRight;

  @NonNull
  public final TextView tvPointUnit;

  @NonNull
  public final TextView tvPointUnitFirst;

  @NonNull
  public final TextView tvPointUnitRight;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View references, so only View methods such as visibility and layout parameters can be
   * used on them.
   */
  @NonNull
  public final View vOneSize;

  @NonNull
  public final View vOneSizeS;

  /**
   * Protected, so only a subclass can call it; it expects every view to be already found in the
   * inflated tree, and none of these arguments is checked for null here.
   */
  protected StepStatisticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView approximatelyEqual, TextView averageBpmTv, ImageView calImg, TextView calName,
      TextView calTv, TextView chartDetail, TextView chartDetailFix, ConstraintLayout clCoupons,
      ConstraintLayout clMoney, ConstraintLayout clReward, NestedScrollView content,
      ConstraintLayout dataContainer, RelativeLayout explainLayout, LinearLayout extraLayout,
      TextView extraTv, LinearLayout firstLayout, TextView fixConsum, TextView fixExtraTv,
      TextView fixMaxContinuityJump, TextView fixNum, TextView fixPower, TextView fixTen,
      TextView fixTime, LinearLayout fourthLayout, ConstraintLayout gameReward,
      LinearLayout imgLayout, LinearLayout lowCarLayout, TextView maxContinuityJump,
      LinearLayout maxContinuityJumpLayout, TextView nextScoreNumber, TextView nextScoreTv,
      NoLineChartBinding noDraw, LinearLayout numLayout, TextView numTv, LinearLayout powerLayout,
      TextView powerTv, LinearLayout secondLayout, TextView speedBpmTv,
      DiagramPolygonalLineView stepChart, CommonTitleBinding stepTitleLayout,
      LinearLayout tenLayout, TextView tenTv, LinearLayout thirdLayout, TextView timeTv,
      TextView tvCoupons, TextView tvCouponsItem, TextView tvCouponsUnit, TextView tvCouponsUnitOnly,
      TextView tvFixNum, TextView tvMoney, TextView tvMoneyItem, TextView tvMoneyUnit,
      TextView tvNum, AppCompatTextView tvPoint, TextView tvPointRight, TextView tvPointUnit,
      TextView tvPointUnitFirst, TextView tvPointUnitRight, TextView tvReward, TextView tvTime,
      View vOneSize, View vOneSizeS) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its storage for listeners on
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Java requires each final field to be set exactly once in the constructor, so adding a field
    // also means adding a parameter and an assignment here.
    this.approximatelyEqual = approximatelyEqual;
    this.averageBpmTv = averageBpmTv;
    this.calImg = calImg;
    this.calName = calName;
    this.calTv = calTv;
    this.chartDetail = chartDetail;
    this.chartDetailFix = chartDetailFix;
    this.clCoupons = clCoupons;
    this.clMoney = clMoney;
    this.clReward = clReward;
    this.content = content;
    this.dataContainer = dataContainer;
    this.explainLayout = explainLayout;
    this.extraLayout = extraLayout;
    this.extraTv = extraTv;
    this.firstLayout = firstLayout;
    this.fixConsum = fixConsum;
    this.fixExtraTv = fixExtraTv;
    this.fixMaxContinuityJump = fixMaxContinuityJump;
    this.fixNum = fixNum;
    this.fixPower = fixPower;
    this.fixTen = fixTen;
    this.fixTime = fixTime;
    this.fourthLayout = fourthLayout;
    this.gameReward = gameReward;
    this.imgLayout = imgLayout;
    this.lowCarLayout = lowCarLayout;
    this.maxContinuityJump = maxContinuityJump;
    this.maxContinuityJumpLayout = maxContinuityJumpLayout;
    this.nextScoreNumber = nextScoreNumber;
    this.nextScoreTv = nextScoreTv;
    this.noDraw = noDraw;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.powerLayout = powerLayout;
    this.powerTv = powerTv;
    this.secondLayout = secondLayout;
    this.speedBpmTv = speedBpmTv;
    this.stepChart = stepChart;
    this.stepTitleLayout = stepTitleLayout;
    this.tenLayout = tenLayout;
    this.tenTv = tenTv;
    this.thirdLayout = thirdLayout;
    this.timeTv = timeTv;
    this.tvCoupons = tvCoupons;
    this.tvCouponsItem = tvCouponsItem;
    this.tvCouponsUnit = tvCouponsUnit;
    this.tvCouponsUnitOnly = tvCouponsUnitOnly;
    this.tvFixNum = tvFixNum;
    this.tvMoney = tvMoney;
    this.tvMoneyItem = tvMoneyItem;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNum = tvNum;
    this.tvPoint = tvPoint;
    this.tvPointRight = tvPointRight;
    this.tvPointUnit = tvPointUnit;
    this.tvPointUnitFirst = tvPointUnitFirst;
    this.tvPointUnitRight = tvPointUnitRight;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.vOneSize = vOneSize;
    this.vOneSizeS = vOneSizeS;
  }

  /**
   * Inflates step_statistic_layout with the default binding component. root supplies layout
   * parameters for the new root view, and attachToRoot set to true also adds that view to root.
   */
  @NonNull
  public static StepStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component that the data binding library
   * passes to binding adapters; deprecated in favour of the three-argument form.
   */
  @Deprecated
  @NonNull
  public static StepStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // by the explicit generic argument.
    return ViewDataBinding.<StepStatisticLayoutBinding>inflateInternal(inflater, R.layout.step_statistic_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not applied
   * until the caller adds the view to a container with suitable parameters.
   */
  @NonNull
  public static StepStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned binding's root is detached, and the caller must
    // add it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<StepStatisticLayoutBinding>inflateInternal(inflater, R.layout.step_statistic_layout, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere instead of inflating a new one.
   */
  @NonNull
  public static StepStatisticLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepStatisticLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of step_statistic_layout; the binding is resolved for
    // that layout id, so a view from another layout would not yield this type.
    return (StepStatisticLayoutBinding)bind(component, view, R.layout.step_statistic_layout);
  }
}

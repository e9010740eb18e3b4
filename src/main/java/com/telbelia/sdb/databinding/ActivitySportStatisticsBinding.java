/*
 * Gives typed, final access to the views of activity_sport_statistics: a NestedScrollView and
 * several LinearLayout and ConstraintLayout containers holding TextViews and ImageViews. A
 * subclass finds the views and passes them to the protected constructor, which only stores them.
 * Nothing here sets text or images, so callers write to the fields directly. The static inflate
 * methods create a new view tree for this layout, and the bind methods wrap one that is already
 * inflated. All of them go through ViewDataBinding with R.layout.activity_sport_statistics and,
 * unless a component is given, DataBindingUtil's default component.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivitySportStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView approximatelyEqual;

  @NonNull
  public final ImageView calImg;

  @NonNull
  public final TextView calName;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fixExtraTv;

  @NonNull
  public final TextView fixNum;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivSportTips;

  @NonNull
  public final LinearLayout lowCarLayout;

  @NonNull
  public final TextView nextScoreNumber;

  @NonNull
  public final TextView nextScoreTv;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView numTv;

  /**
   * Typed as NestedScrollView, so callers can scroll it from code without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tvFixNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSportTips;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unitTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters follow the field order and are stored by position. Many parameters are TextViews,
   * so a subclass that passes fixNum where tvFixNum belongs still compiles but sends data to the
   * wrong view.
   */
  protected ActivitySportStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView approximatelyEqual, ImageView calImg, TextView calName, ConstraintLayout clAll,
      ConstraintLayout clTitle, ConstraintLayout dataContainer, LinearLayout extraLayout,
      TextView extraTv, LinearLayout firstLayout, TextView fixExtraTv, TextView fixNum,
      TextView fixTime, LinearLayout imgLayout, ImageView ivBack, ImageView ivEditor,
      ImageView ivSportTips, LinearLayout lowCarLayout, TextView nextScoreNumber,
      TextView nextScoreTv, LinearLayout numLayout, TextView numTv, NestedScrollView scrollView,
      LinearLayout secondLayout, ConstraintLayout thirdLayout, TextView timeTv, TextView tipsTitle,
      TextView tvFixNum, TextView tvNum, TextView tvSportTips, TextView tvTime, TextView tvTitle,
      TextView unitTv, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approximatelyEqual = approximatelyEqual;
    this.calImg = calImg;
    this.calName = calName;
    this.clAll = clAll;
    this.clTitle = clTitle;
    this.dataContainer = dataContainer;
    this.extraLayout = extraLayout;
    this.extraTv = extraTv;
    this.firstLayout = firstLayout;
    this.fixExtraTv = fixExtraTv;
    this.fixNum = fixNum;
    this.fixTime = fixTime;
    this.imgLayout = imgLayout;
    this.ivBack = ivBack;
    this.ivEditor = ivEditor;
    this.ivSportTips = ivSportTips;
    this.lowCarLayout = lowCarLayout;
    this.nextScoreNumber = nextScoreNumber;
    this.nextScoreTv = nextScoreTv;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.timeTv = timeTv;
    this.tipsTitle = tipsTitle;
    this.tvFixNum = tvFixNum;
    this.tvNum = tvNum;
    this.tvSportTips = tvSportTips;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.unitTv = unitTv;
    this.vLine = vLine;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the tree is added to root; when false, root
   * only provides layout parameters.
   */
  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate that takes a parent ends here. The component reaches inflateInternal unchanged,
   * and null is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportStatisticsBinding>inflateInternal(inflater, R.layout.activity_sport_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportStatisticsBinding>inflateInternal(inflater, R.layout.activity_sport_statistics, null, false, component);
  }

  /**
   * Intended for a view already inflated from this layout, and uses the default component.
   */
  public static ActivitySportStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the inherited bind, keyed by this layout id, and casts the result to this type.
   */
  @Deprecated
  public static ActivitySportStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySportStatisticsBinding)bind(component, view, R.layout.activity_sport_statistics);
  }
}

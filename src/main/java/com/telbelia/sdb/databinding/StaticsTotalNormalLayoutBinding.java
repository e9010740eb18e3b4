/*
 * Binds statics_total_normal_layout through twenty final view fields, three of which are nested
 * binding objects rather than Views, plus six @Bindable values. The views are handed to the
 * constructor once and never reassigned. The bindable values sit in protected fields; their
 * setters are abstract and left to a subclass, while the public getters only read the fields back.
 * Inflation and binding both go through ViewDataBinding with R.layout.statics_total_normal_layout,
 * and the overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.bean.StaticsBean;
import com.cj.common.views.TargetProgressView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.staticsic.HistogramView;
import com.telbelia.sdb.view.staticsic.TrendView;

import java.util.List;

public abstract class StaticsTotalNormalLayoutBinding extends ViewDataBinding {

  @NonNull public final FrameLayout balanceUserScordBgLayout;

  @NonNull public final TargetProgressView balanceViewTarget;

  @NonNull public final TextView bmiRule;

  @NonNull public final TextView bmiValue;

  @NonNull public final ConstraintLayout bmitextview;

  @NonNull public final TextView bmitv;

  /**
   * cmandkg is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View cmandkg;

  /**
   * A binding object, not a View: its own fields hold that layout's views, and its getRoot()
   * returns that layout's root.
   */
  @NonNull public final HeaderThreeCompareLayoutBinding compareLayout;

  @NonNull public final TextView compareTv;

  @NonNull public final HistogramView histogram;

  @NonNull public final TextView histogramTitle;

  @NonNull public final TextView onlyallTitle;

  @NonNull public final ConstraintLayout popLayout;

  @NonNull public final ConstraintLayout shareLl;

  /**
   * Like compareLayout, threeweight and timedata are binding objects, so their views are reached
   * through the fields of those bindings.
   */
  @NonNull public final IncludeStaticsThreeweightBinding threeweight;

  @NonNull public final IncludeStaticsTimedataBinding timedata;

  @NonNull public final ImageView trainExplain;

  @NonNull public final TrendView trendview;

  @NonNull public final RelativeLayout userHasTobeconfirmedData;

  @NonNull public final TextView weightTitle;

  @Bindable
  protected List<StaticsBean> mBeanList;

  /**
   * mDateType and mDataType are separate ints with nearly identical names; getDateType reads the
   * first and getDataType the second, so keep the pairs straight when editing.
   */
  @Bindable
  protected int mDateType;

  @Bindable
  protected int mDataType;

  @Bindable
  protected int mType;

  @Bindable
  protected long mTime;

  /**
   * Until a subclass setter runs, each bindable field holds Java's default value: null for
   * mBeanList, 0 for the numeric fields and false for mIsHaveOffline.
   */
  @Bindable
  protected boolean mIsHaveOffline;

  /**
   * Parameters follow the same order as the field assignments below; swapping two views of the
   * same type, such as two TextViews, still compiles but binds the wrong view to each field.
   */
  protected StaticsTotalNormalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout balanceUserScordBgLayout,
      TargetProgressView balanceViewTarget, TextView bmiRule, TextView bmiValue,
      ConstraintLayout bmitextview, TextView bmitv, View cmandkg,
      HeaderThreeCompareLayoutBinding compareLayout, TextView compareTv, HistogramView histogram,
      TextView histogramTitle, TextView onlyallTitle, ConstraintLayout popLayout,
      ConstraintLayout shareLl, IncludeStaticsThreeweightBinding threeweight,
      IncludeStaticsTimedataBinding timedata, ImageView trainExplain, TrendView trendview,
      RelativeLayout userHasTobeconfirmedData, TextView weightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceUserScordBgLayout = balanceUserScordBgLayout;
    this.balanceViewTarget = balanceViewTarget;
    this.bmiRule = bmiRule;
    this.bmiValue = bmiValue;
    this.bmitextview = bmitextview;
    this.bmitv = bmitv;
    this.cmandkg = cmandkg;
    this.compareLayout = compareLayout;
    this.compareTv = compareTv;
    this.histogram = histogram;
    this.histogramTitle = histogramTitle;
    this.onlyallTitle = onlyallTitle;
    this.popLayout = popLayout;
    this.shareLl = shareLl;
    this.threeweight = threeweight;
    this.timedata = timedata;
    this.trainExplain = trainExplain;
    this.trendview = trendview;
    this.userHasTobeconfirmedData = userHasTobeconfirmedData;
    this.weightTitle = weightTitle;
  }

  /**
   * Abstract, so how the value is stored is left to a subclass; code in this class never writes
   * mBeanList.
   */
  public abstract void setBeanList(@Nullable List<StaticsBean> beanList);

  @Nullable
  public List<StaticsBean> getBeanList() {
    // Returns whatever list was last stored, possibly null, as the same reference rather than a
    // copy.
    return mBeanList;
  }

  /**
   * Each remaining setter follows the same pattern: it is abstract here, and its getter only reads
   * the matching protected field.
   */
  public abstract void setDateType(int dateType);

  public int getDateType() {
    return mDateType;
  }

  public abstract void setDataType(int dataType);

  public int getDataType() {
    return mDataType;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setTime(long time);

  public long getTime() {
    return mTime;
  }

  public abstract void setIsHaveOffline(boolean isHaveOffline);

  public boolean getIsHaveOffline() {
    return mIsHaveOffline;
  }

  @NonNull
  public static StaticsTotalNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsTotalNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding DataBindingUtil creates, and inflateInternal
    // returns it typed as this abstract class.
    return ViewDataBinding.<StaticsTotalNormalLayoutBinding>inflateInternal(inflater, R.layout.statics_total_normal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StaticsTotalNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticsTotalNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<StaticsTotalNormalLayoutBinding>inflateInternal(inflater, R.layout.statics_total_normal_layout, null, false, component);
  }

  public static StaticsTotalNormalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticsTotalNormalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a statics_total_normal_layout tree for the cast to hold.
    return (StaticsTotalNormalLayoutBinding)bind(component, view, R.layout.statics_total_normal_layout);
  }
}

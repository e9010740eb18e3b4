/*
 * Declares the abstract binding type for the header_static_dumbell layout. Public final fields
 * hold direct references to the layout's views, including the nested binding of
 * header_statictic_include, and four protected @Bindable fields hold the variables. The getters
 * return those fields. The setters are abstract, so the implementation can flag the change and
 * request a rebind. The static inflate and bind methods are the entry points; each ends in the
 * library's inflateInternal or bind call with the layout resource.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.TargetProgressView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean;
import com.telbelia.sdb.view.staticsic.HistogramView;

/**
 * The view fields are final and are assigned only by the constructor, from references the
 * implementation passes in.
 */
public abstract class HeaderStaticDumbellBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageUnit;

  @NonNull
  public final FrameLayout balanceUserScordBgLayout;

  @NonNull
  public final TargetProgressView balanceViewTarget;

  @NonNull
  public final ConstraintLayout bodyAgeLayout;

  @NonNull
  public final RadioGroup chooseType;

  @NonNull
  public final TextView datetv;

  @NonNull
  public final ImageView dayCaladerImg;

  @NonNull
  public final TextView gaiyao;

  @NonNull
  public final TextView headUnit;

  @NonNull
  public final HistogramView histogram;

  @NonNull
  public final RadioButton hotComsume;

  /**
   * This is the binding of an included layout rather than a plain view; its root view is reached
   * with include.getRoot().
   */
  @NonNull
  public final HeaderStaticticIncludeBinding include;

  @NonNull
  public final TextView percentComplte;

  @NonNull
  public final TextView poundsUnit;

  @NonNull
  public final Button rankBtn;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout threeBounds;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final TextView trainComlateSize;

  @NonNull
  public final RadioButton trainComplateBtn;

  @NonNull
  public final ConstraintLayout trainTime;

  @NonNull
  public final TextView tvBodyAge;

  @NonNull
  public final TextView tvBodyAgeFixed;

  @NonNull
  public final TextView tvPounds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final TextView tvWeightPounds;

  @NonNull
  public final RelativeLayout valueLayout;

  @NonNull
  public final TextView valueUnit;

  @NonNull
  public final ConstraintLayout weightPounds;

  @NonNull
  public final RadioButton weightpoundBtn;

  /**
   * The variable fields are protected so the implementation's setters can write them. Each is read
   * back by the matching getter below.
   */
  @Bindable
  protected boolean mIsShow;

  @Bindable
  protected int mNum;

  @Bindable
  protected int mType;

  @Bindable
  protected DumbbellBean mBean;

  /**
   * _localFieldCount tells the library how many observable local fields the implementation tracks.
   * The view arguments are stored by position, so the implementation must pass them in exactly
   * this order.
   */
  protected HeaderStaticDumbellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageUnit, FrameLayout balanceUserScordBgLayout,
      TargetProgressView balanceViewTarget, ConstraintLayout bodyAgeLayout,
      RadioGroup chooseType, TextView datetv, ImageView dayCaladerImg, TextView gaiyao,
      TextView headUnit, HistogramView histogram, RadioButton hotComsume,
      HeaderStaticticIncludeBinding include, TextView percentComplte, TextView poundsUnit,
      Button rankBtn, ConstraintLayout shareLayout, ConstraintLayout threeBounds,
      TextView timeUnit, TextView trainComlateSize, RadioButton trainComplateBtn,
      ConstraintLayout trainTime, TextView tvBodyAge, TextView tvBodyAgeFixed,
      TextView tvPounds, TextView tvTime, TextView tvTrainTime, TextView tvWeightPounds,
      RelativeLayout valueLayout, TextView valueUnit, ConstraintLayout weightPounds,
      RadioButton weightpoundBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageUnit = ageUnit;
    this.balanceUserScordBgLayout = balanceUserScordBgLayout;
    this.balanceViewTarget = balanceViewTarget;
    this.bodyAgeLayout = bodyAgeLayout;
    this.chooseType = chooseType;
    this.datetv = datetv;
    this.dayCaladerImg = dayCaladerImg;
    this.gaiyao = gaiyao;
    this.headUnit = headUnit;
    this.histogram = histogram;
    this.hotComsume = hotComsume;
    this.include = include;
    this.percentComplte = percentComplte;
    this.poundsUnit = poundsUnit;
    this.rankBtn = rankBtn;
    this.shareLayout = shareLayout;
    this.threeBounds = threeBounds;
    this.timeUnit = timeUnit;
    this.trainComlateSize = trainComlateSize;
    this.trainComplateBtn = trainComplateBtn;
    this.trainTime = trainTime;
    this.tvBodyAge = tvBodyAge;
    this.tvBodyAgeFixed = tvBodyAgeFixed;
    this.tvPounds = tvPounds;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvWeightPounds = tvWeightPounds;
    this.valueLayout = valueLayout;
    this.valueUnit = valueUnit;
    this.weightPounds = weightPounds;
    this.weightpoundBtn = weightpoundBtn;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setIsShow(boolean IsShow);

  /**
   * Returns the last value given to setIsShow, or false before any call. The other getters
   * likewise start at 0, 0 and null.
   */
  public boolean getIsShow() {
    return mIsShow;
  }

  public abstract void setNum(int Num);

  public int getNum() {
    return mNum;
  }

  public abstract void setType(int Type);

  public int getType() {
    return mType;
  }

  public abstract void setBean(DumbbellBean Bean);

  public DumbbellBean getBean() {
    return mBean;
  }

  /**
   * Inflates with the default component. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static HeaderStaticDumbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets the caller pass a component, and the three-argument inflate
   * delegates here.
   */
  @NonNull
  @Deprecated
  public static HeaderStaticDumbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticDumbellBinding>inflateInternal(inflater, R.layout.header_static_dumbell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static HeaderStaticDumbellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStaticDumbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderStaticDumbellBinding>inflateInternal(inflater, R.layout.header_static_dumbell, null, false, component);
  }

  /**
   * Binds a view already inflated from header_static_dumbell, using the default component.
   */
  public static HeaderStaticDumbellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library can pick the matching implementation; the cast relies on
   * the view coming from that layout.
   */
  @Deprecated
  public static HeaderStaticDumbellBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderStaticDumbellBinding)bind(component, view, R.layout.header_static_dumbell);
  }
}

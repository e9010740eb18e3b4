/*
 * Gives typed access to the views of the rope_main_head_layout resource and to one bindable
 * RopeDeviceManager property. A caller gets an instance from a static inflate method, which
 * inflates the layout, or from bind, which wraps a view tree that already exists. Every one of
 * these paths hands the same layout id to the ViewDataBinding base class. The constructor stores
 * each widget in a final field. setUserRopeManager is abstract, so a concrete subclass supplies
 * it, while getUserRopeManager only reads the field that the setter writes.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.views.CircleRatioView;
import com.cj.common.views.RadiuImageView;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.telbelia.rope.R;
import com.zhpan.indicator.IndicatorView;

public abstract class RopeMainHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView columnAgainst;

  @NonNull
  public final CardView columnEvaluation;

  @NonNull
  public final TextView columnExam;

  @NonNull
  public final TextView columnFreestyle;

  @NonNull
  public final TextView columnGrade;

  @NonNull
  public final TextView columnNum;

  @NonNull
  public final TextView columnTime;

  @NonNull
  public final LinearLayout connectBle;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView mainShadow;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final TextView planDay;

  @NonNull
  public final CircleRatioView radioView;

  @NonNull
  public final ConstraintLayout ropeInfoLayout;

  @NonNull
  public final ImageView ropeIsConnect;

  @NonNull
  public final CardView ropeMainClub;

  @NonNull
  public final ImageView ropePower;

  @NonNull
  public final TextView ropePowerTv;

  @NonNull
  public final Space spaceHead;

  @NonNull
  public final ConstraintLayout targetNumLayout;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final RadiuImageView vp2Bg;

  @NonNull
  public final RelativeLayout vp2Container;

  @Bindable
  protected RopeDeviceManager mUserRopeManager;

  /**
   * Receives every widget already found in the inflated tree, in the same order as the fields. The
   * base class gets the binding component, the root view and the count of observable fields it
   * tracks listeners for.
   */
  protected RopeMainHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView columnAgainst, CardView columnEvaluation, TextView columnExam,
      TextView columnFreestyle, TextView columnGrade, TextView columnNum, TextView columnTime,
      LinearLayout connectBle, IndicatorView indicatorView, ImageView mainShadow,
      ConstraintLayout modeLayout, TextView planDay, CircleRatioView radioView,
      ConstraintLayout ropeInfoLayout, ImageView ropeIsConnect, CardView ropeMainClub,
      ImageView ropePower, TextView ropePowerTv, Space spaceHead,
      ConstraintLayout targetNumLayout, View viewPlaceholder, ViewPager2 vp2,
      RadiuImageView vp2Bg, RelativeLayout vp2Container) {
    // The superclass has to be initialised first. Java then requires each final field below to be
    // assigned exactly once before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.columnAgainst = columnAgainst;
    this.columnEvaluation = columnEvaluation;
    this.columnExam = columnExam;
    this.columnFreestyle = columnFreestyle;
    this.columnGrade = columnGrade;
    this.columnNum = columnNum;
    this.columnTime = columnTime;
    this.connectBle = connectBle;
    this.indicatorView = indicatorView;
    this.mainShadow = mainShadow;
    this.modeLayout = modeLayout;
    this.planDay = planDay;
    this.radioView = radioView;
    this.ropeInfoLayout = ropeInfoLayout;
    this.ropeIsConnect = ropeIsConnect;
    this.ropeMainClub = ropeMainClub;
    this.ropePower = ropePower;
    this.ropePowerTv = ropePowerTv;
    this.spaceHead = spaceHead;
    this.targetNumLayout = targetNumLayout;
    this.viewPlaceholder = viewPlaceholder;
    this.vp2 = vp2;
    this.vp2Bg = vp2Bg;
    this.vp2Container = vp2Container;
  }

  public abstract void setUserRopeManager(@Nullable RopeDeviceManager userRopeManager);

  @Nullable
  public RopeDeviceManager getUserRopeManager() {
    return mUserRopeManager;
  }

  @NonNull
  public static RopeMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeMainHeadLayoutBinding>inflateInternal(inflater, R.layout.rope_main_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeMainHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeMainHeadLayoutBinding>inflateInternal(inflater, R.layout.rope_main_head_layout, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static RopeMainHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeMainHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RopeMainHeadLayoutBinding)bind(component, view, R.layout.rope_main_head_layout);
  }
}

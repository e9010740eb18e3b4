/*
 * Wraps the rope_setting_layout resource, exposing its widgets as final fields and carrying three
 * bindable variables: an ExamSetViewModel, an ExamSettingFragment and a UserClient. Layout
 * expressions can read these once a caller passes them in through setVm, setView and setUser,
 * which are abstract here. The matching getters only return the stored fields, and those stay null
 * until set. Instances come from the static inflate overloads or from bind, all of which pass the
 * same layout id to the ViewDataBinding base class.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.user.UserClient;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.view.ExamSettingFragment;
import com.telbelia.rope.exam.viewmodel.ExamSetViewModel;

public abstract class RopeSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualCountDownTime;

  @NonNull
  public final TextView actualDurationInterval;

  @NonNull
  public final TextView actualNumInterval;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bpmChooseTv;

  @NonNull
  public final ConstraintLayout bpmLayout;

  /**
   * One of four Switch widgets held here, with intervalSwitch, numSwitch and setBgMusicSwitch.
   * These are android.widget.Switch instances, not a compat switch class.
   */
  @NonNull
  public final Switch bpmSwitch;

  @NonNull
  public final ImageView chooseBpmImg;

  @NonNull
  public final ImageView chooseMusicImg;

  @NonNull
  public final ImageView durationIntervalImg;

  @NonNull
  public final TextView fixBpm;

  @NonNull
  public final TextView fixJiepai;

  @NonNull
  public final TextView fixMusic;

  @NonNull
  public final ImageView heartArrowImg;

  @NonNull
  public final ImageView heartImg;

  @NonNull
  public final View heartLine;

  @NonNull
  public final RelativeLayout heartSettingLayout;

  @NonNull
  public final TextView heartValueTv;

  @NonNull
  public final TextView hreatBeatTv;

  @NonNull
  public final Switch intervalSwitch;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final TextView musciExplain;

  @NonNull
  public final TextView musicChoose;

  @NonNull
  public final ImageView numIntervalImg;

  @NonNull
  public final Switch numSwitch;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final View personalDataLine;

  @NonNull
  public final View privateSettingsLine;

  @NonNull
  public final TextView setBgMusic;

  @NonNull
  public final Switch setBgMusicSwitch;

  @NonNull
  public final TextView setCountdown;

  @NonNull
  public final TextView setDurationInterval;

  @NonNull
  public final TextView setNumInterval;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final ConstraintLayout settingTitleLayout;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final View titleLine;

  @Bindable
  protected ExamSetViewModel mVm;

  /**
   * Holds the fragment for layout expressions, for example as a target of click handlers. It is
   * null until setView runs.
   */
  @Bindable
  protected ExamSettingFragment mView;

  /**
   * Third bindable variable, read by getUser. Like the other two, it is not set by the constructor
   * and starts as null.
   */
  @Bindable
  protected UserClient mUser;

  /**
   * Receives the widgets located in the inflated tree, in the same order as the field list. The
   * base class receives the component, the root and the count of observable fields.
   */
  protected RopeSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualCountDownTime, TextView actualDurationInterval, TextView actualNumInterval,
      ImageView back, TextView bpmChooseTv, ConstraintLayout bpmLayout, Switch bpmSwitch,
      ImageView chooseBpmImg, ImageView chooseMusicImg, ImageView durationIntervalImg,
      TextView fixBpm, TextView fixJiepai, TextView fixMusic, ImageView heartArrowImg,
      ImageView heartImg, View heartLine, RelativeLayout heartSettingLayout, TextView heartValueTv,
      TextView hreatBeatTv, Switch intervalSwitch, TextView intervalTv, TextView musciExplain,
      TextView musicChoose, ImageView numIntervalImg, Switch numSwitch, TextView numTv,
      View personalDataLine, View privateSettingsLine, TextView setBgMusic, Switch setBgMusicSwitch,
      TextView setCountdown, TextView setDurationInterval, TextView setNumInterval,
      TextView settingTitle, ConstraintLayout settingTitleLayout, ImageView timeImg,
      View titleLine) {
    // The superclass call must precede the field assignments. Each final field is then set exactly
    // once, which the compiler enforces.
    super(_bindingComponent, _root, _localFieldCount);
    this.actualCountDownTime = actualCountDownTime;
    this.actualDurationInterval = actualDurationInterval;
    this.actualNumInterval = actualNumInterval;
    this.back = back;
    this.bpmChooseTv = bpmChooseTv;
    this.bpmLayout = bpmLayout;
    this.bpmSwitch = bpmSwitch;
    this.chooseBpmImg = chooseBpmImg;
    this.chooseMusicImg = chooseMusicImg;
    this.durationIntervalImg = durationIntervalImg;
    this.fixBpm = fixBpm;
    this.fixJiepai = fixJiepai;
    this.fixMusic = fixMusic;
    this.heartArrowImg = heartArrowImg;
    this.heartImg = heartImg;
    this.heartLine = heartLine;
    this.heartSettingLayout = heartSettingLayout;
    this.heartValueTv = heartValueTv;
    this.hreatBeatTv = hreatBeatTv;
    this.intervalSwitch = intervalSwitch;
    this.intervalTv = intervalTv;
    this.musciExplain = musciExplain;
    this.musicChoose = musicChoose;
    this.numIntervalImg = numIntervalImg;
    this.numSwitch = numSwitch;
    this.numTv = numTv;
    this.personalDataLine = personalDataLine;
    this.privateSettingsLine = privateSettingsLine;
    this.setBgMusic = setBgMusic;
    this.setBgMusicSwitch = setBgMusicSwitch;
    this.setCountdown = setCountdown;
    this.setDurationInterval = setDurationInterval;
    this.setNumInterval = setNumInterval;
    this.settingTitle = settingTitle;
    this.settingTitleLayout = settingTitleLayout;
    this.timeImg = timeImg;
    this.titleLine = titleLine;
  }

  /**
   * Abstract, so the concrete binding stores the model and marks the dependent expressions for
   * rebinding. A null argument is permitted.
   */
  public abstract void setVm(@Nullable ExamSetViewModel vm);

  @Nullable
  public ExamSetViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract setter for the fragment variable. Its implementation lives in a concrete subclass.
   */
  public abstract void setView(@Nullable ExamSettingFragment view);

  @Nullable
  public ExamSettingFragment getView() {
    return mView;
  }

  /**
   * Abstract setter for the user variable. Passing null clears it for the layout expressions that
   * read it.
   */
  public abstract void setUser(@Nullable UserClient user);

  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  @NonNull
  public static RopeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeSettingLayoutBinding>inflateInternal(inflater, R.layout.rope_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeSettingLayoutBinding>inflateInternal(inflater, R.layout.rope_setting_layout, null, false, component);
  }

  /**
   * Binds a rope_setting_layout tree that already exists, using the default component; no views
   * are created.
   */
  public static RopeSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RopeSettingLayoutBinding)bind(component, view, R.layout.rope_setting_layout);
  }
}

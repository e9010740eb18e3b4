/*
 * Declares the typed view handles for the activity_train_new_statistics layout, two bound
 * variables (a training record and an int score), and the static entry points that create a
 * binding for it. The views, including the binding of an included layout held in scoreTvLayout,
 * are passed in by a subclass through the protected constructor and never change afterwards. The
 * variables are read through plain getters here. Their setters are left abstract, so the subclass
 * decides how a change is recorded and pushed to the views. The inflate and bind overloads fill in
 * the default component and then inflate or attach the layout through ViewDataBinding.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.update.AddTrainRecord;
import com.cj.common.views.CircleRatioView;
import com.example.lib_common_ui.views.ScoreView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.ui.ListViewInScrollView;

public abstract class ActivityTrainNewStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actCount;

  @NonNull
  public final TextView actError;

  @NonNull
  public final TextView actName;

  @NonNull
  public final TextView basicInfoTv;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView kcalDetail;

  @NonNull
  public final ConstraintLayout kcalLayout;

  @NonNull
  public final TextView kcalTv;

  @NonNull
  public final TextView kcalUnitTv;

  @NonNull
  public final ConstraintLayout listTitle;

  @NonNull
  public final ListViewInScrollView listView;

  @NonNull
  public final TextView minDetail;

  @NonNull
  public final ConstraintLayout minLayout;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView minUnitTv;

  @NonNull
  public final TextView nextTrain;

  @NonNull
  public final TextView planDay;

  @NonNull
  public final CircleRatioView radioView;

  @NonNull
  public final ImageView rlMenu;

  @NonNull
  public final FrameLayout scoreLayout;

  /**
   * Binding of the included layout rather than a view; the subclass forwards the score and the
   * lifecycle owner to it and treats its changes as an observed field.
   */
  @NonNull
  public final ScoreTodayInclueBinding scoreTvLayout;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sportData;

  @NonNull
  public final TextView sportDate;

  @NonNull
  public final TextView todayTrain;

  @NonNull
  public final View topLine;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final ConstraintLayout trainNameLayout;

  @NonNull
  public final TextView typeDetail;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ImageView upDown;

  /**
   * Holds whatever setRecode last stored and stays null until then, which is why getRecode is
   * marked Nullable.
   */
  @Bindable
  protected AddTrainRecord mRecode;

  /**
   * Defaults to 0 until setScore runs, so getScore on a fresh binding returns 0.
   */
  @Bindable
  protected int mScore;

  /**
   * _localFieldCount is the number of fields the subclass observes; every other argument is stored
   * in the field of the same name, so callers must keep this exact order.
   */
  protected ActivityTrainNewStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actCount, TextView actError, TextView actName,
      TextView basicInfoTv, NestedScrollView contentLayout, LinearLayout detailLayout,
      TextView kcalDetail, ConstraintLayout kcalLayout, TextView kcalTv, TextView kcalUnitTv,
      ConstraintLayout listTitle, ListViewInScrollView listView, TextView minDetail,
      ConstraintLayout minLayout, TextView minTv, TextView minUnitTv, TextView nextTrain,
      TextView planDay, CircleRatioView radioView, ImageView rlMenu, FrameLayout scoreLayout,
      ScoreTodayInclueBinding scoreTvLayout, ScoreView scoreView, ImageView share,
      TextView sportData, TextView sportDate, TextView todayTrain, View topLine,
      RelativeLayout topView, TextView trainName, ConstraintLayout trainNameLayout,
      TextView typeDetail, ConstraintLayout typeLayout, TextView typeTv, ImageView upDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCount = actCount;
    this.actError = actError;
    this.actName = actName;
    this.basicInfoTv = basicInfoTv;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.kcalDetail = kcalDetail;
    this.kcalLayout = kcalLayout;
    this.kcalTv = kcalTv;
    this.kcalUnitTv = kcalUnitTv;
    this.listTitle = listTitle;
    this.listView = listView;
    this.minDetail = minDetail;
    this.minLayout = minLayout;
    this.minTv = minTv;
    this.minUnitTv = minUnitTv;
    this.nextTrain = nextTrain;
    this.planDay = planDay;
    this.radioView = radioView;
    this.rlMenu = rlMenu;
    this.scoreLayout = scoreLayout;
    this.scoreTvLayout = scoreTvLayout;
    this.scoreView = scoreView;
    this.share = share;
    this.sportData = sportData;
    this.sportDate = sportDate;
    this.todayTrain = todayTrain;
    this.topLine = topLine;
    this.topView = topView;
    this.trainName = trainName;
    this.trainNameLayout = trainNameLayout;
    this.typeDetail = typeDetail;
    this.typeLayout = typeLayout;
    this.typeTv = typeTv;
    this.upDown = upDown;
  }

  public abstract void setRecode(@Nullable AddTrainRecord Recode);

  @Nullable
  public AddTrainRecord getRecode() {
    return mRecode;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind so
   * that the score views update.
   */
  public abstract void setScore(int Score);

  public int getScore() {
    return mScore;
  }

  @NonNull
  public static ActivityTrainNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainNewStatisticsBinding>inflateInternal(inflater, R.layout.activity_train_new_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainNewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return ViewDataBinding.<ActivityTrainNewStatisticsBinding>inflateInternal(inflater, R.layout.activity_train_new_statistics, null, false, component);
  }

  public static ActivityTrainNewStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainNewStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so that a binding for this layout is built; the cast assumes the view
    // comes from activity_train_new_statistics.
    return (ActivityTrainNewStatisticsBinding)bind(component, view, R.layout.activity_train_new_statistics);
  }
}

/*
 * Holds typed references to the views of the activity_course_video_player_new layout, plus one
 * bindable view-model slot. An instance comes from one of the inflate or bind factories, which
 * pass the layout resource to ViewDataBinding. ViewDataBinding walks the tree and calls a concrete
 * subclass, and that subclass hands each located view to the protected constructor. The
 * constructor stores every view in a final field, so the references are fixed for the binding's
 * life. The view model starts null. It is written only through the abstract setVmCourse, and
 * getVmCourse reads the protected field back.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleProgressBar;
import com.cj.common.views.GradientTextView;
import com.cj.common.views.ScheduleRestTimeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telbelia.rope.R;
import com.telbelia.rope.course.viewmodel.CoursePlayNewViewModel;
import com.telbelia.rope.twentyoneday.view.CourseTopProgressView;
import com.telbelia.video.view.VideoPlayer;
import com.telbelia.video.view.VideoProgressBar;

/**
 * Abstract because storing the view model and pushing its values into the views is left to a
 * subclass. This class only fixes the field set and the ways to create an instance.
 */
public abstract class ActivityCourseVideoPlayerNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRope;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleProgressBar checkInProgress;

  @NonNull
  public final ConstraintLayout clAddRope;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clControl;

  /**
   * The plain, First and Land variants of a group such as clEquipment are separate view instances.
   * Showing or filling one leaves the others unchanged, so any code that updates one group must
   * handle each variant it needs.
   */
  @NonNull
  public final LinearLayoutCompat clEquipment;

  @NonNull
  public final LinearLayoutCompat clEquipmentFirst;

  @NonNull
  public final LinearLayoutCompat clEquipmentLand;

  @NonNull
  public final ConstraintLayout clLiveTime;

  @NonNull
  public final ConstraintLayout clNextActionCombine;

  @NonNull
  public final ConstraintLayout clNextActionSingle;

  @NonNull
  public final ConstraintLayout clNextActionSingleFirst;

  @NonNull
  public final ConstraintLayout clNextRope;

  @NonNull
  public final ConstraintLayout clRest;

  @NonNull
  public final ConstraintLayout clRestFirst;

  @NonNull
  public final ConstraintLayout clRestLand;

  @NonNull
  public final ConstraintLayout clRestTimeLand;

  @NonNull
  public final ConstraintLayout clRestTimeLayout;

  @NonNull
  public final ConstraintLayout clSelectRope;

  @NonNull
  public final ConstraintLayout clStepCounter;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopControl;

  @NonNull
  public final TextView currentLive;

  @NonNull
  public final TextView dumbbellKgTv;

  @NonNull
  public final TextView dumbbellNumberTv;

  @NonNull
  public final ImageView dumbbellWeightImg;

  @NonNull
  public final ImageView dumbbellWeightImgFirst;

  @NonNull
  public final ImageView dumbbellWeightImgLand;

  @NonNull
  public final TextView dumbbellWeightTv;

  @NonNull
  public final TextView dumbbellWeightTvFirst;

  @NonNull
  public final TextView dumbbellWeightTvLand;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, so changing its
   * visibility or content has no visible effect.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView injuryImg;

  @NonNull
  public final RecyclerView instrumentRy;

  @NonNull
  public final RecyclerView instrumentRyLand;

  @NonNull
  public final AppCompatTextView instrumentTv;

  @NonNull
  public final AppCompatTextView instrumentTvLand;

  /**
   * SimpleDraweeView loads images through the Fresco image library. Set its image with an image
   * URI rather than with a local drawable call.
   */
  @NonNull
  public final SimpleDraweeView ivActionRest;

  @NonNull
  public final SimpleDraweeView ivActionRestFirst;

  @NonNull
  public final SimpleDraweeView ivActionRestLand;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SimpleDraweeView ivRest1;

  @NonNull
  public final SimpleDraweeView ivRest2;

  @NonNull
  public final SimpleDraweeView ivRest3;

  @NonNull
  public final SimpleDraweeView ivRest4;

  @NonNull
  public final ImageView ivStepCounter;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView nextActionName;

  @NonNull
  public final TextView nextActionNameCombine;

  @NonNull
  public final TextView nextActionNameFirst;

  @NonNull
  public final TextView nextActionNameLand;

  @NonNull
  public final TextView nextActionWeight;

  @NonNull
  public final TextView nextActionWeightCombine;

  @NonNull
  public final TextView nextActionWeightFirst;

  /**
   * Both rest-time views have the same type, and the constructor places them by position only.
   * Swapping their arguments would compile and silently exchange the two views.
   */
  @NonNull
  public final ScheduleRestTimeView restTimeView;

  @NonNull
  public final ScheduleRestTimeView restTimeViewLand;

  @NonNull
  public final ImageView restView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvAddRope;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final TextView timeLine;

  @NonNull
  public final TextView timer;

  @NonNull
  public final CourseTopProgressView topProgress;

  @NonNull
  public final TextView totleLive;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final AppCompatTextView tvMinus;

  @NonNull
  public final AppCompatTextView tvMinusLand;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvNextActionCombine;

  @NonNull
  public final TextView tvNextActionFirst;

  @NonNull
  public final TextView tvNextActionLand;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final AppCompatTextView tvPlusLand;

  @NonNull
  public final GradientTextView tvRestTime;

  @NonNull
  public final TextView tvRopeNumber;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSkipLand;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final TextView tvStepCounter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The three players are distinct instances with the same type, so which field holds which view
   * depends only on the argument order used by the caller.
   */
  @NonNull
  public final VideoPlayer videoPlayer1;

  @NonNull
  public final VideoPlayer videoPlayer2;

  @NonNull
  public final VideoPlayer videoPlayer3;

  @NonNull
  public final VideoProgressBar videoProgress;

  /**
   * vsView wraps a ViewStub rather than holding a view. The real view exists only after the stub
   * is inflated, and it is reached through the proxy because the stub leaves the tree when
   * inflated.
   */
  @NonNull
  public final ViewStubProxy vsView;

  @Bindable
  protected CoursePlayNewViewModel mVmCourse;

  /**
   * The arguments arrive in this fixed order and are stored by position. Several neighbours share
   * a type, such as the many TextView and ConstraintLayout parameters, so the compiler cannot
   * catch a misordered call. _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ActivityCourseVideoPlayerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addRope, Barrier barrier, CircleProgressBar checkInProgress,
      ConstraintLayout clAddRope, ConstraintLayout clAll, ConstraintLayout clControl,
      LinearLayoutCompat clEquipment, LinearLayoutCompat clEquipmentFirst,
      LinearLayoutCompat clEquipmentLand, ConstraintLayout clLiveTime,
      ConstraintLayout clNextActionCombine, ConstraintLayout clNextActionSingle,
      ConstraintLayout clNextActionSingleFirst, ConstraintLayout clNextRope,
      ConstraintLayout clRest, ConstraintLayout clRestFirst, ConstraintLayout clRestLand,
      ConstraintLayout clRestTimeLand, ConstraintLayout clRestTimeLayout,
      ConstraintLayout clSelectRope, ConstraintLayout clStepCounter, ConstraintLayout clTop,
      ConstraintLayout clTopControl, TextView currentLive, TextView dumbbellKgTv,
      TextView dumbbellNumberTv, ImageView dumbbellWeightImg, ImageView dumbbellWeightImgFirst,
      ImageView dumbbellWeightImgLand, TextView dumbbellWeightTv, TextView dumbbellWeightTvFirst,
      TextView dumbbellWeightTvLand, Guideline guideline5, ImageView injuryImg,
      RecyclerView instrumentRy, RecyclerView instrumentRyLand, AppCompatTextView instrumentTv,
      AppCompatTextView instrumentTvLand, SimpleDraweeView ivActionRest,
      SimpleDraweeView ivActionRestFirst, SimpleDraweeView ivActionRestLand, ImageView ivAudio,
      ImageView ivBluetooth, ImageView ivClose, ImageView ivLast, ImageView ivNext,
      ImageView ivPlay, SimpleDraweeView ivRest1, SimpleDraweeView ivRest2,
      SimpleDraweeView ivRest3, SimpleDraweeView ivRest4, ImageView ivStepCounter,
      LinearLayout layoutBottom, TextView line5, TextView nextActionName,
      TextView nextActionNameCombine, TextView nextActionNameFirst, TextView nextActionNameLand,
      TextView nextActionWeight, TextView nextActionWeightCombine, TextView nextActionWeightFirst,
      ScheduleRestTimeView restTimeView, ScheduleRestTimeView restTimeViewLand, ImageView restView,
      RelativeLayout rlAll, RecyclerView rvAddRope, SeekBar seekProgress, TextView timeLine,
      TextView timer, CourseTopProgressView topProgress, TextView totleLive, TextView tvCurrent,
      TextView tvGiveUp, TextView tvGoOn, AppCompatTextView tvMinus, AppCompatTextView tvMinusLand,
      TextView tvNextAction, TextView tvNextActionCombine, TextView tvNextActionFirst,
      TextView tvNextActionLand, TextView tvNumber, AppCompatTextView tvPlus,
      AppCompatTextView tvPlusLand, GradientTextView tvRestTime, TextView tvRopeNumber,
      AppCompatTextView tvSkip, AppCompatTextView tvSkipLand, TextView tvStartCountDown,
      TextView tvStepCounter, TextView tvTitle, TextView tvTotal, VideoPlayer videoPlayer1,
      VideoPlayer videoPlayer2, VideoPlayer videoPlayer3, VideoProgressBar videoProgress,
      ViewStubProxy vsView) {
    // The base class must be initialised first. It keeps the component and root and sizes its
    // field-tracking storage from _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into its final field. No argument is checked
    // for null even though every field is marked @NonNull, so a missing view only surfaces when
    // the field is used.
    this.addRope = addRope;
    this.barrier = barrier;
    this.checkInProgress = checkInProgress;
    this.clAddRope = clAddRope;
    this.clAll = clAll;
    this.clControl = clControl;
    this.clEquipment = clEquipment;
    this.clEquipmentFirst = clEquipmentFirst;
    this.clEquipmentLand = clEquipmentLand;
    this.clLiveTime = clLiveTime;
    this.clNextActionCombine = clNextActionCombine;
    this.clNextActionSingle = clNextActionSingle;
    this.clNextActionSingleFirst = clNextActionSingleFirst;
    this.clNextRope = clNextRope;
    this.clRest = clRest;
    this.clRestFirst = clRestFirst;
    this.clRestLand = clRestLand;
    this.clRestTimeLand = clRestTimeLand;
    this.clRestTimeLayout = clRestTimeLayout;
    this.clSelectRope = clSelectRope;
    this.clStepCounter = clStepCounter;
    this.clTop = clTop;
    this.clTopControl = clTopControl;
    this.currentLive = currentLive;
    this.dumbbellKgTv = dumbbellKgTv;
    this.dumbbellNumberTv = dumbbellNumberTv;
    this.dumbbellWeightImg = dumbbellWeightImg;
    this.dumbbellWeightImgFirst = dumbbellWeightImgFirst;
    this.dumbbellWeightImgLand = dumbbellWeightImgLand;
    this.dumbbellWeightTv = dumbbellWeightTv;
    this.dumbbellWeightTvFirst = dumbbellWeightTvFirst;
    this.dumbbellWeightTvLand = dumbbellWeightTvLand;
    this.guideline5 = guideline5;
    this.injuryImg = injuryImg;
    this.instrumentRy = instrumentRy;
    this.instrumentRyLand = instrumentRyLand;
    this.instrumentTv = instrumentTv;
    this.instrumentTvLand = instrumentTvLand;
    this.ivActionRest = ivActionRest;
    this.ivActionRestFirst = ivActionRestFirst;
    this.ivActionRestLand = ivActionRestLand;
    this.ivAudio = ivAudio;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivRest1 = ivRest1;
    this.ivRest2 = ivRest2;
    this.ivRest3 = ivRest3;
    this.ivRest4 = ivRest4;
    this.ivStepCounter = ivStepCounter;
    this.layoutBottom = layoutBottom;
    this.line5 = line5;
    this.nextActionName = nextActionName;
    this.nextActionNameCombine = nextActionNameCombine;
    this.nextActionNameFirst = nextActionNameFirst;
    this.nextActionNameLand = nextActionNameLand;
    this.nextActionWeight = nextActionWeight;
    this.nextActionWeightCombine = nextActionWeightCombine;
    this.nextActionWeightFirst = nextActionWeightFirst;
    this.restTimeView = restTimeView;
    this.restTimeViewLand = restTimeViewLand;
    this.restView = restView;
    this.rlAll = rlAll;
    this.rvAddRope = rvAddRope;
    this.seekProgress = seekProgress;
    this.timeLine = timeLine;
    this.timer = timer;
    this.topProgress = topProgress;
    this.totleLive = totleLive;
    this.tvCurrent = tvCurrent;
    this.tvGiveUp = tvGiveUp;
    this.tvGoOn = tvGoOn;
    this.tvMinus = tvMinus;
    this.tvMinusLand = tvMinusLand;
    this.tvNextAction = tvNextAction;
    this.tvNextActionCombine = tvNextActionCombine;
    this.tvNextActionFirst = tvNextActionFirst;
    this.tvNextActionLand = tvNextActionLand;
    this.tvNumber = tvNumber;
    this.tvPlus = tvPlus;
    this.tvPlusLand = tvPlusLand;
    this.tvRestTime = tvRestTime;
    this.tvRopeNumber = tvRopeNumber;
    this.tvSkip = tvSkip;
    this.tvSkipLand = tvSkipLand;
    this.tvStartCountDown = tvStartCountDown;
    this.tvStepCounter = tvStepCounter;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
    this.videoProgress = videoProgress;
    // This is the last of the view assignments, and mVmCourse is left at null.
    this.vsView = vsView;
  }

  /**
   * The subclass implements this to store the model in mVmCourse and schedule a rebind.
   */
  public abstract void setVmCourse(@Nullable CoursePlayNewViewModel vmCourse);

  /**
   * Returns whatever was last set, or null before the first call to setVmCourse.
   */
  @Nullable
  public CoursePlayNewViewModel getVmCourse() {
    return mVmCourse;
  }

  /**
   * This overload passes the default binding component, which is null unless the app has
   * registered one through DataBindingUtil.
   */
  @NonNull
  public static ActivityCourseVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters for the top view, and a null root supplies none.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which view tree is inflated and which binding class ViewDataBinding
    // builds for it. It must stay in step with the layout file these fields mirror.
    return ViewDataBinding.<ActivityCourseVideoPlayerNewBinding>inflateInternal(inflater, R.layout.activity_course_video_player_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityCourseVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false attach flag make this equal to the three-argument overload
    // with those values.
    return ViewDataBinding.<ActivityCourseVideoPlayerNewBinding>inflateInternal(inflater, R.layout.activity_course_video_player_new, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that is already inflated. The view must be the root of this
   * layout.
   */
  @NonNull
  public static ActivityCourseVideoPlayerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseVideoPlayerNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The layout id lets it find
    // the view's tag and build this binding type.
    return (ActivityCourseVideoPlayerNewBinding)bind(component, view, R.layout.activity_course_video_player_new);
  }
}

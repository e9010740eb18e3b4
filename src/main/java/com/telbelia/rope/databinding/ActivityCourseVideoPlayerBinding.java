/*
 * Holds typed references to the views of the course video player layout, including three
 * VideoPlayer views, the playback and rest controls, and a Chronometer. It declares no bindable
 * variables. Static inflate and bind methods resolve to ViewDataBinding's handling of
 * R.layout.activity_course_video_player, and that path calls the protected constructor with the
 * located views. The no-component overloads fill in DataBindingUtil's default component before
 * delegating.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.view.CourseTopProgressView;
import com.telbelia.video.view.VideoPlayer;
import com.telbelia.video.view.VideoProgressBar;

/**
 * Abstract because the concrete binding behaviour comes from a subclass. With no variables
 * declared, this type serves only as a typed holder of the views plus its factory methods.
 */
public abstract class ActivityCourseVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRope;

  @NonNull
  public final ConstraintLayout clAddRope;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clNextMove;

  @NonNull
  public final ConstraintLayout clNextRope;

  @NonNull
  public final ConstraintLayout clRest;

  @NonNull
  public final ConstraintLayout clSelectRope;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopControl;

  @NonNull
  public final Guideline guideline5;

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
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView rest;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvAddRope;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final TextView timeLine;

  /**
   * Typed as Chronometer rather than TextView, so callers can use its base time and start and stop
   * methods directly.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final CourseTopProgressView topProgress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvNextMove;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberRest;

  @NonNull
  public final TextView tvRopeNumber;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * videoPlayer1, videoPlayer2 and videoPlayer3 are three distinct VideoPlayer instances. Code
   * that controls playback must choose among them explicitly, because nothing here links one to
   * another.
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
   * Parameters follow the field declaration order, alphabetical by name. Many neighbouring
   * parameters share a type, so a positional mix-up would compile but wire the wrong view to a
   * field.
   */
  protected ActivityCourseVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addRope, ConstraintLayout clAddRope, ConstraintLayout clAll,
      ConstraintLayout clControl, ConstraintLayout clNextMove, ConstraintLayout clNextRope,
      ConstraintLayout clRest, ConstraintLayout clSelectRope, ConstraintLayout clTop,
      ConstraintLayout clTopControl, Guideline guideline5, ImageView ivAudio, ImageView ivBluetooth,
      ImageView ivClose, ImageView ivLast, ImageView ivNext, ImageView ivPlay,
      LinearLayout layoutBottom, TextView next, TextView rest, RelativeLayout rlAll,
      RecyclerView rvAddRope, SeekBar seekProgress, TextView timeLine, Chronometer timer,
      CourseTopProgressView topProgress, TextView tvCountdown, TextView tvCurrent,
      TextView tvGiveUp, TextView tvGoOn, TextView tvNextMove, TextView tvNumber,
      TextView tvNumberRest, TextView tvRopeNumber, TextView tvSkip, TextView tvStartCountDown,
      TextView tvTitle, TextView tvTotal, VideoPlayer videoPlayer1, VideoPlayer videoPlayer2,
      VideoPlayer videoPlayer3, VideoProgressBar videoProgress) {
    // The parent constructor must run first. It receives the component, the root view and the
    // local field count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRope = addRope;
    this.clAddRope = clAddRope;
    this.clAll = clAll;
    this.clControl = clControl;
    this.clNextMove = clNextMove;
    this.clNextRope = clNextRope;
    this.clRest = clRest;
    this.clSelectRope = clSelectRope;
    this.clTop = clTop;
    this.clTopControl = clTopControl;
    this.guideline5 = guideline5;
    this.ivAudio = ivAudio;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.layoutBottom = layoutBottom;
    this.next = next;
    this.rest = rest;
    this.rlAll = rlAll;
    this.rvAddRope = rvAddRope;
    this.seekProgress = seekProgress;
    this.timeLine = timeLine;
    this.timer = timer;
    this.topProgress = topProgress;
    this.tvCountdown = tvCountdown;
    this.tvCurrent = tvCurrent;
    this.tvGiveUp = tvGiveUp;
    this.tvGoOn = tvGoOn;
    this.tvNextMove = tvNextMove;
    this.tvNumber = tvNumber;
    this.tvNumberRest = tvNumberRest;
    this.tvRopeNumber = tvRopeNumber;
    this.tvSkip = tvSkip;
    this.tvStartCountDown = tvStartCountDown;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
    this.videoProgress = videoProgress;
  }

  /**
   * Common entry point. It supplies DataBindingUtil's default component and forwards to the
   * four-argument overload, with root and attachToRoot passed through unchanged.
   */
  @NonNull
  public static ActivityCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_course_video_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view. It goes through the two-argument overload, which uses a null
   * root and false for attachToRoot.
   */
  @NonNull
  public static ActivityCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_course_video_player, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component, instead of inflating
   * a new hierarchy.
   */
  public static ActivityCourseVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseVideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_course_video_player, the
    // layout id passed to ViewDataBinding's bind.
    return (ActivityCourseVideoPlayerBinding)bind(component, view, R.layout.activity_course_video_player);
  }
}

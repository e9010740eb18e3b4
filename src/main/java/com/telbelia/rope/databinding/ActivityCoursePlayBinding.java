/*
 * Holds direct references to every view with an id in the course-play layout, so screen code can
 * reach them without lookups. Static inflate and bind methods either build an instance from the
 * layout resource or wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and forward to the variants that take one.
 * Every field is final, so the references stay fixed for the life of the binding.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.rope.R;
import com.telbelia.rope.twentyoneday.view.TopProgressView;
import com.telbelia.video.view.VideoPlayer;
import com.telbelia.video.view.VideoProgressBar;

/**
 * Abstract: the instances returned by inflate and bind are of a concrete subclass that locates the
 * views and supplies them through the protected constructor.
 */
public abstract class ActivityCoursePlayBinding extends ViewDataBinding {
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

  /**
   * Three VideoPlayer fields, courseVideo through courseVideo3, each point at a distinct player
   * view in the layout.
   */
  @NonNull
  public final VideoPlayer courseVideo;

  @NonNull
  public final VideoPlayer courseVideo2;

  @NonNull
  public final VideoPlayer courseVideo3;

  /**
   * guideline5 is a ConstraintLayout Guideline, an invisible positioning helper with no content of
   * its own.
   */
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
  public final ImageView ivProgressItem;

  @NonNull
  public final ImageView ivSuccess1;

  @NonNull
  public final ImageView ivSuccess2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView rest;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final ProgressBar ropeProgress;

  @NonNull
  public final RecyclerView rvAddRope;

  @NonNull
  public final TextView timeLine;

  /**
   * A framework Chronometer, which counts from its base time once start() is called.
   */
  @NonNull
  public final Chronometer timer;

  /**
   * TopProgressView and VideoProgressBar are custom views, so their drawing and state live in
   * their own classes.
   */
  @NonNull
  public final TopProgressView topProgress;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFiveHundred;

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
  public final TextView tvOneThousand;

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

  @NonNull
  public final TextView tvZero;

  /**
   * v1 to v3 are typed as plain View, so only base View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final VideoProgressBar videoProgress;

  /**
   * Parameters come in the same order as the fields, sorted by id, and each is stored unchanged; a
   * subclass passing views in another order would put the wrong view in a field.
   */
  protected ActivityCoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addRope, ConstraintLayout clAddRope, ConstraintLayout clAll,
      ConstraintLayout clControl, ConstraintLayout clNextMove, ConstraintLayout clNextRope,
      ConstraintLayout clRest, ConstraintLayout clSelectRope, ConstraintLayout clTop,
      ConstraintLayout clTopControl, VideoPlayer courseVideo, VideoPlayer courseVideo2,
      VideoPlayer courseVideo3, Guideline guideline5, ImageView ivAudio, ImageView ivBluetooth,
      ImageView ivClose, ImageView ivLast, ImageView ivNext, ImageView ivPlay,
      ImageView ivProgressItem, ImageView ivSuccess1, ImageView ivSuccess2, LinearLayout layoutBottom,
      TextView next, TextView rest, RelativeLayout rlAll, ProgressBar ropeProgress,
      RecyclerView rvAddRope, TextView timeLine, Chronometer timer, TopProgressView topProgress,
      TextView tvCountdown, TextView tvCurrent, TextView tvFiveHundred, TextView tvGiveUp,
      TextView tvGoOn, TextView tvNextMove, TextView tvNumber, TextView tvNumberRest,
      TextView tvOneThousand, TextView tvRopeNumber, TextView tvSkip, TextView tvStartCountDown,
      TextView tvTitle, TextView tvTotal, TextView tvZero, View v1, View v2, View v3,
      VideoProgressBar videoProgress) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks for
    // change callbacks.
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
    this.courseVideo = courseVideo;
    this.courseVideo2 = courseVideo2;
    this.courseVideo3 = courseVideo3;
    this.guideline5 = guideline5;
    this.ivAudio = ivAudio;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivProgressItem = ivProgressItem;
    this.ivSuccess1 = ivSuccess1;
    this.ivSuccess2 = ivSuccess2;
    this.layoutBottom = layoutBottom;
    this.next = next;
    this.rest = rest;
    this.rlAll = rlAll;
    this.ropeProgress = ropeProgress;
    this.rvAddRope = rvAddRope;
    this.timeLine = timeLine;
    this.timer = timer;
    this.topProgress = topProgress;
    this.tvCountdown = tvCountdown;
    this.tvCurrent = tvCurrent;
    this.tvFiveHundred = tvFiveHundred;
    this.tvGiveUp = tvGiveUp;
    this.tvGoOn = tvGoOn;
    this.tvNextMove = tvNextMove;
    this.tvNumber = tvNumber;
    this.tvNumberRest = tvNumberRest;
    this.tvOneThousand = tvOneThousand;
    this.tvRopeNumber = tvRopeNumber;
    this.tvSkip = tvSkip;
    this.tvStartCountDown = tvStartCountDown;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvZero = tvZero;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.videoProgress = videoProgress;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_play under root; with attachToRoot false, root only supplies layout
    // parameters and the view stays detached.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument variant below with the default component; the view is inflated with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.generated.
   * layout_name, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's XML layout parameters are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<ActivityCoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, null, false, component);
  }

  public static ActivityCoursePlayBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one; the view is expected to come
    // from activity_course_play.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ActivityCoursePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for view, and the result is
    // cast to this type.
    return (ActivityCoursePlayBinding)bind(component, view, R.layout.activity_course_play);
  }
}

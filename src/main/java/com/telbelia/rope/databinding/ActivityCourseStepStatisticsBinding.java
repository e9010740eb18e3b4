/*
 * Holds typed references to every view of the course step statistics screen layout and exposes two
 * bindable values, a TwentyOneStatisticsBean and a CourseDetailsModel, that the layout's
 * expressions read. The static inflate and bind methods are the entry points: each resolves to
 * ViewDataBinding's inflation or binding against R.layout.activity_course_step_statistics, and
 * ViewDataBinding then builds a concrete subclass that calls the protected constructor with the
 * views it found. After that, callers push data through setStatistics and setCourse, whose bodies
 * live in that subclass, and read it back through the getters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleImageView;
import com.cj.common.views.chart.DiagramPolygonalLineView;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.rope.R;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;
import com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout;

/**
 * Abstract because the setters and the expression evaluation are supplied by a subclass. This type
 * only declares the view fields, the bindable variables and the factory methods, so callers can
 * depend on it without knowing which concrete class was built.
 */
public abstract class ActivityCourseStepStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionActual;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionNumber;

  @NonNull
  public final TextView actionTarget;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView averageBpmTv;

  @NonNull
  public final ImageView back;

  /**
   * clContent, clContentNoDevice and clContentRope are three separate containers, and several
   * TextViews come in matching triples, such as tvKcalAll, tvKcalAllNoDevice and tvKcalAllRope.
   * Code that fills one variant does not update the others, so any change to a shown value must
   * write to the field of the container actually in use.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentNoDevice;

  @NonNull
  public final ConstraintLayout clContentRope;

  @NonNull
  public final ConstraintLayout clLineChart;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWeekAction;

  @NonNull
  public final ConstraintLayout clWeekUnCon;

  @NonNull
  public final TextView connectRope;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout explainLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * line1 to line4 are ConstraintLayout guidelines, which position other views and show no
   * content. They are exposed like any other field, so the constraints they anchor can be adjusted
   * at runtime.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final Guideline line4;

  @NonNull
  public final LinearLayout noDrawLayout;

  /**
   * The chart view is typed as DiagramPolygonalLineView rather than plain View, so callers can use
   * its own API without a cast.
   */
  @NonNull
  public final DiagramPolygonalLineView ropeDiagramView;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView speedBpmTv;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final TextView timeBottom;

  @NonNull
  public final NestCollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalAll;

  @NonNull
  public final TextView tvKcalAllNoDevice;

  @NonNull
  public final TextView tvKcalAllRope;

  @NonNull
  public final TextView tvKcalAllUnit;

  @NonNull
  public final TextView tvKcalAllUnitNoDevice;

  @NonNull
  public final TextView tvKcalAllUnitRope;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelUnit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumNoDevice;

  @NonNull
  public final TextView tvNumRope;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvNumUnitNoDevice;

  @NonNull
  public final TextView tvNumUnitRope;

  @NonNull
  public final TextView tvPaceAll;

  @NonNull
  public final TextView tvPaceAllUnit;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerUnit;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSportTimeAll;

  @NonNull
  public final TextView tvSportTimeAllUnit;

  @NonNull
  public final TextView tvStpePaceAll;

  @NonNull
  public final TextView tvStpePaceAllUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeAllRope;

  @NonNull
  public final TextView tvTimeAllUnit;

  @NonNull
  public final TextView tvTimeAllUnitRope;

  @NonNull
  public final TextView tvTimeMotionRope;

  @NonNull
  public final TextView tvTimeMotionUnitRope;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @Bindable
  protected TwentyOneStatisticsBean mStatistics;

  /**
   * Backing field for the course variable, filled only through the subclass's setCourse and read
   * back by getCourse.
   */
  @Bindable
  protected CourseDetailsModel mCourse;

  /**
   * Parameters arrive in the same order as the fields are declared, which is alphabetical by field
   * name. A caller passing views positionally must keep that order, because adjacent parameters of
   * the same type, such as the many TextViews, would be swapped silently without a compile error.
   * _localFieldCount is the number of observable local fields the parent class must track.
   */
  protected ActivityCourseStepStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionActual, TextView actionName, TextView actionNumber,
      TextView actionTarget, AppBarLayout appbarlayout, TextView averageBpmTv, ImageView back,
      ConstraintLayout clContent, ConstraintLayout clContentNoDevice,
      ConstraintLayout clContentRope, ConstraintLayout clLineChart, ConstraintLayout clShop,
      ConstraintLayout clTop, ConstraintLayout clWeekAction, ConstraintLayout clWeekUnCon,
      TextView connectRope, CoordinatorLayout coordinator, RelativeLayout explainLayout,
      CircleImageView ivHead, ImageView ivRules, ImageView ivShare, ImageView ivTitle,
      ImageView ivTitleBg, Guideline line1, Guideline line2, Guideline line3, Guideline line4,
      LinearLayout noDrawLayout, DiagramPolygonalLineView ropeDiagramView, RecyclerView rvAction,
      TextView speedBpmTv, NestedScrollView svScrollview, TextView timeBottom,
      NestCollapsingToolbarLayout toolbarLayout, TextView topTitle, TextView tvCourse,
      TextView tvDistance, TextView tvDistanceUnit, TextView tvKcal, TextView tvKcalAll,
      TextView tvKcalAllNoDevice, TextView tvKcalAllRope, TextView tvKcalAllUnit,
      TextView tvKcalAllUnitNoDevice, TextView tvKcalAllUnitRope, TextView tvKcalUnit,
      TextView tvLevel, TextView tvLevelUnit, TextView tvLike, TextView tvNum,
      TextView tvNumNoDevice, TextView tvNumRope, TextView tvNumUnit, TextView tvNumUnitNoDevice,
      TextView tvNumUnitRope, TextView tvPaceAll, TextView tvPaceAllUnit, TextView tvPower,
      TextView tvPowerUnit, TextView tvShop, TextView tvSportTimeAll, TextView tvSportTimeAllUnit,
      TextView tvStpePaceAll, TextView tvStpePaceAllUnit, TextView tvTime, TextView tvTimeAll,
      TextView tvTimeAllRope, TextView tvTimeAllUnit, TextView tvTimeAllUnitRope,
      TextView tvTimeMotionRope, TextView tvTimeMotionUnitRope, TextView tvTimeUnit,
      TextView tvTitle, TextView tvUserName, TextView tvUserTime) {
    // The parent constructor has to run before any field is assigned. It registers the root view
    // and the binding component that the inflate and bind paths supplied.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionActual = actionActual;
    this.actionName = actionName;
    this.actionNumber = actionNumber;
    this.actionTarget = actionTarget;
    this.appbarlayout = appbarlayout;
    this.averageBpmTv = averageBpmTv;
    this.back = back;
    this.clContent = clContent;
    this.clContentNoDevice = clContentNoDevice;
    this.clContentRope = clContentRope;
    this.clLineChart = clLineChart;
    this.clShop = clShop;
    this.clTop = clTop;
    this.clWeekAction = clWeekAction;
    this.clWeekUnCon = clWeekUnCon;
    this.connectRope = connectRope;
    this.coordinator = coordinator;
    this.explainLayout = explainLayout;
    this.ivHead = ivHead;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.ivTitleBg = ivTitleBg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.noDrawLayout = noDrawLayout;
    this.ropeDiagramView = ropeDiagramView;
    this.rvAction = rvAction;
    this.speedBpmTv = speedBpmTv;
    this.svScrollview = svScrollview;
    this.timeBottom = timeBottom;
    this.toolbarLayout = toolbarLayout;
    this.topTitle = topTitle;
    this.tvCourse = tvCourse;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvKcal = tvKcal;
    this.tvKcalAll = tvKcalAll;
    this.tvKcalAllNoDevice = tvKcalAllNoDevice;
    this.tvKcalAllRope = tvKcalAllRope;
    this.tvKcalAllUnit = tvKcalAllUnit;
    this.tvKcalAllUnitNoDevice = tvKcalAllUnitNoDevice;
    this.tvKcalAllUnitRope = tvKcalAllUnitRope;
    this.tvKcalUnit = tvKcalUnit;
    this.tvLevel = tvLevel;
    this.tvLevelUnit = tvLevelUnit;
    this.tvLike = tvLike;
    this.tvNum = tvNum;
    this.tvNumNoDevice = tvNumNoDevice;
    this.tvNumRope = tvNumRope;
    this.tvNumUnit = tvNumUnit;
    this.tvNumUnitNoDevice = tvNumUnitNoDevice;
    this.tvNumUnitRope = tvNumUnitRope;
    this.tvPaceAll = tvPaceAll;
    this.tvPaceAllUnit = tvPaceAllUnit;
    this.tvPower = tvPower;
    this.tvPowerUnit = tvPowerUnit;
    this.tvShop = tvShop;
    this.tvSportTimeAll = tvSportTimeAll;
    this.tvSportTimeAllUnit = tvSportTimeAllUnit;
    this.tvStpePaceAll = tvStpePaceAll;
    this.tvStpePaceAllUnit = tvStpePaceAllUnit;
    this.tvTime = tvTime;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeAllRope = tvTimeAllRope;
    this.tvTimeAllUnit = tvTimeAllUnit;
    this.tvTimeAllUnitRope = tvTimeAllUnitRope;
    this.tvTimeMotionRope = tvTimeMotionRope;
    this.tvTimeMotionUnitRope = tvTimeMotionUnitRope;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  /**
   * Accepts null, which clears the statistics the layout expressions see. The body is in the
   * subclass, which stores the value in mStatistics and schedules the view update.
   */
  public abstract void setStatistics(@Nullable TwentyOneStatisticsBean statistics);

  /**
   * Returns whatever was last stored in mStatistics. Since the constructor never assigns it, the
   * result stays null until a statistics value has been set.
   */
  @Nullable
  public TwentyOneStatisticsBean getStatistics() {
    return mStatistics;
  }

  /**
   * Accepts null like setStatistics. The subclass implementation stores the value in mCourse.
   */
  public abstract void setCourse(@Nullable CourseDetailsModel course);

  /**
   * Returns mCourse as last stored. It is null until a course has been set.
   */
  @Nullable
  public CourseDetailsModel getCourse() {
    return mCourse;
  }

  /**
   * Overload most callers use. It fills in DataBindingUtil's default component and forwards to the
   * four-argument form. For example, inflate(inflater, parent, false) builds the views with parent
   * used only for layout parameters and leaves attaching to the caller.
   */
  @NonNull
  public static ActivityCourseStepStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseStepStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseStepStatisticsBinding>inflateInternal(inflater, R.layout.activity_course_step_statistics, root, attachToRoot, component);
  }

  /**
   * Form for when there is no parent view. It forwards to the two-argument overload, which
   * inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityCourseStepStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseStepStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated root view receives no layout parameters from a parent and
    // must get them when it is added somewhere.
    return ViewDataBinding.<ActivityCourseStepStatisticsBinding>inflateInternal(inflater, R.layout.activity_course_step_statistics, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityCourseStepStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseStepStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout's id and casts the result.
    // The cast relies on the view having come from R.layout.activity_course_step_statistics.
    return (ActivityCourseStepStatisticsBinding)bind(component, view, R.layout.activity_course_step_statistics);
  }
}

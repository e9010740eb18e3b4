/*
 * Declares the abstract base for the course statistics layout binding. It holds one public final
 * reference per view with an id, plus two bindable model slots: statistics and course. A subclass
 * supplies setStatistics and setCourse; this class only stores the views handed to its constructor
 * and exposes getters for the two models. Callers get an instance through the static inflate or
 * bind factories. These resolve R.layout.activity_course_statistics and use DataBindingUtil's
 * default component unless one is given.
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
 * Every view field is assigned exactly once, in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class ActivityCourseStatisticsBinding extends ViewDataBinding {
    /**
     * Field order mirrors the constructor parameters, which are filled positionally. Most
     * neighbours are TextViews, so a reordered argument still compiles but puts a view in the
     * wrong field.
     */
    public final TextView actionActual;
    public final TextView actionName;
    public final TextView actionNumber;
    public final TextView actionTarget;
    public final AppBarLayout appbarlayout;
    public final TextView averageBpmTv;
    public final ImageView back;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clContentRope;
    public final ConstraintLayout clLineChart;
    public final ConstraintLayout clShop;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clWeekAction;
    public final ConstraintLayout clWeekUnCon;
    public final TextView connectRope;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout explainLayout;
    public final CircleImageView ivHead;
    public final ImageView ivRules;
    public final ImageView ivShare;
    public final ImageView ivTitle;
    public final ImageView ivTitleBg;
    public final Guideline line1;
    public final Guideline line2;
    public final Guideline line3;
    public final Guideline line4;
    public final LinearLayout noDrawLayout;
    public final DiagramPolygonalLineView ropeDiagramView;
    public final RecyclerView rvAction;
    public final TextView speedBpmTv;
    public final NestedScrollView svScrollview;
    public final TextView timeBottom;
    public final NestCollapsingToolbarLayout toolbarLayout;
    public final TextView topTitle;
    public final TextView tvCourse;
    public final TextView tvKcal;
    public final TextView tvKcalAll;
    public final TextView tvKcalAllRope;
    public final TextView tvKcalAllUnit;
    public final TextView tvKcalAllUnitRope;
    public final TextView tvKcalUnit;
    public final TextView tvLevel;
    public final TextView tvLevelUnit;
    public final TextView tvLike;
    public final TextView tvNum;
    public final TextView tvNumRope;
    public final TextView tvNumUnit;
    public final TextView tvNumUnitRope;
    public final TextView tvShop;
    public final TextView tvTime;
    public final TextView tvTimeAll;
    public final TextView tvTimeAllRope;
    public final TextView tvTimeAllUnit;
    public final TextView tvTimeAllUnitRope;
    public final TextView tvTimeMotionRope;
    public final TextView tvTimeMotionUnitRope;
    public final TextView tvTimeUnit;
    public final TextView tvTitle;
    public final TextView tvUserName;
    public final TextView tvUserTime;
    /**
     * Model slots read by the getters below. They are null until something assigns them.
     */
    @Bindable
    protected TwentyOneStatisticsBean mStatistics;
    @Bindable
    protected CourseDetailsModel mCourse;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track and goes straight
     * to super before any view is stored. Each remaining argument is copied into the field of the
     * same name.
     */
    protected ActivityCourseStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionActual, TextView actionName,
                                              TextView actionNumber, TextView actionTarget, AppBarLayout appbarlayout,
                                              TextView averageBpmTv, ImageView back, ConstraintLayout clContent,
                                              ConstraintLayout clContentRope, ConstraintLayout clLineChart, ConstraintLayout clShop, ConstraintLayout clTop, ConstraintLayout clWeekAction,
                                              ConstraintLayout clWeekUnCon, TextView connectRope, CoordinatorLayout coordinator,
                                              RelativeLayout explainLayout, CircleImageView ivHead, ImageView ivRules,
                                              ImageView ivShare, ImageView ivTitle, ImageView ivTitleBg, Guideline line1, Guideline line2,
                                              Guideline line3, Guideline line4, LinearLayout noDrawLayout, DiagramPolygonalLineView ropeDiagramView,
                                              RecyclerView rvAction, TextView speedBpmTv, NestedScrollView svScrollview,
                                              TextView timeBottom, NestCollapsingToolbarLayout toolbarLayout, TextView topTitle, TextView tvCourse, TextView tvKcal,
                                              TextView tvKcalAll, TextView tvKcalAllRope, TextView tvKcalAllUnit, TextView tvKcalAllUnitRope, TextView tvKcalUnit,
                                              TextView tvLevel, TextView tvLevelUnit, TextView tvLike, TextView tvNum, TextView tvNumRope, TextView tvNumUnit,
                                              TextView tvNumUnitRope, TextView tvShop, TextView tvTime, TextView tvTimeAll, TextView tvTimeAllRope, TextView tvTimeAllUnit,
                                              TextView tvTimeAllUnitRope, TextView tvTimeMotionRope, TextView tvTimeMotionUnitRope, TextView tvTimeUnit, TextView tvTitle,
                                              TextView tvUserName, TextView tvUserTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionActual = actionActual;
        this.actionName = actionName;
        this.actionNumber = actionNumber;
        this.actionTarget = actionTarget;
        this.appbarlayout = appbarlayout;
        this.averageBpmTv = averageBpmTv;
        this.back = back;
        this.clContent = clContent;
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
        this.tvKcal = tvKcal;
        this.tvKcalAll = tvKcalAll;
        this.tvKcalAllRope = tvKcalAllRope;
        this.tvKcalAllUnit = tvKcalAllUnit;
        this.tvKcalAllUnitRope = tvKcalAllUnitRope;
        this.tvKcalUnit = tvKcalUnit;
        this.tvLevel = tvLevel;
        this.tvLevelUnit = tvLevelUnit;
        this.tvLike = tvLike;
        this.tvNum = tvNum;
        this.tvNumRope = tvNumRope;
        this.tvNumUnit = tvNumUnit;
        this.tvNumUnitRope = tvNumUnitRope;
        this.tvShop = tvShop;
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
     * The annotation allows null. How the value reaches mStatistics and the views is left to the
     * subclass implementation.
     */
    public abstract void setStatistics(@Nullable TwentyOneStatisticsBean statistics);

    @Nullable
    public TwentyOneStatisticsBean getStatistics() {
        return mStatistics;
    }

    /**
     * Abstract like setStatistics and also accepts null; the subclass decides how mCourse and the
     * views are updated.
     */
    public abstract void setCourse(@Nullable CourseDetailsModel course);

    @Nullable
    public CourseDetailsModel getCourse() {
        return mCourse;
    }

    @NonNull
    public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the statistics layout and builds the binding for it. The type
        // argument is only a cast, so the layout must map to this binding class.
        return ViewDataBinding.<ActivityCourseStatisticsBinding>inflateInternal(inflater, R.layout.activity_course_statistics, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves adding the returned root view to a hierarchy
        // up to the caller.
        return ViewDataBinding.<ActivityCourseStatisticsBinding>inflateInternal(inflater, R.layout.activity_course_statistics, null, false, component);
    }

    /**
     * Meant for a view that already exists from the activity_course_statistics layout, such as an
     * activity's content view. It uses the default component.
     */
    public static ActivityCourseStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id mapping to this class, so the view passed in must come
        // from the same layout.
        return (ActivityCourseStatisticsBinding)bind(component, view, R.layout.activity_course_statistics);
    }
}

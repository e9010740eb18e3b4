/*
 * Implements the twenty-one-day statistics screen binding: it maps the inflated views into the
 * superclass fields and fills eleven text views from a TwentyOneStatisticsBean and a CourseBean.
 * Each setter stores its value, sets its own dirty bit and requests a rebind, while invalidateAll
 * sets a third bit meaning every expression must be refreshed. executeBindings reads and clears
 * the dirty word under the lock, then runs the statistics block when bit 0x1L or 0x4L is set and
 * the course block when bit 0x2L or 0x4L is set. Views that carry expressions are found by tag in
 * slots 1 to 11, and every other named view comes from the id table in slots 12 to 58.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ActivityTwentyOneStatisticsBindingImpl extends ActivityTwentyOneStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 12 because slot 0 holds the root and slots 1 to 11 belong to the
        // tagged views that display bound text.
        sViewsWithIds.put(R.id.appbarlayout, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.back, 14);
        sViewsWithIds.put(R.id.clTop, 15);
        sViewsWithIds.put(R.id.iv_head, 16);
        sViewsWithIds.put(R.id.iv_title, 17);
        sViewsWithIds.put(R.id.tv_course, 18);
        sViewsWithIds.put(R.id.tv_kcal_unit, 19);
        sViewsWithIds.put(R.id.tv_level_unit, 20);
        sViewsWithIds.put(R.id.tv_like, 21);
        sViewsWithIds.put(R.id.tv_time_unit, 22);
        sViewsWithIds.put(R.id.tv_user_name, 23);
        sViewsWithIds.put(R.id.tv_user_time, 24);
        sViewsWithIds.put(R.id.iv_rules, 25);
        sViewsWithIds.put(R.id.iv_share, 26);
        sViewsWithIds.put(R.id.sv_scrollview, 27);
        sViewsWithIds.put(R.id.cl_content, 28);
        sViewsWithIds.put(R.id.line1, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.line3, 31);
        sViewsWithIds.put(R.id.line4, 32);
        sViewsWithIds.put(R.id.tv_kcal_all_unit, 33);
        sViewsWithIds.put(R.id.tv_num, 34);
        sViewsWithIds.put(R.id.tv_num_unit, 35);
        sViewsWithIds.put(R.id.tv_time_all, 36);
        sViewsWithIds.put(R.id.tv_time_all_unit, 37);
        sViewsWithIds.put(R.id.cl_content_rope, 38);
        sViewsWithIds.put(R.id.tv_kcal_all_unit_rope, 39);
        sViewsWithIds.put(R.id.tv_num_unit_rope, 40);
        sViewsWithIds.put(R.id.tv_time_all_unit_rope, 41);
        sViewsWithIds.put(R.id.tv_time_motion_unit_rope, 42);
        sViewsWithIds.put(R.id.cl_line_chart, 43);
        sViewsWithIds.put(R.id.explain_layout, 44);
        sViewsWithIds.put(R.id.averageBpmTv, 45);
        sViewsWithIds.put(R.id.speedBpmTv, 46);
        sViewsWithIds.put(R.id.no_draw_layout, 47);
        sViewsWithIds.put(R.id.rope_diagram_view, 48);
        sViewsWithIds.put(R.id.cl_shop, 49);
        sViewsWithIds.put(R.id.tv_shop, 50);
        sViewsWithIds.put(R.id.cl_week_action, 51);
        sViewsWithIds.put(R.id.action_actual, 52);
        sViewsWithIds.put(R.id.actionName, 53);
        sViewsWithIds.put(R.id.actionNumber, 54);
        sViewsWithIds.put(R.id.action_target, 55);
        sViewsWithIds.put(R.id.rv_action, 56);
        sViewsWithIds.put(R.id.cl_week_un_con, 57);
        sViewsWithIds.put(R.id.connect_rope, 58);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTwentyOneStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 59 covers slots 0 through 58, so it must stay one more than the highest slot in
        // sViewsWithIds or mapping would run past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityTwentyOneStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the superclass constructor, not slot order; for
        // example the first four views passed are slots 52 to 55, and the coordinator root is slot
        // 0 in the middle of the list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[44]
            , (com.cj.common.views.CircleImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.LinearLayout) bindings[47]
            , (com.cj.common.views.chart.DiagramPolygonalLineView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.TextView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // The root and the eleven views that receive bound text were found by their binding tags,
        // which are cleared here once the array has been built.
        this.coordinator.setTag(null);
        this.timeBottom.setTag(null);
        this.topTitle.setTag(null);
        this.tvKcal.setTag(null);
        this.tvKcalAll.setTag(null);
        this.tvKcalAllRope.setTag(null);
        this.tvLevel.setTag(null);
        this.tvNumRope.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeAllRope.setTag(null);
        this.tvTimeMotionRope.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4L, not OR-ing it, is enough because this bit makes both masks in
                // executeBindings match, so no other bit adds work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any setter or invalidateAll sets a bit until executeBindings takes
        // and clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter; an unknown id returns false and
        // changes nothing.
        if (BR.statistics == variableId) {
            setStatistics((com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean) variable);
        }
        else if (BR.course == variableId) {
            setCourse((com.telbelia.rope.twentyoneday.bean.CourseBean) variable);
        }
        else {
            // Reports that this binding has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1L is set, so the next pass updates the six statistics texts and leaves the five
     * course texts alone.
     */
    public void setStatistics(@Nullable com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the statistics property are told first; the views themselves change only
        // when the scheduled pass runs.
        notifyPropertyChanged(BR.statistics);
        super.requestRebind();
    }
    /**
     * Only bit 0x2L is set, so the next pass refreshes the course name, level, time, calorie and
     * title views but none of the statistics texts.
     */
    public void setCourse(@Nullable com.telbelia.rope.twentyoneday.bean.CourseBean Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock used by the setters means a bit set after this
        // point stays for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are copied once so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean statistics = mStatistics;
        com.telbelia.rope.twentyoneday.bean.CourseBean course = mCourse;
        java.lang.String statisticsKcalString = null;
        java.lang.String javaLangStringValueOfStatisticsNumber = null;
        java.lang.String statisticsRopeTime = null;
        java.lang.String statisticsMotionTime = null;
        java.lang.String statisticsEndTimeString = null;
        java.lang.String courseCourseName = null;
        java.lang.String courseLevelName = null;
        java.lang.String javaLangStringValueOfCourseTime = null;
        java.lang.String courseCalorie = null;
        // Mask 0x5L matches the statistics bit 0x1L or the full-rebind bit 0x4L; for example after
        // only setCourse the word is 0x2L, 0x2L & 0x5L is 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // If no statistics object is set, all five strings stay null and the six views below
            // are cleared to empty text.
            if (statistics != null) {
                // read statistics.kcalString
                statisticsKcalString = statistics.getKcalString();
                // read statistics.number
                javaLangStringValueOfStatisticsNumber = java.lang.String.valueOf(statistics.getNumber());
                // read statistics.ropeTime
                statisticsRopeTime = statistics.getRopeTime();
                // read statistics.motionTime
                statisticsMotionTime = statistics.getMotionTime();
                // read statistics.endTimeString
                statisticsEndTimeString = statistics.getEndTimeString();
            }
            // TextViewBindingAdapter.setText leaves a view untouched when its text already equals
            // the new value, which keeps repeated passes cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeBottom, statisticsEndTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcalAll, statisticsKcalString);
            // The same kcal string feeds two views, tvKcalAll and tvKcalAllRope, so both always
            // show the same value after a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcalAllRope, statisticsKcalString);
            // The number comes through String.valueOf, so a count such as 1200 is shown as the
            // text 1200.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumRope, javaLangStringValueOfStatisticsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAllRope, statisticsRopeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeMotionRope, statisticsMotionTime);
        }
        // Mask 0x6L matches the course bit 0x2L or the full-rebind bit 0x4L, so after
        // construction, when the word is 0x4L, both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null course all four strings stay null and the five course views are cleared.
            if (course != null) {
                // read course.courseName
                courseCourseName = course.getCourseName();
                // read course.levelName
                courseLevelName = course.getLevelName();
                // read course.time
                javaLangStringValueOfCourseTime = java.lang.String.valueOf(course.getTime());
                // read course.calorie
                courseCalorie = course.getCalorie();
            }
            // The course name is written to both topTitle and tvTitle, so the two always show the
            // same name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTitle, courseCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcal, courseCalorie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, courseLevelName);
            // The course time is turned into text with String.valueOf rather than formatted as a
            // duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, javaLangStringValueOfCourseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseCourseName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statistics
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

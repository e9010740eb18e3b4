/*
 * Implements the twenty-one-day screen binding by mapping the inflated views into fields and
 * pushing text from the ActivityBean and CourseBean into five text views. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind; invalidateAll sets a separate bit that
 * forces every expression. executeBindings then takes the dirty word under the lock, clears it,
 * and refreshes only the groups of views whose bit, or the full-rebind bit, is present. Views
 * reached only through tags, slots 1 to 5, carry the bound expressions, while slots 6 to 20 come
 * from the id table.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ActivityTwentyOneDayBindingImpl extends ActivityTwentyOneDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 6 because slot 0 is the root and slots 1 to 5 are the views that carry
        // binding expressions and are found by tag instead of id.
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.clTop, 7);
        sViewsWithIds.put(R.id.iv_top_back, 8);
        sViewsWithIds.put(R.id.iv_title, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.iv_rules, 12);
        sViewsWithIds.put(R.id.cl_date_card, 13);
        sViewsWithIds.put(R.id.tv_clock_day, 14);
        sViewsWithIds.put(R.id.progress_layout, 15);
        sViewsWithIds.put(R.id.tv_clock_award, 16);
        sViewsWithIds.put(R.id.rv_week, 17);
        sViewsWithIds.put(R.id.rv_course, 18);
        sViewsWithIds.put(R.id.tv_like, 19);
        sViewsWithIds.put(R.id.create_button, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTwentyOneDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 covers slots 0 through 20, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTwentyOneDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read in the parameter order of the superclass constructor, not in slot
        // order; for example slot 1 becomes topTitle and slot 2 becomes tvNum.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.cj.common.views.TargetProgressView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.telbelia.rope.twentyoneday.view.NestCollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.coordinator.setTag(null);
        // Slot 5 has no field in the superclass, so it is kept privately here for the course name
        // text.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // These four views and the root were matched by tag, so their tags are cleared after
        // mapping to leave them free for other use.
        this.topTitle.setTag(null);
        this.tvKcalAll.setTag(null);
        this.tvNum.setTag(null);
        this.tvTimeAll.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind bit; it is chosen so that both masks in executeBindings,
                // 0x5L and 0x6L, match it and every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, that is between a setter or invalidateAll and the
        // pass that clears the word.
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
        // Dispatches on the generated id of the variable; any other id leaves both values
        // untouched and returns false.
        if (BR.data == variableId) {
            setData((com.telbelia.rope.twentyoneday.bean.ActivityBean) variable);
        }
        else if (BR.course == variableId) {
            setCourse((com.telbelia.rope.twentyoneday.bean.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1L, so the next pass rewrites the four ActivityBean texts but leaves the
     * course name as it is.
     */
    public void setData(@Nullable com.telbelia.rope.twentyoneday.bean.ActivityBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property before the views change; the text itself is
        // updated later in executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2L, so the next pass refreshes only the course name view.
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
        // Taking and clearing the word under one lock keeps a bit set by a concurrent setter after
        // this point for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once so a setter running during the pass cannot mix old and
        // new values within it.
        com.telbelia.rope.twentyoneday.bean.ActivityBean data = mData;
        com.telbelia.rope.twentyoneday.bean.CourseBean course = mCourse;
        java.lang.String dataName = null;
        java.lang.String dataTotalNumber = null;
        java.lang.String dataTotalCalorie = null;
        java.lang.String timeUtil2MillisToStringShortDataTotalTrainingTimeLong = null;
        java.lang.String courseCourseName = null;
        // Mask 0x5L is the data bit 0x1L plus the full-rebind bit 0x4L; for example after only
        // setCourse the word is 0x2L, 0x2L & 0x5L is 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null ActivityBean the four strings stay null and the views below are set to
            // empty text rather than skipped.
            if (data != null) {
                // read data.name
                dataName = data.getName();
                // read data.totalNumber
                dataTotalNumber = data.getTotalNumber();
                // read data.totalCalorie
                dataTotalCalorie = data.getTotalCalorie();
                // read TimeUtil2.millisToStringShort(data.totalTrainingTimeLong)
                timeUtil2MillisToStringShortDataTotalTrainingTimeLong = com.cj.common.utils.TimeUtil2.millisToStringShort(data.getTotalTrainingTimeLong());
            }
            // The adapter skips the update when the shown text already matches, so repeated passes
            // with the same values do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTitle, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcalAll, dataTotalCalorie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataTotalNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAll, timeUtil2MillisToStringShortDataTotalTrainingTimeLong);
        }
        // Mask 0x6L is the course bit 0x2L plus the full-rebind bit 0x4L, so after invalidateAll
        // both this block and the one above run.
        if ((dirtyFlags & 0x6L) != 0) {
            if (course != null) {
                // read course.courseName
                courseCourseName = course.getCourseName();
            }
            // A null course leaves courseCourseName null, which clears the text in this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, courseCourseName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

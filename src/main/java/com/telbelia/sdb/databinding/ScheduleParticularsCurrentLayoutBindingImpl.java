/*
 * Concrete binding for the ScheduleParticularsCurrentLayoutBinding layout. mapBindings walks the
 * inflated tree once and collects the root plus 23 views with ids into a 24-slot array. The
 * constructor casts them and hands them to the superclass fields. The views include a
 * CalendarLayout with a DispatchTouchCalendarView, a ViewPager2 with an IndicatorView, and a
 * NestedScrollableHost. No variables or observables are declared, so the dirty flags only record
 * that one first pass is due.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ScheduleParticularsCurrentLayoutBindingImpl extends ScheduleParticularsCurrentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags exist in this layout, so mapBindings makes no nested bindings.
        sIncludes = null;
        // Index 0 is kept for the root, so ids are numbered from 1. The last id, vp2, takes 23,
        // which gives 24 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_view, 1);
        sViewsWithIds.put(R.id.btn_background, 2);
        sViewsWithIds.put(R.id.btnLayout, 3);
        sViewsWithIds.put(R.id.calendar_layout, 4);
        sViewsWithIds.put(R.id.calendar_view, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.date_control, 7);
        sViewsWithIds.put(R.id.date_tV, 8);
        sViewsWithIds.put(R.id.go, 9);
        sViewsWithIds.put(R.id.have_data_title, 10);
        sViewsWithIds.put(R.id.have_data_title2, 11);
        sViewsWithIds.put(R.id.height1, 12);
        sViewsWithIds.put(R.id.height2, 13);
        sViewsWithIds.put(R.id.indicatorView, 14);
        sViewsWithIds.put(R.id.main_layout, 15);
        sViewsWithIds.put(R.id.mode_choose, 16);
        sViewsWithIds.put(R.id.more, 17);
        sViewsWithIds.put(R.id.more_setting, 18);
        sViewsWithIds.put(R.id.no_plan_course_layout, 19);
        sViewsWithIds.put(R.id.nodata_layout, 20);
        sViewsWithIds.put(R.id.schedule_fragments, 21);
        sViewsWithIds.put(R.id.schedule_plan, 22);
        sViewsWithIds.put(R.id.vp2, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleParticularsCurrentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must equal the highest index in sViewsWithIds plus one, or bindings[23] below
        // would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ScheduleParticularsCurrentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The cast order must match the
        // superclass constructor's parameters: for example, bindings[4] is the CalendarLayout and
        // bindings[5] the calendar view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.haibin.calendarview.CalendarLayout) bindings[4]
            , (com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (com.zhpan.indicator.IndicatorView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.cj.common.views.NestedScrollableHost) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // The root has no id entry, so it is held only in this private field, read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag attaches the binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass queued right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it marks the binding pending until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every variableId is reported as
        // handled.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock. A concurrent invalidateAll either lands before
            // the clear or stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

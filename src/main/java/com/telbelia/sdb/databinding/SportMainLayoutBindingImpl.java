/*
 * Builds the main sport binding from an inflated view tree, with no data expressions. A static
 * table gives each view id a slot from 1 to 26, and mapBindings fills a 27-entry array whose slot
 * 0 is the root ConstraintLayout. The constructor passes slots 1 to 26 to the superclass in its
 * parameter order. No variables are declared, so setVariable stores nothing and a rebind only
 * clears the dirty flags. Construction ends by setting a dirty flag and requesting a rebind.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class SportMainLayoutBindingImpl extends SportMainLayoutBinding {

    /**
     * Null since the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index of that view in the bindings array. The private constructor
        // reads the same indices 1 to 26, so a change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_action, 1);
        sViewsWithIds.put(R.id.cl_time, 2);
        sViewsWithIds.put(R.id.tv_year, 3);
        sViewsWithIds.put(R.id.iv_last_month, 4);
        sViewsWithIds.put(R.id.iv_next_month, 5);
        sViewsWithIds.put(R.id.tv_last_month, 6);
        sViewsWithIds.put(R.id.tv_next_month, 7);
        sViewsWithIds.put(R.id.calendarLayout, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.cl_action_content, 10);
        sViewsWithIds.put(R.id.iv_down, 11);
        sViewsWithIds.put(R.id.cl_empty_record, 12);
        sViewsWithIds.put(R.id.rest_day, 13);
        sViewsWithIds.put(R.id.no_record, 14);
        sViewsWithIds.put(R.id.iv_empty_record, 15);
        sViewsWithIds.put(R.id.llt_add_action, 16);
        sViewsWithIds.put(R.id.tv_add_record, 17);
        sViewsWithIds.put(R.id.rv_record, 18);
        sViewsWithIds.put(R.id.cl_progress, 19);
        sViewsWithIds.put(R.id.tv_sport_progress, 20);
        sViewsWithIds.put(R.id.sport_progress_view, 21);
        sViewsWithIds.put(R.id.rv_sport, 22);
        sViewsWithIds.put(R.id.cl_add_action, 23);
        sViewsWithIds.put(R.id.tv_add, 24);
        sViewsWithIds.put(R.id.qrScan, 25);
        sViewsWithIds.put(R.id.template, 26);
    }
    /**
     * The root view from slot 0, kept here instead of passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SportMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest mapped index, 26, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SportMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Each cast throws ClassCastException if the layout's view
        // has another type; for example, slot 22 must be a MaxHeightRecyclerView, not a plain
        // RecyclerView.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[8]
            , (com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.cj.common.views.MaxHeightRecyclerView) bindings[22]
            , (com.cj.common.views.HomeSportProgressView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves the new binding with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit replaces the all-ones start value; hasPendingBindings reports true
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, like every write to the flags, so the read sees the current value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and never stores the value, because the layout has no
        // variables to receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the only work is resetting the flags to zero.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

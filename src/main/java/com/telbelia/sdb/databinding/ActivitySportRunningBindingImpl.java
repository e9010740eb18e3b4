/*
 * Resolves the activity_sport_running views once, when constructed, and forwards them to the
 * parent binding. The layout has no variables and no observed fields, so the other methods only
 * track one dirty flag under synchronized(this). This layout's root is itself one of the bound
 * views: mapBindings puts it in slot 0, and it becomes clContent.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivitySportRunningBindingImpl extends ActivitySportRunningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives slots 1 to 13 to the views other than the root. The array size of 14 passed to
        // mapBindings covers these plus slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_progress_bg, 1);
        sViewsWithIds.put(R.id.run_view, 2);
        sViewsWithIds.put(R.id.tv_min_time, 3);
        sViewsWithIds.put(R.id.tv_hour_time, 4);
        sViewsWithIds.put(R.id.tv_goal, 5);
        sViewsWithIds.put(R.id.cl_calorie, 6);
        sViewsWithIds.put(R.id.iv_calorie, 7);
        sViewsWithIds.put(R.id.tv_calorie, 8);
        sViewsWithIds.put(R.id.iv_pause, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.stop_view, 11);
        sViewsWithIds.put(R.id.iv_stop, 12);
        sViewsWithIds.put(R.id.tv_stop, 13);
    }

    public ActivitySportRunningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySportRunningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor. bindings[6], the slot of cl_calorie, comes
        // first as clCalorie, and bindings[0], the root, comes second as clContent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.telbelia.sdb.view.SportRunningView) bindings[2]
            , (com.telbelia.sdb.view.SportStopView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // The root is cleared of its mapping tag through its field. setRootTag then attaches this
        // binding to it, and invalidateAll schedules the first pass.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is accepted and then ignored, because no variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to copy into views. Clearing the flag is what ends the pending state
        // that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

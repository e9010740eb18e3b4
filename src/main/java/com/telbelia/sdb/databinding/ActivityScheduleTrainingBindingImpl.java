/*
 * Connects the views of the activity_schedule_training layout to the fields declared in
 * ActivityScheduleTrainingBinding, and binds no data. A static table assigns each view id a slot
 * from 1 to 30. The public constructor has mapBindings fill a 31-entry array from the root view.
 * The private constructor casts each slot and passes it to the parent constructor in that
 * constructor's parameter order. The dirty-flag overrides keep ViewDataBinding's rebinding cycle
 * going with a single flag, which executeBindings simply clears.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScheduleTrainingBindingImpl extends ActivityScheduleTrainingBinding  {

    /**
     * Null, so mapBindings handles no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-to-slot table read by mapBindings. Its slot numbers must agree with the bindings[n]
     * indexes used in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is absent because mapBindings puts the root view there, so ids start at 1.
        // cl_details in slot 1 becomes the clDetails argument.
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_details, 1);
        sViewsWithIds.put(com.telbelia.sdb.R.id.top_progress, 2);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rv_movement, 3);
        sViewsWithIds.put(com.telbelia.sdb.R.id.playerView, 4);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_player, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rv_player, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rv_action, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.progress, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_action_time, 9);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_success, 10);
        sViewsWithIds.put(com.telbelia.sdb.R.id.shadow_time, 11);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_time, 12);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_totle_time, 13);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_confirm, 14);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_quit, 15);
        sViewsWithIds.put(com.telbelia.sdb.R.id.pause, 16);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_back, 17);
        sViewsWithIds.put(com.telbelia.sdb.R.id.iv_play, 18);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_pause, 19);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_title, 20);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rv_pause, 21);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_rest, 22);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_rest_time, 23);
        sViewsWithIds.put(com.telbelia.sdb.R.id.rest_view, 24);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_minus, 25);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_plus, 26);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_skip, 27);
        sViewsWithIds.put(com.telbelia.sdb.R.id.cl_countdown, 28);
        sViewsWithIds.put(com.telbelia.sdb.R.id.tv_countdown, 29);
        // clickLayout takes slot 30, the highest slot, which sets the minimum array size at 31.
        sViewsWithIds.put(com.telbelia.sdb.R.id.clickLayout, 30);
    }

    /**
     * 31 is the array length that mapBindings allocates: slots 1 to 30 from the table plus slot 0
     * for the root.
     */
    public ActivityScheduleTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. bindings[28] (cl_countdown)
     * comes first as clCountdown, and bindings[0], the root, is passed third as clLoad. Moving a
     * line here shifts every later field. A type mismatch fails with ClassCastException.
     */
    private ActivityScheduleTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[4]
            , (com.cj.common.views.CircleProgressViewFit) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.cj.common.views.FitnessTopProgressView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.cj.common.views.GradientTextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (com.cj.common.views.GradientTextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (com.telbelia.sdb.fitnessSchedule.views.DraggableTextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // then be found from the root view.
        this.clLoad.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; mDirtyFlags goes from its initial all-ones value to
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object is shared with hasPendingBindings and executeBindings, so the
        // flag is always read and written under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after construction or invalidateAll, until executeBindings resets the flag.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

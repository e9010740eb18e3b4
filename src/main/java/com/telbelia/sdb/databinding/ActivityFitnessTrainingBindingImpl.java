/*
 * Supplies the concrete binding for the fitness training layout. A static table gives each view id
 * an index, and mapBindings walks the inflated tree into an array of 38 slots. The private
 * constructor then passes those slots to the superclass in the order its constructor declares.
 * Index 0, which no id in the table uses, holds the layout root and becomes clLoad. The class
 * holds no variables and watches no fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag and never writes to a view.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityFitnessTrainingBindingImpl extends ActivityFitnessTrainingBinding {

    /**
     * With sIncludes null, no included layouts are mapped, so mapBindings resolves only plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are the slot each view lands in within the bindings array.
        // Slots run from 1 to 37 with none repeated, so together with the root at 0 they fill all
        // 38 slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_progress, 1);
        sViewsWithIds.put(R.id.rv_movement, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tv_action_time, 5);
        sViewsWithIds.put(R.id.iv_success, 6);
        sViewsWithIds.put(R.id.cl_time, 7);
        sViewsWithIds.put(R.id.tv_totle_time, 8);
        sViewsWithIds.put(R.id.cl_group, 9);
        sViewsWithIds.put(R.id.v_group_bg1, 10);
        sViewsWithIds.put(R.id.v_group_bg2, 11);
        sViewsWithIds.put(R.id.v_group_bg3, 12);
        sViewsWithIds.put(R.id.v_end, 13);
        sViewsWithIds.put(R.id.cl_action_title, 14);
        sViewsWithIds.put(R.id.group, 15);
        sViewsWithIds.put(R.id.number, 16);
        sViewsWithIds.put(R.id.weight, 17);
        sViewsWithIds.put(R.id.group1, 18);
        sViewsWithIds.put(R.id.number1, 19);
        sViewsWithIds.put(R.id.rv, 20);
        sViewsWithIds.put(R.id.tv_confirm, 21);
        sViewsWithIds.put(R.id.tv_quit, 22);
        sViewsWithIds.put(R.id.pause, 23);
        sViewsWithIds.put(R.id.iv_back, 24);
        sViewsWithIds.put(R.id.iv_play, 25);
        sViewsWithIds.put(R.id.cl_pause, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
        sViewsWithIds.put(R.id.rv_pause, 28);
        sViewsWithIds.put(R.id.cl_rest, 29);
        sViewsWithIds.put(R.id.tv_rest_time, 30);
        sViewsWithIds.put(R.id.rest_view, 31);
        sViewsWithIds.put(R.id.tv_minus, 32);
        sViewsWithIds.put(R.id.tv_plus, 33);
        sViewsWithIds.put(R.id.tv_skip, 34);
        sViewsWithIds.put(R.id.cl_countdown, 35);
        sViewsWithIds.put(R.id.tv_countdown, 36);
        sViewsWithIds.put(R.id.clickLayout, 37);
    }

    public ActivityFitnessTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the highest index in sViewsWithIds, 37, plus one slot for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Reads the bindings array by index. For example, bindings[14] is the view with
     * R.id.cl_action_title, and it is passed as the first view argument, clActionTitle.
     */
    private ActivityFitnessTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is _localFieldCount: no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.telbelia.video.view.VideoPlayer) bindings[3]
            , (com.cj.common.views.CircleProgressViewFit) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (com.cj.common.views.MaxHeightRecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.cj.common.views.FitnessTopProgressView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.cj.common.views.GradientTextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (com.cj.common.views.GradientTextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (com.telbelia.sdb.fitnessSchedule.views.DraggableTextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the plain tag on the root, which mapBindings has already read; setRootTag then
        // records this binding on the root so bind can find it from the view later.
        this.clLoad.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags happens inside synchronized(this), so a
                // reset in executeBindings and a check in hasPendingBindings cannot interleave.
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and the id is not checked; true comes back for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1 before the
     * binding is returned to any caller.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the views of one player layout by walking the inflated tree once and handing each view,
 * cast to its expected type, to the parent binding's constructor. The static table sViewsWithIds
 * maps resource ids to slots in that walk; slot 0 is the root layout. The layout declares no
 * binding variables and no observed fields, so the dirty-flag machinery only records that a rebind
 * was asked for and clears the flag when it runs. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, so they can be called from different
 * threads.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ActivityCourseVideoPlayerBindingImpl extends ActivityCourseVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to a fixed slot in the 42-element array that mapBindings
        // fills. The private constructor reads the slots by these same numbers, so changing a slot
        // here without changing the matching bindings[n] cast wires the wrong view or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player_1, 1);
        sViewsWithIds.put(R.id.video_player_2, 2);
        sViewsWithIds.put(R.id.video_player_3, 3);
        sViewsWithIds.put(R.id.video_progress, 4);
        sViewsWithIds.put(R.id.rl_all, 5);
        sViewsWithIds.put(R.id.cl_control, 6);
        sViewsWithIds.put(R.id.iv_last, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.cl_top_control, 10);
        sViewsWithIds.put(R.id.iv_bluetooth, 11);
        sViewsWithIds.put(R.id.iv_audio, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.cl_top, 14);
        sViewsWithIds.put(R.id.top_progress, 15);
        sViewsWithIds.put(R.id.timer, 16);
        sViewsWithIds.put(R.id.tv_rope_number, 17);
        sViewsWithIds.put(R.id.tv_start_count_down, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
        sViewsWithIds.put(R.id.tv_current, 21);
        sViewsWithIds.put(R.id.time_line, 22);
        sViewsWithIds.put(R.id.tv_total, 23);
        sViewsWithIds.put(R.id.seek_progress, 24);
        sViewsWithIds.put(R.id.cl_add_rope, 25);
        sViewsWithIds.put(R.id.tv_number, 26);
        sViewsWithIds.put(R.id.cl_next_rope, 27);
        sViewsWithIds.put(R.id.add_rope, 28);
        sViewsWithIds.put(R.id.rv_add_rope, 29);
        sViewsWithIds.put(R.id.cl_select_rope, 30);
        sViewsWithIds.put(R.id.tv_give_up, 31);
        sViewsWithIds.put(R.id.tv_go_on, 32);
        sViewsWithIds.put(R.id.guideline5, 33);
        sViewsWithIds.put(R.id.cl_rest, 34);
        sViewsWithIds.put(R.id.cl_next_move, 35);
        sViewsWithIds.put(R.id.rest, 36);
        sViewsWithIds.put(R.id.next, 37);
        sViewsWithIds.put(R.id.tv_next_move, 38);
        sViewsWithIds.put(R.id.tv_skip, 39);
        sViewsWithIds.put(R.id.tv_countdown, 40);
        sViewsWithIds.put(R.id.tv_number_rest, 41);
    }

    /**
     * mapBindings walks the tree under root once and puts the tagged root in slot 0 and each view
     * whose id is in sViewsWithIds in its listed slot. For example, the view with id iv_play goes
     * to slot 9 and is cast to ImageView in the private constructor. The 42 covers slots 0 to 41.
     */
    public ActivityCourseVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up is the count of observed local fields, which is why onFieldChange has
     * nothing to handle. The argument order must match the parent constructor's parameter order
     * exactly.
     */
    private ActivityCourseVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Chronometer) bindings[16]
            , (com.telbelia.rope.twentyoneday.view.CourseTopProgressView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (com.telbelia.video.view.VideoPlayer) bindings[1]
            , (com.telbelia.video.view.VideoPlayer) bindings[2]
            , (com.telbelia.video.view.VideoPlayer) bindings[3]
            , (com.telbelia.video.view.VideoProgressBar) bindings[4]
            );
        // Clears the tag the mapping step read on the root layout, so a later walk of this tree
        // does not pick it up again as a fresh binding root.
        this.clAll.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single dirty bit under the lock and only then schedules the rebind outside it, so the
     * scheduled pass sees the flag set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from the moment invalidateAll runs until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored; the result is true for any id and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed local fields there is no field whose change could require a rebind, so
     * the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags, which makes hasPendingBindings report false again. The flags start
     * as all ones but are set to 1 by the constructor's invalidateAll before any rebind runs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

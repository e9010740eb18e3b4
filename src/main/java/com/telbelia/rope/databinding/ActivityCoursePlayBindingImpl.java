/*
 * Connects the views of the course playback layout to the binding's typed fields. A static table
 * gives each view id a fixed slot in an array of 51. mapBindings fills that array by walking the
 * inflated tree, with slot 0 holding the root. The private constructor then casts each slot into
 * the superclass field it belongs to. The layout binds no variables and no observables, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.R;

public class ActivityCoursePlayBindingImpl extends ActivityCoursePlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot numbers 1 to 50 must
        // match the indexes the private constructor reads. Adding a view therefore means adding a
        // slot here, a cast in the constructor, and raising the 51 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_video, 1);
        sViewsWithIds.put(R.id.course_video2, 2);
        sViewsWithIds.put(R.id.course_video3, 3);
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
        sViewsWithIds.put(R.id.rope_progress, 18);
        sViewsWithIds.put(R.id.tv_one_thousand, 19);
        sViewsWithIds.put(R.id.tv_five_hundred, 20);
        sViewsWithIds.put(R.id.tv_zero, 21);
        sViewsWithIds.put(R.id.v1, 22);
        sViewsWithIds.put(R.id.v2, 23);
        sViewsWithIds.put(R.id.v3, 24);
        sViewsWithIds.put(R.id.iv_progress_item, 25);
        sViewsWithIds.put(R.id.tv_start_count_down, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
        sViewsWithIds.put(R.id.layout_bottom, 28);
        sViewsWithIds.put(R.id.tv_current, 29);
        sViewsWithIds.put(R.id.time_line, 30);
        sViewsWithIds.put(R.id.tv_total, 31);
        sViewsWithIds.put(R.id.cl_add_rope, 32);
        sViewsWithIds.put(R.id.tv_number, 33);
        sViewsWithIds.put(R.id.cl_next_rope, 34);
        sViewsWithIds.put(R.id.add_rope, 35);
        sViewsWithIds.put(R.id.rv_add_rope, 36);
        sViewsWithIds.put(R.id.cl_select_rope, 37);
        sViewsWithIds.put(R.id.tv_give_up, 38);
        sViewsWithIds.put(R.id.tv_go_on, 39);
        sViewsWithIds.put(R.id.guideline5, 40);
        sViewsWithIds.put(R.id.cl_rest, 41);
        sViewsWithIds.put(R.id.cl_next_move, 42);
        sViewsWithIds.put(R.id.rest, 43);
        sViewsWithIds.put(R.id.next, 44);
        sViewsWithIds.put(R.id.tv_next_move, 45);
        sViewsWithIds.put(R.id.tv_skip, 46);
        sViewsWithIds.put(R.id.tv_countdown, 47);
        sViewsWithIds.put(R.id.tv_number_rest, 48);
        sViewsWithIds.put(R.id.iv_success1, 49);
        sViewsWithIds.put(R.id.iv_success2, 50);
    }

    public ActivityCoursePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array length: slot 0 for the root plus the 50 mapped ids. For example, when
        // mapBindings reaches the view whose id is iv_play, it stores that view at index 9. The
        // constructor later hands bindings[9] to the superclass as an ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityCoursePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor's parameters. Many neighbours
        // share a type such as TextView or ImageView, so a swapped slot still compiles and
        // silently binds the wrong view. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.telbelia.video.view.VideoPlayer) bindings[1]
            , (com.telbelia.video.view.VideoPlayer) bindings[2]
            , (com.telbelia.video.view.VideoPlayer) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Chronometer) bindings[16]
            , (com.telbelia.rope.twentyoneday.view.TopProgressView) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (com.telbelia.video.view.VideoProgressBar) bindings[4]
            );
        // clAll's tag is cleared and setRootTag attaches this binding to the root view.
        // invalidateAll runs last, so the first rebind is requested only after every field is in
        // place.
        this.clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this binding uses. Any
                // nonzero value makes hasPendingBindings report true until executeBindings resets
                // it.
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
        // No variable ids exist for this layout, so nothing is stored and every id, known or not,
        // yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 as the count, so a
        // change never leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flag to 0. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

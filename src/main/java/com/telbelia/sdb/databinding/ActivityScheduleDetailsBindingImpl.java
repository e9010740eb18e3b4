/*
 * Fills the 24 view fields of ActivityScheduleDetailsBinding from an inflated
 * activity_schedule_details layout and keeps one dirty flag for rebinding. The constructor has
 * mapBindings put each view in the slot sViewsWithIds gives its id. Those slots are then cast and
 * passed to the superclass in its field order. With no variables or observed fields, a rebind only
 * clears the flag that invalidateAll set.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityScheduleDetailsBindingImpl extends ActivityScheduleDetailsBinding {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the 24 ids take slots 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_cover_overlay, 3);
        sViewsWithIds.put(R.id.tv_group_number, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.cl_note, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.tv_note, 8);
        sViewsWithIds.put(R.id.v_note_more, 9);
        sViewsWithIds.put(R.id.tv_note_more, 10);
        sViewsWithIds.put(R.id.card_player, 11);
        sViewsWithIds.put(R.id.player, 12);
        sViewsWithIds.put(R.id.cl_warm_up_note, 13);
        sViewsWithIds.put(R.id.warm_up_note, 14);
        sViewsWithIds.put(R.id.tv_warm_up_note, 15);
        sViewsWithIds.put(R.id.v_warm_up_note_more, 16);
        sViewsWithIds.put(R.id.tv_warm_up_note_more, 17);
        sViewsWithIds.put(R.id.rv_action, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.iv_editor, 20);
        sViewsWithIds.put(R.id.cl_start, 21);
        sViewsWithIds.put(R.id.tv_start, 22);
        sViewsWithIds.put(R.id.tv_course, 23);
        sViewsWithIds.put(R.id.tv_over, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScheduleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order: cardPlayer comes
        // first, and R.id.card_player was put at 11, so bindings[11] leads; scrollView, at slot 1,
        // is twelfth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.video.view.CustomVideoPlayer) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on root so later lookups of
        // that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is due; 1 is the only bit used.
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
        // Accepts any id and value while storing nothing, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value;
            // hasPendingBindings returns false after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

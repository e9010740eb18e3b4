/*
 * Fills ActivityScheduleDetailsNewBinding from the inflated schedule-details view tree, giving
 * typed access to thirty-five id-tagged views. The static table assigns each id a slot from 1 to
 * 35, the public constructor has mapBindings collect the views into a 36-slot array, and the
 * private constructor casts each slot to its view type and passes them to the superclass in slot
 * order. The root, slot 0, stays in a private field. No variables or observables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only manage one dirty flag and never write
 * to a view.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityScheduleDetailsNewBindingImpl extends ActivityScheduleDetailsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the bindings[] index cast in the private constructor, so slot order
        // here fixes the superclass argument order. For example, R.id.player maps to 19, which is
        // cast to CustomVideoPlayer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_view, 1);
        sViewsWithIds.put(R.id.card_player, 2);
        sViewsWithIds.put(R.id.cl_note, 3);
        sViewsWithIds.put(R.id.cl_start, 4);
        sViewsWithIds.put(R.id.cl_start2, 5);
        sViewsWithIds.put(R.id.cl_warm_up_note, 6);
        // formalTraining (slot 7) and warm (slot 34) are the two views cast to RadioButton;
        // radioGroup (slot 20) is cast to RadioGroup.
        sViewsWithIds.put(R.id.formalTraining, 7);
        sViewsWithIds.put(R.id.go, 8);
        sViewsWithIds.put(R.id.instrument_fix, 9);
        // Ids mix camelCase and snake_case; each entry must match the id exactly as the layout
        // declares it.
        sViewsWithIds.put(R.id.instrumentRy, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_cover, 12);
        sViewsWithIds.put(R.id.iv_cover_overlay, 13);
        sViewsWithIds.put(R.id.iv_editor, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.mode_choose, 16);
        sViewsWithIds.put(R.id.more, 17);
        sViewsWithIds.put(R.id.note, 18);
        sViewsWithIds.put(R.id.player, 19);
        sViewsWithIds.put(R.id.radioGroup, 20);
        sViewsWithIds.put(R.id.rv_action, 21);
        sViewsWithIds.put(R.id.scroll_view, 22);
        sViewsWithIds.put(R.id.tv_course, 23);
        sViewsWithIds.put(R.id.tv_group_number, 24);
        sViewsWithIds.put(R.id.tv_name, 25);
        sViewsWithIds.put(R.id.tv_note, 26);
        sViewsWithIds.put(R.id.tv_note_more, 27);
        sViewsWithIds.put(R.id.tv_over, 28);
        sViewsWithIds.put(R.id.tv_start, 29);
        sViewsWithIds.put(R.id.tv_warm_up_note, 30);
        sViewsWithIds.put(R.id.tv_warm_up_note_more, 31);
        sViewsWithIds.put(R.id.v_note_more, 32);
        sViewsWithIds.put(R.id.v_warm_up_note_more, 33);
        sViewsWithIds.put(R.id.warm, 34);
        sViewsWithIds.put(R.id.warm_up_note, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScheduleDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the thirty-five ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Casts run in slot order, so a view whose type in the
        // layout differs from its cast, such as the RecyclerView at slots 10 and 21, throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.telbelia.video.view.CustomVideoPlayer) bindings[19]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // The root ConstraintLayout is kept privately and is not one of the superclass fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then links this binding to the
        // root so the library can look it up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1L exists, so this assignment fully marks a rebind before
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification arrives, and every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets hasPendingBindings report false; the copied
            // value is not used since no view has a bound expression.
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

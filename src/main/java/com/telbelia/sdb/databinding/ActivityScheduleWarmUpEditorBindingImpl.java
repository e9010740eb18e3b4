/*
 * Creates the concrete binding for the warm-up editor layout by finding each view once at
 * construction and passing it up to the abstract binding's fields. sViewsWithIds maps each view id
 * to a slot in the array that mapBindings fills while walking the view tree, and the private
 * constructor casts each slot into the matching constructor argument. The layout has no variables
 * or observed fields, so the dirty flag is the only mutable state. invalidateAll sets that flag
 * and executeBindings clears it without touching any view.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityScheduleWarmUpEditorBindingImpl extends ActivityScheduleWarmUpEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a fixed array slot, with slot 0 reserved for the root. For example,
     * R.id.cl_content goes to slot 9, and bindings[9] becomes the first view argument, clContent.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sort_complete, 4);
        sViewsWithIds.put(R.id.v_line1, 5);
        sViewsWithIds.put(R.id.cl_sub_title, 6);
        sViewsWithIds.put(R.id.tv_warm_up, 7);
        sViewsWithIds.put(R.id.tv_stretch, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.tv_add_tips, 11);
        sViewsWithIds.put(R.id.tv_clear, 12);
        sViewsWithIds.put(R.id.rv_action, 13);
        sViewsWithIds.put(R.id.rv_title, 14);
        sViewsWithIds.put(R.id.rv_movement, 15);
        sViewsWithIds.put(R.id.tv_custom, 16);
        sViewsWithIds.put(R.id.cl_note, 17);
        sViewsWithIds.put(R.id.et_note, 18);
        sViewsWithIds.put(R.id.iv_note, 19);
        sViewsWithIds.put(R.id.tv_note, 20);
        sViewsWithIds.put(R.id.tv_complete, 21);
    }

    /**
     * A nonzero value means a rebind is pending. This class only ever stores 1 or 0 here, and the
     * initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityScheduleWarmUpEditorBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // The size 22 is one slot for the root plus the 21 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleWarmUpEditorBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0, the root itself, is passed as clLoad, and the other slots follow the id map. For
        // example, tv_sort_complete maps to 4, so bindings[4] lands in tvSortComplete.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[18], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[19], (androidx.recyclerview.widget.RecyclerView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[14], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.view.View) bindings[5]);
        // Clears the root's plain tag now that mapBindings has used it to place the root in slot
        // 0.
        this.clLoad.setTag(null);
        // Records this binding on the root view so a later bind or lookup on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all synchronize on this binding,
        // so a long flag, which Java does not guarantee to write atomically, is never seen
        // half-written.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored: any id and value are discarded,
        // and the method still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the dirty flag. hasPendingBindings
        // then reports false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

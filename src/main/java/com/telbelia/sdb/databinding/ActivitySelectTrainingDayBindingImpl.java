/*
 * Creates the concrete binding for the training-day selection layout. mapBindings fills an array
 * by walking the view tree with the id-to-slot map, the private constructor casts each slot into
 * the abstract binding's fields, and the root stays private. Having no variables or observed
 * fields, the binding tracks only a dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivitySelectTrainingDayBindingImpl extends ActivitySelectTrainingDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots, with slot 0 left for the root. For example, R.id.tv_confirm
     * maps to 12, and bindings[12] becomes tvConfirm.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_clear, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.llt_week, 5);
        sViewsWithIds.put(R.id.rv_month, 6);
        sViewsWithIds.put(R.id.shadow_week, 7);
        sViewsWithIds.put(R.id.week, 8);
        sViewsWithIds.put(R.id.tv_week, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * A nonzero value means a rebind is pending. Only 1 and 0 are stored, and invalidateAll in the
     * constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectTrainingDayBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // The size 13 is one root slot plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySelectTrainingDayBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass's alphabetical order. For example, time is argument six
        // but reads slot 10, while tvTime reads slot 11.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (com.lihang.ShadowLayout) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
        // The root container is kept privately here, because the abstract binding exposes no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it for slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind or lookup on the same view finds it.
        setRootTag(root);
        // Marks the binding dirty so the first pending pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes under the same lock used by hasPendingBindings and executeBindings, so the
            // long flag is never read half-written.
            mDirtyFlags = 1L;
        }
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
        // No variables exist in this layout, so any id and value are dropped while true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a rebind only resets the flag, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

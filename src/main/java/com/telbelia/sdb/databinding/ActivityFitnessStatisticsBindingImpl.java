/*
 * Builds the statistics binding from a view tree by letting mapBindings collect its views into a
 * 21-slot array. It then casts each slot into the base constructor's view parameters. Slot 0, the
 * root, becomes clLoad, and the twenty ids in the table fill slots 1 through 20. No data is bound,
 * so the only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to zero.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityFitnessStatisticsBindingImpl extends ActivityFitnessStatisticsBinding  {

    /**
     * Null tells mapBindings that no included layouts are to be bound.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot, starting at 1 because slot 0 is the root. For example,
     * R.id.scrollView maps to slot 3, so bindings[3] is cast to NestedScrollView and passed as
     * scrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cl_all, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_record, 8);
        sViewsWithIds.put(R.id.tv_record_name, 9);
        sViewsWithIds.put(R.id.cl_time, 10);
        sViewsWithIds.put(R.id.guideline12, 11);
        sViewsWithIds.put(R.id.iv_time, 12);
        sViewsWithIds.put(R.id.tv_record_time, 13);
        sViewsWithIds.put(R.id.tv_time_unit, 14);
        sViewsWithIds.put(R.id.iv_weight, 15);
        sViewsWithIds.put(R.id.tv_record_weight, 16);
        sViewsWithIds.put(R.id.tv_weight_unit, 17);
        sViewsWithIds.put(R.id.tv_record_content, 18);
        sViewsWithIds.put(R.id.cl_record_content, 19);
        sViewsWithIds.put(R.id.rv_record, 20);
    }

    public ActivityFitnessStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root in slot 0 plus the 20 ids registered above. Every slot index used in the
        // casts must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFitnessStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. bindings[0] goes
        // third, as clLoad, and a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the root's tag once mapping is done, before setRootTag stores this binding on the
        // root view.
        this.clLoad.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so the first requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent across invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // Replaces the all-bits-set starting value with a single bit. Any nonzero value
                // counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId gets true, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the rebind does. hasPendingBindings then returns false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

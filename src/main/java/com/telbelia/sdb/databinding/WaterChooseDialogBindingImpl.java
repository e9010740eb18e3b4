/*
 * Binds the water-choice dialog layout. The root ConstraintLayout and ten children with ids are
 * found in one mapBindings pass. They are passed as typed fields to the parent class, including a
 * WaterRulerView. The binding has no variables and observes nothing, so its state is one
 * dirty-flag word. invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings resets
 * the word under the instance lock. hasPendingBindings reads it under the same lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class WaterChooseDialogBindingImpl extends WaterChooseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 10, with 0 left for the root. water_rule_view gets slot 10, which
        // is why 11 is passed to mapBindings.
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.closeLayout, 3);
        sViewsWithIds.put(R.id.current, 4);
        sViewsWithIds.put(R.id.rule_layout, 5);
        sViewsWithIds.put(R.id.sub, 6);
        sViewsWithIds.put(R.id.sure, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.triangle, 9);
        sViewsWithIds.put(R.id.water_rule_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WaterChooseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 covers the root plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WaterChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast reads the slot listed in
        // sViewsWithIds, so bindings[10] must be the WaterRulerView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.telbelia.sdb.activity.water.customview.WaterRulerView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag attaches this binding to root so it can be
        // retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the word to exactly 0x1 rather than OR-ing, since that is the only bit
                // the mapping defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before construction finishes, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored. The id and value leave the binding unchanged, and the call
            // returns true.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the two steps.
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

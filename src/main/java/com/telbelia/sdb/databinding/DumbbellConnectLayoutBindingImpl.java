/*
 * Concrete binding for dumbbell_connect_layout. In one mapBindings pass it collects the root and
 * the six id-bearing views, then hands them to the abstract parent. It keeps a dirty-flag word
 * that drives rebinding, but the layout has no variables or expressions, so a rebind only clears
 * that word.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class DumbbellConnectLayoutBindingImpl extends DumbbellConnectLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connect_close, 1);
        sViewsWithIds.put(R.id.bind_ripe_title, 2);
        sViewsWithIds.put(R.id.below_tv, 3);
        sViewsWithIds.put(R.id.connect_ss_tv, 4);
        sViewsWithIds.put(R.id.animate_layout, 5);
        sViewsWithIds.put(R.id.bind_rope_img, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DumbbellConnectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DumbbellConnectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order, so animateLayout comes from
        // slot 5 and connectClose from slot 1. A local field count of 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.cj.common.views.AnimateLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then stores this binding on
        // the root view so the binding can be found from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it keeps hasPendingBindings true until
                // executeBindings runs.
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
        boolean variableSet = true;
            // The layout declares no variables, so the value is dropped and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Clearing the flags under the lock ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor body runs after this initializer, so its
     * invalidateAll call narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

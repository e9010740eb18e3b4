/*
 * Concrete binding for the activity_search_device layout. It collects the root and nine id-tagged
 * views into a ten-slot array through mapBindings, then passes slots 1 to 9 to
 * ActivitySearchDeviceBinding in slot order. Slot 0, the root ConstraintLayout, stays in
 * mboundView0. Nothing is bound into the views; the methods below only track one pending-rebind
 * bit in mDirtyFlags, guarded by the lock on this object.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivitySearchDeviceBindingImpl extends ActivitySearchDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to its array slot, starting at 1 because the root takes slot 0; for
        // example, listBluetooth fills slot 4 and topHint fills slot 9.
        sViewsWithIds.put(R.id.bind, 1);
        sViewsWithIds.put(R.id.bindSearch, 2);
        sViewsWithIds.put(R.id.deviceTypeNameTop, 3);
        sViewsWithIds.put(R.id.listBluetooth, 4);
        sViewsWithIds.put(R.id.openBle, 5);
        sViewsWithIds.put(R.id.rl_next, 6);
        sViewsWithIds.put(R.id.rl_upper, 7);
        sViewsWithIds.put(R.id.searchResults, 8);
        sViewsWithIds.put(R.id.topHint, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root plus nine ids. Slot 9 is the highest index used, so the
        // size must be at least 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order: bindings[1] is the Button with id bind, and the last
        // argument, bindings[9], is topHint. A view whose class differs from its cast throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that mboundView0 and the root tag are already set when the first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both 0x1 after invalidateAll and the all-ones
            // value set when the field is initialized.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Taking the flags and zeroing them in one synchronized step keeps hasPendingBindings
            // from seeing a half-finished pass.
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

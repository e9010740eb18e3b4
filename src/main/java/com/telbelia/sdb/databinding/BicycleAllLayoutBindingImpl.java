/*
 * Implements the bicycle_all_layout binding. The constructor maps the inflated tree into a
 * five-slot array, hands the slots to the base fields, registers the included three-weight binding
 * and schedules a first bind. All state is one dirty-flag word guarded by synchronized(this).
 * invalidateAll and field changes of the included binding set bits in it, hasPendingBindings reads
 * it, and executeBindings clears it and then runs the included binding's pending work.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class BicycleAllLayoutBindingImpl extends BicycleAllLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, and that layout's binding goes in slot 1. The
        // size 5 matches the mapBindings call in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_statics_threeweight"},
            new int[] {1},
            new int[] {R.layout.include_statics_threeweight});
        // Slots 2 to 4 are views found by id. For example, the view with R.id.bicycle_sum_ry lands
        // in bindings[4], which the private constructor casts to the RecyclerView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sum, 2);
        sViewsWithIds.put(R.id.sum_best, 3);
        sViewsWithIds.put(R.id.bicycle_sum_ry, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BicycleAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BicycleAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding, and
        // onFieldChange routes that field to onChangeThreeweight.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.threeweight);
        // Tags the root so that a later bind on the same view returns this instance instead of
        // mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. The included binding is invalidated too, so both
                // refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        threeweight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (threeweight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it goes to setBean. Any other id changes nothing and
        // returns false.
        if (3 == variableId) {
            setBean((com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean Bean) {
        // Only stores the reference that getBean returns; it sets no dirty flag and requests no
        // rebind.
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        threeweight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThreeweight((com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThreeweight(com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding Threeweight, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and counts as handled; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs. A change that arrives during
            // the bind therefore sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(threeweight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

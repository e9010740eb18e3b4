/*
 * Builds the step_bind_layout binding by collecting its root and seven id-bearing views into one
 * array. It then casts each one to its type and passes it to the base constructor. State is a
 * single dirty flag guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, since the layout binds no
 * variables.
 */
package com.example.steper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

@SuppressWarnings("unchecked")
public class StepBindLayoutBindingImpl extends StepBindLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 7 in the mapBindings array, with slot 0 taken by the root
        // ConstraintLayout. The size 8 passed to mapBindings must be greater than the highest
        // slot.
        sViewsWithIds.put(R.id.connect_close, 1);
        sViewsWithIds.put(R.id.bind_ripe_title, 2);
        sViewsWithIds.put(R.id.below_tv, 3);
        sViewsWithIds.put(R.id.connect_ss_tv, 4);
        sViewsWithIds.put(R.id.animate_layout, 5);
        sViewsWithIds.put(R.id.bind_rope_img, 6);
        sViewsWithIds.put(R.id.again, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepBindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StepBindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts choose slots by id, not by position: again is slot 7 and connectClose is slot 1,
        // matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.cj.common.views.AnimateLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the views and root tag are set, so that the requested rebind runs
        // against a fully built binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

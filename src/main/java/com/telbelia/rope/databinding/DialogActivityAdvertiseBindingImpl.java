/*
 * Concrete binding for dialog_activity_advertise. The static block maps each view id to a slot in
 * an array, mapBindings fills that array by walking the inflated root, and the private constructor
 * casts the slots into the parent's typed fields. The layout has no variables or observed fields,
 * so the dirty-flag cycle only records that one rebind is pending: invalidateAll sets a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit without touching any
 * view.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.R;

public class DialogActivityAdvertiseBindingImpl extends DialogActivityAdvertiseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids take slots 1 to 3 and the array passed to
        // mapBindings has length 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_advertise, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.btn_details, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogActivityAdvertiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are reordered to match the parent's parameter order: btnDetails takes slot 3,
     * ivAdvertise slot 1 and ivClose slot 2, following the id table above.
     */
    private DialogActivityAdvertiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mDirtyFlags = -1;
        // Slot 0 is the root ConstraintLayout; clearing its tag removes the marker used during
        // mapping, and setRootTag stores this binding on the root so it can be found from the view
        // later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the instance lock, so a rebind request from another
        // thread cannot be lost between set and clear.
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
        boolean variableSet = true;
            return variableSet;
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

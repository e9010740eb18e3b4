/*
 * Binds a list-item layout rooted in a ConstraintLayout to one boolean, isComplete, which sets the
 * selected state of the itemPunchDetailState text view. The constructor maps the view tree into a
 * three-slot array, gives both text views to the superclass and asks for a first rebind.
 * setIsComplete stores the value, raises a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the same lock and applies the value.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ItemRopePunchDetailBindingImpl extends ItemRopePunchDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_punch_detail_tv is found by id, in slot 2. Slot 0 is the root, and slot 1
        // holds the other text view, which mapBindings finds by its binding tag.
        sViewsWithIds.put(R.id.item_punch_detail_tv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRopePunchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRopePunchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping means they are not read again as binding markers.
        this.itemPunchDetailState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" bit, so the next pass applies isComplete again even if
                // it never changed.
                mDirtyFlags = 0x2L;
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
        if (BR.isComplete == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws instead of being ignored.
            setIsComplete((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsComplete(boolean IsComplete) {
        this.mIsComplete = IsComplete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isComplete);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isComplete = mIsComplete;
        // Mask 0x3 covers the isComplete bit and the everything bit. For example, after
        // setIsComplete(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the view becomes
        // selected.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemPunchDetailState.setSelected(isComplete);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isComplete
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

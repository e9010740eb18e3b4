/*
 * Concrete binding for drink_edit_layout that has no variables of its own and nests the status
 * bar's binding as a child. The constructor registers that child, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on to it as well.
 * Changes reported by the child arrive through onFieldChange as local field 0 and set bit 0x1.
 * executeBindings clears the bits and then runs the child's pending bindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telbelia.sdb.R;

public class DrinkEditLayoutBindingImpl extends DrinkEditLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included bar at 1 and the list at 2. setIncludes says
        // the view in slot 0 holds the include tagged common_status_img_bar, whose binding goes to
        // slot 1 and is built from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_img_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_img_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ry, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrinkEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match both the IncludedLayouts size and the highest slot index plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrinkEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching statusBar, which onFieldChange
        // later reads as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.telbelia.sdb.databinding.CommonStatusImgBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes statusBar a contained child, so its rebinds and field changes go through this
        // parent.
        setContainedBinding(this.statusBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit; 0x1L is kept for changes reported by statusBar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also rewrites the status bar's own
        // bindings.
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flags are zero.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware values it observes
        // follow the parent's lifecycle.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the statusBar slot reserved by the constructor; other ids are not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusImgBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusImgBarBinding StatusBar, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 marks a change to the whole child rather than one property; it sets
            // 0x1L and returns true so a rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this one's flags are cleared, since this layout
        // binds nothing itself.
        executeBindingsOn(statusBar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): null
    flag mapping end*/
}

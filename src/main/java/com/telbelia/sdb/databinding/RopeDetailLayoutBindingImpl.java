/*
 * Ties the rope detail layout to its views and to the included status bar. The constructor walks
 * the inflated tree once into a 15-slot array, passes thirteen views and the status bar binding to
 * the parent class, and registers that binding as a child. mDirtyFlags tracks two reasons to
 * rebind: bit 0x1, set when the child reports a change, and bit 0x2, set by invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * child, so the child is invalidated, queried, given the owner and run together with this binding.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class RopeDetailLayoutBindingImpl extends RopeDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the array size: slot 0's include of common_status_bar fills slot 1, and the
        // ids below fill 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_version, 2);
        sViewsWithIds.put(R.id.clickConnect, 3);
        sViewsWithIds.put(R.id.device_name_layout, 4);
        sViewsWithIds.put(R.id.device_power, 5);
        sViewsWithIds.put(R.id.device_state, 6);
        sViewsWithIds.put(R.id.dumbbell_name, 7);
        sViewsWithIds.put(R.id.edition_tv, 8);
        sViewsWithIds.put(R.id.fix_edition, 9);
        sViewsWithIds.put(R.id.fix_name, 10);
        sViewsWithIds.put(R.id.fix_power, 11);
        sViewsWithIds.put(R.id.fix_state, 12);
        sViewsWithIds.put(R.id.fix_type, 13);
        sViewsWithIds.put(R.id.unbind_device, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RopeDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RopeDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The status bar argument comes from slot 1 but sits near the end of the parameter list,
        // matching the parent's parameter order rather than slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[1]
            , (android.widget.Button) bindings[14]
            );
        // This registers the status bar as observed local field 0, so its change reports arrive in
        // onFieldChange.
        setContainedBinding(this.statusBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked stale too, so one full invalidation refreshes both layers.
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
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The status bar binding is given the same lifecycle owner as this one.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusBarBinding StatusBar, int fieldId) {
        // Only a whole-object change (BR._all) is handled: it sets 0x1 and returns true, which
        // tells the framework to schedule a rebind, while other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // For example, invalidateAll followed by a status bar change leaves 0x3; this pass
            // reads 0x3 and resets the flags to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run inside this pass, after this binding's flags are cleared.
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): null
    flag mapping end*/
}

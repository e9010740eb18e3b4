/*
 * Binds staticis_bicycle_layout, whose root ConstraintLayout holds an included common bar layout
 * and a FrameLayout. The include is declared through sIncludes so that mapBindings builds the
 * bar's own binding into slot 1, and this binding then acts as the bar's container. Invalidation,
 * pending checks, lifecycle owner and binding passes are all forwarded to the bar, so the parent
 * and the included layout rebind together. Bit 0x1 marks a change reported for the bar, and bit
 * 0x2 is the plain invalidate bit.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class StaticisBicycleLayoutBindingImpl extends StaticisBicycleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the binding count passed to mapBindings: root, included bar and
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 means the include sits directly under the root view; its binding goes to slot 1
        // using the tongji_common_bar layout from the common module.
        sIncludes.setIncludes(0, 
            new String[] {"tongji_common_bar"},
            new int[] {1},
            new int[] {com.cj.common.R.layout.tongji_common_bar});
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 2, after the include's slot 1.
        sViewsWithIds.put(R.id.bicycle_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StaticisBicycleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slots 0 to 2, matching the include and id maps above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StaticisBicycleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which onFieldChange treats as the bar; the
        // bar binding comes from slot 1 and the container from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.cj.common.databinding.TongjiCommonBarBinding) bindings[1]
            );
        // Records this binding as the bar's containing binding, so that the bar's rebind requests
        // go through this binding.
        setContainedBinding(this.commonBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; bit 0x1 is left for changes reported on the bar.
                mDirtyFlags = 0x2L;
        }
        // The bar is invalidated as well, so a full invalidate also rebinds the included layout.
        commonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar counts as pending for the parent, even when this binding's own
        // flags are zero.
        if (commonBar.hasPendingBindings()) {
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
        // Forwards the owner so the included bar's bindings follow the same lifecycle.
        commonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar, is handled; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBar((com.cj.common.databinding.TongjiCommonBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBar(com.cj.common.databinding.TongjiCommonBarBinding CommonBar, int fieldId) {
        // BR._all means the whole bar object changed; for example, flags 0 become 0x1 and the
        // method returns true, so hasPendingBindings reports true until the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings in the same pass, whatever the parent's flags held.
        executeBindingsOn(commonBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBar
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the drink-reminder layout. It owns six children with ids plus an included status bar,
 * which has its own nested binding. mapBindings fills an eight-slot array: root at 0, the included
 * binding at 1, and views at 2 to 7. The parent binding observes the child through local field 0.
 * The dirty word uses bit 0x1 for a change in the status bar and bit 0x2 for a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * statusBar, so the child rebinds with its parent.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class WaterDrinkRemindLayoutBindingImpl extends WaterDrinkRemindLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the bindings array. The include table is indexed by array slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that slot 0 (the root) contains the common_status_img_bar include and that its
        // binding object goes into slot 1. This is why the id slots start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_status_img_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_img_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_more_time, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.remind_fix_text, 5);
        sViewsWithIds.put(R.id.remind_layout, 6);
        sViewsWithIds.put(R.id.remind_switch, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WaterDrinkRemindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WaterDrinkRemindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable local field, the status bar binding. Its index 0 is the case
        // checked in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.telbelia.sdb.databinding.CommonStatusImgBarBinding) bindings[1]
            );
        // Registers statusBar as a contained binding of this one, so the child is tied to this
        // parent for rebinds.
        setContainedBinding(this.statusBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2, which is distinct from the statusBar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass redraw the status bar, not just this
        // layout.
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
        // Pending work in the child counts as pending here, even when this binding's own word is
        // 0.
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
        // Passes the same owner to the child, so both bindings share one lifecycle.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the status bar. Any other localFieldId falls through to false, and no
                // flag is set.
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusImgBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusImgBarBinding StatusBar, int fieldId) {
        // Only a change to all of the child's properties (BR._all) marks this binding dirty, by
        // setting bit 0x1. A single field id of the child returns false.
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
        // The child runs its own pending bindings after the parent has cleared its flags. The
        // child does this whichever bits were set.
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): null
    flag mapping end*/
}

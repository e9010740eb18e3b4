/*
 * Binding implementation for AddDeviceLayoutBinding. It places the inflated views into the
 * superclass fields and manages the included common_status_bar binding. The layout has no
 * variables, so its only real work is keeping that nested binding in step. Invalidation,
 * pending-binding checks, the lifecycle owner and rebinds are all forwarded to statusBar. Two
 * dirty bits are used: bit 0 for a status-bar change and bit 1 for a full invalidate.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class AddDeviceLayoutBindingEnImpl extends AddDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 view slots in all, with slot 0 the root. The include entry puts common_status_bar
        // under the root at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 to 11. mapBindings stores each found view at its slot, and
        // the private constructor reads them back by these indices.
        sViewsWithIds.put(R.id.rope_adult_device_layout, 2);
        sViewsWithIds.put(R.id.device_rope_bluetook, 3);
        sViewsWithIds.put(R.id.rope_adult_type_tv, 4);
        sViewsWithIds.put(R.id.rope_student_device_layout, 5);
        sViewsWithIds.put(R.id.device_rope_student, 6);
        sViewsWithIds.put(R.id.rope_student_type_tv, 7);
        sViewsWithIds.put(R.id.device_balance, 8);
        sViewsWithIds.put(R.id.device_type, 9);
        sViewsWithIds.put(R.id.device_bluetootk, 10);
        sViewsWithIds.put(R.id.device_type_bluetook, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceLayoutBindingEnImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array according to the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddDeviceLayoutBindingEnImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the single observed status-bar binding. A null goes
        // wherever the superclass has a view for which this layout has no slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.TextView) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            );
        // Starts with all bits set, until invalidateAll below narrows it to 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        // Links statusBar to this binding so that rebinds of the nested binding run through this
        // one.
        setContainedBinding(this.statusBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. The included binding is invalidated as well so both
                // refresh together.
                mDirtyFlags = 0x2L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the included status bar still has
            // dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all, a change of every field, sets bit 0; any other field id is ignored.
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
        synchronized(this) {
            // Flags are cleared before the nested rebind, so a change raised during that rebind is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(statusBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): null
    flag mapping end*/
}

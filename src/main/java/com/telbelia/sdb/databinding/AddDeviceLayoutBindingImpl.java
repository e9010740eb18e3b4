/*
 * Fills in the abstract add-device binding: a static table assigns each id-bearing view and the
 * included status bar a slot in a 22-element array, and the constructor takes its views from that
 * array. None of its own views receive values; invalidation, the pending check, the lifecycle
 * owner and each rebind pass are forwarded to the nested status bar binding. That binding is
 * registered as contained, so its change reports come back here. The flag field is read and
 * written only while synchronized on this, but the nested calls run outside that lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class AddDeviceLayoutBindingImpl extends AddDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the top ConstraintLayout, which holds one include whose binding lands in slot
        // 1; the size 22 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        // Views with ids take slots 2 to 21, and the constructor reads these exact indexes; for
        // example device_balance maps to 14 and reaches deviceBalance through bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rope_adult_device_layout, 2);
        sViewsWithIds.put(R.id.device_rope_bluetook, 3);
        sViewsWithIds.put(R.id.rope_adult_type_tv, 4);
        sViewsWithIds.put(R.id.rope_student_device_layout, 5);
        sViewsWithIds.put(R.id.device_rope_student, 6);
        sViewsWithIds.put(R.id.rope_student_type_tv, 7);
        sViewsWithIds.put(R.id.rope_heart_device_layout, 8);
        sViewsWithIds.put(R.id.device_rope_heart, 9);
        sViewsWithIds.put(R.id.rope_heart_type_tv, 10);
        sViewsWithIds.put(R.id.student_layout, 11);
        sViewsWithIds.put(R.id.rope_student, 12);
        sViewsWithIds.put(R.id.ropeStudentType, 13);
        sViewsWithIds.put(R.id.device_balance, 14);
        sViewsWithIds.put(R.id.device_type, 15);
        sViewsWithIds.put(R.id.device_bluetootk, 16);
        sViewsWithIds.put(R.id.device_type_bluetook, 17);
        sViewsWithIds.put(R.id.dumbbellType, 18);
        sViewsWithIds.put(R.id.stepDevice, 19);
        sViewsWithIds.put(R.id.device_steper_bluetook, 20);
        sViewsWithIds.put(R.id.steper_type_tv, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AddDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the leading 1 is the
        // single observed field, statusBar, which gets local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marking the status bar as contained makes its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.statusBar);
        // Stores this binding on the root view so a later bind on that view returns this object.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows the flags to 0x2
        // before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending statusBar bit is dropped here; the
                // child is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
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
        // The child is checked outside the lock, after this binding's own flags were found clear.
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so anything it observes follows the same
        // lifecycle.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, statusBar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBar(com.telbelia.sdb.databinding.CommonStatusBarBinding StatusBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and asks for a rebind; a change to a single
            // field returns false.
            case BR._all: {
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
            // Flags are cleared before the child runs, so a change reported during that pass sets
            // a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(statusBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): null
    flag mapping end*/
}

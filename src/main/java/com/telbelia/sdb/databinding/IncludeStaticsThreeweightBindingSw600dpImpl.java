/*
 * Binding for include_statics_threeweight that locates the root ConstraintLayout and six TextViews
 * via mapBindings and keeps the AllViewModel given to setVm. A dirty-flag word is read and written
 * only inside synchronized blocks. executeBindings merely resets that word, so a rebind pass
 * changes no view text.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class IncludeStaticsThreeweightBindingSw600dpImpl extends IncludeStaticsThreeweightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 6, because the bindings array keeps slot 0 for the root
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.small_weight, 1);
        sViewsWithIds.put(R.id.fix_small_weight, 2);
        sViewsWithIds.put(R.id.current_weight, 3);
        sViewsWithIds.put(R.id.fix_current_weight, 4);
        sViewsWithIds.put(R.id.maxweight_weight, 5);
        sViewsWithIds.put(R.id.fix_maxweight_weight, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeStaticsThreeweightBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, the root plus six views. No include table is needed, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeStaticsThreeweightBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameter list: 3, 4, 6, 2, 5, 1 become
        // currentWeight through smallWeight.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit. This call narrows the word
        // to 0x2 and requests the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id other than 52 leaves the binding untouched and returns false. A value
        // that is not an AllViewModel makes the cast throw ClassCastException.
        if (52 == variableId) {
            setVm((com.telbelia.sdb.fragments.staticsic.viewmodels.AllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telbelia.sdb.fragments.staticsic.viewmodels.AllViewModel Vm) {
        this.mVm = Vm;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Locates the twenty-one id-bearing views of the cancel-user layout in an inflated tree and passes
 * them, with the root, to ActivityCancelUserBinding. First mapBindings fills an array using the
 * static id table. Then the private constructor casts each slot to the type the superclass
 * expects, tags the root and calls invalidateAll. The layout declares no variables or expressions,
 * so setVariable, onFieldChange and executeBindings touch nothing but mDirtyFlags. Every read or
 * write of that field holds this object's lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityCancelUserBindingImpl extends ActivityCancelUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 21 in alphabetical order of their names, and each number is the
        // array slot the constructor reads; for example R.id.et_code maps to 7 and
        // R.id.sv_cancel_user_one to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.cl_base, 4);
        sViewsWithIds.put(R.id.cl_cancel_user_second, 5);
        sViewsWithIds.put(R.id.cl_code, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.et_other_cause, 8);
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_cancel_logo, 10);
        sViewsWithIds.put(R.id.rv_cause, 11);
        sViewsWithIds.put(R.id.sv_cancel_user_one, 12);
        sViewsWithIds.put(R.id.titleLine, 13);
        sViewsWithIds.put(R.id.tv_cancel_prompt_title, 14);
        sViewsWithIds.put(R.id.tv_cause_size, 15);
        sViewsWithIds.put(R.id.tv_code_phone_number, 16);
        sViewsWithIds.put(R.id.tv_code_title, 17);
        sViewsWithIds.put(R.id.tv_other_cause, 18);
        sViewsWithIds.put(R.id.tv_seletcd_cause, 19);
        sViewsWithIds.put(R.id.tv_time_cut_down, 20);
        sViewsWithIds.put(R.id.v, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCancelUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCancelUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order 1 to 21, and each cast must match the view's class in the
        // layout; for example bindings[7] must be a CodeEditText and bindings[12] a
        // NestedScrollView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.telbelia.lib_login.newimpl.custom.CodeEditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag stores this binding on it, so
        // binding the same view again returns this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, since the lock covers only
        // mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so every variableId returns true and nothing is
            // stored.
            return variableSet;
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
            // The rebind only clears the flags under the lock; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

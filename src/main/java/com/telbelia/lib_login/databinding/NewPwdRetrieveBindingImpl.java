/*
 * Builds the concrete binding for new_pwd_retrieve. The constructor has mapBindings collect the
 * views listed in sViewsWithIds into a six-slot array and passes them, cast, to the base
 * constructor. The root ConstraintLayout goes into the public main field, so no separate root
 * field is kept. There are no variables or observable fields, so the dirty-flag cycle only sets
 * and clears one bit.
 */
package com.telbelia.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.lib_login.R;

public class NewPwdRetrieveBindingImpl extends NewPwdRetrieveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 5; slot 0 is the root, so the array needs six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.fixedemail, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.fixedline, 4);
        sViewsWithIds.put(R.id.bt_retrieve_pwd, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewPwdRetrieveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.bt_retrieve_pwd maps to slot 5, so bindings[5] is cast to Button and
        // passed first, as btRetrievePwd. The table and the cast list must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewPwdRetrieveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that identified the root during mapping; setRootTag then records this
        // binding on the root for later bind lookups.
        this.main.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing can mark this binding dirty through change
        // notifications.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions, so the views are left unchanged.
            mDirtyFlags = 0;
        }
    }
}

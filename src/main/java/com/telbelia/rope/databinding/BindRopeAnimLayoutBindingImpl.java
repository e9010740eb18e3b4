/*
 * Concrete binding for the bind-rope animation layout. mapBindings fills an array of views from
 * the root using the id table, and the private constructor passes the entries to the parent's
 * fields. A single dirty-flag word, guarded by the instance lock, tracks whether a rebind is
 * pending.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class BindRopeAnimLayoutBindingImpl extends BindRopeAnimLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.connect_close, 1);
    sViewsWithIds.put(R.id.bind_ripe_title, 2);
    sViewsWithIds.put(R.id.below_tv, 3);
    sViewsWithIds.put(R.id.connect_ss_tv, 4);
    sViewsWithIds.put(R.id.animate_layout, 5);
    sViewsWithIds.put(R.id.bind_rope_img, 6);
    sViewsWithIds.put(R.id.again, 7);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public BindRopeAnimLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root in slot 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BindRopeAnimLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: again comes from slot 7,
        // animateLayout from 5 and connectClose from 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.cj.common.views.AnimateLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks requestRebind to schedule executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, since zero observed fields were passed to the parent
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and updates no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wraps an inflated root and its three TextViews. mapBindings fills a four-slot array, with the
 * root in slot 0 and the TextViews in slots 1 to 3 per the static table, and the private
 * constructor casts the slots and passes them on. A single long under the instance lock tracks
 * pending rebinds: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears
 * it.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ItemSportLogStatsBindingImpl extends ItemSportLogStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.sport_log_value takes slot 2 and sport_log_unit slot 3, yet the constructor passes
        // slot 3 before slot 2 to match the superclass parameter order.
        sViewsWithIds.put(R.id.sport_log_title, 1);
        sViewsWithIds.put(R.id.sport_log_value, 2);
        sViewsWithIds.put(R.id.sport_log_unit, 3);
    }

    public ItemSportLogStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSportLogStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag, lets setRootTag record this binding on the root, then marks
        // everything dirty so a first rebind is requested.
        this.clSport.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

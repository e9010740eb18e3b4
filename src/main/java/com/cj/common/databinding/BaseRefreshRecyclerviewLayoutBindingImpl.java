/*
 * Concrete binding for the refresh list layout: its constructor maps the inflated tree into a
 * two-slot array, passes the SmartRefreshLayout root and the RecyclerView to the parent, then
 * flags itself dirty and requests a rebind. No variables or observed fields exist, so each binding
 * pass just resets the dirty flag that hasPendingBindings reads.
 */
package com.cj.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRefreshRecyclerviewLayoutBindingImpl extends BaseRefreshRecyclerviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv needs an id lookup; the root lands in slot 0 by itself, giving 2 slots.
        sViewsWithIds.put(R.id.rv, 1);
    }

    /**
     * All bits set at start, so a pending binding is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BaseRefreshRecyclerviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseRefreshRecyclerviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The root here is the refresh view itself, so its mapping tag is cleared through that
        // field.
        this.refresh.setTag(null);
        // Lets a later bind on the same root return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, then requestRebind schedules executeBindings.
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
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock ends the pending state; there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
